/*
 * Shows a centered, screen-wide dialog with a formatted note in which every occurrence of the
 * given content text is drawn in the primary color, plus cancel and confirm buttons. Confirm calls
 * the optional ClickListener and then closes the dialog; cancel only closes it. Touching outside
 * the dialog does not dismiss it.
 */
package com.drabetro.imsilkroad.ui.mine.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.util.DeviceIdUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 按次购买说明弹出框
 */

public class BuyNotesDialog extends Dialog {

    @BindView(R.id.notes_content_view)
    protected TextView notesContentView;

    /**
     * Optional and set through setOnClickListener; when it is null, confirm just closes the
     * dialog.
     */
    private ClickListener clickListener;
    /**
     * Must not be null, because onCreate calls content.length().
     */
    private String content;

    public BuyNotesDialog(Context context, String _content) {
        super(context, R.style.CustomDialog);
        content = _content;
    }

    @OnClick
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                cancel();
                break;
            case R.id.btn_confirm:
                if (clickListener != null)
                    clickListener.onClick();
                cancel();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buy_notes);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = DeviceIdUtils.getScreenWidth(getContext());
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        ButterKnife.b(this);
        setCanceledOnTouchOutside(false);

        //指定字段的变色
        int length = content.length();
        // content fills both format arguments of the hint resource.
        String sourceString = String.format(getContext().getString(R.string.hint_has_buy_notes), content, content);
        List<Integer> list = new ArrayList<>();
        // Records the start of each non-overlapping match, searching again from just past the
        // previous match. For a string "AB-AB" with content "AB", this gives 0 and 3. The length >
        // 0 check keeps an empty content from matching at the same index forever.
        int strIndex = sourceString.indexOf(content);
        while (length > 0 && strIndex >= 0) {
            list.add(strIndex);
            strIndex = sourceString.indexOf(content, strIndex + length);
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(sourceString);
        for (int i = 0; i < list.size(); i++) {
            // Each span covers exactly one match, and SPAN_EXCLUSIVE_EXCLUSIVE leaves text
            // inserted at its edges uncolored.
            builder.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorPrimary)),
                    list.get(i),
                    list.get(i) + length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        notesContentView.setText(builder);
    }

    public void setOnClickListener(ClickListener onClickListener) {
        clickListener = onClickListener;
    }

    public interface ClickListener {
        void onClick();
    }
}
