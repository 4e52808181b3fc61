/*
 * Lets the user browse membership groups and buy one. initListener moves the title bar below the
 * status bar and loads the group list. showMemberships turns that list into a swipeable pager, one
 * indicator dot per group and a detail list holding a single card. Paging swaps the card and
 * resets the chosen price, which the card adapter reports back through onPriceSelected. A purchase
 * runs fetchBuyTips, showBuyNotes, showPayDialog and buyMemberGroup in turn, with computePayType
 * choosing the price tier. A paid order opens a payment page for a result, and a matching result
 * reloads the groups.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.recycleviewutil.RecyclerViewDivider;
import com.drabetro.imsilkroad.ui.PayWebViewActivity;
import com.drabetro.imsilkroad.ui.mine.adapter.MembershipAdapter;
import com.drabetro.imsilkroad.ui.mine.adapter.MembershipSlidePagerAdapter;
import com.drabetro.imsilkroad.ui.mine.bean.MembershipBean;
import com.drabetro.imsilkroad.ui.mine.view.BuyNotesDialog;
import com.drabetro.imsilkroad.ui.mine.view.ContactInformationDialog;
import com.drabetro.imsilkroad.ui.mine.view.MembershipPriceModuleView;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.DateRangeUtils;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.ScreenUtil;
import com.drabetro.imsilkroad.util.StatusBarUtils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MembershipCenterActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
    MembershipPriceModuleView.PriceSelectListener {
  @BindView(R.id.cardDetailRecyclerView)
  protected RecyclerView cardDetailRecyclerView;
  @BindView(R.id.no_data_layout)
  protected LinearLayout no_data_layout;
  @BindView(R.id.loadingView)
  protected RelativeLayout loadingView;
  @BindView(R.id.viewPager)
  protected ViewPager viewPager;
  @BindView(R.id.indicatorLayout)
  protected LinearLayout indicatorLayout;
  @BindView(R.id.bottom_layout)
  protected RelativeLayout bottom_layout;
  @BindView(R.id.bottom_text_view)
  protected TextView bottom_text_view;
  @BindView(R.id.appBarLayout)
  AppBarLayout mAppBarLayout;
  @BindView(R.id.txt_title)
  protected TextView txt_title;
  @BindView(R.id.iv_left)
  protected ImageView iv_left;
  @BindView(R.id.title_layout)
  protected RelativeLayout titleLayout;
  /**
   * Index of the page whose indicator dot is filled; onPageSelected empties this dot before moving
   * it.
   */
  private int currentPage;
  private MembershipSlidePagerAdapter pagerAdapter;
  private MembershipAdapter cardAdapter;
  /**
   * Set only by showMemberships and read by onPageSelected and buildSingleCardList, so pages can
   * be selected only after a successful load.
   */
  private List<MembershipBean> memberships;
  private String groupName;
  /**
   * selectedBean follows the visible page. selectedPrice is the tier picked on its card and stays
   * null until the user picks one, which blocks any purchase.
   */
  private MembershipBean selectedBean;
  private MembershipBean.PriceEntity selectedPrice;

  @Override
  protected void initParams(Bundle savedInstanceState) {
    setContentView(R.layout.activity_membership2);
    // Read before any data arrives; showMemberships uses it to choose the page shown first.
    Intent inheritedIntent = getIntent();
    if (inheritedIntent != null) {
      groupName = inheritedIntent.getStringExtra("group_name");
    }
  }

  @Override
  protected void initListener() {
    RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
    // Pushes the title bar down by the status bar height so it does not sit under the status bar.
    titleLayoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this);
    titleLayout.setLayoutParams(titleLayoutParams);
    loadMemberGroups();
  }


  @Override
  protected void initView() {
    cardDetailRecyclerView.j(
        new RecyclerViewDivider(activity, LinearLayoutManager.VERTICAL, 40, ContextCompat.getColor(activity, R.color.color_f8f8f8)));
    cardDetailRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    ScreenUtil.setViewStyle(this, indicatorLayout, 0, R.color.color_f8f8f8, R.color.color_f8f8f8, 8, 8, 0, 0, 0);
    currentPage = 0;
    mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
      @Override
      public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        // verticalOffset turns negative as the app bar collapses, so its magnitude is compared.
        // Past 60 pixels the bar is opaque, with the back_icon image and color_333333 text.
        // Otherwise it is transparent, with color_f8f8f8 text and the white back icon.
        if (Math.abs(verticalOffset) > 60) {
          StatusBarUtils.setStatusBarStyle(MembershipCenterActivity.this, Color.WHITE, false, true);
          iv_left.setImageResource(R.mipmap.back_icon);
          txt_title.setTextColor(ContextCompat.getColor(MembershipCenterActivity.this, R.color.color_333333));
          titleLayout.setBackgroundColor(ContextCompat.getColor(MembershipCenterActivity.this,
              R.color.color_f8f8f8));
        } else {
          StatusBarUtils.setStatusBarStyle(MembershipCenterActivity.this, 0, false, false);
          txt_title.setTextColor(ContextCompat.getColor(MembershipCenterActivity.this, R.color.color_f8f8f8));
          iv_left.setImageResource(R.mipmap.back_icon_white);
          titleLayout.setBackgroundColor(ContextCompat.getColor(MembershipCenterActivity.this,
              R.color.colorTransparent));
        }
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent pay_data) {
    super.onActivityResult(requestCode, resultCode, pay_data);
    // 4096 is the same request code as the 0x1000 used in buyMemberGroup. Only result code 335876
    // reloads the group list; any other result leaves the page as it is.
    if (requestCode == 4096) {
      if (resultCode == 335876) {
        loadMemberGroups();
      }
    }
  }

  @Override
  @OnClick({R.id.btn_retry, R.id.bottom_layout, R.id.iv_left})
  @SensorsDataInstrumented
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_left:
        finish();
        break;
      case R.id.iv_fate:
        loadMemberGroups();
        no_data_layout.setVisibility(View.GONE);
        break;
      case R.id.bottom_text_view_membership_center:
        if (getString(R.string.a_buy_now).equals(bottom_text_view.getText().toString())) {
          fetchBuyTips();
        } else {
          new ContactInformationDialog(this).show();
        }
        break;
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    // A price picked on the previous card belongs to another group, so it is cleared and a
    // purchase waits for a fresh pick. The new dot is filled and the old one emptied before
    // currentPage is overwritten, and both lookups assume one dot per group, as showMemberships
    // builds them.
    selectedPrice = null;
    ((ImageView) indicatorLayout.getChildAt(position).findViewById(R.id.red_dot)).setImageResource(R.mipmap.circle_full);
    ((ImageView) indicatorLayout.getChildAt(currentPage).findViewById(R.id.red_dot)).setImageResource(R.mipmap.circle_empty);
    currentPage = position;
    // The detail list always holds exactly one group, the one on the visible page, and this
    // activity receives its price selections.
    cardAdapter = new MembershipAdapter(buildSingleCardList(position));
    cardAdapter.setSelectPriceInterface(this);
    cardDetailRecyclerView.setAdapter(cardAdapter);
    MembershipBean membershipBean = memberships.get(position);
    selectedBean = membershipBean;
    // Custom and default groups get no buy bar. A group with no price entries shows the
    // contact-customer label instead of buy-now.
    if (membershipBean.getIs_custom() == 1 || membershipBean.getIs_default() == 1) {
      bottom_layout.setVisibility(View.GONE);
    } else {
      bottom_layout.setVisibility(View.VISIBLE);
    }
    if (membershipBean.getPrice() == null || membershipBean.getPrice().size() == 0) {
      bottom_text_view.setText(getString(R.string.a_contact_customer));
    } else {
      bottom_text_view.setText(getString(R.string.a_buy_now));
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onPriceSelected(MembershipBean.PriceEntity price) {
    selectedPrice = price;
  }

  /**
   * Wraps one group in a new list; for example, position 2 gives a list holding only
   * memberships.get(2).
   */
  private List<MembershipBean> buildSingleCardList(int position) {
    List<MembershipBean> list = new ArrayList<>();
    list.add(memberships.get(position));
    return list;
  }


  private void fetchBuyTips() {
    // Nothing happens until a price tier is picked. The request carries no parameters, and its
    // JSON reply decides in showBuyNotes whether a notice comes before payment.
    if (selectedPrice == null) return;
    Map<String, String> params = new ArrayMap<>();
    ApiClient.getInstance().requestPost(this, "buytips", params, true, new HttpCallback() {
      @Override
      public void onFailure(String error_msg) {
        showMessage(error_msg);
      }

      @Override
      public void onError(String msg_code) {
        showMessage(msg_code);
      }

      @Override
      public void onSuccess(String results, String msg) {
        showBuyNotes(results);
      }
    });
  }

  private void loadMemberGroups() {
    Map<String, String> params = new HashMap<>();
    // On failure the no-data layout is shown. On success the raw reply goes to showMemberships,
    // which also runs again after each completed purchase.
    params.put("type", "android");
    ApiClient.getInstance().requestPost(this, "grouplist2", params, false, new HttpCallback() {
      @Override
      public void onFailure(String error_msg) {
        no_data_layout.setVisibility(View.VISIBLE);
        showMessage(error_msg);
      }

      @Override
      public void onError(String msg_code) {
        no_data_layout.setVisibility(View.VISIBLE);
        showMessage(msg_code);
      }

      @Override
      public void onSuccess(String results, String msg) {
        showMemberships(results);
      }
    });
  }

  private void showBuyNotes(String message) {
    try {
      JSONObject jsonObject = new JSONObject(message);
      // is_tips equal to 1 shows a notice naming member_group_name and waits for its confirm
      // before payment; any other value goes straight to payment. Malformed JSON only prints the
      // trace and shows nothing.
      if (jsonObject.optInt("is_tips") == 1) {
        String memberGroupName = jsonObject.optString("member_group_name");
        BuyNotesDialog buyNotesDialog = new BuyNotesDialog(this, memberGroupName);
        buyNotesDialog.setOnClickListener(new BuyNotesDialog.ClickListener() {
          @Override
          public void onClick() {
            showPayDialog();
          }
        });
        buyNotesDialog.show();
      } else {
        showPayDialog();
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  private void showPayDialog() {
    if (selectedPrice == null) return;
    String buyingType = computePayType();
    // The tier from computePayType picks which price field is parsed; for example, type "2" with a
    // renew price of "80" gives 80.
    float actualPrice = DateRangeUtils.parseFloatOrZero("1".equals(buyingType) ? selectedPrice.getPrice() : "2".equals(buyingType) ? selectedPrice.getRenew_price() : "3".equals(buyingType) ? selectedPrice.getActivity_price() : "0");
    // A zero price skips the payment dialog and orders directly with jumpPay false, so success
    // reloads the groups instead of opening the payment page.
    if (actualPrice == 0.0f) {
      buyMemberGroup("alipay", false);
      return;
    }
    NiceDialog niceDialog = NiceDialog.init();
    niceDialog.p0(R.layout.layout_alipay);
    niceDialog.setConvertListener(new ViewConvertListener() {
      @Override
      public void convertView(final ViewHolder holder, final BaseNiceDialog niceDialog) {
        // The iv_wx entry is hidden, so only the tv_ali_pay entry places an order.
        holder.getView(R.id.iv_wx).setVisibility(View.GONE);
        holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
          @Override
          @SensorsDataInstrumented
          public void onClick(View view) {
            niceDialog.t();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
          }
        });
        holder.setOnClickListener(R.id.iv_wx, new View.OnClickListener() {
          @Override
          @SensorsDataInstrumented
          public void onClick(View view) {
            niceDialog.t();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
          }
        });
        // Calls buyMemberGroup with jumpPay true, which opens the payment page once the order is
        // created.
        holder.setOnClickListener(R.id.tv_ali_pay, new View.OnClickListener() {
          @Override
          @SensorsDataInstrumented
          public void onClick(View view) {
            niceDialog.t();
            buyMemberGroup("alipay", true);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
          }
        });
      }
    });
    niceDialog.j0(true);
    niceDialog.k0(true);
    niceDialog.i0(180);
    niceDialog.show(getSupportFragmentManager());
  }

  // "1" buys at the regular price, "2" at the renewal price, "3" at the activity price
  private String computePayType() {
    // Worked example: with is_open 1, a renew price of "80", an activity price of "100" and a time
    // outside the activity window, 80 <= 100 gives type 2. With an activity price of "50", 80 > 50
    // and the type stays 1. Inside the activity start/end window, type 3 overrides both.
    String defaultPayType = "1";
    if (selectedBean != null && selectedPrice != null) {
      String renewPrice = selectedPrice.getRenew_price();
      float realPrice = DateRangeUtils.parseFloatOrZero(renewPrice);
      String activityPrice = selectedPrice.getActivity_price();
      float currentPrice = DateRangeUtils.parseFloatOrZero(activityPrice);
      if (selectedBean.getIs_open() == 1 && realPrice > 0 && (realPrice <= currentPrice || currentPrice == 0.0f)) {
        defaultPayType = "2";
      }
      if (DateRangeUtils.isNowWithin(selectedPrice.getActivity_start(), selectedPrice.getActivity_end())) {
        defaultPayType = "3";
      }
    }
    return defaultPayType;
  }

  private void buyMemberGroup(String payWay, final boolean jumpPay) {
    // The type is recomputed at order time and sent with the chosen tier's id as rate_id; the
    // callers have already checked that selectedPrice is non-null.
    String computedPayType = computePayType();
    Map<String, String> params = new HashMap<>();
    params.put("pay_type", payWay);
    params.put("type", computedPayType);
    params.put("rate_id", selectedPrice.getId() + "");
    ApiClient.getInstance().requestPost(activity, "buymembergroup", params, true, new HttpCallback() {
      @Override
      public void onFailure(String error_msg) {
        showMessage(error_msg);
      }

      @Override
      public void onError(String msg_code) {
        showMessage(msg_code);
      }

      @Override
      public void onSuccess(String results, String msg) {
        // Free orders reload the groups at once. Paid orders open PayWebViewActivity with the
        // returned out_trade_no and content, and its result comes back to onActivityResult under
        // request code 0x1000.
        if (!jumpPay) {
          loadMemberGroups();
        } else {
          try {
            final JSONObject jsonObject = new JSONObject(results);
            intent = new Intent(activity, PayWebViewActivity.class);
            intent.putExtra("out_trade_no", jsonObject.optString("out_trade_no"));
            intent.putExtra("content", jsonObject.optString("content"));
            intent.putExtra("position", 0);
            startActivityForResult(intent, 0x1000);
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }
    });
  }

  private void showMemberships(String results) {
    List<MembershipBean> memberships = JsonUtils.fromJsonArray(results, MembershipBean.class);
    // A null or empty list shows the no-data layout and returns before the loading view is hidden.
    if (memberships == null || memberships.size() == 0) {
      no_data_layout.setVisibility(View.VISIBLE);
      return;
    }
    loadingView.setVisibility(View.GONE);
    pagerAdapter = new MembershipSlidePagerAdapter(this, memberships);
    viewPager.setAdapter(pagerAdapter);
    viewPager.addOnPageChangeListener(this);
    int currentPosition = 0;
    if (!TextUtils.isEmpty(groupName)) {
      // The first exact name match wins; for example, a group_name equal to the name at index 2
      // opens page 2, and with no match page 0 is shown.
      for (int indexInList = 0; indexInList < memberships.size(); indexInList++) {
        if (memberships.get(indexInList).getName().equals(groupName)) {
          currentPosition = indexInList;
          break;
        }
      }
    }
    if (memberships.get(currentPosition).getPrice() == null || memberships.get(currentPosition).getPrice().size() == 0) {
      bottom_text_view.setText(getString(R.string.a_contact_customer));
    } else {
      bottom_text_view.setText(getString(R.string.a_buy_now));
    }
    selectedBean = memberships.get(currentPosition);
    // The dots are rebuilt from scratch so a reload does not pile up extra dots. Their count must
    // equal the number of groups, because onPageSelected indexes them by page.
    indicatorLayout.removeAllViews();
    for (int index = 0; index < memberships.size(); index++) {
      View view = getLayoutInflater().inflate(R.layout.layout_red_dot, null);
      indicatorLayout.addView(view);
    }
    ((ImageView) indicatorLayout.getChildAt(currentPosition).findViewById(R.id.red_dot)).setImageResource(R.mipmap.circle_full);
    // The field must be set before buildSingleCardList, which reads it. It must also be set before
    // setCurrentItem, which for a non-zero position fires onPageSelected through the listener
    // already attached.
    this.memberships = memberships;
    cardAdapter = new MembershipAdapter(buildSingleCardList(currentPosition));
    cardAdapter.setSelectPriceInterface(this);
    cardDetailRecyclerView.setAdapter(cardAdapter);
    viewPager.setCurrentItem(currentPosition);
  }


}
