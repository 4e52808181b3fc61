/*
 * Shows and edits the signed-in member's profile. initListener asks the presenter for "getmember",
 * and showUserName fills the avatar, name, gender, birth date, company, address and country from a
 * JSON object. Each edit updates its TextView at once and sends one "editmember" request. Those
 * requests go through updateMember or the birth-date listener, and both clear and refill the
 * shared requestParams map first. Name, company and address are edited in EditInfoActivity and
 * come back through onActivityResult, while gender, birth date and country use pickers on this
 * screen. The avatar flow is: storage permission check, action sheet, picture selection under
 * request 188, upload via requestByKey, then showCardInfo, which saves the returned path as
 * "thumb".
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.mvp.BaseMvpActivity;
import com.drabetro.imsilkroad.ui.login.bean.GolabelBean;
import com.drabetro.imsilkroad.ui.login.bean.NationalBean;
import com.drabetro.imsilkroad.ui.mine.presenter.MineCouponPresenter;
import com.drabetro.imsilkroad.ui.mine.view.MembershipCenterView;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.ToastUtils;
import com.drabetro.imsilkroad.widgets.CircleImageView;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import stream.customalert.CustomAlertDialogue;

/**
 * Implements the presenter's view callbacks: showUserName, showCardInfo, showError3 (parsed here
 * as the nation list) and hideLoading (only a success toast). It also receives EasyPermissions
 * callbacks for the avatar's storage permissions.
 */
public class InfoActivity extends BaseMvpActivity<MineCouponPresenter> implements MembershipCenterView, EasyPermissions.PermissionCallbacks {

    /**
     * Assigned by InfoActivity_ViewBinding; ivAvater and rlCountry are also click sources routed
     * to onClick.
     */
    @BindView(R.id.iv_avater)
    CircleImageView ivAvater;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_sex)
    TextView txtSex;
    @BindView(R.id.txt_birth)
    TextView txtBirth;
    @BindView(R.id.txt_company)
    TextView txtCompany;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_country)
    TextView txtCountry;
    @BindView(R.id.rl_country)
    RelativeLayout rlCountry;

    /**
     * Top-level entries parsed from the nation response; only the first entry's children are kept,
     * in nationalBeans.
     */
    private List<GolabelBean> labelBeans;
    /**
     * Country groups for the picker. If this list is empty when the country row is tapped, a fresh
     * "getnation" request is sent instead of showing a picker.
     */
    private List<NationalBean> nationalBeans;
    /**
     * Built once in showCountryPicker and reused; later taps only show it again.
     */
    private OptionsPickerView optionsPicker;
    private TimePickerView timePicker;
    /**
     * Shared by every edit and cleared before each request, so each "editmember" call carries only
     * the field or fields just changed.
     */
    private Map<String, String> requestParams;
    /**
     * Item order matters: position 0 takes the separate selection branch in the photo-sheet
     * listeners, and any other position calls openPictureSelector.
     */
    private ArrayList<String> photoOptions = new ArrayList<>();
    private ArrayList<String> sexOptions = new ArrayList<>();
    /**
     * Replaced by a new builder each time the gender or photo sheet opens, so each sheet gets its
     * own items and listener.
     */
    private CustomAlertDialogue.Builder actionSheetBuilder;

    /**
     * Builds a two-level picker from nationalBeans. The parent list and the child list must stay
     * index-aligned. Example: with groups A (children x, y) and B (child z), wheel positions (1,
     * 0) select z. While scrolling, the title reads B's name followed directly by z's name. On
     * confirm, z's name is shown and z's proid is sent as interest_nation.
     */
    private void showCountryPicker() {
        if (optionsPicker == null) {
            ArrayList<NationalBean> labels = new ArrayList<>();
            final ArrayList<List<NationalBean>> children = new ArrayList<>();
            // Each index i adds the group and its children together, keeping labels.get(i) and
            // children.get(i) aligned.
            for (int i = 0; i < nationalBeans.size(); i++) {
                labels.add(nationalBeans.get(i));
                children.add(nationalBeans.get(i).getChildrens());
            }

            optionsPicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                @Override
                public void a(int options1, int options2, int options3, View v) {
                    // options3 is unused; the selection is always read from the second level.
                    txtCountry.setText(children.get(options1).get(options2).getName());
                    updateMember("interest_nation", String.valueOf(children.get(options1).get(options2).getProid()));
                }
            })
                    .d(new OnOptionsSelectChangeListener() {

                        @Override
                        public void a(int options1, int options2, int options3) {
                            optionsPicker.B(labels.get(options1).getName() + children.get(options1).get(options2).getName());
                        }
                    })
                    .e(0)
                    .h("感兴趣的国家")
                    .g(ContextCompat.getColor(activity, 2131034178))
                    .c(ContextCompat.getColor(activity, 2131034272))
                    .f(ContextCompat.getColor(activity, 2131034162))
                    .b(true)
                    .a();
            optionsPicker.A(labels, children, null);
        }

        // Reached whether the picker was just built or already existed.
        optionsPicker.u();
    }

    /**
     * Configures a single-image selection and launches it with request code 188. onActivityResult
     * checks that code before uploading the first chosen file.
     */
    private void openPictureSelector() {
        PictureSelectionModel selector = PictureSelector.a(this)
                .g(PictureMimeType.n())
                .h(1)
                .i(1)
                .e(3)
                .k(1)
                .j(true)
                .l(1, 1)
                .f(false)
                .g(true)
                .b(true)
                .a(true);
        selector.c(188);
    }

    /**
     * Sends one field to "editmember". Clearing first drops keys left by an earlier edit: after a
     * birth-date save with year, month and day, a later name edit sends only truename.
     */
    private void updateMember(String key, String value) {
        requestParams.clear();
        requestParams.put(key, value);
        presenter.requestWithParams(activity, "editmember", requestParams, false);
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        // Only sets the layout that the bound views are looked up in.
        setContentView(R.layout.activity_info);
    }

    @Override
    protected void initListener() {
        // Requests the current profile; nothing is saved here.
        presenter.requestSimple(activity, "getmember", false);
    }

    /**
     * Reads every key with optString, so a missing key shows as empty text. Malformed JSON only
     * prints a stack trace and leaves all fields as they were.
     */
    @Override
    public void showUserName(String name) {
        try {
            JSONObject jsonObject = new JSONObject(name);
            StringUtils.loadImage(activity, jsonObject.optString("thumb"), ivAvater);
            txtName.setText(jsonObject.optString("truename"));
            // A gender of "未知" is displayed as blank, so the field looks unset.
            txtSex.setText("未知".equals(jsonObject.optString("gender")) ? "" : jsonObject.optString("gender"));
            // A year of "1900" or an empty year means no birth date. Otherwise the parts are
            // joined exactly as received: year 1985, month 3, day 9 shows "1985-3-9".
            if ("1900".equals(jsonObject.optString("year")) || StringUtils.isEmpty(jsonObject.optString("year"))) {
                txtBirth.setText("");
            } else {
                txtBirth.setText(jsonObject.optString("year") + "-" + jsonObject.optString("month") + "-" + jsonObject.optString("day"));
            }
            txtCompany.setText(jsonObject.optString("unit"));
            txtAddress.setText(jsonObject.optString("address"));
            txtCountry.setText(jsonObject.optString("interest_nation_name"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(2131034302)
                .statusBarDarkFont(true, 0)
                .init();
        // Created before any click or callback, because onClick and showError3 read nationalBeans
        // and updateMember clears requestParams.
        nationalBeans = new ArrayList<>();
        requestParams = new HashMap<>();
        txtTitle.setText("个人信息");
        // Index 0 here is the item that the photo sheet handles separately from
        // openPictureSelector.
        photoOptions.add("拍照");
        photoOptions.add("从手机相册选择");
        // The chosen label itself is what gets displayed and sent as the gender value.
        sexOptions.add("男");
        sexOptions.add("女");
    }

    @Override
    protected void initView2() {
        // Every request method in this class goes through this presenter instance.
        presenter = new MineCouponPresenter();
    }

    @Override
    public void showCardInfo(String cardInfo) {
        // Shows the image at "path" from the upload result and saves that same path as the
        // member's thumb. Bad JSON only prints a stack trace.
        try {
            JSONObject jsonObject = new JSONObject(cardInfo);
            StringUtils.loadImage(activity, jsonObject.optString("path"), ivAvater);
            updateMember("thumb", jsonObject.optString("path"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError3(String info) {
        // Re-enables the country row that onClick disabled while the nation list was loading.
        rlCountry.setClickable(true);
        // Only the first top-level entry's children are added. A null or empty parse leaves
        // nationalBeans empty, and the picker is still built and shown right after.
        labelBeans = JsonUtils.fromJsonArray(info, GolabelBean.class);
        if (labelBeans != null && labelBeans.size() > 0) {
            nationalBeans.addAll(labelBeans.get(0).getChildrens());
        }
        showCountryPicker();
    }

    @Override
    public void hideLoading() {
        // Only shows the success toast.
        ToastUtils.showToast(activity, "修改成功");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // RESULT_OK is checked only for request 188, the picture selection. Result code 8192
        // carries edited text back in the "content" extra.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // Uploads only the first selected item; a missing or empty list shows an error
                    // toast instead.
                    if (PictureSelector.d(intent) != null && PictureSelector.d(intent).size() > 0) {
                        presenter.requestByKey(PictureSelector.d(intent).get(0).a(), false);
                    } else {
                        ToastUtils.showToast(activity, "选择图片出错");
                    }
                    break;
            }
        } else if (resultCode == 8192) {
            // Request codes match onClick: 4096 (0x1000) is name and 4097 (0x1001) is company. The
            // default branch covers 4098 (0x1002), address, and any other code.
            switch (requestCode) {
                case 4096:
                    //name
                    txtName.setText(intent.getStringExtra("content"));
                    updateMember("truename", intent.getStringExtra("content"));
                    break;
                case 4097:
                    //company
                    txtCompany.setText(intent.getStringExtra("content"));
                    updateMember("unit", intent.getStringExtra("content"));
                    break;
                default:
                    //address
                    txtAddress.setText(intent.getStringExtra("content"));
                    updateMember("address", intent.getStringExtra("content"));
                    break;
            }
        }
    }

    @Override
    @OnClick({R.id.iv_left, R.id.iv_avater, 2131231099, 2131231115, 2131231067, 2131231075, 2131231058, R.id.rl_country})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_avater:
                // The photo sheet opens only once both storage permissions are held; otherwise
                // they are requested first.
                requestPermission();
                break;
            // Opens the editor with type 1 and the current name; its result returns under 0x1000.
            case 2131231099:
                intent = new Intent(activity, EditInfoActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("content", txtName.getText().toString());
                startActivityForResult(intent, 0x1000);
                break;
            case 2131231115:
                // Gender sheet built from sexOptions; the tapped label is shown and sent as
                // "gender".
                actionSheetBuilder = new CustomAlertDialogue.Builder(this);
                actionSheetBuilder.Y(CustomAlertDialogue.Style.ACTIONSHEET);
                actionSheetBuilder.J("取消");
                actionSheetBuilder.N(2131034270);
                actionSheetBuilder.I(2131034270);
                actionSheetBuilder.K(0);
                actionSheetBuilder.T(sexOptions);
                actionSheetBuilder.Q(new AdapterView.OnItemClickListener() {

                    @Override
                    @SensorsDataInstrumented
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        CustomAlertDialogue.k0().t();
                        txtSex.setText(sexOptions.get(position));
                        updateMember("gender", sexOptions.get(position));
                        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    }
                });
                actionSheetBuilder.L(getWindow().getDecorView());
                actionSheetBuilder.a();
                actionSheetBuilder.a0();
                break;
            case 2131231067:
                // startDate is set to January 1 (month 0) of the year 100 years back; in year Y it
                // is Y-100-01-01. Both dates are handed to the builder along with the current
                // date.
                Calendar selectedDate = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                startDate.set(selectedDate.get(Calendar.YEAR) - 100, 0, 1);
                TimePickerBuilder timePickerBuilder = new TimePickerBuilder(activity, new OnTimeSelectListener() {

                    @Override
                    public void a(Date date, View v) {
                        // Slices the formatted text by position, so it needs the year at
                        // characters 0-3, the month at 5-6 and the day at 8-9. Example:
                        // "1990-05-07" sends year 1990, month 05 and day 07 in one request, after
                        // the shared map is cleared.
                        String mDate = StringUtils.formatDate(date);
                        txtBirth.setText(mDate);
                        requestParams.clear();
                        requestParams.put("year", mDate.substring(0, 4));
                        requestParams.put("month", mDate.substring(5, 7));
                        requestParams.put("day", mDate.substring(8, 10));
                        presenter.requestWithParams(activity, "editmember", requestParams, false);
                    }
                });
                timePickerBuilder.c(ContextCompat.getColor(activity, 2131034272));
                timePickerBuilder.i(ContextCompat.getColor(activity, 2131034162));
                timePickerBuilder.d(selectedDate);
                timePickerBuilder.h(startDate, selectedDate);
                timePickerBuilder.g(2.0f);
                timePickerBuilder.k(new boolean[]{true, true, true, false, false, false});
                timePickerBuilder.f("年", "月", "日", "", "", "");
                timePickerBuilder.b(false);
                timePickerBuilder.j(ContextCompat.getColor(activity, 2131034178));
                timePickerBuilder.e(ContextCompat.getColor(activity, 2131034213));

                timePicker = timePickerBuilder.a();
                timePicker.u();
                break;
            case 2131231075:
                // Same editor with type 2 and the company text; the result returns under 0x1001.
                intent = new Intent(activity, EditInfoActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("content", txtCompany.getText().toString());
                startActivityForResult(intent, 0x1001);
                break;
            case 2131231058:
                // Same editor with type 3 and the address text; the result returns under 0x1002.
                intent = new Intent(activity, EditInfoActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("content", txtAddress.getText().toString());
                startActivityForResult(intent, 0x1002);
                break;
            case R.id.rl_country:
                // With no nations loaded, this fetches them and disables the row so repeat taps
                // send no extra request until showError3 re-enables it. Otherwise the picker
                // already built by showCountryPicker is shown again.
                if (nationalBeans == null || nationalBeans.size() == 0) {
                    presenter.requestAlternate(activity, "getnation", false);
                    rlCountry.setClickable(false);
                } else {
                    optionsPicker.u();
                }
                break;
        }
        // Runs after every branch, including those that start another screen.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // PictureFileUtils.f is called only while write-storage permission is held.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureFileUtils.f(activity);
        }
    }

    /**
     * Annotated with code 256, so EasyPermissions runs this again once both storage permissions
     * are granted. With both held, it shows the photo sheet; otherwise it requests them under code
     * 256 with a rationale string.
     */
    @AfterPermissionGranted(256)
    private void requestPermission() {
        if (EasyPermissions.hasPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            //已经打开权限
            actionSheetBuilder = new CustomAlertDialogue.Builder(this);
            actionSheetBuilder.Y(CustomAlertDialogue.Style.ACTIONSHEET);
            actionSheetBuilder.J("取消");
            actionSheetBuilder.N(2131034270);
            actionSheetBuilder.I(2131034270);
            actionSheetBuilder.K(0);
            actionSheetBuilder.T(photoOptions);
            actionSheetBuilder.Q(new AdapterView.OnItemClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    CustomAlertDialogue.k0().t();
                    if (position == 0) {
                        // Position 0 builds a selection with f(...) rather than
                        // openPictureSelector's settings. It launches with the same code 188, so
                        // both choices reach the same upload path.
                        PictureSelectionModel carmer = PictureSelector.a(InfoActivity.this).f(PictureMimeType.n()).l(1, 1).b(true).a(true);
                        carmer.c(188);
                    } else {
                        openPictureSelector();
                    }
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });
            actionSheetBuilder.L(getWindow().getDecorView());
            actionSheetBuilder.a();
            actionSheetBuilder.a0();

        } else {
            // 没有打开相关权限、申请权限
            EasyPermissions.requestPermissions(activity, "您需要开启存储权限", 256, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * Code 256 returns early because the annotated requestPermission reopens the sheet itself. Any
     * other code builds the same photo sheet here.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 256) {
            return;
        }
        actionSheetBuilder = new CustomAlertDialogue.Builder(this);
        actionSheetBuilder.Y(CustomAlertDialogue.Style.ACTIONSHEET);
        actionSheetBuilder.J("取消");
        actionSheetBuilder.N(2131034270);
        actionSheetBuilder.I(2131034270);
        actionSheetBuilder.K(0);
        actionSheetBuilder.T(photoOptions);
        actionSheetBuilder.Q(new AdapterView.OnItemClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CustomAlertDialogue.k0().t();
                if (position == 0) {
                    PictureSelectionModel carmer = PictureSelector.a(InfoActivity.this).f(PictureMimeType.n()).l(1, 1).b(true).a(true);
                    carmer.c(188);
                } else {
                    openPictureSelector();
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        actionSheetBuilder.L(getWindow().getDecorView());
        actionSheetBuilder.a();
        actionSheetBuilder.a0();
    }

    /**
     * Denial does nothing; the next avatar tap checks and requests again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and reruns the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
