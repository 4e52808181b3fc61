/*
 * Shows consult organizations in one list grouped under floating initial-letter headers, with a
 * side letter bar for jumping and a follow toggle on each row. lazyLoad asks the presenter for the
 * "spaceall" data with status 3. showMessage2 takes the JSON reply, fills experts and calls
 * setupList, which derives the header start positions, installs the decoration and adapter, and
 * wires the row, follow and side-bar listeners. A follow tap sends an add or cancel request tagged
 * with the row position, and showStatus then writes the returned member id back into that row's
 * bean. initView(View) must have created itemDecoration and the layout manager before setupList
 * runs, since setupList uses them without null checks.
 */
package com.drabetro.imsilkroad.ui.consult.fragment;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.drabetro.imsilkroad.R;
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

public class AllConsultOrganizationFragment extends BaseMvpFragment<ItemPresenter>
        implements ItemView {

    @BindView(R.id.loadingView)
    XLoadingView loadingView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.txt_dialog)
    TextView txtDialog;

    /**
     * Built anew in setupList over experts, so its positions are the same indices used by experts,
     * showStatus and the click listeners.
     */
    private BaseRecyclerAdapter<ExpectBean> adapter;
    /**
     * Null until showMessage2 parses a non-empty content array; findPositionByLetter checks for
     * that, while showStatus and the row listeners expect it to be filled already.
     */
    private List<ExpectBean> experts;

    //分割线
    private FloatingItemDecoration itemDecoration;
    /**
     * Kept as a field only to be installed in initView(View); the side-bar listener reads the
     * manager back from the RecyclerView instead.
     */
    private FullyLinearLayoutManager layoutManager;
    /**
     * Maps the adapter position where each initial's block begins to that initial, which the
     * floating decoration draws as a header.
     */
    private Map<Integer, String> sectionLetters = new HashMap<>();
    public static AllConsultOrganizationFragment newInstance() {
        AllConsultOrganizationFragment fragment = new AllConsultOrganizationFragment();
        return fragment;
    }

    /**
     * Counts rows per uppercased initial in first-seen order, then turns running totals into
     * header start positions. Example: initials a, A, B, C, C give counts A=2, B=1, C=2 and
     * headers {0:A, 2:B, 3:C}. The positions only line up when rows sharing an initial sit next to
     * each other in experts, because a letter seen again later is counted into its first block.
     */
    private void setupList() {
        // Insertion order matters: the second loop walks the letters in the order they first
        // appear, which must match the row order.
        LinkedHashMap<String, Integer> letterCounts = new LinkedHashMap<>();
        for (int i = 0; i < experts.size(); i++) {
            String letter = experts.get(i).getInitial().toUpperCase();
            if (letterCounts.containsKey(letter)) {
                letterCounts.put(letter, letterCounts.get(letter) + 1);
            } else {
                letterCounts.put(letter, new Integer(1));
            }
        }
        // Number of rows before the current letter, which is the adapter position of that letter's
        // first row.
        int total = 0;
        for (String letter : letterCounts.keySet()) {
            sectionLetters.put(total, letter);
            total += letterCounts.get(letter);
        }

        itemDecoration.setTitles(sectionLetters);
        recyclerView.j(itemDecoration);

        adapter = new BaseRecyclerAdapter<ExpectBean>(context, experts, R.layout.item_consult_expert_public) {

            @Override
            public void convert(BaseRecyclerHolder holder, final ExpectBean item, final int position, boolean isScrolling) {
                holder.setFrescoImage(R.id.img_head, item.getPhoto());
                holder.setText2(R.id.txt_name, item.getName());
                // The follower count slot of the shared row layout is hidden for organization
                // rows.
                holder.setVisible(R.id.txt_follower_count,false);

                RoundTextView textView = (RoundTextView) holder.findView(R.id.txt_subscribe);
                // A non-zero member id draws the row as followed, with a grey fill and the grey
                // label "已关注"; zero draws the brand-coloured "+ 关注" button.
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
                // The listener captures this row's bean and position; the position goes to the
                // presenter so that showStatus can update the same row.
                holder.setOnClickListener2(R.id.txt_subscribe, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        Map<String,String> map = new HashMap<>();
                        map.put("spaceid",String.valueOf(item.getSpaceid()));
                        map.put("typeid",String.valueOf(item.getAffiliation()));
                        // The current member id chooses the request name: zero sends
                        // addcollectspace, anything else sends cancelcollectcpace.
                        if (item.getMemberid()==0){
                            presenter.loadItem(context, position,"addcollectspace", map,false);
                        }else {
                            presenter.loadItem(context, position,"cancelcollectcpace", map,false);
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
                // Opens the organization detail screen with the tapped row's spaceid; experts
                // indices line up with adapter positions.
                intent = new Intent(context, OrganizationDetailActivity.class);
                intent.putExtra("spaceid",experts.get(position).getSpaceid());
                startActivity(intent);
            }
        });

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // A letter with no matching row yields -1 and the touch is ignored.
                int positionForSection = findPositionByLetter(s);
                if (positionForSection != -1) {
                    // A LinearLayoutManager gets D2 with the position and an offset of 0; any
                    // other manager gets A1 with the position alone.
                    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        LinearLayoutManager mLayoutManager =(LinearLayoutManager) recyclerView.getLayoutManager();
                        mLayoutManager.D2(positionForSection, 0);
                    } else {
                        recyclerView.getLayoutManager().A1(positionForSection);
                    }
                }
            }
        });

        // Hands the side bar the dialog TextView bound from the layout.
        sideBar.setTextView(txtDialog);
    }

    @Override
    protected void lazyLoad() {
        Map<String,String> map = new HashMap<>();
        // Sends status 3 with the shared "spaceall" request; the reporter page sends 1 under the
        // same request name.
        map.put("status","3");
        presenter.submitItem(context, "spaceall", map,false);
    }

    @Override
    protected void initView() {
        // Creates the presenter that lazyLoad and the follow buttons use without a null check.
        presenter = new ItemPresenter();
    }

    @Override
    public void showMessage2(String msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg);
            // Only a non-empty content array replaces experts and rebuilds the list; an empty
            // array leaves experts as it was, which is null on first load.
            if (jsonObject.has("content") && jsonObject.optJSONArray("content").length() > 0) {
                experts = JsonUtils.fromJsonArray(jsonObject.optString("content"), ExpectBean.class);
                setupList();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs whether parsing succeeded or threw JSONException, so the content state is shown
        // even when nothing was listed.
        loadingView.showContent();
    }

    @Override
    public void showStatus(int position,String msg) {
        // An empty reply changes nothing and posts no event.
        if (StringUtils.isEmpty(msg))return;
        // Posts MessageEvent 20002 with an empty payload to EventBus subscribers before the row is
        // updated.
        EventBus.getDefault().post(new MessageEvent(20002,""));
        // A reply of "0" clears the member id so the row redraws as not followed; any other reply
        // is parsed as the new member id, e.g. "57" gives 57 and the followed look. A non-numeric
        // reply makes Integer.parseInt throw NumberFormatException.
        if ("0".equals(msg)){
            experts.get(position).setMemberid(0);
            adapter.j(position);
        }else {
            experts.get(position).setMemberid(Integer.parseInt(msg));
            adapter.j(position);
        }
    }

    /**
     * Only reports the click to SensorsData analytics.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Linear scan for the first row whose uppercased initial equals letter exactly, so letter must
     * already be upper case; returns -1 for a null or empty list or when nothing matches.
     */
    public int findPositionByLetter(String letter) {
        if (experts == null || experts.isEmpty()) return -1;
        for (int i=0;i<experts.size();i++){
            if (experts.get(i).getInitial().toUpperCase().equals(letter)){
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void initView(View view) {
        // Shows the empty state until showMessage2 switches to the content state.
        loadingView.showEmpty();

        layoutManager=new FullyLinearLayoutManager(context,RecyclerView.VERTICAL,false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);

        // The decoration is built here but installed only in setupList, once the titles are known;
        // the colour and both 0.5f values go straight to FloatingItemDecoration.
        itemDecoration = new FloatingItemDecoration(context, ContextCompat.getColor(context, R.color.imsilkroad_common_bg_color), 0.5f, 0.5f);
        // Converts 40dp to pixels for the header height; at a density of 2.0 this is 80 pixels,
        // with any fraction dropped by the int cast.
        itemDecoration.setHeaderHeight((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.all_consult_organization_fragment;
    }

}
