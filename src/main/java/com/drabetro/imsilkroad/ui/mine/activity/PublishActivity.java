/*
 * Screen for writing or editing an investment post: a title, a summary and a rich-text body edited
 * inside a WebView whose page defines a CTEditor JavaScript object. Toolbar clicks go through
 * onClick, which does one of three things: it calls a CTEditor function directly, opens a picker
 * through showPicker, or starts the image flow requestSD, then openPictureSelector, then
 * onActivityResult, then uploadImage, which inserts an img tag into the editor. Publishing and
 * saving a draft both read the body back with CTEditor.gethtml(), strip the surrounding quotes and
 * unescape it, then send it with the text fields through saveArticle. The shared params map also
 * carries the id when an existing post was passed in.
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
import android.view.WindowManager;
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
 * Implements PermissionCallbacks so EasyPermissions can report the storage-permission outcome
 * through onPermissionsGranted and onPermissionsDenied.
 */
public class PublishActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_summary)
    EditText etSummary;
    @BindView(R.id.webView)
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
     * Request body for saveArticle. It is created once in initView and reused, so an id put here
     * for an existing post stays, while each save overwrites title, description, content and
     * is_draft.
     */
    private Map<String, String> params;
    /**
     * fontSizes holds the CSS sizes sent to CTEditor.fontsize. colors and colorNames are parallel
     * lists: the picker shows colorNames[i], while colors[i] is the value sent to the editor.
     */
    private List<String> fontSizes, colors, colorNames;
    /**
     * Last picker positions, used as the starting selection the next time showPicker opens. Both
     * start at 0, the first entry of each list.
     */
    private int fontSizeIndex = 0;
    private int colorIndex = 0;
    private OptionsPickerView pickerView;
    /**
     * articleId comes from the "id" extra, and a non-empty value marks edit mode. initialContent
     * is the body HTML that is loaded into the editor once the page finishes.
     */
    private String articleId, initialContent;
    private CustomAlertDialogue.Builder alertBuilder;

    @Override
    protected void initParams(Bundle params) {
        // Sets the status bar colour and dark status-bar icons before the layout is set.
        ImmersionBar.with(this)
                .statusBarColor(2131034302)
                .statusBarDarkFont(true, 0.0f)
                .init();
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the WebView and the toolbar
        // are laid out above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_publish);
    }

    @Override
    protected void initView() {
        txtTitle.setText("投资发布");
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText("发布");

        params = new HashMap<>();
        fontSizes = new ArrayList<>();
        colors = new ArrayList<>();
        colorNames = new ArrayList<>();
        // Seven sizes. Index 1 (14px) is also the size the editor is given when the page finishes
        // loading.
        fontSizes.add("12px");
        fontSizes.add("14px");
        fontSizes.add("16px");
        fontSizes.add("18px");
        fontSizes.add("20px");
        fontSizes.add("24px");
        fontSizes.add("28px");
        // Nine colours, each added together with its name so the two lists stay index-aligned. A
        // new colour needs its name added at the same position.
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

        // When the id extra is non-empty, title, summary and body are prefilled from the "title",
        // "desc" and "content" extras. Otherwise the screen starts blank as a new post.
        articleId = getIntent().getStringExtra("id");
        if (!StringUtils.isEmpty(articleId)) {
            params.put("id", articleId);
            etTitle.setText(getIntent().getStringExtra("title"));
            etSummary.setText(getIntent().getStringExtra("desc"));
            initialContent = getIntent().getStringExtra("content");
        }

        // Lets the multi-line summary scroll its own text inside a scrolling parent. While
        // canScroll is true, the parent is told not to intercept touches, and on ACTION_UP that
        // request is released. Returning false keeps the normal EditText handling of cursor and
        // selection.
        etSummary.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (canScroll(etSummary)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });

        // JavaScript has to be on, since every editor command below is sent with
        // evaluateJavascript.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://editor.example/mobile/CTEditor/tiny.html");
        // Defaults and the initial body are applied only at progress 100, because CTEditor is
        // defined by the loaded page and calls made before then would find no such object.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    // Starts the editor at 14px and #4585f5, the same values as the 14px entry and
                    // the blue entry in the lists above.
                    webView.evaluateJavascript("javascript:CTEditor.fontsize('14px')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                        }
                    });
                    webView.evaluateJavascript("javascript:CTEditor.forecolor('#4585f5')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                        }
                    });
                    // Only in edit mode with saved content; a new post starts with an empty
                    // editor.
                    if (!StringUtils.isEmpty(initialContent)) {
                        // quoted as a JS string literal so quotes in the content cannot break the script
                        webView.evaluateJavascript("javascript:CTEditor.sethtml(" + JSONObject.quote(initialContent) + ")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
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

    @Override
    @OnClick({R.id.txt_right, R.id.iv_bold, R.id.iv_underline, R.id.iv_italics, R.id.iv_fontsize,
            R.id.iv_color, R.id.iv_image, R.id.iv_keyboard, R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            // The back arrow works like onBackPressed. When both title and summary have text, it
            // asks whether to save as a draft; otherwise it finishes at once.
            case R.id.back:
                StringUtils.hideKeyboard(activity, v);
                if (!StringUtils.isEmpty(etTitle.getText().toString().toString())
                        && !StringUtils.isEmpty(etSummary.getText().toString().toString())) {
                    final CustomAlertDialogue.Builder builder = new CustomAlertDialogue.Builder(activity);
                    builder.Y(CustomAlertDialogue.o.DIALOGUE)
                            .Z("提示")
                            .M("是否保存为草稿？")
                            .V("确定")
                            .O("取消")
                            .K(10)
                            .X(0.85f)
                            .W(16.0f)
                            .U(R.color.text_title)
                            .P(16.0f)
                            .N(R.color.write)
                            .S(new CustomAlertDialogue.n() {
                                @Override
                                public void a(View v, Dialog dialog) {
                                    dialog.dismiss();
                                    webView.evaluateJavascript("javascript:CTEditor.gethtml()", new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String s) {
                                            // evaluateJavascript hands back the JS result
                                            // JSON-encoded, so a string arrives wrapped in double
                                            // quotes with its inner characters escaped. A result
                                            // that is not a string, such as null, fails this test
                                            // and nothing is saved. Example: a body of <p>a</p>
                                            // arrives as "<p>a</p>" with the quotes included, and
                                            // substring(1, length - 1) gives <p>a</p> before
                                            // unescaping.
                                            if (s.startsWith("\"") && s.endsWith("\"")) {
                                                String value = s.substring(1, s.length() - 1);
                                                value = StringUtils.unescape(value);
                                                // Any backslashes still left after unescaping are
                                                // removed before the content is sent.
                                                saveArticle(true, value.replace("\\", ""));
                                            }
                                        }
                                    });
                                }
                            })
                            .R(new CustomAlertDialogue.m() {
                                @Override
                                public void a(View v, Dialog dialog) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                    builder.L(activity.getWindow().getDecorView());
                    builder.a();
                    alertBuilder = builder;
                    builder.a0();
                } else {
                    finish();
                }
                break;
            // Publishing checks the title, then the summary, then the editor body, and shows a
            // message for the first empty one. Only the body check runs asynchronously, inside the
            // gethtml callback.
            case R.id.txt_right:
                if (StringUtils.isEmpty(etTitle.getText().toString())) {
                    showMessage("请输入标题");
                    return;
                } else if (StringUtils.isEmpty(etSummary.getText().toString())) {
                    showMessage("请输入摘要");
                    return;
                } else {
                    webView.evaluateJavascript("javascript:CTEditor.gethtml()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            if (s.startsWith("\"") && s.endsWith("\"")) {
                                String value = s.substring(1, s.length() - 1);
                                value = StringUtils.unescape(value);
                                if (StringUtils.isEmpty(value)) {
                                    showMessage("请输入内容");
                                } else {
                                    // false sends is_draft "0", so this is saved as a published
                                    // post.
                                    saveArticle(false, value.replace("\\", ""));
                                }
                            }
                        }
                    });
                }
                break;
            case R.id.iv_bold:
                // The selected state only counts taps on this button. It is flipped without
                // reading anything back from the editor.
                ivBold.setSelected(!ivBold.isSelected());
                webView.evaluateJavascript("javascript:CTEditor.bold()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                    }
                });
                break;
            case R.id.iv_underline:
                ivUnderline.setSelected(!ivUnderline.isSelected());
                webView.evaluateJavascript("javascript:CTEditor.underline()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                    }
                });
                break;
            case R.id.iv_italics:
                ivItalics.setSelected(!ivItalics.isSelected());
                webView.evaluateJavascript("javascript:CTEditor.italic()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                    }
                });
                break;
            // Hides the keyboard, then opens the size picker as type 1. The colour case below uses
            // type 2 and shows colorNames as labels.
            case R.id.iv_fontsize:
                StringUtils.hideKeyboard(activity, v);
                showPicker(1, fontSizes);
                break;
            case R.id.iv_color:
                StringUtils.hideKeyboard(activity, v);
                showPicker(2, colorNames);
                break;
            // Inserting an image starts with the storage permission check in requestSD.
            case R.id.iv_image:
                StringUtils.hideKeyboard(activity, v);
                requestSD();
                break;
            case R.id.iv_keyboard:
                // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown.
                InputMethodManager imeManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imeManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new single-column picker on each call. Type 1 applies items[i] as a font size. Any
     * other type applies colors[i], so for colours items only supplies the labels and must stay
     * aligned with colors. Example: picking index 5 in the colour picker shows the blue label and
     * sends forecolor('#4585F5'). The chosen index is stored in fontSizeIndex or colorIndex for
     * the next opening.
     */
    private void showPicker(final int type, final List<String> items) {
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (type == 1) {
                    fontSizeIndex = options1;
                    webView.evaluateJavascript("javascript:CTEditor.fontsize('" + items.get(options1) + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                        }
                    });
                } else {
                    colorIndex = options1;
                    webView.evaluateJavascript("javascript:CTEditor.forecolor('" + colors.get(options1) + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                        }
                    });
                }
            }
        });
        pickerBuilder.e(type == 1 ? fontSizeIndex : colorIndex);
        pickerBuilder.h(type == 1 ? "字体大小" : "字体颜色");
        pickerBuilder.g(ContextCompat.getColor(activity, R.color.write));
        pickerBuilder.c(ContextCompat.getColor(activity, R.color.divide));
        pickerBuilder.f(ContextCompat.getColor(activity, R.color.text_title));
        pickerBuilder.b(true);
        pickerView = pickerBuilder.a();
        pickerView.z(items, null, null);
        pickerView.u();
    }

    /**
     * maxScrollY is the text layout height minus the inner area of the view, that is its height
     * less the compound top and bottom padding. Example: layout 300, view 200, paddings 10 and 10
     * give 300 - 180 = 120, and a scrollY of 0 returns true because 0 < 119. When the text is
     * shorter, maxScrollY is negative and a scrollY of 0 fails both tests, so the result is false.
     */
    private boolean canScroll(EditText editText) {
        int currentY = editText.getScrollY();
        int maxScrollY = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (maxScrollY == 0) {
            return false;
        } else {
            return currentY > 0 || currentY < maxScrollY - 1;
        }
    }

    /**
     * Fills the shared params and posts them to addinvestment. isDraft becomes is_draft "1" or
     * "0". Title and summary are trimmed, while the content is sent as given. On success the
     * result code tells the caller what happened: 8193 for a new draft, 8192 for a new published
     * post, and 8194 whenever an id was passed in, draft or not. On failure or error the message
     * is shown and the screen stays open, so the user can try again.
     */
    private void saveArticle(final boolean isDraft, String content) {
        params.put("title", etTitle.getText().toString().trim());
        params.put("description", etSummary.getText().toString().trim());
        params.put("content", content);
        params.put("is_draft", isDraft ? "1" : "0");

        ApiClient.getInstance().requestPost(activity, "addinvestment", params, true, new HttpCallback() {
            @Override
            public void onSuccess(String data, String message) {
                showMessage("保存成功");
                if (StringUtils.isEmpty(articleId)) {
                    if (isDraft) {
                        setResult(8193);
                    } else {
                        setResult(8192);
                    }
                } else {
                    setResult(8194);
                }
                finish();
            }

            @Override
            public void onFailure(String error) {
                showMessage(error);
            }

            @Override
            public void onError(String exception) {
                showMessage(exception);
            }
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode != 256) {
            openPictureSelector();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * With both storage permissions held, opens the selector at once. Otherwise it requests them
     * under code 256 with an empty rationale. The annotation makes EasyPermissions call this
     * method again after both are granted, and it then takes the first branch.
     */
    @AfterPermissionGranted(256)
    public void requestSD() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            openPictureSelector();
        } else {
            EasyPermissions.requestPermissions(this, "", 256, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * The final call passes 103, the request code onActivityResult checks when the selection comes
     * back.
     */
    private void openPictureSelector() {
        PictureSelectionModel selectionModel = PictureSelector.a(this)
                .g(PictureMimeType.n());
        selectionModel.h(1);
        selectionModel.i(1);
        selectionModel.e(3);
        selectionModel.k(1);
        selectionModel.d(true);
        selectionModel.f(true);
        selectionModel.b(true);
        selectionModel.a(true);
        selectionModel.c(103);
    }

    /**
     * Uploads the picked file. On success it reads "path" from the JSON response and inserts an
     * img tag into the editor. A response that is not valid JSON is only logged: nothing is
     * inserted and no message is shown.
     */
    public void uploadImage(String filePath) {
        ApiClient.getInstance().uploadAvatar(filePath, false, new HttpCallback() {
            @Override
            public void onSuccess(String data, String message) {
                try {
                    JSONObject object = new JSONObject(data);
                    // Example: a path of /u/a.jpg becomes <img src="/u/a.jpg"
                    // style="max-width:100%">, which keeps the image within the editor width.
                    String path = "<img src=\"" + object.optString("path") + "\"" + " style=\"max-width:100%\">";
                    // quoted as a JS string literal so quotes in the path cannot break the script
                    webView.evaluateJavascript("javascript:CTEditor.insertcontent(" + JSONObject.quote(path) + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {
                showMessage(error);
            }

            @Override
            public void onError(String exception) {
                showMessage(exception);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return is handled, so a cancelled selection does nothing. Request code
        // 103 marks an image pick, and the first selected item is uploaded.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> list = PictureSelector.d(data);
            if (requestCode == 103) {
                //图片
                uploadImage(list.get(0).a());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The PictureFileUtils call runs only while write permission is held.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureFileUtils.f(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied and the matching @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onBackPressed() {
        // Same save-as-draft prompt as the back arrow in onClick, so the two need to change
        // together. With an empty title or summary, back behaves as usual.
        if (!StringUtils.isEmpty(etTitle.getText().toString().toString())
                && !StringUtils.isEmpty(etSummary.getText().toString().toString())) {
            final CustomAlertDialogue.Builder builder = new CustomAlertDialogue.Builder(activity);
            builder.Y(CustomAlertDialogue.o.DIALOGUE)
                    .Z("提示")
                    .M("是否保存为草稿？")
                    .V("确定")
                    .O("取消")
                    .K(10)
                    .X(0.85f)
                    .W(16.0f)
                    .U(R.color.text_title)
                    .P(16.0f)
                    .N(R.color.write)
                    .S(new CustomAlertDialogue.n() {
                        @Override
                        public void a(View v, Dialog dialog) {
                            // Confirm saves the current body as a draft. The screen closes only
                            // after the request succeeds.
                            dialog.dismiss();
                            webView.evaluateJavascript("javascript:CTEditor.gethtml()", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                    // Same quote stripping and unescaping as the publish path; a
                                    // result that is not a string is dropped.
                                    if (s.startsWith("\"") && s.endsWith("\"")) {
                                        String value = s.substring(1, s.length() - 1);
                                        value = StringUtils.unescape(value);
                                        saveArticle(true, value.replace("\\", ""));
                                    }
                                }
                            });
                        }
                    })
                    .R(new CustomAlertDialogue.m() {
                        @Override
                        public void a(View v, Dialog dialog) {
                            // Cancel closes the screen without saving.
                            dialog.dismiss();
                            finish();
                        }
                    });
            builder.L(activity.getWindow().getDecorView());
            builder.a();
            alertBuilder = builder;
            builder.a0();
        } else {
            super.onBackPressed();
        }
    }
}
