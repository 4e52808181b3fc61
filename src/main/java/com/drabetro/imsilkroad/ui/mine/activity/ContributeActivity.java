/*
 * Lets a user write or edit a contributed article: a title and a summary in native fields, a cover
 * image, and a rich HTML body held by a JavaScript editor (CTEditor) loaded in a WebView. Toolbar
 * clicks run editor commands through evaluateJavascript. On publish or save-as-draft, the body is
 * read back asynchronously with gethtml, and submitContribute then posts everything to
 * addcontribute. Images go through a storage-permission check, the picture selector,
 * onActivityResult and uploadImage, and the shared requestCode field decides whether the uploaded
 * path becomes the cover or an inline img tag. An "id" extra in the Intent switches to edit mode
 * and prefills the form and the editor.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.StringUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import stream.customalert.CustomAlertDialogue;

/**
 * Implements PermissionCallbacks so EasyPermissions can report results, which
 * onRequestPermissionsResult forwards to it.
 */
public class ContributeActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(2131230973)
    ImageView ivCover;
    @BindView(2131230885)
    EditText etTitle;
    @BindView(2131230884)
    EditText etSummary;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.iv_bold)
    ImageView ivBold;
    @BindView(R.id.iv_underline)
    ImageView ivUnderline;
    @BindView(R.id.iv_italics)
    ImageView ivItalics;
    @BindView(R.id.iv_fontsize)
    ImageView ivFontsize;
    @BindView(R.id.iv_color)
    ImageView ivColor;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.iv_keyboard)
    ImageView ivKeyboard;
    /**
     * Holds the latest save-as-draft dialog builder; each back action builds a new one.
     */
    private CustomAlertDialogue.Builder builder;
    /**
     * Request body reused across submits. It carries "id" only in edit mode, so its absence means
     * a new contribution.
     */
    private Map<String, String> postParams;
    /**
     * fontSizes and colorNames are what the pickers show. colors is parallel to colorNames by
     * index, so the blue entry at index 5 sends #4585F5.
     */
    private List<String> fontSizes, colors, colorNames;
    private String contributeId;
    private OptionsPickerView optionsPicker;
    /**
     * fontSizeIndex and colorIndex remember the last picker choice. requestCode is 100 for a cover
     * pick or 103 for an inline image, and openPictureSelector hands it to the selector.
     */
    private int fontSizeIndex = 0, colorIndex = 0, requestCode;
    /**
     * thumbPath starts empty, so publishing is refused until a cover is set. initialContent is
     * edit-mode body HTML, applied once the page reports full progress.
     */
    private String thumbPath = "",initialContent;

    @Override
    protected void initParams(Bundle bundle) {
        // Status bar is set to white with dark icons before the layout is inflated.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.0f).init();
        setContentView(R.layout.activity_contribute);
    }

    @Override
    protected void initView() {
        // Header reads "Contribute" and the right-hand action reads "Publish".
        txtTitle.setText("投稿");
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText("发布");
        postParams = new HashMap<>();
        fontSizes = new ArrayList<>();
        colors = new ArrayList<>();
        colorNames = new ArrayList<>();
        fontSizes.add("12px");
        fontSizes.add("14px");
        fontSizes.add("16px");
        fontSizes.add("18px");
        fontSizes.add("20px");
        fontSizes.add("24px");
        fontSizes.add("28px");
        // Each color and its name are added together to keep the two lists index-aligned.
        colors.add("#FF0000");
        colorNames.add("红色");
        colors.add("#EEAD0E");
        colorNames.add("橙色");
        colors.add("#FFFF00");
        colorNames.add("黄色");
        colors.add("#00FF00");
        colorNames.add("绿色");
        colors.add("#008B8B");
        colorNames.add("青色");
        colors.add("#4585F5");
        colorNames.add("蓝色");
        colors.add("#800080");
        colorNames.add("紫色");
        colors.add("#ffffff");
        colorNames.add("白色");
        colors.add("#131D2D");
        colorNames.add("黑色");

        // A non-empty id means editing. It goes into postParams so the submit targets that
        // contribution, and the other extras prefill the form.
        contributeId = getIntent().getStringExtra("id");
        if (!StringUtils.isEmpty(contributeId)) {
            postParams.put("id", contributeId);
            etTitle.setText(getIntent().getStringExtra("title"));
            etSummary.setText(getIntent().getStringExtra("desc"));
            initialContent = getIntent().getStringExtra("content");
            // The cover is only taken from the Intent when the thumb extra is non-empty; otherwise
            // thumbPath keeps its initial value.
            if (!StringUtils.isEmpty(getIntent().getStringExtra("thumb"))) {
                thumbPath = getIntent().getStringExtra("thumb");
                StringUtils.loadImage(activity, thumbPath, ivCover);
            }
        }
        // Lets the summary scroll its own text inside a scrolling parent. While it can scroll, the
        // parent is told not to intercept touches, and this is released on ACTION_UP. Returning
        // false keeps normal EditText handling.
        etSummary.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (canScrollEditText(etSummary)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
        // JavaScript must be enabled for every CTEditor call made through evaluateJavascript.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://editor.example/mobile/CTEditor/tiny.html");
        SensorsDataAutoTrackHelper.loadUrl2(webView, "https://editor.example/mobile/CTEditor/tiny.html");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100% progress the editor page is taken as ready. Default styling (14px, blue)
                // is applied first, then any edit-mode HTML.
                if (newProgress == 100) {
                    webView.evaluateJavascript("javascript:CTEditor.fontsize('" + "14px" + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                    webView.evaluateJavascript("javascript:CTEditor.forecolor('" + "#4585f5" + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                    if (!StringUtils.isEmpty(initialContent)) {
                        // jsString turns the HTML into a quoted JavaScript literal, so quotes or
                        // newlines in it can't break the script.
                        webView.evaluateJavascript("javascript:CTEditor.sethtml(" + jsString(initialContent) + ")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                            }
                        });
                    }
                }
            }
        });

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.txt_back, R.id.txt_right, R.id.iv_cover, R.id.iv_bold, R.id.iv_underline,
            R.id.iv_italics, R.id.iv_fontsize, R.id.iv_color, R.id.iv_image, R.id.iv_keyboard})
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_back:
                StringUtils.hideKeyboard(activity, view);
                // Leaves without prompting if either title or summary is empty; the draft dialog
                // appears only when both are filled.
                if (StringUtils.isEmpty(etTitle.getText().toString().toString())
                        || StringUtils.isEmpty(etSummary.getText().toString().toString())) {
                    finish();
                } else {
                    builder = new CustomAlertDialogue.Builder(activity)
                            .Y(CustomAlertDialogue.o.DIALOGUE)
                            .Z("提示")
                            .M("是否保存为草稿？")
                            .V("确定")
                            .O("取消")
                            .K(10)
                            .X(0.85f)
                            .W(16.0f)
                            .U(R.color.fontColor1)
                            .P(16.0f)
                            .N(R.color.colorPrimary)
                            .S(new CustomAlertDialogue.n() {
                                @Override
                                public void a(View view, Dialog dialog) {
                                    // Confirm path: close the dialog, read the body from the
                                    // editor, and save it as a draft.
                                    dialog.dismiss();
                                    webView.evaluateJavascript("javascript:CTEditor.gethtml()", new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String value) {
                                            // evaluateJavascript returns a string result as a JSON
                                            // literal, e.g. "<p>a</p>" with its quotes. A null
                                            // result arrives as null without quotes, fails this
                                            // check, and nothing is saved.
                                            if (value.startsWith("\"") && value.endsWith("\"")) {
                                                String content = StringUtils.unescape(value.substring(1, value.length() - 1));
                                                submitContribute(true, content.replace("\\", ""));
                                            }
                                        }
                                    });
                                }
                            })
                            .R(new CustomAlertDialogue.m() {
                                @Override
                                public void a(View view, Dialog dialog) {
                                    // Cancel path discards edits and closes the screen.
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .L(getWindow().getDecorView());
                    builder.a();
                    builder.a0();
                }
                break;
            case R.id.txt_right:
                // Checks cover, then title, then summary, stopping at the first missing one. Each
                // early return records the click itself because the shared tracking call at the
                // end is skipped.
                if (StringUtils.isEmpty(thumbPath)) {
                    showMessage("请上传封面");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (StringUtils.isEmpty(etTitle.getText().toString())) {
                    showMessage("请输入标题");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (StringUtils.isEmpty(etSummary.getText().toString())) {
                    showMessage("请输入摘要");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // The body can only be checked after it is read asynchronously; an empty body
                // shows a prompt and nothing is sent.
                webView.evaluateJavascript("javascript:CTEditor.gethtml()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        if (value.startsWith("\"") && value.endsWith("\"")) {
                            String content = StringUtils.unescape(value.substring(1, value.length() - 1));
                            if (StringUtils.isEmpty(content)) {
                                showMessage("请输入内容");
                                return;
                            }
                            submitContribute(false, content.replace("\\", ""));
                        }
                    }
                });
                break;
            case R.id.iv_cover:
                // Marks a cover pick; onActivityResult treats any code other than 103 as a cover.
                requestCode = 100;
                requestSD();
                break;
            case R.id.iv_bold:
                // The selected state flips only on clicks; it is not read back from the editor.
                ivBold.setSelected(!ivBold.isSelected());
                webView.evaluateJavascript("javascript:CTEditor.bold()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
                break;
            case R.id.iv_underline:
                ivUnderline.setSelected(!ivUnderline.isSelected());
                webView.evaluateJavascript("javascript:CTEditor.underline()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
                break;
            case R.id.iv_italics:
                ivItalics.setSelected(!ivItalics.isSelected());
                webView.evaluateJavascript("javascript:CTEditor.italic()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
                break;
            case R.id.iv_fontsize:
                StringUtils.hideKeyboard(activity,view);
                // Picker type 1 lists font sizes; type 2 lists color names and maps the chosen
                // index into colors.
                showPickerDialog(1, fontSizes);
                break;
            case R.id.iv_color:
                StringUtils.hideKeyboard(activity,view);
                showPickerDialog(2, colorNames);
                break;
            case R.id.iv_image:
                StringUtils.hideKeyboard(activity,view);
                // Marks an inline-image pick, handled by the 103 branch in onActivityResult.
                requestCode = 103;
                requestSD();
                break;
            case R.id.iv_keyboard:
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Shows the keyboard if hidden, hides it if shown.
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
        }
        // Records the click for every case that reaches a break.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Builds a double-quoted JSON string literal, then escapes U+2028 and U+2029, which JSON
     * allows raw but older JavaScript rejects inside literals. E.g. a "b" becomes "a \"b\"".
     */
    private static String jsString(String value) {
        return JSONObject.quote(value).replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }

    /**
     * True when the text is taller than the visible area and not pinned at both ends. Range =
     * layout height − (view height − top and bottom compound padding). E.g. 600 − (300 − 20 − 20)
     * = 340, and scrollY 0 gives true since 0 < 339. If the text fits, the range is zero or
     * negative and the result is false.
     */
    private boolean canScrollEditText(EditText editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight() -
                (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        return scrollRange != 0 && (scrollY > 0 || scrollY < scrollRange - 1);
    }

    //上传图片
    public void uploadImage(String path, final int mode) {
        // mode 1 sets the cover; any other mode inserts an img tag at the editor's cursor. Errors
        // and failures only show the message.
        ApiClient.getInstance().uploadAvatar(path, false, new HttpCallback() {
            @Override
            public void onError(String msg) {
                showMessage(msg);
            }

            @Override
            public void onFailure(String msg) {
                showMessage(msg);
            }

            @Override
            public void onSuccess(String jsonData, String tip) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonData);
                    if (mode == 1) {
                        // The uploaded path becomes thumbPath, which satisfies the publish check
                        // and is sent as "thumb".
                        thumbPath = jsonObject.optString("path");
                        StringUtils.loadImage(activity, thumbPath, ivCover);
                    } else {
                        // Width is capped at 100% so large images fit the editor.
                        String sb = "<img src=\"" +
                                jsonObject.optString("path") +
                                "\"" +
                                " style=\"max-width:100%\">";
                        webView.evaluateJavascript("javascript:CTEditor.insertcontent(" + jsString(sb) + ")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                            }
                        });
                    }
                } catch (JSONException e) {
                    // A malformed response is only logged; the user sees no message.
                    e.printStackTrace();
                }
            }
        });
    }

    //选择字体列表
    private void showPickerDialog(int pickerType, final List<String> items) {
        // A new picker is built on each call. On selection it stores the index and sends a value
        // to the editor. For font size it sends the item text (index 2 → 16px); for color it looks
        // up colors by index (index 0 → #FF0000).
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {//返回的分别是三个级别的选中位置
                if (pickerType == 1) {
                    fontSizeIndex = options1;
                    webView.evaluateJavascript("javascript:CTEditor.fontsize('" + items.get(options1) + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                } else {
                    colorIndex = options1;
                    webView.evaluateJavascript("javascript:CTEditor.forecolor('" + colors.get(options1) + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                }
            }
        });
        pickerBuilder.e(pickerType == 1 ? fontSizeIndex : colorIndex);
        pickerBuilder.h(pickerType == 1 ? "字体大小" : "字体颜色");
        pickerBuilder.g(ContextCompat.getColor(activity, R.color.colorPrimary));
        pickerBuilder.c(ContextCompat.getColor(activity, 2131034272));
        pickerBuilder.f(ContextCompat.getColor(activity, R.color.fontColor1));
        pickerBuilder.b(true);
        optionsPicker = pickerBuilder.a();
        optionsPicker.z(items, null, null);
        optionsPicker.u();
    }

    //上传文章
    private void submitContribute(boolean isDraft, String content) {
        // Overwrites the shared postParams each call, keeping any id set in initView. Title and
        // summary are trimmed; is_draft is "1" for a draft and "0" for publish.
        postParams.put("title", etTitle.getText().toString().trim());
        postParams.put("description", etSummary.getText().toString().trim());
        postParams.put("content", content);
        postParams.put("thumb", thumbPath);
        postParams.put("is_draft", isDraft ? "1" : "0");
        ApiClient.getInstance().requestPost(activity, "addcontribute", postParams, true, new HttpCallback() {
            @Override
            public void onError(String msg) {
                showMessage(msg);
            }

            @Override
            public void onFailure(String msg) {
                showMessage(msg);
            }

            @Override
            public void onSuccess(String jsonData, String tip) {
                showMessage("保存成功");
                // Result code for the caller: 8193 for a new draft, 8192 for a new publish, and
                // 8194 for any edit regardless of the draft flag.
                if (StringUtils.isEmpty(contributeId)) {
                    if (isDraft){
                        setResult(8193);
                    }else {
                        setResult(8192);
                    }
                } else {
                    setResult(8194);
                }
                finish();
            }
        });
    }

    /**
     * With the annotation, EasyPermissions reruns this method for code 256 once both storage
     * permissions are granted. If they are already held, the selector opens at once.
     */
    @AfterPermissionGranted(256)
    public void requestSD() {
        boolean storagePermission = EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (storagePermission)
            openPictureSelector();
        else
            EasyPermissions.requestPermissions(this, "", 256, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    //打开图库
    private void openPictureSelector() {
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(this).g(PictureMimeType.n());
        pictureSelectionModel.h(1);
        pictureSelectionModel.i(1);
        pictureSelectionModel.e(3);
        pictureSelectionModel.k(1);
        pictureSelectionModel.d(true);
        pictureSelectionModel.f(true);
        pictureSelectionModel.b(true);
        pictureSelectionModel.a(true);
        pictureSelectionModel.c(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picks proceed. The first selected item is uploaded, as an inline image
        // for 103 and as the cover otherwise.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (requestCode == 103) {
                uploadImage(selectList.get(0).a(), 2);
            } else {
                uploadImage(selectList.get(0).a(), 1);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清除本地缓存数据
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureFileUtils.f(this);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Code 256 is handled by the annotated requestSD rerun; other codes open the selector
        // here.
        if (requestCode != 256) {
            openPictureSelector();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which dispatches to the callbacks above and
        // the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onBackPressed() {
        // Same rule as the on-screen back text: prompt only when both title and summary are
        // filled.
        if (StringUtils.isEmpty(etTitle.getText().toString().toString())
                || StringUtils.isEmpty(etSummary.getText().toString().toString())) {
            super.onBackPressed();
        } else {
            builder = new CustomAlertDialogue.Builder(activity)
                    .Y(CustomAlertDialogue.o.DIALOGUE)
                    .Z("提示")
                    .M("是否保存为草稿？")
                    .V("确定")
                    .O("取消")
                    .K(10)
                    .X(0.85f)
                    .W(16.0f)
                    .U(R.color.fontColor1)
                    .P(16.0f)
                    .N(R.color.colorPrimary)
                    .S(new CustomAlertDialogue.n() {
                        @Override
                        public void a(View view, Dialog dialog) {
                            dialog.dismiss();
                            // Same draft-save flow as the back text: strip the JSON quotes,
                            // unescape, remove backslashes, and submit as a draft.
                            webView.evaluateJavascript("javascript:CTEditor.gethtml()", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    if (value.startsWith("\"") && value.endsWith("\"")) {
                                        String content = StringUtils.unescape(value.substring(1, value.length() - 1));
                                        submitContribute(true, content.replace("\\", ""));
                                    }
                                }
                            });
                        }
                    })
                    .R(new CustomAlertDialogue.m() {
                        @Override
                        public void a(View view, Dialog dialog) {
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .L(getWindow().getDecorView());
            builder.a();
            builder.a0();
        }
    }
}
