/*
 * Lets the user send a consultation request made of a type and free text. Types are fetched from
 * "consultlist" when the screen starts, and the user picks one in a one-column options picker
 * opened from rl_top. When the launching intent carries "isAdd", the type, type id and parent id
 * come from that intent and the picker stays closed. Submitting posts to "consult" and finishes
 * with result 8192 in add mode or 8193 otherwise. The listener on the text field recolours the
 * commit button, and its click handler checks the type and the text.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.ui.mine.bean.FeedTypeBean;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NeedFeedbackActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.txtCommit)
    RoundTextView txtCommit;
    @BindView(R.id.txtType)
    TextView txtType;
    @BindView(R.id.ivRightArrow)
    ImageView ivRightArrow;
    /**
     * Stays null until the picker or the intent sets it, and the commit check rejects an empty
     * value.
     */
    private String typeId;
    private boolean isAddMode;
    /**
     * Defaults to "0" for a normal request; in add mode it is replaced by the "parent_id" extra.
     */
    private String parentId = "0";
    /**
     * Replaced as a whole by each successful "consultlist" response; the picker's callbacks index
     * into whatever list is current.
     */
    private List<FeedTypeBean> feedTypes;
    /**
     * Rebuilt on every showTypePicker call; it is kept in a field because the selection-change
     * listener reads it.
     */
    private OptionsPickerView typePicker;
    private RoundViewDelegate commitDelegate;

    @Override
    protected void initParams(Bundle bundle) {
        setContentView(R.layout.activity_need_feedback);
    }

    @Override
    protected void initListener() {
        // Prefetches the types without opening the picker, so a later tap on rl_top can open it at
        // once.
        loadFeedTypes(false);
    }

    @Override
    protected void initView() {
        //沉浸式
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.theme_bg_color);
        mImmersionBar.statusBarDarkFont(true, 0f);
        mImmersionBar.init();
        // Pans the window to keep the focused text field visible instead of resizing the layout
        // when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        feedTypes = new ArrayList<>();
        // Add mode comes from the "isAdd" extra and is false when the extra is absent.
        isAddMode = getIntent().getBooleanExtra("isAdd", false);
        if (isAddMode) {
            // The arrow is hidden because onClick ignores taps on rl_top in add mode, so the type
            // cannot change.
            ivRightArrow.setVisibility(View.INVISIBLE);
            typeId = getIntent().getStringExtra("typeid");
            parentId = getIntent().getStringExtra("parent_id");
            txtType.setText(getIntent().getStringExtra("typename"));
        }
        commitDelegate = txtCommit.getDelegate();
        //输入框监听
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text at all, even spaces, gives the orange colour and an empty field gives
                // the light blue one. Commit trims the text, so "   " looks enabled but is still
                // rejected.
                if (s != null && s.toString().length() > 0) {
                    commitDelegate.f(ContextCompat.getColor(activity, R.color.base_orange_color));
                } else {
                    commitDelegate.f(Color.parseColor("#8FB6F9"));
                }
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.txtCommit, R.id.rl_top})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_top:
                // In add mode the type came from the intent and stays fixed.
                if (!isAddMode) {
                    if (feedTypes != null && feedTypes.size() > 0) {
                        showTypePicker();
                    } else {
                        // Reached when the first load failed or returned nothing; it retries and
                        // opens the picker only if that request succeeds.
                        loadFeedTypes(true);
                    }
                }
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.txtCommit:
                // The type is checked before the text, so with neither one filled in the user sees
                // only the type message.
                if (StringUtils.isEmpty(typeId)) {
                    showMessage("请选择类型");
                    return;
                }
                if (StringUtils.isEmpty(etContent.getText().toString().trim())) {
                    showMessage("请输入具体需求");
                    return;
                }
                // Blocks repeat submissions while the request runs; the failure and error
                // callbacks make the button clickable again.
                txtCommit.setClickable(false);
                Map<String, String> params = new HashMap<>();
                params.put("typeid", typeId);
                // This screen always sends "0" as spaceid.
                params.put("spaceid", "0");
                params.put("content", etContent.getText().toString().trim());
                params.put("parent_id", parentId);
                ApiClient.getInstance().requestPost(activity, "consult", params, false, new HttpCallback() {
                    @Override
                    public void onFailure(String message) {
                        showMessage(message);
                        txtCommit.setClickable(true);
                    }

                    @Override
                    public void onError(String message) {
                        showMessage(message);
                        txtCommit.setClickable(true);
                    }

                    @Override
                    public void onSuccess(String responseData, String message) {
                        showMessage("提交成功");
                        // The result code tells the caller which mode the request came from.
                        if (isAddMode) {
                            setResult(8192);
                        } else {
                            setResult(8193);
                        }
                        finish();
                        txtCommit.setClickable(true);
                    }
                });
                break;
        }
    }

    private void showTypePicker() {
        // Only options1 is read, so only the first-level position in feedTypes matters; it sets
        // both the id that is sent and the label that is shown.
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                typeId = feedTypes.get(options1).getId();
                txtType.setText(feedTypes.get(options1).getName());
            }
        });
        optionsPickerBuilder.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                // Updates the picker title to the entry under the wheel as the user scrolls.
                typePicker.setTitleText(feedTypes.get(options1).getName());
            }
        });
        optionsPickerBuilder.e(0);
        optionsPickerBuilder.h("类型");
        optionsPickerBuilder.g(ContextCompat.getColor(activity, R.color.place_holder_color));
        optionsPickerBuilder.c(ContextCompat.getColor(activity, R.color.font_black_color));
        optionsPickerBuilder.f(ContextCompat.getColor(activity, R.color.base_orange_color));
        optionsPickerBuilder.b(true);
        // The field is assigned here because the change listener above reads typePicker rather
        // than a local variable.
        typePicker = optionsPickerBuilder.build();
        typePicker.z(feedTypes, null, null);
        typePicker.u();
    }

    /**
     * isShowPicker is true only on the tap path, when no types were loaded; the startup call
     * passes false.
     */
    private void loadFeedTypes(final boolean isShowPicker) {
        ApiClient.getInstance().requestPost(activity, "consultlist", null, false, new HttpCallback() {
            @Override
            public void onFailure(String message) {
                showMessage(message);
            }

            @Override
            public void onError(String message) {
                showMessage(message);
            }

            @Override
            public void onSuccess(String responseData, String message) {
                // The new list replaces the old one, so a picker built after this uses the fresh
                // entries.
                feedTypes = JsonUtils.fromJsonArray(responseData, FeedTypeBean.class);
                if (isShowPicker) {
                    showTypePicker();
                }
            }
        });
    }
}
