/*
 * Shows the member's profile page: name, avatar, three counters, membership level with its expiry,
 * an unread-message dot and the app version name. initView styles the counters and pads the top
 * layout once. Each time the fragment resumes, or is shown again after being hidden,
 * loadMemberInfo posts "getmember2" and its success callback fills the views from the returned
 * JSON. The callback also keeps groupName, which is passed on when the membership screen is
 * opened. onClick sends each bound view id to a screen or an EventBus message, then reports the
 * click to Sensors Data.
 */
package com.drabetro.imsilkroad.ui.mine.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.callback.MessageEvent;
import com.drabetro.imsilkroad.base.BaseFragment;
import com.drabetro.imsilkroad.ui.mine.activity.AttentionActivity;
import com.drabetro.imsilkroad.ui.mine.activity.CollectionActivity;
import com.drabetro.imsilkroad.ui.mine.activity.InfoActivity;
import com.drabetro.imsilkroad.ui.mine.activity.InvestmentPublishActivity;
import com.drabetro.imsilkroad.ui.mine.activity.MembershipCenterActivity;
import com.drabetro.imsilkroad.ui.mine.activity.MessageActivity;
import com.drabetro.imsilkroad.ui.mine.activity.MyCommentActivity;
import com.drabetro.imsilkroad.ui.mine.activity.MyContributeActivity;
import com.drabetro.imsilkroad.ui.mine.activity.MyNeedActivity;
import com.drabetro.imsilkroad.ui.mine.activity.MyReportActivity;
import com.drabetro.imsilkroad.ui.mine.activity.OrderActivity;
import com.drabetro.imsilkroad.ui.mine.activity.SettingActivity;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.AppUtils;
import com.drabetro.imsilkroad.util.StatusBarUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.ToastUtils;
import com.drabetro.imsilkroad.widgets.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyFragment extends BaseFragment {

	@BindView(R.id.txt_name)
	TextView txtName;
	@BindView(R.id.iv_avater)
	CircleImageView ivAvater;
	@BindView(R.id.iv_card)
	ImageView ivCard;
	@BindView(R.id.txt_collect_num)
	TextView txtCollectNum;
	@BindView(R.id.txt_attention_num)
	TextView txtAttentionNum;
	@BindView(R.id.txt_need_num)
	TextView txtNeedNum;
	@BindView(R.id.txt_version_code)
	TextView txtVersionCode;
	@BindView(R.id.rl_card)
	RelativeLayout rlCard;
	@BindView(R.id.tv_vip_name)
	TextView tvVipName;
	@BindView(R.id.tv_vip_desc)
	protected TextView tv_vip_desc;
	@BindView(R.id.top_layout)
	RelativeLayout top_layout;
	
	/**
	 * Set VISIBLE when the response's is_message is true and INVISIBLE otherwise, so the dot keeps
	 * its space in the layout either way.
	 */
	@BindView(R.id.message_hint)
	protected View message_hint_view;
	/**
	 * Membership group name from the latest successful response that had a group. It stays null
	 * until such a response arrives, and a later response without a group leaves the old value.
	 */
	private String groupName;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_my;
	}

	@Override
	protected void initView(View view) {
		// 设置字体样式
		txtCollectNum.setTypeface(StringUtils.getTypeface(context));
		txtAttentionNum.setTypeface(StringUtils.getTypeface(context));
		txtNeedNum.setTypeface(StringUtils.getTypeface(context));
		// Appending "" turns whatever getVersionName returns into text for the TextView.
		txtVersionCode.setText(AppUtils.getVersionName() + "");
		getActivity().getResources().getDisplayMetrics();
		// Top padding is the status bar height plus the top_layout_height dimension. For example,
		// a 63 px status bar and a 144 px dimension push the content down by 207 px.
		top_layout.setPadding(0, StatusBarUtils.getStatusBarHeight(context) + context.getResources().getDimensionPixelSize(R.dimen.top_layout_height),
				0, 0);
	}

	/**
	 * Intentionally empty: data is loaded from onResume and onHiddenChanged instead.
	 */
	@Override
	protected void lazyLoad() {

	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Fragments switched with hide/show do not get onResume when they reappear, so reloading
		// here keeps the page current when it is shown again.
		if (!hidden) {
			loadMemberInfo();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every resume, for example after returning from one of the screens opened in
		// onClick.
		loadMemberInfo();
	}

	/**
	 * 获取会员信息
	 */
	private void loadMemberInfo() {
		// Sends no parameters. On failure or error the message is only toasted, and the views keep
		// whatever they showed before.
		ApiClient.getInstance().requestPost( context,"getmember2", null, false, new HttpCallback() {
			@Override
			public void onFailure(String msg) {
				ToastUtils.show(context,msg);
			}

			@Override
			public void onError(String msg) {
				ToastUtils.show(context,msg);
			}

			@Override
			public void onSuccess(String data, String msg) {
				try {
					// Only this constructor can throw here, because the opt* calls return
					// defaults. Malformed data is therefore logged and no view changes.
					JSONObject json = new JSONObject(data);
					if(json.optBoolean("is_message")){
						message_hint_view.setVisibility(View.VISIBLE);
					}else{
						message_hint_view.setVisibility(View.INVISIBLE);
					}
					StringUtils.loadImage(context,json.optString("thumb"),ivAvater);
					// Prefers truename. When it is missing or empty, nickname is shown, and a
					// missing nickname shows as blank text.
					if (StringUtils.isEmpty(json.optString("truename"))) {
						txtName.setText(json.optString("nickname"));
					} else {
						txtName.setText(json.optString("truename"));
					}

					// optString gives "" for a missing key, so absent counts appear blank rather
					// than as 0.
					txtCollectNum.setText(json.optString("collect_num"));
					txtAttentionNum.setText(json.optString("attention_num"));
					txtNeedNum.setText(json.optString("need"));

					// Three outcomes. A group with an expire value shows the group name and the
					// formatted date. A group without expire, or no group at all, shows unlogin
					// and try_now, replacing the name set a line earlier.
					JSONObject group = json.optJSONObject("group");
					if(group != null){
						groupName = group.optString("group_name");
						String expire = group.optString("expire");
						int is_default = group.optInt("is_default");
						tvVipName.setText(groupName);
						if (!TextUtils.isEmpty(expire)) {
							String date = formatExpireDate(expire);
							// The formatted date is substituted into the level_effect_to string
							// resource. If parsing failed, the date part is empty.
							String full = getString(R.string.level_effect_to);
							tv_vip_desc.setText(String.format(full, date));
						} else {
							tvVipName.setText(getString(R.string.unlogin));
							tv_vip_desc.setText(getString(R.string.try_now));
						}
					}else{
						tvVipName.setText(getString(R.string.unlogin));
						tv_vip_desc.setText(getString(R.string.try_now));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Parses expire with the pattern "yyyy-MM-dd hh:mm:ss" and rewrites it as "yyyy.MM.dd",
	 * keeping only year, month and day separated by dots. Unparsable input is logged and yields
	 * "".
	 */
	private String formatExpireDate(String expire) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
		Date date = null;
		try {
			date = format.parse(expire);
			return new SimpleDateFormat("yyyy.MM.dd").format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Every id listed here is wired by MyFragment_ViewBinding to this single handler.
	 */
	@OnClick({R.id.iv_card, R.id.ll_info, R.id.ll_collection, R.id.ll_attention, R.id.ll_need, R.id.ll_report, R.id.ll_contribute, R.id.rl_investment, R.id.rl_order, R.id.rl_event, R.id.ll_membership, R.id.rl_comment,R.id.rl_extra,R.id.ll_message_row,R.id.ll_wallet,R.id.iv_setting,R.id.ll_message, R.id.rl_settings})
	@Override
	@SensorsDataInstrumented
	public void onClick(View view) {
		// Several ids share a target: iv_card and ll_membership both open the membership centre,
		// ll_message and ll_message_row both open messages, and iv_setting and rl_settings both
		// open settings.
		switch (view.getId()) {
			case R.id.iv_card:
			case R.id.ll_membership:
						intent = new Intent(context, MembershipCenterActivity.class);
						// Passes the last loaded groupName, which is null if no response with a
						// group has arrived yet.
						intent.putExtra("group_name", groupName);
						startActivity(intent);
				break;
			case R.id.ll_info:
				startActivity(new Intent(context, InfoActivity.class));
				break;
			case R.id.ll_collection:
				startActivity(new Intent(context, CollectionActivity.class));
				break;
			case R.id.ll_attention:
				startActivity(new Intent(context, AttentionActivity.class));
				break;
			case R.id.ll_need:
				startActivity(new Intent(context, MyNeedActivity.class));
				break;
			case R.id.ll_report:
				startActivity(new Intent(context, MyReportActivity.class));
				break;
			case R.id.ll_contribute:
				startActivity(new Intent(context, MyContributeActivity.class));
				break;
			case R.id.rl_investment:
				startActivity(new Intent(context, InvestmentPublishActivity.class));
				break;
			case R.id.rl_order:
				startActivity(new Intent(context, OrderActivity.class));
				break;
			case R.id.ll_wallet:

				break;
			case R.id.rl_event:
				// Opens nothing itself. It posts a MessageEvent with this code on the default
				// EventBus for whichever subscriber handles it.
				EventBus.getDefault().post(new MessageEvent(10010, ""));
				break;
			case R.id.rl_comment:
				startActivity(new Intent(context, MyCommentActivity.class));
				break;
			case R.id.rl_extra:
				break;
			case R.id.ll_message:
			case R.id.ll_message_row:
				startActivity(new Intent(context, MessageActivity.class));
				break;
			case R.id.iv_setting:
			case R.id.rl_settings:
				startActivity(new Intent(context, SettingActivity.class));
				break;
		}
		// Runs after the switch for every id, including ids that start nothing, so every click is
		// reported.
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}
}
