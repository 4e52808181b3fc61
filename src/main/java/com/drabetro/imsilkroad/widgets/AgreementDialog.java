package com.drabetro.imsilkroad.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.drabetro.imsilkroad.R;

// Privacy agreement: the caller fills the text (with its links) and handles agree / disagree.
public class AgreementDialog extends Dialog {

    public AgreementDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.agreement_privacy_dialog);
    }

    public TextView getContentTextView() {
        return findViewById(R.id.txt_content);
    }

    public View getAgreeButton() {
        return findViewById(R.id.txt_agree);
    }

    public View getDisagreeButton() {
        return findViewById(R.id.txt_disagree);
    }
}
