/*
 * Displays one order, passed in by the list screen under the "bean" extra, and lets the user copy
 * its trade number or open the purchased content. initView fills every label from that OrderBean
 * once. onClick uses the same bean to choose a target screen from its order_type and, for
 * articles, from the product's appid. No network request is made here.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.ui.discovery.activity.PdfDisplayActivity;
import com.drabetro.imsilkroad.ui.information.activity.ArticleDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.AudioDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.GalleryDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.VideoDetailActivity;
import com.drabetro.imsilkroad.ui.mine.bean.OrderBean;
import com.drabetro.imsilkroad.util.NetworkUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 订单详情页
 */

public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.ivImage)
    SimpleDraweeView ivImage;
    @BindView(R.id.txtOrderTitle)
    TextView txtOrderTitle;
    @BindView(R.id.txtPayMoney)
    TextView txtPayMoney;
    @BindView(R.id.txtOrderNo)
    TextView txtOrderNo;
    @BindView(R.id.txtPayType)
    TextView txtPayType;
    @BindView(R.id.txtCreateTime)
    TextView txtCreateTime;
    @BindView(R.id.txtPayTime)
    TextView txtPayTime;

    /**
     * Read once in initView; every later use, including in onClick, goes through this reference.
     */
    private OrderBean order;

    @Override
    protected void initParams(Bundle bundle) {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.title_bg);
        mImmersionBar.statusBarDarkFont(true, 0.0F);
        mImmersionBar.init();
        setContentView(R.layout.activity_order_detail);
    }

    @Override
    protected void initView() {
        txtTitle.setText("订单详情");
        order = (OrderBean) getIntent().getSerializableExtra("bean");

        // With no product info or an empty thumbnail, the image is removed from the layout (GONE)
        // rather than just hidden.
        if (order.getProduct_info() == null || StringUtils.isEmpty(order.getProduct_info().getThumb()))  ivImage.setVisibility(View.GONE);
        else {
            ivImage.setVisibility(View.VISIBLE);
            // When the device is off Wi-Fi and the iswifi preference holds any non-empty value, a
            // bundled placeholder replaces the download. On Wi-Fi, or when the preference is
            // empty, the thumbnail URL is loaded.
            if (!NetworkUtils.isWifiConnected(activity) && !StringUtils.isEmpty(PreferenceUtils.getString("iswifi")))
                ivImage.setActualImageResource(R.drawable.def_r);
            else ivImage.setImageURI(Uri.parse(order.getProduct_info().getThumb()));
        }
        // Null product info gives an empty title instead of a crash.
        txtOrderTitle.setText(order.getProduct_info() == null ? "" : order.getProduct_info().getTitle());
        txtPayMoney.setText("¥ " + order.getTotal_fee());
        txtOrderNo.setText(order.getOut_trade_no());
        // Maps the stored pay_type code to a display label: alipay and wechat each get their own
        // label, and any other code falls to the third.
        if (order.getPay_type().equals("alipay")) txtPayType.setText("支付宝支付");
        else {
            if (order.getPay_type().equals("wechat")) txtPayType.setText("微信支付");
            else txtPayType.setText("苹果支付");
        }
        txtCreateTime.setText(order.getBuy_date());
        txtPayTime.setText(order.getPay_date());
    }

    @Override
    protected void initListener() {

    }

    /**
     * Puts the text on the system clipboard as a plain-text clip with a fixed label.
     */
    public void copyToClipboard(String text) {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("Label", text));
    }

    @Override
    @OnClick({R.id.back, R.id.txt_copy, R.id.txtOpen})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.txt_copy:
                // Copies the order's trade number, the same value shown in txtOrderNo.
                copyToClipboard(order.getOut_trade_no());
                showMessage("复制成功");
                break;
            case R.id.txtOpen:
                // Article orders pick a detail screen by appid: 1, 2, 4 and 5 each open their own
                // activity with the product id as contentid. Any other appid does nothing.
                if ("article".equals(order.getOrder_type())) {
                    switch (order.getProduct_info().getAppid()) {
                        case "1": //图文
                            intent = new Intent(activity, ArticleDetailActivity.class);
                            intent.putExtra("contentid", order.getProduct_id());
                            startActivity(intent);
                            break;
                        case "2": //图集
                            intent = new Intent(activity, GalleryDetailActivity.class);
                            intent.putExtra("contentid", order.getProduct_id());
                            startActivity(intent);
                            break;
                        case "4": //视频
                            intent = new Intent(activity, VideoDetailActivity.class);
                            intent.putExtra("contentid", order.getProduct_id());
                            startActivity(intent);
                            break;
                        case "5": //音频
                            intent = new Intent(activity, AudioDetailActivity.class);
                            intent.putExtra("contentid", order.getProduct_id());
                            startActivity(intent);
                            break;
                    }
                } else {
                    if ("issue_page".equals(order.getOrder_type())) {
                        intent = new Intent(activity, PdfDisplayActivity.class);
                        // Issue pages take the product id as an int mid, so it must be a decimal
                        // string or parseInt throws. isExample is always 0 from this screen.
                        intent.putExtra("mid", Integer.parseInt(order.getProduct_id()));
                        intent.putExtra("title", order.getProduct_info().getTitle());
                        intent.putExtra("isExample", 0);
                        startActivity(intent);
                    }
                }
                break;
        }
        // Every click, including one that finishes the screen, is reported to the analytics helper
        // after its branch runs.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
