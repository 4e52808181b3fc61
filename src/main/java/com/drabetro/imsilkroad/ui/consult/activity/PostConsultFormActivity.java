/*
 * Shows a consultation request form for the profile passed as the "reporterBean" extra and posts
 * its text. initView fills the header from that profile and picks parent_id, which stays "0"
 * unless the "isAdd" extra is true. initListener recolours the submit button as the text changes.
 * Submitting needs non-empty text and posts typeid "0", the profile's spaceid, parent_id and the
 * trimmed content to "consult". Success shows a message and closes the form; failure or error
 * shows the returned text.
 */
package com.drabetro.imsilkroad.ui.consult.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.ui.consult.bean.ReporterBean;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.widgets.CircleImageView;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

public class PostConsultFormActivity extends BaseActivity {

	@BindView(R.id.txt_title)
	TextView txtTitle;
	@BindView(R.id.ivAvater)
	CircleImageView ivAvater;
	@BindView(R.id.txt_name)
	TextView txtName;
	@BindView(R.id.txt_tags)
	TextView txtTags;
	@BindView(R.id.iv_tags)
	ImageView ivTags;
	@BindView(R.id.et_content)
	EditText etContent;
	@BindView(R.id.txt_commit)
	RoundTextView txtCommit;
	private RoundViewDelegate commitDelegate;
	/**
	 * Sent as parent_id: "0" by default, replaced by the "parent_id" extra only when isAdd is set.
	 */
	private String parentId = "0";
	private boolean isAdd;
	private ReporterBean reporter;

	@Override
	protected void initParams(Bundle bundle) {
		setContentView(R.layout.activity_post_consult_form);
	}

	@Override
	protected void initListener() {
		// The button takes the blue colour once any character is entered and a fixed colour when
		// the field is empty; it stays clickable either way, and the emptiness check happens on
		// submit.
		commitDelegate = txtCommit.getDelegate();
		etContent.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s != null && s.toString().length() > 0){
					commitDelegate.f(ContextCompat.getColor(activity, R.color.blue_drabetro));
				}else {
					commitDelegate.f(Color.parseColor("#8FB6F9"));
				}
			}
		});
	}

	@Override
	protected void initView() {
		ImmersionBar statusBar = ImmersionBar.with(this);
		statusBar.fitsSystemWindows(false);
		statusBar.transparentStatusBar();
		statusBar.statusBarDarkFont(false, 0);
		statusBar.init();
		// Pan mode shifts the window instead of resizing it when the keyboard opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		txtTitle.setText("咨询需求单");
		// The form needs this extra, since the header here and the spaceid sent on submit both
		// come from it.
		reporter = (ReporterBean) getIntent().getSerializableExtra("reporterBean");
		isAdd = getIntent().getBooleanExtra("isAdd", false);
		if (isAdd){
			parentId = getIntent().getStringExtra("parent_id");
		}
		StringUtils.loadImage(activity, reporter.getPhoto(), ivAvater);
		txtName.setText(reporter.getName());
		// Types 1 and 2 show the text tags; any other type shows the tag icon.
		if (reporter.getTypeid() == 1 || reporter.getTypeid() == 2){
			txtTags.setText(reporter.getTags());
			txtTags.setVisibility(View.VISIBLE);
			ivTags.setVisibility(View.GONE);
		}else {
			txtTags.setVisibility(View.GONE);
			ivTags.setVisibility(View.VISIBLE);
		}
	}

	@Override
	@OnClick({R.id.iv_left, R.id.txt_commit})
	@SensorsDataInstrumented
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.txt_commit:
				// Empty text shows a prompt and returns early, so tracking is called here because
				// the return skips the call at the end.
				if (StringUtils.isEmpty(etContent.getText().toString())){
					showMessage("请输入具体需求");
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
					return;
				}
				Map<String, String> params = new HashMap<>();
				params.put("typeid", "0");
				params.put("spaceid", reporter.getSpaceid());
				params.put("parent_id", parentId);
				params.put("content", etContent.getText().toString().trim());
				// Success closes the form; failure and error keep it open and show the returned
				// message, so the text can be sent again.
				ApiClient.getInstance().requestPost(activity, "consult", params, false, new HttpCallback() {
					@Override
					public void onFailure(String result) {
						showMessage(result);
					}

					@Override
					public void onError(String result) {
						showMessage(result);
					}

					@Override
					public void onSuccess(String result, String time) {
						showMessage("提交成功");
						finish();
					}
				});
				break;
			default:
				break;
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
