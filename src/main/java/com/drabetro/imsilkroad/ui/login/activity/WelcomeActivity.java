/*
 * Entry screen offering login and registration, which first makes sure the user has accepted the
 * privacy policy and user agreement. initView copies four extras from the launching intent, and
 * the login button forwards them unchanged to LoginActivity, while register starts
 * RegisterActivity with none. initListener shows a non-cancellable agreement dialog whenever
 * UserPrefs reports no stored agreement. Declining closes this screen; accepting stores the
 * agreement so later launches skip the dialog.
 */
package com.drabetro.imsilkroad.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.ui.PrivacyActivity;
import com.drabetro.imsilkroad.util.UserPrefs;
import com.drabetro.imsilkroad.widgets.AgreementDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class WelcomeActivity extends BaseActivity {

    private AgreementDialog dialog;
    /**
     * The empty defaults are replaced in initView, with null for any extra the intent lacks.
     */
    String type = "", id = "", title = "", isExample = "";

    @Override
    protected void initParams(Bundle savedInstanceState) {
        setContentView(R.layout.activity_welcome2);
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        isExample = getIntent().getStringExtra("isExample");
    }

    @Override
    protected void initListener() {
        // Checked on each pass through initListener, so the dialog returns on every launch until
        // agreement has been stored.
        if (!UserPrefs.isAgree(this))
            showAgreementDialog();
    }

    @OnClick
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("type", type);
                intent.putExtra("id", id);
                intent.putExtra("isExample", isExample);
                startActivity(intent);
                break;
            case R.id.btn_register:
                startActivity(new Intent(activity, RegisterActivity.class));
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public void showAgreementDialog() {
        dialog = new AgreementDialog(this);
        dialog.getDisagreeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dialog.dismiss();
                // Declining dismisses the dialog and finishes the activity.
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        dialog.getAgreeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dialog.dismiss();
                // Persisting the choice is what keeps the dialog from showing on later launches.
                UserPrefs.setAgree(WelcomeActivity.this, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The content reads: prefix, privacy link, separator, user-agreement link and a closing
        // sentence. The links come from buildLinkSpan.
        SpannableStringBuilder span = new SpannableStringBuilder("如您同意");
        SpannableStringBuilder privacySpan = new SpannableStringBuilder("请点击“继续使用”开始使用我们的产品和服务。");
        SpannableStringBuilder agreeSpan = buildLinkSpan("《隐私策略》", getResources().getColor(R.color.dark_blue));
        SpannableStringBuilder userSpan = buildLinkSpan("《用户协议》", getResources().getColor(R.color.dark_blue));

        dialog.getContentTextView().setHighlightColor(getResources().getColor(android.R.color.transparent));
        dialog.getContentTextView().setText(span.append(agreeSpan).append("、").append(userSpan).append(privacySpan));
        // LinkMovementMethod lets the spans inside the dialog receive taps; the transparent
        // highlight above avoids a coloured flash on press.
        dialog.getContentTextView().setMovementMethod(LinkMovementMethod.getInstance());

        // Back and outside taps cannot dismiss the dialog, so the user must pick one of the two
        // buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Same link span as on the registration screen. It opens PrivacyActivity with title 1 for the
     * user-agreement label and 2 for any other text, drawn in the given colour without underline.
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps appended text outside the link.
     */
    private SpannableStringBuilder buildLinkSpan(final String text, final int color) {
        SpannableStringBuilder spanStr = new SpannableStringBuilder(text);
        spanStr.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent = new Intent(WelcomeActivity.this, PrivacyActivity.class);
                if (text.equals("《用户协议》"))
                    intent.putExtra("title", 1);
                else
                    intent.putExtra("title", 2);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(color);
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }
}
