// Stand-in for the iFlytek MSC SDK (com.iflytek.cloud): told the outcome of creating an engine.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
