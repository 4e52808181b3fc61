/*
 * Pairs a left list of group names with a child ProeprtyLawRightFragment placed in fl_container.
 * lazyLoad GETs "law/list", parses LawPCountryBean entries, uses the first entry's childids as the
 * groups, then builds the left list and the right fragment in that order. A left tap turns the
 * group index into a flat row index and calls showPosition on the right side. onItemChanged calls
 * back through selectPosition to move the left highlight and ItemHeaderDecoration's current tag.
 * skipNextScroll stops the first non-manual change after a tap from overriding the tapped
 * highlight.
 */
package com.drabetro.imsilkroad.ui.discovery.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseFragment;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.recycleviewutil.ItemHeaderDecoration;
import com.drabetro.imsilkroad.ui.discovery.adapter.ItemCheckListener;
import com.drabetro.imsilkroad.ui.discovery.adapter.ItemClickListener;
import com.drabetro.imsilkroad.ui.discovery.adapter.LeftAdapter;
import com.drabetro.imsilkroad.ui.discovery.bean.LawCountryBean;
import com.drabetro.imsilkroad.ui.discovery.bean.LawPCountryBean;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PropertyLawFragment extends BaseFragment implements ItemCheckListener {
    @BindView(R.id.rv_left)
    RecyclerView rvLeft;

    private LinearLayoutManager layoutManager;
    private LeftAdapter leftAdapter;

    /**
     * Index last tapped in the left list; the manual branch of selectPosition uses it for the
     * decoration tag.
     */
    private int selectedPosition;

    /**
     * Set on a left tap and cleared by the next onItemChanged with byHand false, which then leaves
     * the adapter selection alone.
     */
    private boolean skipNextScroll;
    private List<LawCountryBean> children;
    private List<String> names;
    private List<LawPCountryBean> countries;
    private ProeprtyLawRightFragment rightFragment;

    public static PropertyLawFragment newInstance(int position) {

        PropertyLawFragment fragment = new PropertyLawFragment();
        return fragment;
    }

    @Override
    protected void initView(View v) {

        rvLeft.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvLeft.setLayoutManager(layoutManager);

        countries = new ArrayList<>();
        children = new ArrayList<>();

        names = new ArrayList<>();
    }

    /**
     * The child index is position minus b2(); if that row is not attached, getChildAt gives null
     * and nothing scrolls. Example: top 600 in an 800-high list passes 200 to l1.
     */
    private void scrollLeftTo(int position) {
        View view = rvLeft.getChildAt(position - layoutManager.b2());
        if (view != null) {
            int centerHeight = view.getTop() - rvLeft.getHeight() / 2;
            rvLeft.l1(0, centerHeight);
        }
    }

    /**
     * Both branches end in scrollLeftTo, so the left list follows the selection either way.
     */
    private void selectPosition(int position, boolean byHand) {

        int rightPosition = 0;
        if (byHand) {
            leftAdapter.setSelectedPosition(position);
            // Sums the child counts of earlier groups, then adds one title row per earlier group.
            // Example: counts 3,2,4 and a tap on 2 give 5 + 2 = 7, group 2's title row.
            for (int i = 0; i < position; i++) {
                rightPosition = rightPosition + children.get(i).getChildids().size();
            }
            rightFragment.showPosition(rightPosition + position);

            // selectedPosition was set to the same pos by the click handler just before this call.
            ItemHeaderDecoration.setCurrentTag(String.valueOf(selectedPosition));
        } else {
            if (skipNextScroll) {
                skipNextScroll = false;

            } else {
                leftAdapter.setSelectedPosition(position);
            }
            // Non-manual changes always update the decoration tag, even when the adapter selection
            // is skipped.
            ItemHeaderDecoration.setCurrentTag(String.valueOf(position));
        }
        scrollLeftTo(position);
    }

    @Override
    protected void lazyLoad() {
        ApiClient.getInstance().requestGet(context, "law/list", null, false, new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                  ToastUtils.show(context,msg);
            }

            @Override
            public void onError(String json) {
                  ToastUtils.show(context,json);
            }

            @Override
            public void onSuccess(String result, String base) {
                countries = JsonUtils.fromJsonArray(result, LawPCountryBean.class);
                // A null or empty result leaves children as the earlier empty list, so both lists
                // are built empty.
                if(countries!=null&&countries.size()>0){
                    children = countries.get(0).getChildids();
                }

                // leftAdapter must exist before any onItemChanged arrives, because selectPosition
                // uses it, so the left list is set up before the right fragment is added.
                setupLeftList();
                showRightFragment();
            }
        });

    }

    private void setupLeftList() {
        // Names are appended to the list created in initView.
        for (int i = 0; i < children.size(); i++) {
            names.add(children.get(i).getName());
        }

        leftAdapter = new LeftAdapter(context, names, new ItemClickListener() {
            @Override
            public void onItemClick(int type, int pos) {
                // Taps are ignored until showRightFragment has created the right fragment.
                if (rightFragment == null) {
                    return;
                }
                skipNextScroll = true;
                selectedPosition = pos;
                selectPosition(pos, true);
            }
        });
        rvLeft.setAdapter(leftAdapter);
    }

    @Override
    public void onItemChanged(int position, boolean byHand) {
        selectPosition(position, byHand);
    }

    public void showRightFragment() {
        FragmentTransaction transaction = getChildFragmentManager().a();
        // A new right fragment is created and placed on each successful load.
        rightFragment = new ProeprtyLawRightFragment();
        Bundle bundle = new Bundle();
        // The right fragment casts this value back to an ArrayList.
        bundle.putSerializable("right", (Serializable) children);
        rightFragment.setArguments(bundle);
        // The listener is set before the transaction runs so it is already in place when the right
        // fragment's initView passes it to the decoration.
        rightFragment.setListener(this);
        transaction.b(R.id.fl_container, rightFragment);
        transaction.g();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_property_law;
    }
}
