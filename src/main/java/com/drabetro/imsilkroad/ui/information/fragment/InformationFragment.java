/*
 * Hosts the information tabs: a tab strip over a pager whose pages come from the menu list.
 * initView seeds four fixed menu entries, lazyLoad appends any custom entries fetched from
 * custom_menu, and setupPager then builds one fragment per entry. The menu editor returns a new
 * list through onActivityResult, which replaces the menu and rebuilds the pager. currentIndex
 * tracks the selected page, so a rebuild reopens the same position.
 */
package com.drabetro.imsilkroad.ui.information.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseFragment;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.ui.information.activity.AddItemsActivity;
import com.drabetro.imsilkroad.ui.information.adapter.MyPagerAdapter;
import com.drabetro.imsilkroad.ui.information.bean.ItemsBean;
import com.drabetro.imsilkroad.ui.search.activity.SearchActivity;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.drabetro.imsilkroad.util.ToastUtils;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.flyco.tablayout.SlidingTabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 资讯--主页面
 */

public class InformationFragment extends BaseFragment {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ivAddItems)
    ImageView ivAddItems;

    private VideoViewManager videoManager;
    private ArrayList<Fragment> pageFragments = new ArrayList<>();
    private String[] titles;
    private MyPagerAdapter pagerAdapter;
    private List<ItemsBean> menuItems;
    /**
     * Selected page: set by newInstance, by page selection and by the editor's result, and
     * restored by setupPager.
     */
    private int currentIndex = 0;

    /**
     * An index of -1 keeps the default first page.
     */
    public static InformationFragment newInstance(int index) {
        InformationFragment fragment = new InformationFragment();
        if (index != -1) {
            fragment.currentIndex = index;
        }
        return fragment;
    }

    /**
     * Positions 0 to 3 always get the four fixed fragments and titles whatever those menu entries
     * hold; each later entry gets a CustomizeFragment titled by its menu text. Example: six
     * entries give four fixed pages and two custom ones. Fragments and adapter are made anew on
     * every call.
     */
    private void setupPager() {
        pageFragments.clear();
        titles = new String[menuItems.size()];
        for (int i = 0; i < menuItems.size(); i++) {
            if (i == 0) {
                titles[0] = "资讯";
                pageFragments.add(ZiXunFragment.newInstance());
            } else if (i == 1) {
                titles[1] = "智讯";
                pageFragments.add(ZhiXunFragment.newInstance());
            } else if (i == 2) {
                titles[2] = "专题";
                pageFragments.add(ZhuanTiFragment.newInstance());
            } else if (i == 3) {
                titles[3] = "直播";
                pageFragments.add(ZhiBoFragment.newInstance());
            } else {
                titles[i] = menuItems.get(i).getMenu();
                pageFragments.add(CustomizeFragment.newInstance(menuItems.get(i)));
            }
        }
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), pageFragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager, titles);
        // Reopens the remembered page after the rebuild.
        viewPager.setCurrentItem(currentIndex);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_zixun;
    }

    @Override
    protected void lazyLoad() {
        // Custom entries are appended after the four defaults; on error or failure the pager is
        // still built, from the defaults alone, and the message is shown.
        ApiClient.getInstance().requestGet(context, "custom_menu", null, false, new HttpCallback() {
            @Override
            public void onError(String response) {
                setupPager();
                ToastUtils.showToast(context, response);
            }

            @Override
            public void onFailure(String message) {
                setupPager();
                ToastUtils.showToast(context, message);
            }

            @Override
            public void onSuccess(String result, String token) {
                List<ItemsBean> items = JsonUtils.fromJsonArray(result, ItemsBean.class);
                // A null or empty list leaves only the defaults.
                if (items != null && items.size() > 0) {
                    menuItems.addAll(items);
                }
                setupPager();
            }
        });
    }

    /**
     * 0:资讯 1:智讯
     */
    public void setCurrentTab(int position) {
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 0x2005 carries an edited menu; a missing or empty list keeps the
        // current pages.
        if (resultCode == 0x2005) {
            int pos = data.getIntExtra("pos", 0);
            List<ItemsBean> items = (List<ItemsBean>) data.getSerializableExtra("list");
            if (items == null || items.size() <= 0) {
                return;
            }
            // pos replaces currentIndex only when it falls inside the new list.
            if (pos < items.size()) {
                currentIndex = pos;
            }
            menuItems.clear();
            menuItems.addAll(items);
            setupPager();
        }
    }

    @OnClick({R.id.ivAddItems, R.id.search})
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivAddItems://编辑
                intent = new Intent(context, AddItemsActivity.class);
                // The editor receives the current menu and selected index and is started with
                // request code 0x1000.
                intent.putExtra("list", (Serializable) menuItems);
                intent.putExtra("pos", currentIndex);
                startActivityForResult(intent, 0x1000);
                break;
            case R.id.search://搜索
                startActivity(new Intent(context, SearchActivity.class));
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the shared video player whenever this fragment pauses.
        videoManager.releaseVideoPlayer();
    }

    @Override
    protected void initView(View rootView) {
        // theme_color must hold a string Color.parseColor accepts, or parsing throws.
        ivAddItems.setColorFilter(Color.parseColor(PreferenceUtils.getString("theme_color")));
        tabLayout.setIndicatorColor(Color.parseColor(PreferenceUtils.getString("theme_color")));
        // Four fixed entries come first, matching the four fixed pages in setupPager; lazyLoad
        // appends to this list.
        menuItems = new ArrayList<>();
        menuItems.add(new ItemsBean("资讯", true));
        menuItems.add(new ItemsBean("智讯", true));
        menuItems.add(new ItemsBean("专题", true));
        menuItems.add(new ItemsBean("直播", true));
        videoManager = VideoViewManager.instance();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                // Switching pages stops any playing video.
                videoManager.stopPlayback();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
