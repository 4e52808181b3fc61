// Stand-in for the Sensors Analytics SDK (com.sensorsdata.analytics.android.sdk): auto-track hooks that record nothing.
package com.sensorsdata.analytics.android.sdk;

import android.view.View;
import android.widget.AdapterView;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
    }

    public static void trackListView(AdapterView<?> parent, View view, int position) {
    }

    // The callers load the page themselves just before; these hooks only track.
    public static void loadUrl2(View webView, String url) {
    }

    public static void loadDataWithBaseURL2(View webView, String baseUrl, String data, String mimeType,
                                            String encoding, String historyUrl) {
    }
}
