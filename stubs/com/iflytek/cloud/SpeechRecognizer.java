// Stand-in for the iFlytek MSC SDK (com.iflytek.cloud): dictation without an engine; listeners are told so.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private final Map<String, String> params = new HashMap<>();

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        if (listener != null) {
            listener.onInit(ErrorCode.ERROR_COMPONENT_NOT_INSTALLED);
        }
        return new SpeechRecognizer();
    }

    public boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    /**
     * This stub fails every call through onError; the real SDK records and recognises speech.
     */
    public int startListening(RecognizerListener listener) {
        if (listener != null) {
            listener.onError(SpeechError.noEngine());
        }
        return ErrorCode.ERROR_COMPONENT_NOT_INSTALLED;
    }

    public void cancel() {
    }
}
