// Stand-in for EasyPopup 1.x (com.zyyoona7.lib, BaseCustomPopup under its obfuscated name): a PopupWindow built from a layout id.
package com.zyyoona7.lib;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

public abstract class a_2 {
    private final Context mContext;
    private PopupWindow popup;
    private View contentView;
    private int layoutId, width, height;
    private boolean focusAndOutside;

    protected a_2(Context context) {
        mContext = context;
    }

    // initAttributes: sets the layout and options.
    protected abstract void H();

    // initViews: finds and fills the inflated views.
    protected abstract void I(View contentView);

    // createPopup
    public a_2 s() {
        H();
        contentView = LayoutInflater.from(mContext).inflate(layoutId, null);
        popup = new PopupWindow(contentView, width, height);
        popup.setFocusable(focusAndOutside);
        popup.setOutsideTouchable(focusAndOutside);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOnDismissListener(this::z);
        I(contentView);
        return this;
    }

    // the app's popups call createPopup by these names too
    public a_2 setUp() { return s(); }

    public a_2 init() { return s(); }

    public a_2 initPopup() { return s(); }

    public a_2 build() { return s(); }

    // setContentView(layoutId, width, height)
    protected a_2 C(int layoutId, int width, int height) {
        this.layoutId = layoutId;
        this.width = width;
        this.height = height;
        return this;
    }

    // setFocusAndOutsideEnable
    protected a_2 D(boolean enable) {
        focusAndOutside = enable;
        return this;
    }

    // setHeight
    protected a_2 E(int height) {
        this.height = height;
        if (popup != null) {
            popup.setHeight(height);
        }
        return this;
    }

    // getView
    @SuppressWarnings("unchecked")
    public <T extends View> T v(int viewId) {
        return (T) contentView.findViewById(viewId);
    }

    // showAsDropDown
    public void F(View anchor) {
        if (popup == null) {
            s();
        }
        popup.showAsDropDown(anchor);
    }

    // the app's popups call showAsDropDown by these names too
    public void show(View anchor) { F(anchor); }

    public void showAt(View anchor) { F(anchor); }

    public void showBelow(View anchor) { F(anchor); }

    // onPopupWindowDismiss
    public void z() {
    }

    // dismiss
    public void t() {
        if (popup != null) {
            popup.dismiss();
        }
    }
}
