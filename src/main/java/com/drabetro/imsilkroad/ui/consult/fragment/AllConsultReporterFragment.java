/*
 * Shows reporters in two panes: a left list of areas, and a right list of all reporters laid out
 * area after area under floating area headers, each row with a follow toggle. showMessage2 parses
 * the reply into areas, and setupList flattens them into reporters, records each area's start
 * position in sectionTitles and its size in groupSizes, and installs both adapters. Scrolling the
 * right list highlights and centres the matching area on the left. scrollToGroup jumps the right
 * list to an area's first row and turns that sync off for one scroll callback. initView(View) must
 * run first, because setupList appends to the lists it creates.
 */
package com.drabetro.imsilkroad.ui.consult.fragment;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.mvp.BaseMvpFragment;
import com.drabetro.imsilkroad.callback.ItemSelectionCallback;
import com.drabetro.imsilkroad.callback.MessageEvent;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.FloatingItemDecoration;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.ui.consult.activity.ReporterDetailActivity;
import com.drabetro.imsilkroad.ui.consult.adapter.LeftListViewAdapter;
import com.drabetro.imsilkroad.ui.consult.bean.ReporterAreaBean;
import com.drabetro.imsilkroad.ui.consult.bean.ReporterBean;
import com.drabetro.imsilkroad.ui.presenter.core.ItemPresenter;
import com.drabetro.imsilkroad.ui.view.core.ItemView;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.flyco.roundview.RoundTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**记者页
 */

public class AllConsultReporterFragment extends BaseMvpFragment<ItemPresenter>
        implements ItemView,ItemSelectionCallback {

    @BindView(R.id.loadingView)
    XLoadingView loadingView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.listView_left)
    RecyclerView listViewLeft;
    /**
     * Adapter over reporters; its positions index reporters directly.
     */
    private BaseRecyclerAdapter<ReporterBean> adapter;
    /**
     * Holds the left-pane selection map, where 1 marks the highlighted area and 0 marks every
     * other one.
     */
    private LeftListViewAdapter leftAdapter;
    /**
     * Flat list of every kept area's reporters in area order; setupList only ever appends to it.
     */
    private List<ReporterBean> reporters;
    /**
     * Area beans from the reply; those with null content are removed so indices here match
     * groupSizes and the left adapter.
     */
    private List<ReporterAreaBean> areas;

    /**
     * Manager of the right list, read by onScrolled, scrollToGroup and scrollLeftListTo.
     */
    private FullyLinearLayoutManager layoutManager;
    /**
     * Row count of each kept area, in order; prefix sums give each area's start position, e.g. [3,
     * 2] puts area 1 at position 3.
     */
    private List<Integer> groupSizes;

    //分割线
    private FloatingItemDecoration itemDecoration;
    /**
     * Start position in reporters of each area, mapped to the area's name, for the floating
     * decoration to draw.
     */
    private Map<Integer, String> sectionTitles = new HashMap<>();
    /**
     * Cleared by scrollToGroup and set again by the next onScrolled call, so a scroll started from
     * the left pane does not move the left selection.
     */
    private boolean scrollSyncEnabled = true;

    public static AllConsultReporterFragment newInstance() {
        AllConsultReporterFragment fragment = new AllConsultReporterFragment();
        return fragment;
    }

    /**
     * 根据分组位置自动滚动左侧listview
     */
    private void scrollLeftListTo(int groupPosition) {
        // The child index in the left list is groupPosition minus layoutManager.b2(); an index
        // outside the current children gets null from getChildAt and nothing scrolls.
        View visibleView = listViewLeft.getChildAt(groupPosition - layoutManager.b2());
        if (visibleView != null) {
            int top = visibleView.getTop();
            int middle = listViewLeft.getHeight()/2;
            // The distance is the child's top minus half the left list height, passed to l1 as the
            // vertical amount; e.g. top 600 in a list 800 high gives 600 - 400 = 200.
            int scrollDistance = top - middle;
            listViewLeft.l1(0, scrollDistance);
        }
    }

    /**
     * Walks areas once, dropping those with null content and appending the rest to the flat list.
     * Example: areas of 3 and 2 reporters give sectionTitles {0: first name, 3: second name},
     * groupSizes [3, 2] and five reporters.
     */
    private void setupList() {
        final Map<Integer, Integer> leftSelections = new HashMap<>();
        for (int i=0;i<areas.size();i++){
            if (areas.get(i).getContent()==null){
                // Removing shifts the next area into index i, so i is stepped back to examine it;
                // the keys of leftSelections therefore stay 0..n-1 over the kept areas.
                areas.remove(i);
                i--;
            }else {
                //设置分组标头和每个section包含的item
                sectionTitles.put(reporters.size(), areas.get(i).getName());
                groupSizes.add(areas.get(i).getContent().size());
                reporters.addAll(areas.get(i).getContent());
                //默认左侧列表选中第一个
                if (i==0){
                    // i is the index after removals, so the first kept area is the one selected
                    // even when earlier areas were dropped.
                    leftSelections.put(i,1);
                }else {
                    leftSelections.put(i,0);
                }
            }
        }

        //左侧列表适配
        leftAdapter = new LeftListViewAdapter(getActivity(), areas,this);
        leftAdapter.setSelections(leftSelections);
        listViewLeft.setAdapter(leftAdapter);


        //右则列表适配
        itemDecoration.setTitles(sectionTitles);
        recyclerView.j(itemDecoration);
        adapter = new BaseRecyclerAdapter<ReporterBean>(context, reporters, R.layout.item_consult_expert_public) {
            @Override
            public void convert(BaseRecyclerHolder holder, final ReporterBean item, final int position, boolean isScrolling) {
                holder.setFrescoImage(R.id.img_head, item.getPhoto());
                holder.setText2(R.id.txt_name, item.getName());
                // The tags text fills the follower count slot of the shared row layout.
                holder.setText2(R.id.txt_follower_count, item.getTags());
                RoundTextView textView = (RoundTextView) holder.findView(R.id.txt_subscribe);
                // A non-zero member id shows the grey "已关注" label; zero shows the brand-coloured
                // "+ 关注".
                if (item.getMemberid() != 0) {
                    textView.getDelegate().f(ContextCompat.getColor(context, R.color.imsilkroad_common_greyBg_color));
                    textView.getDelegate().j(ContextCompat.getColor(context, R.color.imsilkroad_common_grey_color));
                    holder.setText2(R.id.txt_subscribe, "已关注");
                    holder.setTextColor2(R.id.txt_subscribe, ContextCompat.getColor(context, R.color.imsilkroad_common_grey_color));
                } else {
                    textView.getDelegate().f(ContextCompat.getColor(context, R.color.imsilkroad_common_brandDetail_color));
                    textView.getDelegate().j(ContextCompat.getColor(context, R.color.imsilkroad_common_brandDetail_color));
                    holder.setText2(R.id.txt_subscribe, "+ 关注");
                    holder.setTextColor2(R.id.txt_subscribe, ContextCompat.getColor(context, R.color.imsilkroad_common_greyBg_color));
                }
                holder.setOnClickListener2(R.id.txt_subscribe, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        Map<String,String> map = new HashMap<>();
                        map.put("spaceid",String.valueOf(item.getSpaceid()));
                        map.put("typeid",String.valueOf(item.getAffiliation()));
                        // A zero member id sends addcollectspace and anything else sends
                        // cancelcollectcpace; unlike the organization page, the last argument is
                        // true.
                        if (item.getMemberid()==0){
                            presenter.loadItem(context, position,"addcollectspace", map,true);
                        }else {
                            presenter.loadItem(context, position,"cancelcollectcpace", map,true);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                // Opens the reporter detail screen with the tapped row's spaceid.
                intent = new Intent(context, ReporterDetailActivity.class);
                intent.putExtra("spaceid",reporters.get(position).getSpaceid());
                startActivity(intent);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //滑动联动选中左侧列表项
                if (scrollSyncEnabled){
                    //右侧列表第一行显示项位置
                    int fristItemPosition=layoutManager.b2();
                    //循环右侧列表分组
                    for (int i=0;i<groupSizes.size();i++){
                        // Sum of group sizes up to and including group i, recomputed from zero for
                        // each i.
                        int contentSize = 0;
                        //累计当前分组前（包括当前）所有分组显示项总数
                        for (int j=0;j<i+1;j++){
                            contentSize+=groupSizes.get(j);
                        }
                        //如果累计和大于或者等于右侧列表第一行显示项位置则表示当前分组在屏幕最上方显示
                        if (contentSize>=fristItemPosition+1){
                            //设置左侧列表所有项不选中
                            Map<Integer, Integer> leftSelections = leftAdapter.getSelections();
                            // Resets keys 0 to size - 1, which matches the dense keys setupList
                            // gave the map.
                            for (int k=0;k<leftSelections.size();k++){
                                leftSelections.put(k,0);
                            }
                            //设置当前分组选中
                            leftSelections.put(i,1);
                            //刷新左侧列表
                            leftAdapter.i();
                            //自动滚动至选中项
                            scrollLeftListTo(i);
                            // Stops at the first group whose running sum passes the first visible
                            // position. Example: sizes [3, 2] with first visible row 3 fail for
                            // i=0 (3 < 4) and match for i=1 (5 >= 4).
                            return;
                        }
                    }
                }else {
                    // A scroll callback that arrives while sync is disabled skips the left update
                    // once and re-enables sync for later scrolls.
                    scrollSyncEnabled = true;
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        Map<String,String> map = new HashMap<>();
        // The same "spaceall" request as the organization page, but with status 1.
        map.put("status","1");
        presenter.submitItem(context, "spaceall", map,false);
    }

    @Override
    protected void initView() {
        // Creates the presenter used by lazyLoad and the follow buttons.
        presenter = new ItemPresenter();
    }

    @Override
    public void showMessage2(String msg) {
        // Unlike the organization page, the reply is parsed directly as a JSON array of area
        // beans; setupList then appends to the lists made in initView(View).
        areas = JsonUtils.fromJsonArray(msg, ReporterAreaBean.class);
        setupList();
        loadingView.showContent();
    }

    @Override
    public void showStatus(int position,String msg) {
        // An empty reply leaves the row unchanged and posts nothing.
        if (StringUtils.isEmpty(msg))return;
        EventBus.getDefault().post(new MessageEvent(20002,""));
        // The row's current member id decides the toggle, not the reply text: a followed row is
        // reset to 0, and an unfollowed row takes msg parsed as an int, which throws
        // NumberFormatException if msg is not numeric.
        if (reporters.get(position).getMemberid() != 0) {
            reporters.get(position).setMemberid(0);
            adapter.j(position);
        } else {
            reporters.get(position).setMemberid(Integer.parseInt(msg));
            adapter.j(position);
        }

    }

    @Override
    public void scrollToGroup(int index) {
        scrollSyncEnabled = false;//禁用右侧列表的滑动联动
        // An area's start position is the sum of the sizes before it; with sizes [3, 2], index 1
        // gives 3 and index 0 gives 0.
        int contentSize = 0;
        for (int i=0;i<index;i++){
            contentSize += groupSizes.get(i);
        }
        // The start row goes to D2 with offset 0; an onScrolled call that follows sees sync
        // disabled and only turns it back on.
        layoutManager.D2(contentSize, 0);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only reports the click to SensorsData analytics.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void initView(View view) {
        // Shows the empty state until showMessage2 has built the lists.
        loadingView.showEmpty();

        // These lists must exist before setupList, which appends to them and never creates them.
        areas = new ArrayList<>();
        groupSizes = new ArrayList<>();
        reporters = new ArrayList<>();

        listViewLeft.setNestedScrollingEnabled(false);
        // The left pane gets a plain vertical LinearLayoutManager, while the right list keeps its
        // FullyLinearLayoutManager in a field for position lookups.
        listViewLeft.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));

        layoutManager=new FullyLinearLayoutManager(context,RecyclerView.VERTICAL,false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);

        // The decoration is created here but installed in setupList once section titles exist; the
        // header height is 40dp, which is 80 pixels at density 2.0.
        itemDecoration = new FloatingItemDecoration(context, ContextCompat.getColor(context, R.color.imsilkroad_common_bg_color), 0.5f, 0.5f);
        itemDecoration.setHeaderHeight((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.all_consult_reporter_fragment;
    }

}
