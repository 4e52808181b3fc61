/*
 * Joins a speech recognizer's JSON result into plain text, taking the first candidate word of each
 * segment in order.
 */
package com.drabetro.imsilkroad.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonParser {

    // Speech recognizer result {"ws":[{"cw":[{"w":"..."}]}]} to its text.
    public static String parseResult(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                // Only candidate 0 counts: for ws [{cw:[{w:"a"},{w:"b"}]},{cw:[{w:"c"}]}] the text
                // is "ac".
                text.append(words.getJSONObject(i).getJSONArray("cw").getJSONObject(0).getString("w"));
            }
        } catch (JSONException e) {
            // On malformed JSON, the words gathered so far are returned, possibly an empty string.
            e.printStackTrace();
        }
        return text.toString();
    }
}
