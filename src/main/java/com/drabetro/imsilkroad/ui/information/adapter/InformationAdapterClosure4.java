/*
 * Receives the HTTP response with video details for one list row and decides whether to play at
 * once or first show a mobile-data prompt. The prompt is built from pop_flow_alert with a
 * VideoDialogListener that carries this callback and the parsed response. Its buttons later apply
 * the same row update this class performs directly. That update copies is_pay and the video URL
 * into the InforBean at position, sets is_image, makes that row the only one with is_play 1, and
 * calls refreshItems.
 */
package com.drabetro.imsilkroad.ui.information.adapter;

import com.drabetro.imsilkroad.R;
import android.support.v4.app.FragmentActivity;

import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.ui.information.bean.InforBean;
import com.drabetro.imsilkroad.util.NetworkUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.othershe.nicedialog.NiceDialog;

import org.json.JSONException;
import org.json.JSONObject;

class InformationAdapterClosure4 implements HttpCallback {
    /**
     * Index into adapter.items of the row that asked for the video. It must still be a valid index
     * when the response or a later dialog click arrives, or get throws.
     */
    final int position;
    /**
     * Shared with the dialog listeners through this callback, so all of them update the same items
     * list.
     */
    final InformationAdapter adapter;

    InformationAdapterClosure4(InformationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResponse(String result, String message) {
        try {
            final JSONObject info = new JSONObject(result);
            // Only a response with is_pay 0 can open the prompt. Any other value, such as 1, goes
            // straight to the update in the outer else branch.
            if (info.optInt("is_pay") == 0) {
                // Ask before playing over mobile data
                if (!StringUtils.isEmpty(PreferenceUtils.getString("isflowalert")) &&
                        StringUtils.isEmpty(PreferenceUtils.getString("isallow")) &&
                        !NetworkUtils.isWifiConnected(adapter.context)) {
                    // The prompt appears only when three conditions all hold: isflowalert is
                    // non-empty, isallow is empty, and Wi-Fi is not connected. In this case the
                    // row stays unchanged until a dialog button applies the update.
                    NiceDialog niceDialog = NiceDialog.init();
                    niceDialog.setLayoutId(R.layout.pop_flow_alert);
                    niceDialog.setConvertListener(new VideoDialogListener(this, info));
                    niceDialog.j0(false);
                    niceDialog.k0(false);
                    niceDialog.l0(270);
                    niceDialog.i0(300);
                    // The cast requires the adapter's context to be a FragmentActivity. Any other
                    // Context throws ClassCastException here.
                    niceDialog.show(((FragmentActivity) adapter.context).getSupportFragmentManager());
                } else {
                    ((InforBean) adapter.items.get(position)).setIs_pay(info.optInt("is_pay"));
                    ((InforBean) adapter.items.get(position)).setVideo_url(info.optString("video"));
                    ((InforBean) adapter.items.get(position)).setIs_image(1);
                    // Clears every other row's flag while setting this one. For example, with five
                    // items and position 3 the flags become 0, 0, 0, 1, 0.
                    for (int i = 0; i < adapter.items.size(); i++) {
                        if (position == i) {
                            ((InforBean) adapter.items.get(position)).setIs_play(1);
                        } else {
                            (adapter.items.get(i)).setIs_play(0);
                        }
                    }
                    adapter.refreshItems();
                }
            } else {
                ((InforBean) adapter.items.get(position)).setIs_pay(info.optInt("is_pay"));
                ((InforBean) adapter.items.get(position)).setVideo_url(info.optString("video"));
                ((InforBean) adapter.items.get(position)).setIs_image(1);
                // Same update as the no-prompt branch above, so paid and free responses leave the
                // list in the same shape.
                for (int i = 0; i < adapter.items.size(); i++) {
                    if (position == i) {
                        ((InforBean) adapter.items.get(position)).setIs_play(1);
                    } else {
                        (adapter.items.get(i)).setIs_play(0);
                    }
                }
                adapter.refreshItems();
            }
        } catch (JSONException e) {
            // A body that is not valid JSON is only logged. No row changes and no dialog opens.
            e.printStackTrace();
        }
    }

    /**
     * Both onStart and onFail are empty, so a failed request leaves the row exactly as it was.
     */
    @Override
    public void onStart(String message) {

    }

    @Override
    public void onFail(String message) {

    }
}
