/*
 * Shows all experts in one alphabetically sectioned list, with a letter side bar and a follow
 * button on each row. lazyLoad asks the presenter for the list, and the reply comes back as JSON
 * in showMessage2. showMessage2 parses the content array into experts and only then calls
 * setupAdapter, which needs itemDecoration from initView(View) to exist already. Follow and
 * unfollow taps go back through the presenter with the row position. The answer reaches
 * showStatus, which updates that row's memberid and redraws it.
 */
package com.drabetro.imsilkroad.ui.consult.fragment;

import com.drabetro.imsilkroad.R;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.drabetro.imsilkroad.base.mvp.BaseMvpFragment;
import com.drabetro.imsilkroad.callback.MessageEvent;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.FloatingItemDecoration;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.ui.consult.activity.OrganizationDetailActivity;
import com.drabetro.imsilkroad.ui.consult.bean.ExpectBean;
import com.drabetro.imsilkroad.ui.presenter.core.ItemPresenter;
import com.drabetro.imsilkroad.ui.view.core.ItemView;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.widgets.SideBar;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.flyco.roundview.RoundTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全部专家
 */
public class AllConsultExpectFragment extends BaseMvpFragment<ItemPresenter> implements ItemView {

    @BindView(R.id.loadingView)
    XLoadingView loadingView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.txtDialog)
    TextView txtDialog;

    /**
     * Maps the adapter position of each section's first row to its upper-cased initial. The
     * floating decoration receives it as header titles.
     */
    private Map<Integer, String> sectionIndex = new HashMap<>();

    private FullyLinearLayoutManager layoutManager;
    private BaseRecyclerAdapter<ExpectBean> adapter;
    private List<ExpectBean> experts;
    private FloatingItemDecoration itemDecoration;

    public static AllConsultExpectFragment newInstance() {
        return new AllConsultExpectFragment();
    }

    private void setupAdapter() {
        //set titles
        int sum = 0;
        // LinkedHashMap keeps the initials in first-seen order, so the running sum gives each
        // section's start. Example: initials A, A, B, C, C, C give counts {A:2, B:1, C:3} and
        // starts {0:A, 2:B, 3:C}.
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        for(int i = 0;i< experts.size();i++){
            // A null initial throws here. Upper-casing puts a and A in the same section, and
            // findPositionByLetter upper-cases the same way.
            String name = experts.get(i).getInitial().toUpperCase();
            if (map.containsKey(name))
            {
                map.put(name, map.get(name) + 1);
            }
            else
            {
                map.put(name, new Integer(1));
            }
        }
        for (String key : map.keySet())
        {
            sectionIndex.put(sum, key);
            sum += map.get(key);
        }
        itemDecoration.setTitles(sectionIndex);
        recyclerView.addItemDecoration(itemDecoration);

        adapter = new BaseRecyclerAdapter<ExpectBean>(context, experts, R.layout.layout_all_consult_reporter_right_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, final ExpectBean item, final int position, boolean isScrolling) {

                holder.setFrescoImage(R.id.iv_avater, item.getPhoto());
                holder.setText2(R.id.txtName,item.getName());
                holder.setVisible(R.id.txt_tags,false);

                RoundTextView roundTextView  = (RoundTextView) holder.findView(R.id.txt_is_attention);

                // A non-zero memberid draws the followed style and zero draws the unfollowed one.
                // The click listener below uses the same test to choose add or cancel, so updating
                // memberid in showStatus flips both.
                if (item.getMemberid()!=0){
                    roundTextView.getDelegate().f(ContextCompat.getColor(AllConsultExpectFragment.this.context,2131034302));
                    roundTextView.getDelegate().j(ContextCompat.getColor(AllConsultExpectFragment.this.context,2131034212));
                    holder.setText2(R.id.txt_is_attention,"已关注");
                    holder.setTextColor2(R.id.txt_is_attention,ContextCompat.getColor(AllConsultExpectFragment.this.context,2131034212));
                }else {
                    roundTextView.getDelegate().f(ContextCompat.getColor(AllConsultExpectFragment.this.context,2131034162));
                    roundTextView.getDelegate().j(ContextCompat.getColor(AllConsultExpectFragment.this.context,2131034162));
                    holder.setText2(R.id.txt_is_attention ,"+ 关注");
                    holder.setTextColor2(R.id.txt_is_attention,ContextCompat.getColor(AllConsultExpectFragment.this.context,2131034302));
                }
                holder.setOnClickListener2(R.id.txt_is_attention, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The request carries the item's spaceid and its affiliation under the
                        // typeid key. The row position goes along so the reply in showStatus can
                        // find its row.
                        Map<String, String> map = new HashMap<>();
                        map.put("spaceid", String.valueOf(item.getSpaceid()));
                        map.put("typeid", String.valueOf(item.getAffiliation()));
                        if (item.getMemberid()==0){
                            presenter.loadItem(AllConsultExpectFragment.this.context,position, "addcollectspace", map, Boolean.FALSE);
                        }else {
                            presenter.loadItem(AllConsultExpectFragment.this.context,position, "cancelcollectcpace", map, Boolean.FALSE);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int pos) {
                intent = new Intent(context, OrganizationDetailActivity.class);
                intent.putExtra("spaceid", experts.get(pos).getSpaceid());
                startActivity(intent);
            }
        });
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = findPositionByLetter(s);
                // A value of -1 means no expert's initial matches the touched letter, so the list
                // stays where it is. scrollToPositionWithOffset with offset 0 puts the section's
                // first row at the top, while scrollToPosition only brings the row into view.
                if (position != -1) {
                    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                    } else {
                        recyclerView.getLayoutManager().scrollToPosition(position);
                    }
                }
            }
        });
        sideBar.setTextView(txtDialog);
    }

    /**
     * 获取数据
     */
    @Override
    protected void lazyLoad() {
        Map<String, String> map = new HashMap<>();
        // Requests the spaceall list with status 2; the answer arrives in showMessage2.
        map.put("status", "2");
        presenter.submitItem(context, "spaceall", map, Boolean.FALSE);
    }

    @Override
    protected void initView() {
        // The presenter is created only here, so lazyLoad and the follow buttons need this method
        // to have run first.
        presenter = new ItemPresenter();
    }


    /**
     * 解析专家列表
     */
    @Override
    public void showMessage2(String s) {
        try {
            JSONObject object = new JSONObject(s);
            // If content is missing, not an array or empty, experts stays unset and setupAdapter
            // is skipped. The loading view still switches to content afterwards.
            if (object.has("content") && object.optJSONArray("content") != null && object.optJSONArray("content").length() > 0) {
                experts = JsonUtils.fromJsonArray(object.optString("content"), ExpectBean.class);
                setupAdapter();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        loadingView.showContent();
    }

    @Override
    public void showStatus(int position, String s) {
        // A reply that StringUtils.isEmpty accepts is ignored, so no event is posted and the row
        // keeps its state.
        if (StringUtils.isEmpty(s)) {
            return;
        }
        // Every handled reply posts event code 20002 with an empty message before the row is
        // updated.
        EventBus.getDefault().post(new MessageEvent(20002, ""));
        // The reply "0" marks the row as not followed. Any other text is parsed as the new
        // memberid, so a non-numeric reply throws NumberFormatException. Example: the reply "57"
        // sets memberid to 57, and the button redraws in the followed style.
        if ("0".equals(s)) {
            experts.get(position).setMemberid(0);
            adapter.notifyItemChanged(position);
        } else {
            experts.get(position).setMemberid(Integer.parseInt(s));
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        // This only records the click, since the fragment handles none of its own views here.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Linear scan that returns the first index whose upper-cased initial equals letter exactly. It
     * returns -1 when experts is null or empty or nothing matches. Only the initial is
     * upper-cased, so letter must already be upper case to match.
     */
    public int findPositionByLetter(String letter) {
        if (experts != null && !experts.isEmpty()) {
            for (int i = 0; i < experts.size(); i++) {
                if (experts.get(i).getInitial().toUpperCase().equals(letter)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    protected void initView(View view) {
        // The fragment starts in the empty state until showMessage2 switches it to content.
        loadingView.showEmpty();
        layoutManager = new FullyLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        // The decoration must exist before setupAdapter runs, because that method hands it the
        // section titles. The header height is 40dp converted to pixels, for example 120px at
        // density 3.
        itemDecoration = new FloatingItemDecoration(context, ContextCompat.getColor(context, 2131034213), 0.5f, 0.5f);
        itemDecoration.setHeaderHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_consult_expect;
    }
}
