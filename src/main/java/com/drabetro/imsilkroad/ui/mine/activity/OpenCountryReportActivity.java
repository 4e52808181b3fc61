/*
 * Lets the user choose more countries to open reports for and submit them. On start it fetches the
 * already opened countries from "group/get_property", marks them open and puts them in the
 * selected strip (rv3). It then loads the nation groups from "getcountries" into a tab row (rvH)
 * and shows the first group's countries in a grid (recyclerView). Grid taps and strip deletes both
 * edit selectedCountries and the bool flags on the Country objects inside nations, which keeps the
 * checkmarks right when tabs change. Confirming shows a dialog, then posts every selected proid to
 * "group/set_property" and sends a MessageEvent before finishing.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.callback.MessageEvent;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.DividerGridItemDecoration;
import com.drabetro.imsilkroad.recycleviewutil.FullyGridLayoutManager;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.ui.consult.bean.Country;
import com.drabetro.imsilkroad.ui.consult.bean.CountryBean;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.gyf.barlibrary.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stream.customalert.CustomAlertDialogue;

/**
 * 开通国家报告
 */
public class OpenCountryReportActivity extends BaseActivity {

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rvH)
    RecyclerView rvH;
    @BindView(R.id.rv3)
    RecyclerView rv3;
    @BindView(R.id.txtNum)
    TextView txtNum;

    @BindView(R.id.loadingView)
    XLoadingView loadingView;

    /**
     * Country groups from "getcountries", each holding its countries in getNation(); the bool flag
     * on a group marks the active tab.
     */
    private List<CountryBean> nations;
    private BaseRecyclerAdapter<CountryBean> nationAdapter;
    private BaseRecyclerAdapter<Country> selectedAdapter;
    private BaseRecyclerAdapter<Country> countryAdapter;
    /**
     * Tab whose countries fill the grid; grid positions map straight into
     * nations.get(selectedNationIndex).getNation().
     */
    private int selectedNationIndex = 0;
    /**
     * Backing list of the grid adapter; it is cleared and refilled on each tab change rather than
     * replaced.
     */
    private List<Country> nationCountries;
    /**
     * Starts with the opened countries, and new picks go in front of them; its size drives the
     * "n/10" counter.
     */
    private List<Country> selectedCountries;
    private FullyGridLayoutManager gridLayoutManager;
    /**
     * Countries returned by "group/get_property", all with is_open forced to 1; showCountries uses
     * them to mark grid entries as opened.
     */
    private List<Country> openedCountries;
    private CustomAlertDialogue.Builder alertBuilder;
    /**
     * Reused for every "getcountries" call, with typeid overwritten each time.
     */
    private Map<String, String> requestParams;

    @Override
    protected void initParams(Bundle savedInstanceState) {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.theme_bg_color);
        mImmersionBar.statusBarDarkFont(true, 0f);
        mImmersionBar.init();
        setContentView(R.layout.activity_open_country_report);
    }

    @Override
    protected void initListener() {

        // The country list loads only after this request succeeds, because showCountries reads
        // openedCountries, which is filled here.
        ApiClient.getInstance().requestGet(activity, "group/get_property", null, false, new HttpCallback() {
            @Override
            public void onFailure(String message) {
                showMessage(message);
            }

            @Override
            public void onError(String message) {
                showMessage(message);
            }

            @Override
            public void onSuccess(String responseData, String message) {
                openedCountries = JsonUtils.fromJsonArray(responseData, Country.class);
                // Forcing the open flag makes the strip hide their delete icons and the grid
                // refuse taps on them.
                for (Country c : openedCountries) {
                    c.setIs_open(1);
                }
                // Opened countries count toward the limit; with 3 already opened the label reads
                // "(3/10)".
                txtNum.setText("可多选(" + openedCountries.size() + "/10): ");
                showSelectedCountries(openedCountries);
                // The groups are requested only from here and always with typeid "1".
                loadCountries("1");
            }
        });
    }

    @Override
    protected void initView() {
        txtTitle.setText("开通国别报告");

        nations = new ArrayList<>();
        nationCountries = new ArrayList<>();
        selectedCountries = new ArrayList<>();
        requestParams = new HashMap<>();
        // The empty state stays until a successful "getcountries" response switches to the
        // content.
        loadingView.showEmpty();

        rvH.setLayoutManager(new FullyLinearLayoutManager(activity, 0, false));
        rv3.setLayoutManager(new FullyLinearLayoutManager(activity, 0, false));
        gridLayoutManager = new FullyGridLayoutManager(activity, 2, 1, false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.j(new DividerGridItemDecoration(activity, 1, ContextCompat.getColor(activity, R.color.res_color)));
    }

    @OnClick({R.id.btn_back, R.id.txt_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.the_country:
                // Opened countries are already in selectedCountries, so this check passes whenever
                // at least one country was opened before.
                if (selectedCountries.size() == 0) {
                    showMessage("请选择国家");
                    return;
                }

                // The dialog warns that the choice cannot be changed later; the confirm callback
                // dismisses it and submits, and cancel only dismisses.
                CustomAlertDialogue.Builder builder = new CustomAlertDialogue.Builder(activity);
                builder.Y(CustomAlertDialogue.o.DIALOGUE);
                builder.Z("确定开通当前国家？");
                builder.M("选择开通的国家点击确定后不能更改");
                builder.V("确定");
                builder.O("取消");
                builder.K(10);
                builder.X(0.9f);
                builder.W(16f);
                builder.U(R.color.base_orange_color);
                builder.P(16f);
                builder.N(R.color.place_holder_color);
                builder.S(new CustomAlertDialogue.n() {
                    @Override
                    public void a(View v, Dialog dialog) {
                        dialog.dismiss();
                        submitOpenRequest();
                    }
                });
                builder.R(new CustomAlertDialogue.m() {
                    @Override
                    public void a(View v, Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                builder.L(getWindow().getDecorView());
                builder.a();
                alertBuilder = builder;
                builder.a0();
                break;
        }
    }

    private void loadCountries(String nationId) {
        requestParams.put("typeid", nationId);
        ApiClient.getInstance().requestPost(activity, "getcountries", requestParams, false, new HttpCallback() {
            @Override
            public void onFailure(String message) {
                showMessage(message);
            }

            @Override
            public void onError(String message) {
                showMessage(message);
            }

            @Override
            public void onSuccess(String responseData, String message) {
                // The whole group list is replaced; showNations then makes the first tab active
                // and the grid shows that group's countries.
                nations = JsonUtils.fromJsonArray(responseData, CountryBean.class);
                showNations();
                // An empty response leaves the grid with whatever it showed before.
                if (nations.size() > 0) {
                    showCountries(nations.get(0).getNation());
                }
                loadingView.showContent();
            }
        });
    }

    //提交开通请求
    private void submitOpenRequest() {
        Map<String, String> params = new HashMap<>();
        // Keys are indexed in list order, so two entries give property[0] and property[1]; opened
        // countries are sent along with the new picks.
        for (int i = 0; i < selectedCountries.size(); i++) {
            params.put("property[" + i + "]", selectedCountries.get(i).getProid());
        }
        ApiClient.getInstance().requestPost(activity, "group/set_property", params, true, new HttpCallback() {
            @Override
            public void onFailure(String message) {
                showMessage(message);
            }

            @Override
            public void onError(String message) {
                showMessage(message);
            }

            @Override
            public void onSuccess(String responseData, String message) {
                // EventBus subscribers get code 30001 before this screen closes.
                EventBus.getDefault().post(new MessageEvent(30001, ""));
                showMessage("开通成功");
                finish();
            }
        });
    }

    private void showCountries(List<Country> countries) {
        // Refilled in place because countryAdapter was built on this same list instance, so the
        // adapter keeps seeing current data.
        nationCountries.clear();
        nationCountries.addAll(countries);

        // Marks a grid entry opened when its proid matches any opened country, comparing every
        // pair.
        for (int i = 0; i < nationCountries.size(); i++) {
            for (int j = 0; j < openedCountries.size(); j++) {
                if (nationCountries.get(i).getProid().equals(openedCountries.get(j).getProid())) {
                    nationCountries.get(i).setIs_open(1);
                }
            }
        }

        // The adapter is created on the first call only; later calls just refresh it.
        if (countryAdapter == null) {
            countryAdapter = new BaseRecyclerAdapter<Country>(activity, nationCountries, R.layout.item_nation_list) {
                @Override
                public void convert(BaseRecyclerHolder holder, Country item, int position, boolean isScrolling) {
                    //图片
                    holder.setImage(R.id.ivHead, item.getImage(), false);
                    //名称
                    holder.setText2(R.id.txtNation, item.getName());
                    //选中状态
                    if (item.isBool()) {
                        holder.setImageResource2(R.id.ivSelect, R.drawable.ic_select_all_2);
                    } else {
                        holder.setImageResource2(R.id.ivSelect, R.drawable.ic_select_all_1);
                    }
                    //免费状态
                    if (item.getIs_free() == 1) {
                        holder.setVisible(R.id.txtFreeTip, true);
                    } else {
                        holder.setVisible(R.id.txtFreeTip, false);
                    }
                    //已开通状态
                    if (item.getIs_open() == 1) {
                        holder.setVisible(R.id.txtOpen, true);
                    } else {
                        holder.setVisible(R.id.txtOpen, false);
                    }
                    // Free and opened entries hide the select icon, and the click handler below
                    // also refuses them.
                    if (item.getIs_free() == 1 || item.getIs_open() == 1) {
                        holder.setVisible(R.id.ivSelect, false);
                    } else {
                        holder.setVisible(R.id.ivSelect, true);
                    }
                }
            };
            recyclerView.setAdapter(countryAdapter);
        } else {
            countryAdapter.i();
        }
        // Set again on every call; at click time it reads nationCountries and selectedNationIndex
        // as they are then.
        countryAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View convertView, int position) {
                Country c = nationCountries.get(position);
                // Opened entries are ignored without a message, while free ones show a notice
                // below.
                if (c.getIs_open() == 1) {
                    return;
                }
                if (c.getIs_free() == 0) {
                    // The limit of 10 counts everything in selectedCountries, opened countries
                    // included.
                    if (selectedCountries.size() < 10) {
                        if (nationCountries.get(position).isBool()) {
                            nationCountries.get(position).setBool(false);
                            // The flag is also set on the entry in the active group, because
                            // showCountries refills the grid from nations when tabs change.
                            nations.get(selectedNationIndex).getNation().get(position).setBool(false);
                            countryAdapter.i();
                            // Removes only the first strip entry with the same proid.
                            for (int j = 0; j < selectedCountries.size(); j++) {
                                if (selectedCountries.get(j).getProid().equals(nationCountries.get(position).getProid())) {
                                    selectedCountries.remove(j);
                                    selectedAdapter.i();
                                    break;
                                }

                            }
                        } else {
                            nationCountries.get(position).setBool(true);
                            nations.get(selectedNationIndex).getNation().get(position).setBool(true);
                            countryAdapter.i();
                            // New picks go to the front of the strip, ahead of earlier picks and
                            // opened countries.
                            selectedCountries.add(0, nationCountries.get(position));
                            selectedAdapter.i();
                        }
                        txtNum.setText("可多选(" + selectedCountries.size() + "/10): ");
                    } else {
                        showMessage("最多只能选择10个国家");
                    }
                } else {
                    showMessage("当前国家是免费的");
                }
            }
        });
    }


    private void showNations() {
        // Every load makes the first tab the only active one.
        for (int i = 0; i < nations.size(); i++) {
            if (i == 0) {
                nations.get(0).setBool(true);
            } else {
                nations.get(i).setBool(false);
            }
        }
        if (nationAdapter == null) {
            nationAdapter = new BaseRecyclerAdapter<CountryBean>(activity, nations, R.layout.item_nation_horizontal_list) {
                @Override
                public void convert(BaseRecyclerHolder holder, final CountryBean item, final int position, boolean isScrolling) {
                    // The margins of the first tab differ from the others only in the first value
                    // (15 instead of 0).
                    if (position == 0) {
                        holder.setMargins2(2131231453, OpenCountryReportActivity.this.activity, 15, 15, 15, 15);
                    } else {
                        holder.setMargins2(2131231453, OpenCountryReportActivity.this.activity, 0, 15, 15, 15);
                    }
                    holder.setSelected2(2131231453, item.isBool());
                    holder.setText2(2131231453, item.getName());
                    holder.setOnClickListener2(2131231453, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Makes the tapped tab the only active one, refreshes the row,
                            // remembers its index and loads its countries into the grid.
                            for (int i = 0; i < nations.size(); i++) {
                                if (position == i) {
                                    nations.get(position).setBool(true);
                                } else {
                                    nations.get(i).setBool(false);
                                }
                            }
                            i();
                            selectedNationIndex = position;
                            showCountries(nations.get(selectedNationIndex).getNation());
                        }
                    });
                }
            };
            rvH.setAdapter(nationAdapter);
        } else {
            nationAdapter.i();
        }
    }

    private void showSelectedCountries(List<Country> countries) {
        // Appends to the existing list; it is called once with the opened countries, so the strip
        // starts with them.
        selectedCountries.addAll(countries);
        selectedAdapter = new BaseRecyclerAdapter<Country>(activity, selectedCountries, R.layout.item_nation_horizontal_list1) {

            @Override
            public void convert(BaseRecyclerHolder holder, final Country item, final int position, boolean isScrolling) {
                holder.setImage(R.id.ivHead, item.getImage(), false);
                // Only countries not yet opened can be removed from the strip.
                if (item.getIs_open() == 0) {
                    holder.setVisible(R.id.ivDelete, true);
                } else {
                    holder.setVisible(R.id.ivDelete, false);
                }
                holder.setOnClickListener2(R.id.ivDelete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the flag on the first entry with a matching proid in each group,
                        // so the grid checkmark is gone on any tab.
                        for (int i = 0; i < nations.size(); i++) {
                            for (int j = 0; j < nations.get(i).getNation().size(); j++) {
                                if (nations.get(i).getNation().get(j).getProid().equals(selectedCountries.get(position).getProid())) {
                                    nations.get(i).getNation().get(j).setBool(false);
                                    break;
                                }
                            }
                        }
                        // The grid refreshes from the active group, then the strip entry at this
                        // position is removed and the counter drops by one.
                        showCountries(nations.get(selectedNationIndex).getNation());
                        selectedCountries.remove(position);
                        i();
                        txtNum.setText("可多选(" + selectedCountries.size() + "/10): ");
                    }
                });
            }
        };
        rv3.setAdapter(selectedAdapter);
    }
}
