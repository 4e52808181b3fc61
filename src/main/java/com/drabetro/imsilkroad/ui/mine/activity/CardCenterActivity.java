/*
 * Shows the membership center: a horizontal pager of membership cards with a dot indicator, a
 * collapsing header whose toolbar and status bar colors follow the scroll offset, and a bottom bar
 * whose text depends on the selected card and the tier the user already holds. The order of work
 * is fixed. initParams sets the layout, then initView builds the card views, pager and dots and
 * wires the listeners. initListener then posts the "grouplist" request, whose callback sets
 * openedLevel and the card texts and calls refreshCardState. A purchase goes through payMembership
 * to PayWebViewActivity, and a result code from any launched screen can mark paid, which is passed
 * back to the caller when leaving.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.adapter.SlidePagerAdapter;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.recycleviewutil.RecyclerViewDivider;
import com.drabetro.imsilkroad.ui.PayWebViewActivity;
import com.drabetro.imsilkroad.ui.mine.bean.CardBean;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.ColorUtils;
import com.drabetro.imsilkroad.util.JsonTypeUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.b_2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pages are numbered 0 to 4, and that index is shared by cardViews, the dot children of llDot and
 * the five-entry arrays cardNames, cardPayBackgrounds, cardBgColors and cardTextColors.
 */
public class CardCenterActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.llDot)
    LinearLayout llDot;
    @BindView(R.id.rvMoney)
    RecyclerView rvMoney;
    @BindView(R.id.llMoney)
    LinearLayout llMoney;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.txt_pay_btn)
    TextView txtPayBtn;
    @BindView(R.id.txt_card_label)
    TextView txtCardLabel;
    @BindView(R.id.rl_vip_custom)
    RelativeLayout rlVipCustom;
    @BindView(R.id.ll_contact_us)
    LinearLayout llContactUs;
    @BindView(R.id.rv)
    RecyclerView rv;


    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private ImmersionBar immersionBar;
    private ArrayList<View> cardViews;
    private View freeCard;
    private View basicCard;
    private View wisdomCard;
    private View seniorCard;
    private View customCard;
    private SlidePagerAdapter slideAdapter;
    /**
     * Starting page, read from the "level" intent extra with a default of 0; it is also the page
     * refreshed once the card list arrives.
     */
    private int level = 0;
    /**
     * Holds the parsed server list after the callback, and before that an empty list so that
     * refreshCardState can read its size.
     */
    private List<CardBean> cardList;
    /**
     * Sent as the "type" parameter of the purchase request; rates is sent the same way as "rates".
     */
    private String memberType;
    private String rates;
    /**
     * These three fields are filled from the purchase response and forwarded unchanged as extras
     * to the payment screen.
     */
    private String outTradeNo;
    private String payUrl;
    private String content;
    /**
     * The last entry is overwritten with the server name of the open membership, so the label on
     * page 4 shows that name instead of the built-in one.
     */
    private String[] cardNames = {"免费版", "初级版", "智库版", "高级版", "自定义版"};
    private int[] cardPayBackgrounds = {R.drawable.selector_theme_bg, R.drawable.selector_gold_deep_bg, R.drawable.selector_zhiku_bg, R.drawable.selector_gold_light_bg, R.drawable.selector_theme_bg};
    private String[] cardBgColors = {"#131D2D", "#6C4B13", "#4A5173", "#1C1C1C", "#1C1C1C"};
    /**
     * Has three entries and is indexed by the page minus one, so pages 1 to 3 use entries 0 to 2.
     */
    private int[] dialogImages = {R.drawable.pay_dialog_image1, R.drawable.pay_dialog_image2, R.drawable.pay_dialog_image3};
    private String[] cardTextColors = {"#FFFFFF", "#6C4B13", "#FFFFFF", "#FFDA9D", "#ffffff"};
    /**
     * A value of -1 means no open tier is known; otherwise it holds the page index of the open
     * tier and drives which bottom-bar text refreshCardState shows.
     */
    private int openedLevel = -1;
    /**
     * Becomes true on a success result code from a launched screen, and makes both exit paths
     * report result code 335877.
     */
    private boolean paid = false;


    /**
     * Only sets the content view; the bound view fields refer to ids in activity_card_center.
     */
    @Override
    protected void initParams(Bundle params) {
        setContentView(R.layout.activity_card_center);
    }

    /**
     * Builds the upgrade dialog from layout_pay_dialog; position selects the picture from
     * dialogImages, so it must be 0 to 2.
     */
    private void showUpgradeDialog(final int position) {
        final NiceDialog d = NiceDialog.n0();
        d.p0(R.layout.layout_pay_dialog);
        d.o0(new ViewConvertListener() {

            @Override
            public void a(b_2 holder, final BaseNiceDialog baseDialog) {
                ImageView imageView = (ImageView) holder.b(R.id.iv_pic);
                imageView.setImageResource(dialogImages[position]);
                holder.c(R.id.txt_ok, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        baseDialog.t();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                // The contact handler opens NeedFeedbackActivity prefilled for a new entry under
                // type "8", using the same request code 4096 as payment, so onActivityResult tells
                // the two apart only by result code.
                holder.c(R.id.txt_contact_us, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        baseDialog.t();
                        intent = new Intent(activity, NeedFeedbackActivity.class);
                        intent.putExtra("isAdd", true);
                        intent.putExtra("parent_id", "0");
                        intent.putExtra("typeid", "8");
                        intent.putExtra("typename", "会员购买");
                        startActivityForResult(intent, 4096);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        });
        d.j0(false);
        d.k0(false);
        d.l0(335);
        d.i0(400);
        d.m0(j0());
    }

    /**
     * The offset listener calls immersionBar, so this must run after initView has created it; the
     * page listener keeps the dots and the bottom bar in step with swipes.
     */
    private void setupListeners() {
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.c_2() {
            @Override
            public void a(AppBarLayout appBarLayout, int verticalOffset) {
                // Three bands of scroll offset: up to 65 px uses light status text, from 66 to 261
                // px uses dark status text on the light scrim, and from 262 px uses dark status
                // text with the title fading in.
                if (Math.abs(verticalOffset) >= 262) {
                    immersionBar.statusBarDarkFont(true, 0);
                    immersionBar.init();
                    collapsingToolbarLayout.setContentScrimResource(R.color.title_bg);//设置收缩后Toolbar上的颜色
                    ivLeft.setImageResource(R.drawable.selector_white_back_btn);
                    // Title alpha is the collapsed fraction; for example an offset of -300 with a
                    // total scroll range of 600 gives 300/600 = 0.5.
                    txtTitle.setTextColor(ColorUtils.changeAlpha(ContextCompat.getColor(activity, R.color.black_444444), (Math.abs((verticalOffset * 1.0f)) / appBarLayout.getTotalScrollRange())));


                } else {
                    if (Math.abs(verticalOffset) > 65) {
                        immersionBar.statusBarDarkFont(true, 0);
                        immersionBar.init();
                    } else {
                        immersionBar.statusBarDarkFont(false, 0);
                        immersionBar.init();
                    }
                    collapsingToolbarLayout.setContentScrimResource(R.color.Background_color);//设置收缩后Toolbar上的颜色
                    ivLeft.setImageResource(R.drawable.selector_back_black_btn);
                    txtTitle.setTextColor(ContextCompat.getColor(activity, R.color.title_bg));
                }
                // Runs in every band, so the toolbar goes from fully transparent at offset 0 to
                // fully opaque when the absolute offset equals the total scroll range.
                toolbar.setBackgroundColor(ColorUtils.changeAlpha(ContextCompat.getColor(activity, R.color.title_bg), (Math.abs((verticalOffset * 1.0f)) / appBarLayout.getTotalScrollRange())));
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.j_2() {


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { //页面滚动的时候

            }

            // currentPage still holds the previous page until it is reassigned below, so the first
            // call highlights the new dot and the second call resets the old one.
            @Override
            public void onPageSelected(int position) {  //页面选中的时候
                ((View) (llDot.getChildAt(position).findViewById(R.id.view_dot))).setBackgroundResource(R.drawable.dot_selected_bg);
                ((View) (llDot.getChildAt(currentPage).findViewById(R.id.view_dot))).setBackgroundResource(R.drawable.dot_default_bg);
                currentPage = position;
                // The bottom bar and label are re-evaluated on each page change, using openedLevel
                // from the last list callback.
                refreshCardState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) { //滚动状态改变的时候
            }
        });
    }

    /**
     * Posts a purchase request for memberType and rates with a fixed pay_type; on success it opens
     * the payment web screen for result with code 4096.
     */
    final void payMembership() {
        Map<String, String> map = new HashMap<>();
        map.put("type", memberType);
        map.put("pay_type", "alipay");
        map.put("rates", rates);
        ApiClient.getInstance().requestPost(activity, "buymembergroup", map, true, new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                showMessage(msg);
            }

            @Override
            public void onError(String message) {
                showMessage(message);
            }

            @Override
            public void onSuccess(String data, String info) {
                try {
                    // optString yields an empty string for a missing key, so the screen is still
                    // launched with empty extras; only malformed JSON stops the launch, and the
                    // error is just printed.
                    JSONObject object = new JSONObject(data);
                    outTradeNo = object.optString("out_trade_no");
                    payUrl = object.optString("url");
                    content = object.optString("content");
                    intent = new Intent(activity, PayWebViewActivity.class);
                    intent.putExtra("out_trade_no", outTradeNo);
                    intent.putExtra("url", payUrl);
                    intent.putExtra("content", content);
                    startActivityForResult(intent, 4096);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    @Override
    @OnClick({R.id.iv_left, R.id.txt_pay_btn})
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The back icon sets result 335877 before finishing only if a payment succeeded, so the
        // caller can refresh on that code.
        switch (v.getId()) {
            case R.id.iv_left:
                if (paid) {
                    setResult(335877);
                }
                finish();
                break;
            case R.id.txt_pay_btn:
                // On the free page the pay button moves to page 1, which goes through
                // onPageSelected and refreshes the labels; on other pages it opens the dialog for
                // the page minus one.
                if (viewPager.getCurrentItem() == 0) {
                    viewPager.setCurrentItem(1);
                } else {
                    showUpgradeDialog(viewPager.getCurrentItem() - 1);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * position indexes the five-entry arrays, so it must be 0 to 4. The label shows the page name
     * plus a fixed suffix and takes that page's color.
     */
    private void refreshCardState(int position) {
        txtCardLabel.setText(cardNames[position] + "特权");
        txtCardLabel.setTextColor(Color.parseColor(cardBgColors[position]));
        txtPayBtn.setBackgroundResource(cardPayBackgrounds[position]);
        txtPayBtn.setTextColor(Color.parseColor(cardTextColors[position]));
        // 开通按钮显示和特权项显示
        if (openedLevel > position) {
            llBottom.setVisibility(View.GONE);
        } else {
            if (openedLevel == position) {
                llBottom.setVisibility(View.VISIBLE);
                if (position == 0) {
                    txtPayBtn.setText("升级会员等会获得更多权限");

                } else {
                        txtPayBtn.setText("联系我们续费会员");
                }

            } else {
                llBottom.setVisibility(View.VISIBLE);
                if (position == 0) {
                    txtPayBtn.setText("升级会员等会获得更多权限");
                } else {
                    txtPayBtn.setText("联系我们加入会员");
                }
            }
        }

        // Off the free page the list is cut to its first five entries; subList returns a view
        // backed by the previous list, not a copy.
        if (position == 0) {
            llMoney.setVisibility(View.GONE);
        } else {
            llMoney.setVisibility(View.GONE);
            if (cardList.size() > 5) {
                cardList = cardList.subList(0, 5);
            }
        }
        // 第五版显示自定义版布局
        if (position >= 4) {
            rlVipCustom.setVisibility(View.VISIBLE);
            llContactUs.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
        } else {
            rlVipCustom.setVisibility(View.GONE);
            llContactUs.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the membership list. The callback writes into cardViews and customCard, so initView
     * must already have built them.
     */
    @Override
    protected void initListener() {
        // 获取会员卡列表
        Map<String, String> map = new HashMap<>();
        map.put("type", "android");// 获取会员列表
        ApiClient.getInstance().requestPost(activity, "grouplist", map, false, new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                showMessage(msg);
            }

            @Override
            public void onError(String message) {
                showMessage(message);
            }

            @Override
            public void onSuccess(String data, String info) {
                cardList = JsonTypeUtils.fromJsonWithType(data, new TypeToken<List<CardBean>>() {
                });
                // Maps server ids "1", "42", "41" and "44" to pages 0 to 3. An open entry sets
                // openedLevel to that page, shows the corner label, and shows its expiry unless it
                // is the list's first entry; a closed entry resets the text and hides the label.
                // When several entries are open, the later match wins.
                for (int i = 0; i < cardList.size(); i++) {
                    if (cardList.get(i).getId().equals("1")) {
                        if (cardList.get(i).getIs_open() == 1) {
                            openedLevel = 0;
                            ((TextView) (cardViews.get(0).findViewById(R.id.txt_info))).setText(i == 0 ? "开通VIP会员享专属权益" : "有效期至" + cardList.get(i).getExpire());
                            ((View) (cardViews.get(0).findViewById(R.id.iv_right_label))).setVisibility(View.VISIBLE);
                        } else {
                            ((TextView) (cardViews.get(0).findViewById(R.id.txt_info))).setText("开通VIP会员享专属权益");
                            ((View) (cardViews.get(0).findViewById(R.id.iv_right_label))).setVisibility(View.GONE);
                        }
                    } else if (cardList.get(i).getId().equals("42")) {
                        if (cardList.get(i).getIs_open() == 1) {
                            openedLevel = 1;
                            ((TextView) (cardViews.get(1).findViewById(R.id.txt_info))).setText(i == 0 ? "开通VIP会员享专属权益" : "有效期至" + cardList.get(i).getExpire());
                            ((View) (cardViews.get(1).findViewById(R.id.iv_right_label))).setVisibility(View.VISIBLE);
                        } else {
                            ((TextView) (cardViews.get(1).findViewById(R.id.txt_info))).setText("开通VIP会员享专属权益");
                            ((View) (cardViews.get(1).findViewById(R.id.iv_right_label))).setVisibility(View.GONE);
                        }
                    } else if (cardList.get(i).getId().equals("41")) {
                        if (cardList.get(i).getIs_open() == 1) {
                            openedLevel = 2;
                            ((TextView) (cardViews.get(2).findViewById(R.id.txt_info))).setText(i == 0 ? "开通VIP会员享专属权益" : "有效期至" + cardList.get(i).getExpire());
                            ((View) (cardViews.get(2).findViewById(R.id.iv_right_label))).setVisibility(View.VISIBLE);
                        } else {
                            ((TextView) (cardViews.get(2).findViewById(R.id.txt_info))).setText("开通VIP会员享专属权益");
                            ((View) (cardViews.get(2).findViewById(R.id.iv_right_label))).setVisibility(View.GONE);
                        }
                    } else if (cardList.get(i).getId().equals("44")) {
                        if (cardList.get(i).getIs_open() == 1) {
                            openedLevel = 3;
                            ((TextView) (cardViews.get(3).findViewById(R.id.txt_info))).setText(i == 0 ? "开通VIP会员享专属权益" : "有效期至" + cardList.get(i).getExpire());
                            ((View) (cardViews.get(3).findViewById(R.id.iv_right_label))).setVisibility(View.VISIBLE);
                        } else {
                            ((TextView) (cardViews.get(3).findViewById(R.id.txt_info))).setText("开通VIP会员享专属权益");
                            ((View) (cardViews.get(3).findViewById(R.id.iv_right_label))).setVisibility(View.GONE);
                        }
                    }

                }

                // Takes the first open entry of any id. It sets openedLevel to 4, fills page 4
                // with the expiry or the long-term text when expire is empty, and copies the name
                // onto customCard and cardNames. For example, if only id "42" is open, the first
                // loop sets openedLevel to 1 and this loop then sets it to 4.
                for (int i = 0; i < cardList.size(); i++) {
                    if (cardList.get(i).getIs_open() == 1) {
                        openedLevel = 4;
                        if (StringUtils.isEmpty(cardList.get(i).getExpire())) {
                            ((TextView) (cardViews.get(4).findViewById(R.id.txt_info))).setText("到期时间：长期有效");
                        } else {
                            ((TextView) (cardViews.get(4).findViewById(R.id.txt_info))).setText("有效期至" + cardList.get(i).getExpire());
                        }
                        ((TextView) (customCard.findViewById(R.id.txt_custom_name))).setText(cardList.get(i).getName());
                        cardNames[cardNames.length - 1] = cardList.get(i).getName();
                        ((View) (cardViews.get(4).findViewById(R.id.iv_right_label))).setVisibility(View.VISIBLE);
                        break;
                    }
                }
                // Shows the bar only when no tier is open or only page 0's tier is;
                // refreshCardState right after re-decides it for the starting page.
                if (openedLevel <= 0) {
                    llBottom.setVisibility(View.VISIBLE);
                } else {
                    llBottom.setVisibility(View.GONE);
                }
                // Refreshes the starting page from the intent, not necessarily the page the user
                // has swiped to since.
                refreshCardState(level);
            }
        });
    }

    /**
     * Index of the page whose dot is highlighted; it is seeded from level and updated by
     * onPageSelected.
     */
    private int currentPage;

    /**
     * Configures the transparent status bar, then builds the five cards from one layout, each with
     * its own background, icon, corner label, name and text colors, before setting up the pager
     * and the dots.
     */
    @Override
    protected void initView() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(false);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(toolbar);
        immersionBar.statusBarDarkFont(false, 0);
        immersionBar.init();
        txtTitle.setText("云帆VIP会员中心");
        txtTitle.setVisibility(View.VISIBLE);
        cardList = new ArrayList<>();
        List<CardBean> data = new ArrayList<>();
        cardViews = new ArrayList<>();
        // level is used as the pager item and as the dot index, so it must be below
        // cardViews.size().
        level = getIntent().getIntExtra("level", 0);
        currentPage = level;
        // 获取卡片
        freeCard = View.inflate(activity, R.layout.layout_card_item, null);
        ((LinearLayout) (freeCard.findViewById(R.id.ll_bg))).setBackground(ContextCompat.getDrawable(activity, R.drawable.card_bg_1));
        ((ImageView) (freeCard.findViewById(R.id.iv_icon))).setImageResource(R.drawable.icon_free_card);
        ((ImageView) (freeCard.findViewById(R.id.iv_right_label))).setImageResource(R.drawable.right_label);
        ((TextView) (freeCard.findViewById(R.id.txt_custom_name))).setText("免费会员");
        ((TextView) (freeCard.findViewById(R.id.txt_custom_name))).setTextColor(Color.parseColor("#FFFFFF"));
        ((TextView) (freeCard.findViewById(R.id.txt_info))).setTextColor(Color.parseColor("#FFFFFF"));

        basicCard = View.inflate(activity, R.layout.layout_card_item, null);
        ((LinearLayout) (basicCard.findViewById(R.id.ll_bg))).setBackground(ContextCompat.getDrawable(activity, R.drawable.card_bg_3));
        ((ImageView) (basicCard.findViewById(R.id.iv_icon))).setImageResource(R.drawable.icon_basic_card);
        ((ImageView) (basicCard.findViewById(R.id.iv_right_label))).setImageResource(R.drawable.right_label_black);
        ((TextView) (basicCard.findViewById(R.id.txt_custom_name))).setText("初级版");
        ((TextView) (basicCard.findViewById(R.id.txt_custom_name))).setTextColor(Color.parseColor("#6C4B13"));
        ((TextView) (basicCard.findViewById(R.id.txt_info))).setTextColor(Color.parseColor("#6C4B13"));

        wisdomCard = View.inflate(activity, R.layout.layout_card_item, null);
        ((LinearLayout) (wisdomCard.findViewById(R.id.ll_bg))).setBackground(ContextCompat.getDrawable(activity, R.drawable.card_bg_2));
        ((ImageView) (wisdomCard.findViewById(R.id.iv_icon))).setImageResource(R.drawable.icon_zhiku_card);
        ((ImageView) (wisdomCard.findViewById(R.id.iv_right_label))).setImageResource(R.drawable.right_label);
        ((TextView) (wisdomCard.findViewById(R.id.txt_custom_name))).setText("智库版");
        ((TextView) (wisdomCard.findViewById(R.id.txt_custom_name))).setTextColor(Color.parseColor("#FFFFFF"));
        ((TextView) (wisdomCard.findViewById(R.id.txt_info))).setTextColor(Color.parseColor("#FFFFFF"));

        seniorCard = View.inflate(activity, R.layout.layout_card_item, null);
        ((LinearLayout) (seniorCard.findViewById(R.id.ll_bg))).setBackground(ContextCompat.getDrawable(activity, R.drawable.card_bg_4));
        ((ImageView) (seniorCard.findViewById(R.id.iv_icon))).setImageResource(R.drawable.icon_senior_card);
        ((ImageView) (seniorCard.findViewById(R.id.iv_right_label))).setImageResource(R.drawable.right_label_gold_deep);
        ((TextView) (seniorCard.findViewById(R.id.txt_custom_name))).setText("高级版");
        ((TextView) (seniorCard.findViewById(R.id.txt_custom_name))).setTextColor(Color.parseColor("#FFDA9D"));
        ((TextView) (seniorCard.findViewById(R.id.txt_info))).setTextColor(Color.parseColor("#FFDA9D"));

        customCard = View.inflate(activity, R.layout.layout_card_item, null);
        ((LinearLayout) (customCard.findViewById(R.id.ll_bg))).setBackground(ContextCompat.getDrawable(activity, R.drawable.card_bg_5));
        ((ImageView) (customCard.findViewById(R.id.iv_icon))).setImageResource(R.drawable.icon_custom_card);
        ((ImageView) (customCard.findViewById(R.id.iv_right_label))).setImageResource(R.drawable.right_label_gold_light);
        ((TextView) (customCard.findViewById(R.id.txt_custom_name))).setText("自定义版");
        ((TextView) (customCard.findViewById(R.id.txt_custom_name))).setTextColor(Color.parseColor("#A77D35"));
        ((TextView) (customCard.findViewById(R.id.txt_info))).setTextColor(Color.parseColor("#A77D35"));

        cardViews.add(freeCard);
        cardViews.add(basicCard);
        cardViews.add(wisdomCard);
        cardViews.add(seniorCard);
        // Pages 0 to 3 are always present; the custom card becomes page 4 only when the starting
        // level is at least 4.
        if (level >= 4) {
            cardViews.add(customCard);
        }

        slideAdapter = new SlidePagerAdapter(cardViews);
        viewPager.setAdapter(slideAdapter);
        viewPager.setOffscreenPageLimit(1);
        // The page is selected before setupListeners attaches the page listener, so the starting
        // dot is highlighted by hand below instead of through onPageSelected.
        viewPager.setCurrentItem(level);
        setupListeners();
        // Adds one dot per card view, so dot indices match page indices.
        for (int i = 0; i < cardViews.size(); i++) {
            View dot = getLayoutInflater().inflate(R.layout.dot_item, null);
            llDot.addView(dot);
        }
        ((View) (llDot.getChildAt(level).findViewById(R.id.view_dot))).setBackgroundResource(R.drawable.dot_selected_bg);
        rvMoney.setNestedScrollingEnabled(false);//禁止滑动
        // Orientation 1 is vertical; nested scrolling is off so the list scrolls with the outer
        // layout.
        rvMoney.setLayoutManager(new FullyLinearLayoutManager(activity, 1, false));
        rvMoney.j(new RecyclerViewDivider(activity, 1, 40, ContextCompat.getColor(activity, R.color.title_bg)));

        rv.setNestedScrollingEnabled(false);//禁止滑动
        //垂直
        rv.setLayoutManager(new FullyLinearLayoutManager(activity, 1, false));
        List<String> mList = new ArrayList<>();
    }

    /**
     * requestCode is not checked: result code 335876 from either launched screen sets paid and
     * opens OrderActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 335876) {
            paid = true;
            startActivity(new Intent(activity, OrderActivity.class));

        }
    }

    /**
     * When paid, it sets result 335877 and finishes before the default back handling runs;
     * otherwise only the default handling runs.
     */
    @Override
    public void onBackPressed() {
        if (paid) {
            setResult(335877);
            finish();
        }
        super.onBackPressed();
    }
}
