/*
 * Lets a newly signed-in user fill in an avatar, name, company, gender and country of interest,
 * then either submit them or skip, both under the perfectinfo action. Name and company are edited
 * in EditInfoActivity and come back through onActivityResult. The avatar sheet opens only while
 * storage permission is held, and the chosen image is handed to presenter.requestCode.
 * showLoginError reads a path from its JSON message and shows it as the avatar. The nation list is
 * fetched under getnation, and showCodeError parses it, presets the first country and builds a
 * two-level picker. showRegisterError logs the user in and closes the earlier login and
 * registration screens.
 */
package com.drabetro.imsilkroad.ui.login.activity;

import android.Manifest;
import android.app.Activity;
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
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.ActivityStack;
import com.drabetro.imsilkroad.base.mvp.BaseMvpActivity;
import com.drabetro.imsilkroad.ui.MainActivity;
import com.drabetro.imsilkroad.ui.presenter2.LoginPresenter;
import com.drabetro.imsilkroad.ui.register.view.LoginView;
import com.drabetro.imsilkroad.ui.login.bean.GolabelBean;
import com.drabetro.imsilkroad.ui.login.bean.NationalBean;
import com.drabetro.imsilkroad.ui.mine.activity.EditInfoActivity;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.ToastUtils;
import com.drabetro.imsilkroad.widgets.CircleImageView;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import info.wangchen.simplehud.SimpleHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import stream.customalert.CustomAlertDialogue;

public class CompleteInfoActivity extends BaseMvpActivity<LoginPresenter> implements LoginView, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.iv_avater)
    CircleImageView ivAvater;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_sex)
    TextView txtSex;
    @BindView(R.id.txt_company)
    TextView txtCompany;
    @BindView(R.id.txt_country)
    TextView txtCountry;
    @BindView(R.id.rl_country)
    RelativeLayout rlCountry;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    /**
     * Option labels for the two action sheets, filled once in initView. The photo sheet reads
     * position 0 as camera and any other position as gallery.
     */
    private ArrayList<String> photoOptions = new ArrayList<>();
    private ArrayList<String> sexOptions = new ArrayList<>();
    /**
     * Starts as the avatar extra from the intent and is replaced by the path read in
     * showLoginError. Submit sends it as thumb, and it may still be null then.
     */
    private String avatarPath;
    /**
     * Shared by skip and submit. showCodeError already puts interest_nation into it, so skipping
     * still sends the preset country's id.
     */
    private Map<String, String> params;
    private CustomAlertDialogue.Builder actionSheetBuilder;
    /**
     * Set first from the preset country in showCodeError and then by each picker confirmation. It
     * stays null if the nation list comes back empty.
     */
    private String interestNationId;
    /**
     * Built once, on the first nation response. While it is null, the country row click requests
     * the list again instead of using the picker.
     */
    private OptionsPickerView countryPicker;
    private List<NationalBean> nations;
    /**
     * The groups parsed from the last nation response. Only the first group's children are used.
     */
    private List<GolabelBean> labels;

    @Override
    public void showLoading() {
        super.showLoading();
        SimpleHUD.d();
    }

    @SensorsDataInstrumented
    @OnClick({R.id.iv_avater, 2131231099, 2131231075, 2131231276, R.id.rl_country, 2131231512, R.id.iv_left, R.id.txt_right})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Skip sends whatever params already holds, which is normally only interest_nation,
            // with false as the last argument where submit passes true.
            case R.id.txt_right:
                presenter.loginWithParams(activity, "perfectinfo", params, false);
                break;
            case R.id.iv_left:
                StringUtils.hideKeyboard(activity,view);
                finish();
                break;
            case R.id.iv_avater://头像
                // The photo sheet is reached only through the storage permission check.
                requestPermission();
                break;
            case 2131231099:
                // Opens the editor with type 1 and the current name. The result comes back under
                // request code 4096, which onActivityResult matches.
                intent = new Intent(activity, EditInfoActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("content", txtName.getText().toString());
                startActivityForResult(intent, 4096);
                break;
            case 2131231075:
                // Type 2 with request code 4097 is for the company. onActivityResult treats any
                // code other than 4096 as this case.
                intent = new Intent(activity, EditInfoActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("content", txtCompany.getText().toString());
                startActivityForResult(intent, 4097);
                break;
            case 2131231276:
                // A new action sheet listing sexOptions is built on each tap. Picking an item
                // writes its label into txtSex, which submit later sends as gender.
                actionSheetBuilder = new CustomAlertDialogue.Builder(this);
                actionSheetBuilder.Y(CustomAlertDialogue.Style.ACTIONSHEET);
                actionSheetBuilder.J("取消");
                actionSheetBuilder.N(R.color.colorTextHeightColor);
                actionSheetBuilder.I(R.color.colorTextHeightColor);
                actionSheetBuilder.K(0);
                actionSheetBuilder.T(sexOptions);
                actionSheetBuilder.Q(new AdapterView.OnItemClickListener() {
                            @SensorsDataInstrumented
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                CustomAlertDialogue.k0().t();
                                txtSex.setText(sexOptions.get(position));
                              SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                            }
                        });
                actionSheetBuilder.L(CompleteInfoActivity.this.getWindow().getDecorView());
                actionSheetBuilder.a();
                actionSheetBuilder.a0();
                break;
            case R.id.rl_country:
                // If the picker has not been built yet, the list is requested again and the row is
                // made unclickable. showCodeError makes it clickable again, so repeated taps
                // cannot stack requests.
                if (countryPicker == null) {
                    presenter.login(activity, "getnation", false);
                    rlCountry.setClickable(false);
                } else {
                    countryPicker.u();
                }
                break;
            case 2131231512:
                // Submit copies the current screen values into params, overwriting any earlier
                // entries with the same keys.
                params.put("thumb", avatarPath);
                params.put("truename", txtName.getText().toString());
                params.put("unit", txtCompany.getText().toString());
                params.put("gender", txtSex.getText().toString());
                // Here the picker's latest choice reaches params; a confirmation alone leaves
                // params unchanged.
                params.put("interest_nation", interestNationId);
                presenter.loginWithParams(activity, "perfectinfo", params, true);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    protected void initParams(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.statusBarDarkFont(true, 0.0f);
        immersionBar.init();
        setContentView(R.layout.activity_complete_info);
    }

    @Override
    protected void initListener() {
        // The nation list is requested as soon as the screen starts. The country row repeats this
        // request only while the picker still does not exist.
        presenter.login(activity, "getnation", false);
    }

    @Override
    protected void initView() {
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText("跳过");
        params = new HashMap<>();
        nations = new ArrayList<>();
        txtTitle.setText("完善个人信息");
        photoOptions.add("拍照");
        photoOptions.add("从手机相册选择");
        sexOptions.add("男");
        sexOptions.add("女");
        // The avatar from the launching intent is shown and stays the default thumb if the user
        // picks no other image.
        avatarPath = getIntent().getStringExtra("wx_avater");
        if(!StringUtils.isEmpty(avatarPath)){
            StringUtils.loadImage(activity,avatarPath,ivAvater);
        }
    }

    @Override
    protected void initView2() {
        presenter = new LoginPresenter();
    }

    @Override
    public void showLoginError(String errorMsg) {
        // The message is parsed as a JSON object. optString returns "" when path is absent, and
        // that empty value replaces avatarPath. Malformed JSON is printed, and the avatar is left
        // as it was.
        try {
            JSONObject jsonObject = new JSONObject(errorMsg);
            avatarPath = jsonObject.optString("path");
            StringUtils.loadImage(activity,avatarPath, ivAvater);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showRegisterError(String errorMsg) {
        // Any message counts as success here. The user is marked as logged in, MainActivity opens,
        // and the registration, login and welcome screens are finished.
        PreferenceUtils.setLoggedIn(true);
        startActivity(intent = new Intent(activity, MainActivity.class));
        finish();
        ActivityStack.finishActivityByClass(RegisterCompleteActivity.class);
        ActivityStack.finishActivityByClass(RegisterActivity.class);
        ActivityStack.finishActivityByClass(LoginActivity.class);
        ActivityStack.finishActivityByClass(WelcomeActivity.class);
    }

    @Override
    public void showCodeError(String errorMsg) {
        // The row is made clickable first, so it works again even when the parsed list turns out
        // to be empty.
        rlCountry.setClickable(true);
        labels= JsonUtils.fromJsonArray(errorMsg,GolabelBean.class);
        if(labels!=null&&labels.size()>0){
            nations.addAll(labels.get(0).getChildrens());
            // Presets the first child of the first nation, which assumes that child exists. For
            // example, a child with proid 12 gives interestNationId "12", puts interest_nation
            // "12" into params, and shows that child's name.
            interestNationId=String.valueOf(nations.get(0).getChildrens().get(0).getProid());
            params.put("interest_nation",interestNationId);
            txtCountry.setText(nations.get(0).getChildrens().get(0).getName());
        }
        // Runs even when nothing was parsed, in which case the picker is built from empty lists.
        showCountryPicker();
    }

    //选择国家
    private void showCountryPicker() {
        // The picker is built only once; later nation lists do not rebuild it.
        if (countryPicker == null) {
            final List<NationalBean> countries = new ArrayList<>();
            final List<List<NationalBean>> childrenLists = new ArrayList<>();
            // Level one holds each nation and level two its children. Index i in countries and in
            // childrenLists refers to the same nation.
            for (int i = 0; i < nations.size(); i++) {
                countries.add(nations.get(i));
                childrenLists.add(nations.get(i).getChildrens());
            }
            OptionsPickerBuilder pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    interestNationId=String.valueOf(childrenLists.get(options1).get(option2).getProid());
                    txtCountry.setText(childrenLists.get(options1).get(option2).getName());
                }
            });
            pvOptions.d(new OnOptionsSelectChangeListener() {
                @Override
                public void onOptionsSelectChanged(int options1, int option2, int options3) {
                    countryPicker.B(countries.get(options1).getName() + childrenLists.get(options1).get(option2).getName());
                }
            });
            pvOptions.e(0);
            pvOptions.h("感兴趣的国家");
            pvOptions.g(ContextCompat.getColor(activity, R.color.colorPrimary));
            pvOptions.c(ContextCompat.getColor(activity, R.color.colorTextHeightColor0));
            pvOptions.f(ContextCompat.getColor(activity, R.color.colorLineColor));
            pvOptions.b(true);
            countryPicker = pvOptions.a();
            countryPicker.A(countries, childrenLists, null);
        }
    }

    //权限申请成功
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // EasyPermissions reruns requestPermission, which is annotated with code 256, once that
        // request is granted, and that call shows the sheet. Returning here for 256 keeps the
        // sheet from opening twice; other codes show it directly.
        if (requestCode == 256) {
            return;
        }
        actionSheetBuilder = new CustomAlertDialogue.Builder(this);
        actionSheetBuilder.Y(CustomAlertDialogue.Style.ACTIONSHEET);
        actionSheetBuilder.J("取消");
        actionSheetBuilder.N(R.color.colorTextHeightColor);
        actionSheetBuilder.I(R.color.colorTextHeightColor);
        actionSheetBuilder.K(0);
        actionSheetBuilder.T(photoOptions);
        actionSheetBuilder.Q(new AdapterView.OnItemClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        CustomAlertDialogue.k0().t();
                        // Position 0 takes the camera path and any other position the gallery.
                        // Both configurations end by passing 188, the request code
                        // onActivityResult tests for picked images.
                        if (position == 0) {
                            PictureSelectionModel cameramodel = PictureSelector.a(CompleteInfoActivity.this).f(PictureMimeType.n());
                            cameramodel.l(1, 1);
                            cameramodel.b(true);
                            cameramodel.a(true);
                            cameramodel.c(188);
                        } else {
                            openPictureSelector();
                        }
                     SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    }
                });
        actionSheetBuilder.L(CompleteInfoActivity.this.getWindow().getDecorView());
        actionSheetBuilder.a();
        actionSheetBuilder.a0();

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode. RESULT_OK covers the picture selector, and 8192
        // covers the editor results.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == 188) {
                    if (PictureSelector.d(data) != null && PictureSelector.d(data).size() > 0) {
                        // The first LocalMedia in the returned list is passed to
                        // presenter.requestCode, and any later items are ignored.
                        presenter.requestCode(((LocalMedia) PictureSelector.d(data).get(0)).a(), true);
                    } else {
                        // A null or empty list shows an error toast, and the avatar is left
                        // unchanged.
                        ToastUtils.show(activity, "选择图片出错");
                    }
                }
                break;
            case 8192:
                // Request code 4096 is the name edit; under 8192, every other request code is
                // taken as the company edit.
                if (requestCode == 4096) {
                    txtName.setText(data.getStringExtra("content"));
                } else {
                    txtCompany.setText(data.getStringExtra("content"));
                }
                break;
        }
    }


    /**
     * This is the gallery path, reached from the photo sheet's second item.
     */
    private void openPictureSelector() {
        // 进入相册
        PictureSelectionModel model = PictureSelector.a(CompleteInfoActivity.this).g(PictureMimeType.n());
        model.h(1);
        model.i(1);
        model.e(3);
        model.k(1);
        model.j(true);
        model.l(1, 1);
        model.f(false);
        model.g(true);
        model.b(true);
        model.a(true);
        model.c(188);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // PictureFileUtils is called here only while write-storage permission is still held.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureFileUtils.f(activity);
        }
    }

    //获取权限
    @AfterPermissionGranted(256)
    private void requestPermission() {
        // The sheet opens only when both read and write storage are held. Otherwise the request
        // goes out under code 256, and the annotation makes EasyPermissions call this method again
        // once both are granted, which then takes this branch.
        if (EasyPermissions.hasPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            actionSheetBuilder = new CustomAlertDialogue.Builder(this);
            actionSheetBuilder.Y(CustomAlertDialogue.Style.ACTIONSHEET);
            actionSheetBuilder.J("取消");
            actionSheetBuilder.N(R.color.colorTextHeightColor);
            actionSheetBuilder.I(R.color.colorTextHeightColor);
            actionSheetBuilder.K(0);
            actionSheetBuilder.T(photoOptions);
            actionSheetBuilder.Q(new AdapterView.OnItemClickListener() {
                        @SensorsDataInstrumented
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            CustomAlertDialogue.k0().t();
                            if (position == 0) {
                                //拍照
                                PictureSelectionModel cameramodel = PictureSelector.a(CompleteInfoActivity.this).f(PictureMimeType.n());
                                cameramodel.l(1, 1);
                                cameramodel.b(true);
                                cameramodel.a(true);
                                cameramodel.c(188);
                            } else {
                                openPictureSelector();
                            }
                           SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                        }
                    });
            actionSheetBuilder.L(CompleteInfoActivity.this.getWindow().getDecorView());
            actionSheetBuilder.a();
            actionSheetBuilder.a0();
        } else {
            EasyPermissions.requestPermissions(activity, "您需要开启存储权限", 256, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what triggers onPermissionsGranted,
        // onPermissionsDenied and the rerun of the annotated requestPermission. Without it, the
        // sheet would not open after the permission dialog.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
