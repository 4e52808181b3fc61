// Stand-in for the iFlytek MSC SDK (com.iflytek.cloud): synthesis without an engine; the listener is told so.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private final Map<String, String> params = new HashMap<>();

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (listener != null) {
            listener.onInit(ErrorCode.ERROR_COMPONENT_NOT_INSTALLED);
        }
        return new SpeechSynthesizer();
    }

    public boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    /**
     * This stub ends each call through onCompleted with an error; the real SDK speaks the text.
     */
    public int startSpeaking(String text, SynthesizerListener listener) {
        if (listener != null) {
            listener.onCompleted(SpeechError.noEngine());
        }
        return ErrorCode.ERROR_COMPONENT_NOT_INSTALLED;
    }

    public void pauseSpeaking() {
    }

    public void resumeSpeaking() {
    }

    public boolean destroy() {
        return true;
    }
}
