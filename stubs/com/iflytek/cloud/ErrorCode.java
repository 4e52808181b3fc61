// Stand-in for the iFlytek MSC SDK (com.iflytek.cloud): error codes.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    // No speech engine (component) is installed.
    public static final int ERROR_COMPONENT_NOT_INSTALLED = 21001;
}
