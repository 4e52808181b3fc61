/*
 * Receives the audio-details response for one list row and either plays it directly or asks first
 * over mobile data. It reads the nested "data" object and hands it, with this callback, to an
 * AudioDialogListener when the prompt is needed. Otherwise it applies the row update itself:
 * is_pay set to 0, the audio URL stored through setVideo_url, is_image set, this row made the only
 * one with is_play 1, then refreshItems.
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

class InformationAdapterClosure5 implements HttpCallback {
    /**
     * Row index into adapter.items. The dialog's click listeners read it later through this
     * callback, so it must still be valid then.
     */
    final int position;
    final InformationAdapter adapter;

    InformationAdapterClosure5(InformationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResponse(String result, String message) {
        try {
            JSONObject resultObj = new JSONObject(result);
            // Only this nested object is kept. Both the direct branch and the dialog listeners
            // read its "audio" field.
            final JSONObject info = resultObj.optJSONObject("data");
//判断用户是否开启了仅wifi播放而且现在用的是手机网络
            if (!StringUtils.isEmpty(PreferenceUtils.getString("isflowalert")) &&
                    StringUtils.isEmpty(PreferenceUtils.getString("isallow")) &&
                    !NetworkUtils.isWifiConnected(adapter.context)) {
                // Unlike the video callback, this prompt does not depend on is_pay. The preference
                // and Wi-Fi checks alone decide it.
                NiceDialog niceDialog = NiceDialog.init();
                niceDialog.setLayoutId(R.layout.pop_flow_alert);
                niceDialog.setConvertListener(new AudioDialogListener(this, info));
                niceDialog.j0(false);
                niceDialog.k0(false);
                niceDialog.l0(270);
                niceDialog.i0(300);
                // The prompt needs the adapter's context to be a FragmentActivity for its fragment
                // manager. Any other context throws a ClassCastException here.
                niceDialog.show(((FragmentActivity) adapter.context).getSupportFragmentManager());

            } else {
                ((InforBean) adapter.items.get(position)).setIs_pay(0);
                ((InforBean) adapter.items.get(position)).setVideo_url(info.optString("audio"));
                ((InforBean) adapter.items.get(position)).setIs_image(1);
                // Only the current row ends with is_play 1. For example, with position 1 in a
                // three-item list the flags become 0, 1, 0.
                for (int i = 0; i < adapter.items.size(); i++) {
                    if (position == i) {
                        ((InforBean) adapter.items.get(position)).setIs_play(1);
                    } else {
                        ((InforBean) adapter.items.get(i)).setIs_play(0);
                    }
                }
                // Runs once after all flags are set, so the list redraws a single time with the
                // final state.
                adapter.refreshItems();
            }
        } catch (JSONException e) {
            // A response that fails to parse is only logged. The row keeps its previous state and
            // no dialog opens.
            e.printStackTrace();
        }
    }

    @Override
    public void onStart(String message) {

    }

    @Override
    public void onFail(String message) {

    }
}
