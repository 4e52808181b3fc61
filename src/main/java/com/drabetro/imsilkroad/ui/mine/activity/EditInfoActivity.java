/*
 * Prefills one text field from the starting intent's "content" and, on save, hands the trimmed
 * text back only when it is not empty; the back icon closes without setting a result.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.util.StringUtils;

/**
 * 编辑资料项（type 1 姓名，2 单位，3 地址），返回 8192 与 "content"
 */
public class EditInfoActivity extends BaseActivity {
    private EditText etContent;
    /**
     * The label chosen from type, reused for the title, the hint and the empty-input message.
     */
    private String name;

    @Override
    protected void initParams(Bundle bundle) {
        setContentView(R.layout.activity_edit_info);
    }

    @Override
    protected void initView() {
        int type = getIntent().getIntExtra("type", 1);
        // Type 1 is also the default when the extra is missing; any value other than 1 or 2 falls
        // to the third label.
        name = type == 1 ? "姓名" : type == 2 ? "单位" : "地址";
        ((TextView) findViewById(R.id.txt_title)).setText(name);
        etContent = findViewById(R.id.et_content);
        etContent.setHint("请输入" + name);
        etContent.setText(getIntent().getStringExtra("content"));
        findViewById(R.id.iv_left).setOnClickListener(this);
        findViewById(R.id.txt_right).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden first for both buttons, before the screen may finish.
        StringUtils.hideSoftInput(activity, view);
        if (view.getId() == R.id.txt_right) {
            String content = etContent.getText().toString().trim();
            // Whitespace-only input counts as empty after trim: the message shows and the screen
            // stays open.
            if (StringUtils.isEmpty(content)) {
                showMessage("请输入" + name);
                return;
            }
            setResult(8192, new Intent().putExtra("content", content));
        }
        finish();
    }
}
