// Stand-in for the iFlytek MSC SDK (com.iflytek.cloud): an error with its code and description.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getPlainDescription(boolean withCode) {
        return withCode ? getMessage() + "(错误码:" + errorCode + ")" : getMessage();
    }

    static SpeechError noEngine() {
        return new SpeechError(ErrorCode.ERROR_COMPONENT_NOT_INSTALLED, "没有语音引擎 (no speech engine)");
    }
}
