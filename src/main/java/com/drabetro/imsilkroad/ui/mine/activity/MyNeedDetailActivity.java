/*
 * Shows one consultation request and its replies as a single thread. initView reads the consult id
 * from the launching intent and prepares empty lists. initListener posts that id to
 * "consultdetail", fills the header from the "space" object, flattens every content entry and its
 * replies into detailList, then builds a fresh adapter over that list. onClick either opens a
 * follow-up form carrying the space's details or, when the space id is "0", opens a feedback
 * screen for a result. A result code of 8192 repeats the fetch so the thread reloads.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.ui.consult.activity.PostConsultFormActivity;
import com.drabetro.imsilkroad.ui.consult.bean.ReporterBean;
import com.drabetro.imsilkroad.ui.mine.bean.MyNeedBean;
import com.drabetro.imsilkroad.ui.mine.bean.MyNeedDetailBean;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.widgets.CircleImageView;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyNeedDetailActivity extends BaseActivity {

    @BindView(R.id.iv_avater)
    CircleImageView ivAvater;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.loading_view)
    XLoadingView loadingView;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_tag)
    TextView txtTag;
    @BindView(R.id.txt_type_name)
    TextView txtTypeName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Set from the intent in initView. It is sent with every detail request and passed as
     * parent_id to both follow-up screens.
     */
    private String consultId;
    /**
     * Null until the detail request succeeds. The value "0" selects the feedback screen in onClick
     * and blanks the header tag.
     */
    private String spaceId;
    private String photo;
    private String author;
    private String name;
    private String typeName;

    private String typeId;

    private List<MyNeedBean> myNeedList;
    /**
     * Flat list that backs the adapter: each content entry is followed directly by its replies, in
     * the order the server sent them.
     */
    private List<MyNeedDetailBean> detailList;
    private BaseRecyclerAdapter<MyNeedDetailBean> adapter;

    @Override
    protected void initParams(Bundle savedInstanceState) {
        //这里是对状态栏的设置
        ImmersionBar immersionBar =  ImmersionBar.with(MyNeedDetailActivity.this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.appTheme);
        immersionBar.statusBarDarkFont(true,0.0f);
        immersionBar.init();
        setContentView(R.layout.activity_my_need_detail);
    }


    @Override
    protected void initListener() {

        // Uses consultId and detailList, so initView must already have run before this method.
        Map<String, String> map = new HashMap<>();
        map.put("consult_id", consultId);

        ApiClient.getInstance().requestPost(activity, "consultdetail", map, false, new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                showMessage(msg);
            }

            @Override
            public void onError(String msg) {
                showMessage(msg);
            }

            @Override
            public void onSuccess(String result, String msg) {
                try {
                    JSONObject object = new JSONObject(result);
                    JSONObject spaceInfo = object.optJSONObject("space");
                    // spaceId, typeId, photo, author and name are stored for onClick to pass on to
                    // the follow-up screens.
                    spaceId = spaceInfo.optString("spaceid");
                    typeId = object.optString("typeid");

                    photo = spaceInfo.optString("photo");
                    author = spaceInfo.optString("author");
                    name = spaceInfo.optString("name");

                    StringUtils.loadImage(activity, spaceInfo.optString("photo"), ivAvater);
                    txtName.setText(spaceInfo.optString("name"));

                    if (!"0".equals(spaceInfo.optString("spaceid"))) {
                        txtTag.setText(spaceInfo.optString("tags"));
                    } else {
                        txtTag.setText("");
                    }

                    // Falls back to the default type label when type_name is empty or is the text
                    // "null", which optString returns for a JSON null. typeName keeps the same
                    // label for onClick.
                    if (StringUtils.isEmpty(object.optString("type_name")) || "null".equals(object.optString("type_name"))) {
                        txtTypeName.setText("咨询");
                        typeName = "咨询";

                    } else {
                        typeName = object.optString("type_name");
                        txtTypeName.setText(object.optString("type_name"));
                    }

                    myNeedList = JsonUtils.fromJsonArray(object.optString("content"), MyNeedBean.class);
                    // Clearing first stops a repeated fetch from appending the whole thread a
                    // second time.
                    detailList.clear();

                    // Example: two content entries, the first with three replies and the second
                    // with none, give five rows: entry, three replies, entry.
                    for (int i = 0; i < myNeedList.size(); i++) {

                        // Rows for the user's own entries take the thumb and name from stored
                        // preferences. The name uses truename, or nickname when truename is empty.
                        // These rows are never marked as replies or as platform rows.
                        MyNeedDetailBean bean = new MyNeedDetailBean();
                        bean.setThumb(PreferenceUtils.getString("thumb"));
                        bean.setIs_reply(0);
                        bean.setIs_platform(0);
                        bean.setName(StringUtils.isEmpty(PreferenceUtils.getString("truename")) ? PreferenceUtils.getString("nickname") : PreferenceUtils.getString("truename"));
                        bean.setTag("");
                        // Keeps the first ten characters of addtime, so each addtime must be at
                        // least that long; the same holds for created_at below.
                        bean.setTime(myNeedList.get(i).getAddtime().substring(0,10));
                        bean.setContent(myNeedList.get(i).getContent());
                        detailList.add(bean);

                        for (int j = 0; j < myNeedList.get(i).getReplies().size(); j++) {

                            // Every reply row uses the space's photo, name and tags rather than
                            // data from the reply, and takes only the date and text from the reply
                            // itself.
                            MyNeedDetailBean detailBean = new MyNeedDetailBean();

                            detailBean.setThumb(spaceInfo.optString("photo"));
                            detailBean.setIs_reply(1);
                            // a space id of "0" marks a reply from the platform itself
                            detailBean.setIs_platform(("0".equals(spaceInfo.optString("spaceid"))) ? 1 : 0);
                            detailBean.setName(spaceInfo.optString("name"));
                            detailBean.setTag(spaceInfo.optString("tags"));
                            detailBean.setTime(myNeedList.get(i).getReplies().get(j).getCreated_at().substring(0,10));
                            detailBean.setContent(myNeedList.get(i).getReplies().get(j).getContent());
                            detailList.add(detailBean);
                        }
                    }

                    // A new adapter is built on every successful fetch and replaces the one before
                    // it.
                    initAdapter();


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs after the try block, so the content is shown even when parsing threw
                // JSONException.
                loadingView.showContent();
            }
        });
    }

    private void initAdapter() {

        adapter = new BaseRecyclerAdapter<MyNeedDetailBean>(activity, detailList, R.layout.item_my_need_detail) {

            @Override
            public void convert(BaseRecyclerHolder holder, MyNeedDetailBean item, int position, boolean isScrolling) {

                // Only the first row gets a top margin of 20. Every row gets 15 on each side and
                // 20 below, so rows sit 20 apart.
                if (position == 0) {
                    holder.setMargins2(R.id.parent_view, activity, 15, 20, 15, 20);
                } else {
                    holder.setMargins2(R.id.parent_view, activity, 15, 0, 15, 20);
                }

                holder.setImageWithPlaceholder(R.id.iv_avater, item.getThumb(), false, R.mipmap.touxiang_moren);
                holder.setText2(R.id.txt_name, item.getName());

                // The tag shows only on platform rows, which can only be reply rows, because user
                // rows always carry is_platform 0.
                if (detailList.get(position).getIs_platform() == 0) {
                    holder.setVisible(R.id.txt_tag, false);
                } else {
                    holder.setVisible(R.id.txt_tag, true);
                    holder.setText2(R.id.txt_tag, StringUtils.isEmpty(item.getTag()) ? "" : item.getTag());
                }

                // The reply mark shows only on rows built from replies; rows for the user's own
                // entries have is_reply 0.
                if (detailList.get(position).getIs_reply() == 0) {
                    holder.setVisible(R.id.iv_reply_mark, false);
                } else {
                    holder.setVisible(R.id.iv_reply_mark, true);
                }

                holder.setText2(R.id.txt_date, item.getTime());
                holder.setText2(R.id.txt_content, item.getContent());
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        txtTitle.setText("我的需求");
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText("需求补充");

        consultId = getIntent().getStringExtra("consult_id");
        loadingView.showLoading();

        myNeedList = new ArrayList<>();

        // Nested scrolling is off and a full-height linear manager is used, so the list lays out
        // all its rows inside the page.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        detailList = new ArrayList<>();
    }

    @Override
    @OnClick({R.id.txt_right, R.id.img_back})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back://返回
                finish();
                break;
            case R.id.txt_right://反馈
                // Before the detail request succeeds spaceId is null, which does not equal "0", so
                // this branch is taken.
                if (!"0".equals(spaceId)) {
                    ReporterBean bean = new ReporterBean();
                    bean.setSpaceid(spaceId);
                    bean.setPhoto(photo);
                    // The bean's name gets the space author, and its tags get the space name.
                    bean.setName(author);
                    bean.setTags(name);

                    intent = new Intent(activity, PostConsultFormActivity.class);
                    intent.putExtra("isAdd",true);
                    intent.putExtra("parent_id",consultId);
                    intent.putExtra("reporterBean",bean);
                    startActivity(intent);
                } else {
                    intent = new Intent(activity, NeedFeedbackActivity.class);
                    intent.putExtra("isAdd",true);
                    intent.putExtra("parent_id",consultId);
                    intent.putExtra("typeid",typeId);
                    // typename falls back to the default label while typeName is still empty.
                    intent.putExtra("typename",StringUtils.isEmpty(typeName)?"咨询":typeName);
                    // Request code 4096; the result comes back through onActivityResult.
                    startActivityForResult(intent, 4096);
                }
                break;
        }
        // Tracking runs after the switch for every click, including back and any click with no
        // matching case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the result code is checked, so any screen that returns 8192 triggers a reload of
        // the thread.
        if (resultCode == 8192) {
            initListener();
        }
    }
}
