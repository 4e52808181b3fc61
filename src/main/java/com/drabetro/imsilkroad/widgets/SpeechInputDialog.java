/*
 * Shows a full-width dialog anchored to the bottom of the screen, with a text field that the user
 * fills by typing on the soft keyboard or by dictating to a cloud speech recognizer. The
 * constructor builds the whole UI and sets up the recognizer. The toggle button switches between
 * the voice panel and the keyboard. The mic button starts or cancels a listening session, but only
 * once the record-audio permission is held. Each recognized sentence is appended to the text
 * already in the field, and window focus changes decide when the keyboard is shown or hidden.
 */
package com.drabetro.imsilkroad.widgets;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.util.JsonParser;
import com.drabetro.imsilkroad.util.PermissionUtil;
import com.drabetro.imsilkroad.util.ToastUtils;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class SpeechInputDialog extends Dialog implements View.OnLayoutChangeListener {

    private static String TAG = SpeechInputDialog.class.getSimpleName();
    private Context context;
    private SpeechRecognizer speechRecognizer;
    private EditText inputEditText;
    private TextView confirmView;
    private ImageView toggleButton, micButton;
    private LinearLayout voicePanel;
    private TextView listeningHint;
    private InputMethodManager inputMethodManager;
    /**
     * After each result this map holds a single entry, because onResult clears it before putting;
     * the LinkedHashMap keeps insertion order for the append loop.
     */
    private HashMap<String, String> sentenceResults = new LinkedHashMap<>();
    /**
     * The toggle sets this true when it shows the voice panel and hides the keyboard, and false
     * when it goes back to the keyboard.
     */
    private boolean keyboardShown = false;
    /**
     * True from a mic click that starts listening until a second click or the recognizer's
     * end-of-speech callback.
     */
    private boolean listening = false;
    private int threshold;
    /**
     * Reused buffer for getLocationOnScreen; element 1 holds the decor view's last recorded screen
     * y, which onLayoutChange compares against.
     */
    private int[] location = new int[2];

    /**
     * Everything is built eagerly here, so the views and the recognizer exist before show(); the
     * permission-denied path later casts this context to Activity.
     */
    public SpeechInputDialog(Context context) {
        super(context, R.style.ImeSelectDialog);
        this.context = context;
        initView();
    }

    /**
     * Paired with addLayoutListener and run on every window-focus change first, so repeated focus
     * gains don't stack listeners on the decor view.
     */
    private void removeLayoutListener() {
        if (getWindow() != null) {
            getWindow().getDecorView().removeOnLayoutChangeListener(this);
        }
    }

    private void hideKeyboard(EditText editText) {
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Order matters: the content view must be set before any findViewById, and the recognizer must
     * exist before configureRecognizer sets its parameters.
     */
    private void initView() {
        //获取布局
        setContentView(R.layout.dialog_input);
        //获取语音听写对象
        speechRecognizer = SpeechRecognizer.createRecognizer(context, initListener);
        //设置听写参数
        configureRecognizer();
        //设置布局属性
        Window window = getWindow();
        // Gravity and MATCH_PARENT width pin the dialog to the bottom edge across the full screen
        // width.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        //获取控件对象
        inputEditText = findViewById(R.id.input_area);
        confirmView = findViewById(R.id.confirm_text);
        toggleButton = findViewById(R.id.toggle_ime);
        micButton = findViewById(R.id.toggle_voice);
        voicePanel = findViewById(R.id.voice_panel);
        listeningHint = findViewById(R.id.listening_text);

        // Each click flips keyboardShown and swaps the icon, the panel visibility and the keyboard
        // together, so the three stay consistent.
        toggleButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                if (keyboardShown) {
                    keyboardShown = false;
                    toggleButton.setImageResource(R.drawable.voice_keyboard);
                    voicePanel.setVisibility(View.GONE);
                    showKeyboard(inputEditText);
                } else {
                    keyboardShown = true;
                    toggleButton.setImageResource(R.drawable.icon_keyboard);
                    voicePanel.setVisibility(View.VISIBLE);
                    hideKeyboard(inputEditText);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        micButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // The permission is checked on every click rather than once, so a grant made after
                // the dialog opened takes effect on the next click.
                boolean trackPermission = EasyPermissions.hasPermissions(context, Manifest.permission.RECORD_AUDIO);
                if (trackPermission) {
                    // A click while listening cancels the session through cancel() instead of
                    // starting a second one over the first.
                    if (listening) {
                        listening = false;
                        listeningHint.setVisibility(View.INVISIBLE);
                        updateMicAnimation(false);
                        speechRecognizer.cancel();
                    } else {
                        listening = true;
                        listeningHint.setVisibility(View.VISIBLE);
                        updateMicAnimation(true);
                        speechRecognizer.startListening(recognizerListener);
                    }
                } else {
                    ToastUtils.show(context, "请打开录音权限");
                    // This cast needs the dialog to have been created with an Activity context;
                    // any other Context type throws ClassCastException here.
                    PermissionUtil.onPermissionDenied((Activity) context);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // The back key may cancel, while default outside-touch cancelling is off because
        // onTouchEvent does its own outside test and also hides the keyboard.
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputEditText.setFocusable(true);
        inputEditText.setFocusableInTouchMode(true);
        inputEditText.requestFocus();
        // The show request is posted so it runs after the field has been attached and focused; a
        // direct call during construction would come before the field has a window.
        inputEditText.post(new Runnable() {

            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(inputEditText, 0);
            }

        });

        // Gaining focus in the field always hides the voice panel, so tapping into the text
        // returns to typing without using the toggle.
        inputEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    voicePanel.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Event coordinates are relative to the dialog window, so a point counts as outside only
     * beyond the decor bounds plus the window touch slop; with slop 16 on a 1080-wide decor, x =
     * -10 is inside and x = 1100 is outside. A missing window counts as outside.
     */
    private boolean isTouchOutside(Context context, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        Window window = getWindow();
        if (window == null) {
            return true;
        }
        View decorView = window.getDecorView();

        return x < -slop
                || y < -slop
                || x > (decorView.getWidth() + slop)
                || y > (decorView.getHeight() + slop);
    }

    private void addLayoutListener() {
        if (getWindow() != null) {
            View decorView = getWindow().getDecorView();
            decorView.getLocationOnScreen(location);
            // Stores the decor view's screen position as the baseline for onLayoutChange;
            // threshold is a third of that y, so a top at y 1200 gives 400.
            threshold = location[1] / 3;
            decorView.addOnLayoutChangeListener(this);
        }
    }

    private void showKeyboard(EditText editText) {
        // Passes -1 as flags, which sets every flag bit, unlike the 0 used for the first show in
        // initView.
        inputMethodManager.showSoftInput(editText, -1);
    }

    /**
     * The keyboard is hidden after dismissal so it does not stay up over the screen beneath the
     * dialog.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        hideKeyboard(inputEditText);
    }

    /**
     * Dismisses through super, which skips this class's dismiss and its keyboard hide, then lets
     * Dialog's own back handling run.
     */
    @Override
    public void onBackPressed() {
        super.dismiss();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs on each layout of the decor view: it refreshes the stored screen position and compares
     * the new y with the previous one, where a larger y means the window moved down the screen.
     */
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int oldY = location[1];
        view.getLocationOnScreen(location);
        if (oldY < location[1]) {
            int newY = location[1];
        }
    }

    /**
     * Touches that no view consumed arrive here; outside ones hide the keyboard, dismiss through
     * super and are consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isTouchOutside(getContext(), event)) {
            hideKeyboard(inputEditText);
            super.dismiss();
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Every focus change first drops the layout listener. On gaining focus the panel is hidden
     * and, after the decor view's next layout pass, the listener is added again with a fresh
     * baseline and the keyboard is shown. Losing focus only hides the keyboard.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        removeLayoutListener();
        if (hasFocus && getWindow() != null) {
            voicePanel.setVisibility(View.GONE);
            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    addLayoutListener();
                    showKeyboard(inputEditText);
                }
            });
        } else {
            hideKeyboard(inputEditText);
        }
    }

    /**
     * Needs the mic drawable to be an AnimationDrawable. Stopping first makes a start begin from
     * the first frame, and any exception, such as a cast failure, is caught and leaves the button
     * unchanged.
     */
    public void updateMicAnimation(boolean start) {
        try {
            AnimationDrawable animDrawable = ((AnimationDrawable) micButton.getDrawable());
            if (animDrawable == null) {
                return;
            }
            animDrawable.stop();
            if (start) {
                animDrawable.start();
            }
        } catch (Exception e) {
            String errorInfo = e.getMessage();
        }
    }

    public String getInputText() {
        return inputEditText.getText().toString();
    }

    /**
     * Returns this for chaining after construction; the listener goes straight onto the confirm
     * label, so the caller decides whether to dismiss.
     */
    public SpeechInputDialog setConfirmListener(View.OnClickListener listener) {
        confirmView.setOnClickListener(listener);
        return this;
    }

    /**
     * 初始化Listener。
     */
    private InitListener initListener = new InitListener() {

        @Override
        public void onInit(int code) {
            if (code != ErrorCode.SUCCESS) {
                String errorInfo = "SpeechRecognizer init() code = " + code;
            }
        }
    };

    /**
     * 参数设置
     *
     */
    public void configureRecognizer() {

        // 清空参数。
        speechRecognizer.setParameter(SpeechConstant.PARAMS, null);

        // 设置使用云端引擎。
        speechRecognizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);

        // 设置语音返回类型为JSON。
        speechRecognizer.setParameter(SpeechConstant.RESULT_TYPE, "json");

        // Recognition language is Simplified Chinese, and the accent setting below narrows it to
        // Mandarin.
        speechRecognizer.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        // 设置语言区域。
        speechRecognizer.setParameter(SpeechConstant.ACCENT, "mandarin");

        // 设置语音前端点。
        speechRecognizer.setParameter(SpeechConstant.VAD_BOS, "4000");

        // 设置语音后端点。
        speechRecognizer.setParameter(SpeechConstant.VAD_EOS, "1000");

        // 设置标点符号。
        speechRecognizer.setParameter(SpeechConstant.ASR_PTT, "0");

    }

    /**
     * Callbacks for the session the mic button starts; only results and end of speech change the
     * UI.
     */
    private RecognizerListener recognizerListener = new RecognizerListener() {

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            String text = JsonParser.parseResult(results.getResultString());
            // Empty parses are skipped, so no trailing comma is added for them.
            if (!TextUtils.isEmpty(text)) {
                // If the raw result isn't valid JSON, sn stays null and the text is stored under a
                // null key, which LinkedHashMap allows.
                String sn = null;
                try {
                    JSONObject resultJson = new JSONObject(results.getResultString());
                    sn = resultJson.optString("sn");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Clearing first leaves only this result in the map, so the loop appends just the
                // new text to the field's contents; a field holding "hello，" plus new text "world"
                // becomes "hello，world，".
                sentenceResults.clear();
                sentenceResults.put(sn, text);
                StringBuffer resultBuffer = new StringBuffer();
                resultBuffer.append(inputEditText.getText().toString());
                for (String key : sentenceResults.keySet()) {
                    resultBuffer.append(sentenceResults.get(key));
                }
                // A full-width comma closes each appended chunk of dictation.
                resultBuffer.append("，");
                inputEditText.setText(resultBuffer.toString());
                // Puts the cursor at the end of the field, after the newly appended text.
                inputEditText.setSelection(inputEditText.length());
            }
        }

        @Override
        public void onEndOfSpeech() {
            // Speech has ended, so the mic UI returns to idle without a click, and the cleared
            // flag makes the next click start a new session.
            listening = false;
            listeningHint.setVisibility(View.INVISIBLE);
            updateMicAnimation(false);
        }

        @Override
        public void onBeginOfSpeech() {

        }

        @Override
        public void onError(SpeechError error) {
            String errorInfo = error.getErrorCode() + error.getPlainDescription(true);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }
    };
}
