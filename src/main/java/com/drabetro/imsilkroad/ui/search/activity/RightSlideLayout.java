/*
 * Provides a right-side filter panel with country, industry and time fields, plus reset and
 * confirm actions. Tapping a field opens a PopupWindow holding a RightSlideChildLayout built from
 * the matching list. A selection in that child updates the shared filter state (countryCode,
 * industryIndex, startTime, endTime) and the field's label. Confirm sends that state through
 * FilterCallback.onFilter, with a flag saying whether any value differs from its default, and then
 * calls onClose; reset restores the defaults. Time ranges count back from todayEnd, which is
 * computed once at construction as today at 23:59:59.
 */
package com.drabetro.imsilkroad.ui.search.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.util.DateUtils;
import com.drabetro.imsilkroad.util.ScreenUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 右侧筛选布局
 */

public class RightSlideLayout extends RelativeLayout {

    RelativeLayout container;
    ImageView closeView;
    TextView countryView;
    TextView industryView;
    TextView timeView;
    TextView resetView;
    TextView confirmView;

    private Context context;
    //国家选项
    List<String> countries;
    //行业选项
    List<String> industries;
    //时间选项
    List<String> times;
    private FilterCallback closeMenuCallBack;

    /**
     * A value of 0 for both fields means no time limit, which is also the reset value.
     */
    private long startTime = 0l;
    private long endTime = 0l;
    //记录当天23:59:59的时间戳
    private long todayEnd;
    /**
     * 默认为0
     */
    private int industryIndex = 0;

    /**
     * 默认为0
     */
    private String countryCode = "0";

    public RightSlideLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * One listener serves every view in the panel and dispatches on the view id.
     */
    private OnClickListener clickListener = new OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_container:
                    // A click on the container does nothing here.
                    break;
                case R.id.cv_close:
                    closeMenuCallBack.onClose();
                    break;
                case R.id.ft_country:
                    /**
                     * 弹出国家
                     */
                    showPopup(0, countries);
                    // childLayout is the child made by the latest showChildLayout call, and the
                    // selection callback is attached to it only after the popup is shown.
                    childLayout.setOnCallBack(childCallBack);
                    break;
                case R.id.ft_industry:
                    /**
                     * 弹出行业
                     */
                    showPopup(1, industries);
                    childLayout.setOnCallBack(childCallBack);
                    break;
                case R.id.ft_time:
                    /**
                     * 弹出时间
                     */
                    showPopup(2, times);
                    childLayout.setOnCallBack(childCallBack);
                    break;
                case R.id.tv_reset:
                    startTime = 0l;
                    endTime = 0l;
                    industryIndex = 0;
                    countryCode = "0";
                    countryView.setText("全部国家");
                    industryView.setText("全部行业");
                    timeView.setText("全部时间");
                    break;
                case R.id.tv_confirm:
                    // True when any value differs from its default. For example, picking only a
                    // country other than "全球" gives true, while a reset followed by confirm gives
                    // false.
                    boolean isFilter = startTime != 0 || endTime != 0l || industryIndex != 0 || !"0".equals(countryCode);
                    /**
                     * 执行筛选回调
                     */
                    closeMenuCallBack.onFilter(countryCode, industryIndex, startTime, endTime, isFilter);
                    closeMenuCallBack.onClose();
                    break;
                default:
                    break;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };
    public RightSlideChildLayout childLayout;
    private PopupWindow popupWindow;

    protected void showChildLayout(int type, List<String> items) {
        // A new child is built on each call. Its only caller, showPopup, calls it when popupWindow
        // is null, so a new window wraps the new child.
        childLayout = new RightSlideChildLayout(getContext(), type, items);
        if (popupWindow == null) {
            popupWindow = new PopupWindow(childLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // The background drawable, together with focusability, lets a touch outside the window
        // close it, and that close fires the dismiss listener below.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.Popup_AnimationTranslate);
        popupWindow.setFocusable(true);
        // The window is placed at the top of the screen with an x offset of 100 px and a y offset
        // equal to the status bar height.
        popupWindow.showAtLocation(this, Gravity.TOP, 100, ScreenUtil.getStatusBarHeight(context));
        // 点击popwindow之外取消PopupWindow
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // dismissPopup also clears the field, so the next field tap builds a fresh child
                // for its own list.
                dismissPopup();
            }
        });
    }

    private RightSlideChildLayout.SelectionCallback childCallBack = new RightSlideChildLayout.SelectionCallback() {
        @Override
        public void onItemSelected(int type, int position, String item) {
            switch (type) {
                case 0:
                    // "全球" maps to the default code "0"; any other item text is used as the
                    // country code itself.
                    countryCode = "全球".equals(item) ? "0" : item;
                    countryView.setText(item);
                    break;
                case 1:
                    // The industry index is the row position, so row 0 matches the default "all
                    // industries" value.
                    industryIndex = position;
                    industryView.setText(item);
                    break;
                // The time positions follow the five entries added to times in initView.
                case 2:
                    timeView.setText(item);
                    switch (position) {
                        case 0:
                            //全部时间
                            startTime = 0l;
                            endTime = 0l;
                            break;
                        case 1:
                            //今天
                            startTime = todayEnd - 86400 * 1000l;
                            endTime = todayEnd;
                            break;
                        case 2:
                            //最近一周
                            startTime = todayEnd - 86400 * 7 * 1000l;
                            endTime = todayEnd;
                            break;
                        case 3:
                            //最近一个月
                            startTime = todayEnd - 86400 * 30 * 1000l;
                            endTime = todayEnd;
                            break;
                        case 4:
                            //最近三个月
                            startTime = todayEnd - 86400 * 90 * 1000l;
                            endTime = todayEnd;
                            break;
                        default:
                            break;
                    }
                    break;
            }
        }

        @Override
        public void dismiss() {
            dismissPopup();
        }
    };

    /**
     * Clearing the field after dismissing makes showPopup create a new window and child next time.
     */
    private void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * An existing window that is not showing is shown again with its current child, ignoring type
     * and list. Only when no window exists is a child built for the given type and list.
     */
    private void showPopup(int type, List<String> list) {
        if (popupWindow != null) {
            if (!popupWindow.isShowing()) {
                popupWindow.showAtLocation(this, Gravity.TOP, 100, ScreenUtil.getStatusBarHeight(context));
            }
        } else {
            showChildLayout(type, list);
        }
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_rightmenu, this);
        container = (RelativeLayout) findViewById(R.id.rl_container);
        closeView = (ImageView) findViewById(R.id.cv_close);
        countryView = (TextView) findViewById(R.id.ft_country);
        industryView = (TextView) findViewById(R.id.ft_industry);
        timeView = (TextView) findViewById(R.id.ft_time);
        resetView = (TextView) findViewById(R.id.tv_reset);
        confirmView = (TextView) findViewById(R.id.tv_confirm);

        container.setOnClickListener(clickListener);
        closeView.setOnClickListener(clickListener);
        countryView.setOnClickListener(clickListener);
        industryView.setOnClickListener(clickListener);
        timeView.setOnClickListener(clickListener);
        resetView.setOnClickListener(clickListener);
        confirmView.setOnClickListener(clickListener);

        countries = new ArrayList<>();
        industries = new ArrayList<>();
        times = new ArrayList<>();
        times.add("全部时间");
        times.add("今天");
        times.add("最近一周");
        times.add("最近一个月");
        times.add("最近三个月");

        // The current date string plus " 23:59:59" is parsed by DateUtils into epoch milliseconds.
        // The value is computed once here and is not updated later.
        todayEnd = DateUtils.parseDateTime(DateUtils.getCurrentDate(false) + " 23:59:59").getTime();
    }


    public void setCloseMenuCallBack(FilterCallback closeMenuCallBack) {
        this.closeMenuCallBack = closeMenuCallBack;
    }

    public interface FilterCallback {
        //关闭目录
        public void onClose();

        /**
         * 筛选完成,进入下一步操作;
         * 国家（code）、行业（index）、时间（start和end都是0是指全部时间）
         *
         * @param countryCode   若全部国家=0
         * @param industryIndex 若全部行业=0
         */
        public void onFilter(String countryCode, int industryIndex, long startTime, long endTime, boolean isFilter);
    }

    /**
     * Replaces the list reference. The next field tap passes the current list to a newly built
     * child.
     */
    public void setCountries(List<String> countries) {
        this.countries = countries;
    }

    public void setIndustries(List<String> industries) {
        this.industries = industries;
    }

    /**
     * The time-range mapping in onItemSelected depends on position, so a replacement list must
     * keep the same five-entry order.
     */
    public void setTimes(List<String> times) {
        this.times = times;
    }

}
