/*
 * Shows one topic page: a header that is a single image, an image carousel or a video player, then
 * a title, a description and a list of content items grouped under section tags. initView reads
 * the "contentid" and "isH5" extras, sizes the toolbar under a transparent status bar, and creates
 * the list layout, the section decoration and the video controller. initListener then posts the
 * "getarticle" request and, on success, fills the header, the list and the share data from the
 * parsed SpecialBean. The scroll listener and the share dialog both read state that only a
 * successful response sets. Before that response, scrolling leaves the toolbar unchanged and
 * sharing uses a ShareBean with no fields set. Back handling leaves video full screen first and
 * starts MainActivity when isH5 is set, and the video view is paused, resumed and released with
 * the activity lifecycle.
 */
package com.drabetro.imsilkroad.ui.information.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.b.a_2;
import com.bumptech.glide.Glide;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.entity.ShareBean;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.recycleviewutil.FloatingItemDecoration;
import com.drabetro.imsilkroad.ui.MainActivity;
import com.drabetro.imsilkroad.ui.information.bean.SpecialBean;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.ColorUtils;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.drabetro.imsilkroad.util.ShareListener;
import com.drabetro.imsilkroad.util.StandardVideoController1;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.ToastUtils;
import com.drabetro.imsilkroad.widgets.BannerViewHolder;
import com.drabetro.imsilkroad.widgets.MyScrollView;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.gyf.barlibrary.ImmersionBar;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZhuanTiActivity extends BaseActivity {
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.ll_image)
    RelativeLayout llImage;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.txt_subject_title)
    TextView txtSubjectTitle;
    @BindView(R.id.txt_subject_desc)
    TextView txtSubjectDesc;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ijkVideoView)
    IjkVideoView ijkVideoView;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.loadingView)
    XLoadingView loadingView;
    /**
     * Kept as a field so the scroll listener and onConfigurationChanged can switch the status bar
     * text colour and init again.
     */
    private ImmersionBar statusBar;
    private String contentId;
    /**
     * Null until a successful response parses; the scroll listener checks it so nothing fades
     * before data arrives.
     */
    private SpecialBean special;
    private BaseRecyclerAdapter<SpecialBean.ContentBean> adapter;
    /**
     * Every group's items flattened into one list in group order; the adapter is built on this
     * list object, so updateContentList clears and refills it instead of assigning a new list.
     */
    private List<SpecialBean.ContentBean> contentList;
    private List<Integer> tagCounts;
    /**
     * The LayoutParams object of llImage, captured in initView; onSuccess changes its height per
     * header type, and the scroll listener reads that same height to work out the fade distance.
     */
    private LinearLayout.LayoutParams bannerLayoutParams;
    private StandardVideoController1 videoController;
    /**
     * Maps the flattened-list index where each group starts to that group's tag; handed to
     * itemDecoration when the adapter is first built.
     */
    private Map<Integer, String> tagTitles = new HashMap<>();
    private FloatingItemDecoration itemDecoration;
    private ShareBean shareBean;
    /**
     * Read from the intent, default false; when true, both back paths start MainActivity before
     * this screen closes.
     */
    private boolean isH5;

    @Override
    protected void initParams(Bundle bundle) {
        setContentView(R.layout.activity_zhuanti);
    }

    @Override
    protected void initListener() {
        // contentId and shareBean are only set in initView, and the success path also needs
        // bannerLayoutParams and the lists created there, so this request must run after initView;
        // special_type is always sent as "1".
        Map<String, String> param = new HashMap<>();
        param.put("contentid", contentId);
        param.put("special_type", "1");
        ApiClient.getInstance().requestPost(activity, "getarticle", param, false, new HttpCallback() {
            // Failure and error both show the message and remove the loading indicator, leaving
            // the header, list and share data unfilled.
            @Override
            public void onFailure(String msg) {
                ToastUtils.show(activity, msg);
                loadingView.showContent();
            }

            @Override
            public void onError(String msg) {
                ToastUtils.show(activity, msg);
                loadingView.showContent();
            }

            @Override
            public void onSuccess(String data, String msg) {
                // A null parse result fills nothing, but the loading view is still dismissed
                // below; getToparea() is used without a null check, so a parsed response must
                // carry a top area.
                special = JsonUtils.fromJson(data, SpecialBean.class);
                if (special != null) {
                    txtSubjectTitle.setText(special.getTitle());
                    txtSubjectDesc.setText(special.getDescription());
                    // toptype picks the header: 1 is a single image at 150dp with a default
                    // placeholder, 2 is a carousel of thumbs at 150dp, 3 is the video player at
                    // 210dp. Any other value changes no header view and only fills text, list and
                    // share data.
                    switch (special.getToparea().getToptype()) {
                        case 1:
                            // The height is written into the shared bannerLayoutParams and then
                            // set back on llImage so the new height applies; the scroll listener
                            // later divides by this value minus the toolbar height.
                            bannerLayoutParams.height = ColorUtils.dpToPx(activity, 150);
                            llImage.setLayoutParams(bannerLayoutParams);
                            txtTitle.setText("专题详情");
                            ijkVideoView.setVisibility(View.GONE);
                            ivImage.setVisibility(View.VISIBLE);
                            banner.setVisibility(View.GONE);
                            StringUtils.loadImage(activity, special.getToparea().getThumb(), ivImage, R.mipmap.default_img);
                            break;
                        case 2:
                            bannerLayoutParams.height = ColorUtils.dpToPx(activity, 150);
                            llImage.setLayoutParams(bannerLayoutParams);
                            txtTitle.setText("专题详情");
                            ijkVideoView.setVisibility(View.GONE);
                            ivImage.setVisibility(View.GONE);
                            banner.setVisibility(View.VISIBLE);
                            // Each page is built by a BannerViewHolder given the same thumbs list
                            // that is passed as the page data.
                            banner.j(new a_2() {
                                @Override
                                public Object a() {
                                    return new BannerViewHolder(activity, special.getToparea().getThumbs());
                                }
                            }, special.getToparea().getThumbs())
                                    .h(new int[]{R.drawable.shape_banner_indicator, R.drawable.shape_banner_indicator_focused})//设置指示器样式
                                    .l(3000)
                                    .i(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                                    .setManualPageable(true);
                            break;
                        case 3:
                            bannerLayoutParams.height = ColorUtils.dpToPx(activity, 210);
                            llImage.setLayoutParams(bannerLayoutParams);
                            ijkVideoView.setVisibility(View.VISIBLE);
                            ijkVideoView.setTitle(special.getTitle());
                            videoController.resetView();
                            // The controller's thumb view shows the default image when the top
                            // area has no thumb URL, otherwise it loads that URL.
                            if (StringUtils.isEmpty(special.getToparea().getThumb())) {
                                Glide.with(activity).s(R.mipmap.default_img).k(videoController.getThumb());
                            } else {
                                Glide.with(activity).t(special.getToparea().getThumb()).k(videoController.getThumb());
                            }
                            ijkVideoView.setUrl(special.getToparea().getStream());
                            ijkVideoView.setVideoController(videoController);
                            // The toolbar title is blanked for the video header because the scroll
                            // listener skips toptype 3, so the title never fades in over the
                            // player.
                            txtTitle.setText("");
                            break;
                    }
                    // The list is rebuilt before the share data is filled; the share link uses the
                    // intent's contentId, not a value from the response.
                    updateContentList();
                    shareBean.setTitle(special.getTitle());
                    shareBean.setDesc(special.getDescription());
                    shareBean.setImage(special.getToparea().getThumb());
                    shareBean.setLogo(R.mipmap.ic_launcher_round);
                    shareBean.setUrl("https://share.example/mobile/sharespecial" + "?contentid=" + contentId);
                }
                // Also reached when parsing returned null, so the loading view never stays up
                // after a response.
                loadingView.showContent();
            }
        });
    }

    /**
     * 设置列表
     */
    private void updateContentList() {
        // All three collections are emptied first so a repeat call rebuilds them instead of
        // appending to the previous result.
        tagTitles.clear();
        contentList.clear();
        tagCounts.clear();
        for (int i = 0; i < special.getList().size(); i++) {
            // The key is the list size before the group is added, which is the flattened index of
            // the group's first item. With group sizes 3 and 2 the keys are 0 and 3, contentList
            // ends with 5 items and tagCounts is [3, 2]. An empty group gets the same key as the
            // next group, and the later tag replaces it.
            tagTitles.put(contentList.size(), special.getList().get(i).getTag());
            tagCounts.add(special.getList().get(i).getLists().size());
            contentList.addAll(special.getList().get(i).getLists());
        }
        // Only the first call attaches the decoration with tagTitles and creates the adapter over
        // contentList; later calls keep the existing adapter and decoration.
        if (adapter == null) {
            itemDecoration.setTitles(tagTitles);
            recyclerView.j(itemDecoration);
            adapter = new BaseRecyclerAdapter<SpecialBean.ContentBean>(activity, contentList, R.layout.item_hot_list) {
                @Override
                public void convert(final BaseRecyclerHolder holder, SpecialBean.ContentBean item, final int position, boolean isScrolling) {
                    // The v_bottom divider is hidden only on the last row of the whole flattened
                    // list, not at the end of each group.
                    if (position == contentList.size() - 1) {
                        holder.setVisible(R.id.v_bottom, false);
                    } else {
                        holder.setVisible(R.id.v_bottom, true);
                    }
                    holder.setText2(R.id.txtTitle, item.getTitle());
                    // The source line is hidden when empty, but its text is still set.
                    holder.setVisible(R.id.txtSource, !StringUtils.isEmpty(item.getSource()));
                    holder.setText2(R.id.txtSource, item.getSource());
                    holder.setText2(R.id.txtTime, item.getPublished());
                    // txtTag shows only for appid 10 items; those items open a web page or another
                    // topic when clicked.
                    holder.setVisible(R.id.txtTag, item.getAppid() == 10);
                    // appid 1, 3, 8 and 10 share one row style: ll_bottom shown, rl_thumb hidden,
                    // and the thumbnail shown only when a thumb URL exists.
                    switch (item.getAppid()) {
                        case 1:
                        case 8:
                        case 3:
                        case 10:
                            holder.setVisible(R.id.ll_bottom, true);
                            holder.setVisible(R.id.rl_thumb, false);
                            if (StringUtils.isEmpty(item.getThumb())) {
                                holder.setVisible(R.id.ivThumb, false);
                            } else {
                                holder.setVisible(R.id.ivThumb, true);
                                holder.setFrescoImage(R.id.ivThumb, item.getThumb());
                            }
                            break;
                        // Gallery row: the gallery icon with gallery_total as the media text;
                        // rl_thumb and ivThumb are shown or hidden together depending on whether a
                        // thumb exists.
                        case 2:
                            holder.setVisible(R.id.ll_bottom, true);
                            holder.setImageResource2(R.id.ivFormat, R.mipmap.icon_format_gallery);
                            holder.setText2(R.id.txtMediaLength, item.getGallery_total());
                            if (StringUtils.isEmpty(item.getThumb())) {
                                holder.setVisible(R.id.ivThumb, false);
                                holder.setVisible(R.id.rl_thumb, false);
                            } else {
                                holder.setVisible(R.id.rl_thumb, true);
                                holder.setVisible(R.id.ivThumb, true);
                                holder.setFrescoImage(R.id.ivThumb, item.getThumb());
                            }
                            break;
                        // Video and audio rows match the gallery row, except that they use their
                        // own format icon and show playtime.
                        case 4:
                            holder.setVisible(R.id.ll_bottom, true);
                            holder.setImageResource2(R.id.ivFormat, R.mipmap.icon_format_video);
                            holder.setText2(R.id.txtMediaLength, item.getPlaytime());
                            if (StringUtils.isEmpty(item.getThumb())) {
                                holder.setVisible(R.id.ivThumb, false);
                                holder.setVisible(R.id.rl_thumb, false);
                            } else {
                                holder.setVisible(R.id.rl_thumb, true);
                                holder.setVisible(R.id.ivThumb, true);
                                holder.setFrescoImage(R.id.ivThumb, item.getThumb());
                            }
                            break;
                        case 5:
                            holder.setVisible(R.id.ll_bottom, true);
                            holder.setImageResource2(R.id.ivFormat, R.mipmap.icon_format_audio);
                            holder.setText2(R.id.txtMediaLength, item.getPlaytime());
                            if (StringUtils.isEmpty(item.getThumb())) {
                                holder.setVisible(R.id.ivThumb, false);
                                holder.setVisible(R.id.rl_thumb, false);
                            } else {
                                holder.setVisible(R.id.rl_thumb, true);
                                holder.setVisible(R.id.ivThumb, true);
                                holder.setFrescoImage(R.id.ivThumb, item.getThumb());
                            }
                            break;
                        // Any unlisted appid hides both ll_bottom and rl_thumb, leaving title,
                        // source, time and an optional thumbnail.
                        default:
                            holder.setVisible(R.id.ll_bottom, false);
                            holder.setVisible(R.id.rl_thumb, false);
                            if (StringUtils.isEmpty(item.getThumb())) {
                                holder.setVisible(R.id.ivThumb, false);
                            } else {
                                holder.setVisible(R.id.ivThumb, true);
                                holder.setFrescoImage(R.id.ivThumb, item.getThumb());
                            }
                            break;
                    }
                }

            };
            recyclerView.setAdapter(adapter);
        } else {
            adapter.i();
        }

        // Set on every call of updateContentList; the click position indexes contentList directly.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Each appid opens its own detail screen with the item's contentid; appid 3 and
                // any unlisted value open nothing.
                switch (contentList.get(position).getAppid()) {
                    case 1:
                        intent = new Intent(activity, ArticleDetailActivity.class);
                        intent.putExtra("contentid", contentList.get(position).getContentid());
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(activity, GalleryDetailActivity.class);
                        intent.putExtra("contentid", contentList.get(position).getContentid());
                        startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent(activity, VideoDetailActivity.class);
                        intent.putExtra("contentid", contentList.get(position).getContentid());
                        startActivity(intent);
                        break;
                    case 5:
                        intent = new Intent(activity, AudioDetailActivity.class);
                        intent.putExtra("contentid", contentList.get(position).getContentid());
                        startActivity(intent);
                        break;
                    case 8:
                        intent = new Intent(activity, VoteActivity.class);
                        intent.putExtra("contentid", contentList.get(position).getContentid());
                        startActivity(intent);
                        break;
                    case 10:
                        // special_type 0 opens a web view with the item's title and url and no
                        // contentid; any other value opens a new instance of this activity for the
                        // nested topic.
                        if (contentList.get(position).getSpecial_type() == 0) {
                            intent = new Intent(activity, SpecialWebViewActivity.class);
                            intent.putExtra("title", contentList.get(position).getTitle());
                            intent.putExtra("url", contentList.get(position).getUrl());
                            startActivity(intent);
                        } else {
                            intent = new Intent(activity, ZhuanTiActivity.class);
                            intent.putExtra("contentid", contentList.get(position).getContentid());
                            startActivity(intent);
                        }
                        break;
                    case 12:
                        intent = new Intent(activity, SignUpActivity.class);
                        intent.putExtra("contentid", contentList.get(position).getContentid());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Content is drawn under a transparent status bar with light status bar text, which suits
        // the image header shown at the top.
        statusBar = ImmersionBar.with(this);
        statusBar.fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(false, 0.0f)
                .init();
        contentId = getIntent().getStringExtra("contentid");
        isH5 = getIntent().getBooleanExtra("isH5", false);
        loadingView.showLoading();
        shareBean = new ShareBean();
        final RelativeLayout.LayoutParams toolbarParams = (RelativeLayout.LayoutParams) rlTop.getLayoutParams();
        // The toolbar extends under the transparent status bar, so its height is 44dp plus the
        // status bar height; at density 2 with a 48px status bar that gives 88 + 48 = 136px.
        toolbarParams.height = ColorUtils.dpToPx(activity, 44) + ImmersionBar.getStatusBarHeight(activity);
        rlTop.setLayoutParams(toolbarParams);
        // A reference to llImage's own params; onSuccess changes its height later, so no copy is
        // taken here.
        bannerLayoutParams = (LinearLayout.LayoutParams) llImage.getLayoutParams();
        scrollView.setOnScrollListener(new MyScrollView.ScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // The fade runs only for image and carousel headers and only after data has
                // loaded; the video header leaves the toolbar as set in onSuccess.
                if (special != null && special.getToparea().getToptype() != 3) {
                    // Fade distance is the header height minus the toolbar height. For a 150dp
                    // header at density 2 that is 300 - 136 = 164px; scrollY 82 gives alpha 0.5,
                    // and scrollY 164 or more switches to the solid style.
                    int height = bannerLayoutParams.height - toolbarParams.height;
                    float alpha = scrollY * 1.0f / height;
                    // Past the header the toolbar becomes fixed: black icons and title, white
                    // background, dark status bar text.
                    if (scrollY >= height) {
                        statusBar.statusBarDarkFont(true, 0.0f).init();
                        ivLeft.setImageResource(R.mipmap.icon_back_black);
                        ivRight.setImageResource(R.mipmap.icon_share_black);
                        txtTitle.setTextColor(ContextCompat.getColor(activity, R.color.color_black));
                        rlTop.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_white));
                    } else {
                        statusBar.statusBarDarkFont(false, 0.0f).init();
                        // At the very top the white icons and title are restored; between the top
                        // and the threshold, black is passed with alpha to ColorUtils.blend for
                        // the icon filters and the title colour.
                        if (scrollY == 0) {
                            ivLeft.setImageResource(R.mipmap.icon_back_white);
                            ivRight.setImageResource(R.mipmap.icon_share_white);
                            txtTitle.setTextColor(ContextCompat.getColor(activity, R.color.color_white));
                        } else {
                            ivLeft.setColorFilter(ColorUtils.blend(ContextCompat.getColor(activity, R.color.color_black), alpha));
                            ivRight.setColorFilter(ColorUtils.blend(ContextCompat.getColor(activity, R.color.color_black), alpha));
                            txtTitle.setTextColor(ColorUtils.blend(ContextCompat.getColor(activity, R.color.color_black), alpha));
                        }
                        // The white background is blended with the same alpha, so background and
                        // foreground change together as the page scrolls.
                        rlTop.setBackgroundColor(ColorUtils.blend(ContextCompat.getColor(activity, R.color.color_white), alpha));
                    }
                }
            }
        });
        contentList = new ArrayList<>();
        tagCounts = new ArrayList<>();
        // Nested scrolling is turned off because the list sits inside scrollView, whose scroll
        // position drives the toolbar fade.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        itemDecoration = new FloatingItemDecoration(activity, Color.parseColor("#f4f4f4"), 0.5f, 0.5f);
        // Section header height of 40dp, converted to pixels with the display metrics; at density
        // 2 this is 80px.
        itemDecoration.setHeaderHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics()));
        //实例化控制器
        videoController = new StandardVideoController1(this);
        //开启光感监测，有助于在全屏和竖屏之间切换
        ijkVideoView.setPlayerConfig(new PlayerConfig.Builder()
                .autoRotate()
                .build());
    }

    @OnClick({R.id.iv_left, R.id.iv_right})
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only iv_left and iv_right are bound to this handler.
        switch (view.getId()) {
            case R.id.iv_left:
                // When isH5 is set, MainActivity is started before this screen finishes, the same
                // as onBackPressed does.
                if (isH5) {
                    intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.iv_right:
                // Opens the share dialog. Each share-target button creates a ShareListener with
                // its SHARE_MEDIA value and the current shareBean, and every button, cancel
                // included, calls the dialog's t method and reports its click for tracking.
                NiceDialog.n0()
                        .p0(R.layout.dialog_share)
                        .o0(new ViewConvertListener() {
                            @Override
                            public void a(ViewHolder holder, BaseNiceDialog baseNiceDialog) {
                                // The collect entry of the shared dialog layout is hidden on this
                                // screen.
                                holder.b(R.id.txtCollect).setVisibility(View.GONE);
                                holder.c(R.id.txtWeChat, new View.OnClickListener() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onClick(View v) {
                                        // shareBean holds whatever onSuccess filled in; before a
                                        // successful load its fields are unset.
                                        new ShareListener(ZhuanTiActivity.this, SHARE_MEDIA.WEIXIN, shareBean);
                                        baseNiceDialog.t();
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    }
                                });
                                holder.c(R.id.txtFriends, new View.OnClickListener() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onClick(View v) {
                                        new ShareListener(ZhuanTiActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, shareBean);
                                        baseNiceDialog.t();
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    }
                                });
                                holder.c(R.id.txtQQ, new View.OnClickListener() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onClick(View v) {
                                        new ShareListener(ZhuanTiActivity.this, SHARE_MEDIA.QQ, shareBean);
                                        baseNiceDialog.t();
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    }
                                });
                                holder.c(R.id.txtWeibo, new View.OnClickListener() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onClick(View v) {
                                        new ShareListener(ZhuanTiActivity.this, SHARE_MEDIA.SINA, shareBean);
                                        baseNiceDialog.t();
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    }
                                });
                                holder.c(R.id.txtQzone, new View.OnClickListener() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onClick(View v) {
                                        new ShareListener(ZhuanTiActivity.this, SHARE_MEDIA.QZONE, shareBean);
                                        baseNiceDialog.t();
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    }
                                });
                                holder.c(R.id.txtCancel, new View.OnClickListener() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onClick(View v) {
                                        baseNiceDialog.t();
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    }
                                });
                            }
                        })
                        .j0(true)
                        .k0(true)
                        .m0(j0());
                break;
        }
        // Reports the outer click for tracking on both branches.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onBackPressed() {
        // In full screen, back only locks portrait and leaves full screen; returning here keeps
        // the activity open.
        if (ijkVideoView.isFullScreen()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ijkVideoView.stopFullScreen();
            return;
        }
        // Same MainActivity start as the iv_left branch, so both ways of leaving behave alike.
        if (isH5) {
            intent = new Intent(activity, MainActivity.class);
            startActivity(intent);
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // On returning to portrait, the status bar settings from initView are applied again:
        // transparent with light text.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            statusBar.fitsSystemWindows(false)
                    .transparentStatusBar()
                    .statusBarDarkFont(false, 0.0f)
                    .init();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null checks guard the video view calls in onDestroy, onPause and onResume in case the
        // view was never bound.
        if (ijkVideoView != null) {
            ijkVideoView.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (ijkVideoView != null) {
            ijkVideoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ijkVideoView != null) {
            ijkVideoView.resume();
        }
    }
}
