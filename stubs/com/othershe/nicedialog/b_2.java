// Stand-in for NiceDialog (com.othershe.nicedialog): the dialog's view holder (ViewHolder under its obfuscated name); b/c/d are getView/setOnClickListener/setText.
package com.othershe.nicedialog;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class b_2 {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    b_2(View convertView) {
        this.convertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public <T extends View> T b(int viewId) {
        return getView(viewId);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }

    public void c(int viewId, View.OnClickListener listener) {
        setOnClickListener(viewId, listener);
    }

    public void setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
    }

    public void d(int viewId, CharSequence text) {
        setText(viewId, text);
    }
}
