/*
 * Hosts a five-tab pager of contribution lists and the button that opens a new contribution.
 * initParams sets up the status bar and layout. initView then fills the tab strip and ViewPager
 * with one ContributeFragment per title. onActivityResult handles the compose screen that onClick
 * starts with request code 4096, reloading the page at position 4 or 0 depending on the result
 * code.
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
import com.drabetro.imsilkroad.ui.information.adapter.MyPagerAdapter;
import com.drabetro.imsilkroad.ui.mine.fragment.ContributeFragment;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

public class MyContributeActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pagers)
    ViewPager viewPager;

    private MyPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Titles pair with fragments by index, so their order must match the newInstance calls in
     * initView; in English: under review, reviewed, pushed, rejected, drafts.
     */
    private final String[] tabTitles = {"审核中", "已审核", "已推稿", "已退稿", "草稿箱"};

    @Override
    protected void initParams(Bundle params) {
        ImmersionBar
                .with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0f)
                .init();
        setContentView(R.layout.activity_my_contribute);
    }

    @Override
    protected void initView() {
        txtTitle.setText("我的发布");
        // The indicator colour comes from the stored "theme_color" preference; Color.parseColor
        // throws IllegalArgumentException if that value is not a colour string such as "#RRGGBB".
        tabLayout.setIndicatorColor(Color.parseColor(PreferenceUtils.getString("theme_color")));
        // Clearing first keeps exactly five fragments if initView runs again on this instance.
        fragments.clear();
        // The arguments run 1, 2, 5, 3, 4, so from position 2 on they differ from the position:
        // the third tab gets 5, the fourth 3 and the fifth 4.
        fragments.add(ContributeFragment.newInstance(1));
        fragments.add(ContributeFragment.newInstance(2));
        fragments.add(ContributeFragment.newInstance(5));
        fragments.add(ContributeFragment.newInstance(3));
        fragments.add(ContributeFragment.newInstance(4));

        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // Passing tabTitles here gives the strip the same five labels the adapter was built with.
        tabLayout.setViewPager(viewPager, tabTitles);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 4096) {
            super.onActivityResult(requestCode, resultCode, data); // a tab's own request goes to its fragment, which reloads itself
            return;
        }
        // 8193 reloads position 4, the fragment created with argument 4, and 8192 reloads position
        // 0, the one created with argument 1; any other result code, including a cancel, changes
        // nothing.
        if (resultCode == 8193) {
            // getContext() is null while a fragment is not attached, so such a fragment is skipped
            // rather than reloaded.
            if (pagerAdapter.getItem(4).getContext() != null) {
                ((ContributeFragment) pagerAdapter.getItem(4)).reload();
            }
        } else if (resultCode == 8192) {
            if (pagerAdapter.getItem(0).getContext() != null) {
                ((ContributeFragment) pagerAdapter.getItem(0)).reload();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_contribute})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.btn_contribute:
                // intent and activity are used here without being declared in this class; 4096 is
                // the request code that onActivityResult checks for.
                intent = new Intent(activity, ContributeActivity.class);
                startActivityForResult(intent, 4096);
                break;

            default:
                break;
        }
    }

}
