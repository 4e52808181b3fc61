/*
 * Lists the user's investment submissions in five tabs and opens a publish screen from a button
 * that depends on membership. initListener sends an asynchronous "checkisvip" request whose
 * success callback may set isVip. Until then, or if the request fails, the button shows
 * VipOpenTipsDialog. When request 4096 returns (the 0x1000 used to start PublishActivity), the
 * result code picks which tab reloads; other request codes go to the superclass.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.ui.information.adapter.MyPagerAdapter;
import com.drabetro.imsilkroad.ui.mine.fragment.InvestmentPublishFragment;
import com.drabetro.imsilkroad.ui.mine.view.VipOpenTipsDialog;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class InvestmentPublishActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Titles pair with fragments by index: tab 0 uses newInstance(1), tab 1 uses 2, tab 2 uses 5,
     * tab 3 uses 3 and tab 4 uses 4.
     */
    private final String[] tabTitles = {"审核中", "已审核", "已推稿", "已退稿", "草稿箱"};
    private MyPagerAdapter pagerAdapter;
    /**
     * Stays false until "checkisvip" succeeds with msg "true"; the failure and error callbacks
     * leave it false.
     */
    private boolean isVip = false;

    private void loadVipStatus() {
        ApiClient.getInstance().requestPost(activity, "checkisvip", null, false, new HttpCallback() {
            @Override
            public void onSuccess(String msg, String data) {
                // Any msg other than the exact string "true" leaves the current value unchanged.
                if ("true".equals(msg)) {
                    isVip = true;
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(2131034302)
                .statusBarDarkFont(true, 0)
                .init();
        setContentView(R.layout.activity_my_contribute);
    }

    @Override
    protected void initListener() {
        loadVipStatus();
    }

    @Override
    protected void initView() {
        txtTitle.setText("投资发布");
        // The stored "theme_color" must be a string that Color.parseColor accepts, or this line
        // throws.
        tabLayout.setIndicatorColor(Color.parseColor(PreferenceUtils.getString("theme_color")));
        // Clearing first keeps exactly five fragments if initView runs again.
        fragments.clear();
        fragments.add(InvestmentPublishFragment.newInstance(1));
        fragments.add(InvestmentPublishFragment.newInstance(2));
        // The third tab gets 5, not 3; the order of these calls must follow tabTitles.
        fragments.add(InvestmentPublishFragment.newInstance(5));
        fragments.add(InvestmentPublishFragment.newInstance(3));
        fragments.add(InvestmentPublishFragment.newInstance(4));
        pagerAdapter = new MyPagerAdapter(j0(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.k(viewPager, tabTitles);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != 4096) {
            super.onActivityResult(requestCode, resultCode, intent); // a tab's own request goes to its fragment, which reloads itself
            return;
        }
        // 0x2000 reloads tab 0 and 0x2001 reloads tab 4; any other result code does nothing. A
        // fragment whose getContext() is null is skipped.
        switch (resultCode) {
            case 0x2000:
                //投资发布页面刷新
                if (pagerAdapter.getItem(0).getContext() != null) {
                    ((InvestmentPublishFragment) pagerAdapter.getItem(0)).reload();
                }
                break;
            case 0x2001:
                //投资发布页面刷新
                if (pagerAdapter.getItem(4).getContext() != null) {
                    ((InvestmentPublishFragment) pagerAdapter.getItem(4)).reload();
                }
                break;
        }
    }

    @Override
    @OnClick({R.id.iv_left, R.id.btn_contribute})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_contribute:
                // isVip is read at tap time, so a tap before the check completes shows the dialog.
                if (isVip) {
                    // Request 0x1000 equals the 4096 that onActivityResult checks.
                    startActivityForResult(intent = new Intent(activity, PublishActivity.class), 0x1000);
                } else {
                    new VipOpenTipsDialog(InvestmentPublishActivity.this).show();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
