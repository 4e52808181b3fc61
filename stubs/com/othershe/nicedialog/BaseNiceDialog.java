// Stand-in for NiceDialog (com.othershe.nicedialog): a DialogFragment showing the given layout, sized and placed as set, with the convert listener called on it.
package com.othershe.nicedialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class BaseNiceDialog extends DialogFragment {
    protected int layoutId;
    protected ViewConvertListener convertListener;
    private int width, height;
    private boolean showBottom, outCancel = true;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getActivity()).inflate(layoutId, null);
        dialog.setContentView(view);
        if (convertListener != null) {
            convertListener.convertView(new ViewHolder(view), this);
        }
        DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(showBottom ? Gravity.BOTTOM : Gravity.CENTER);
        // A width of 0 fills the window here, whereas the library uses the screen width minus
        // twice its margin.
        window.setLayout(width > 0 ? Math.round(width * dm.density) : WindowManager.LayoutParams.MATCH_PARENT,
                height > 0 ? Math.round(height * dm.density) : WindowManager.LayoutParams.WRAP_CONTENT);
        setCancelable(outCancel);
        return dialog;
    }

    // setHeight(dp)
    public BaseNiceDialog i0(int height) {
        this.height = height;
        return this;
    }

    // setOutCancel
    public BaseNiceDialog j0(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    // setShowBottom
    public BaseNiceDialog k0(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    // setWidth(dp)
    public BaseNiceDialog l0(int width) {
        this.width = width;
        return this;
    }

    public BaseNiceDialog show(FragmentManager manager) {
        show(manager, String.valueOf(System.currentTimeMillis()));
        return this;
    }

    public BaseNiceDialog m0(FragmentManager manager) {
        return show(manager);
    }
}
