/*
 * Radio group bound to the stored "fontsize" preference: the button matching the stored value
 * starts checked, and each later change stores the new size and marks the result for the caller.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.drabetro.imsilkroad.util.StringUtils;

/**
 * 字号设置：存入 "fontsize"（正文 px，默认 17），有改动时返回 8194
 */
public class FontsizeActivity extends BaseActivity {
    private static final String[] SIZES = {"15", "17", "19", "21"};
    /**
     * Parallel to SIZES by index: ids[i] is the button for SIZES[i].
     */
    private final int[] ids = {R.id.rb_small, R.id.rb_normal, R.id.rb_big, R.id.rb_huge};

    @Override
    protected void initParams(Bundle bundle) {
        setContentView(R.layout.activity_font_size);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.txt_title)).setText("字号设置");
        findViewById(R.id.iv_left).setOnClickListener(this);
        String current = PreferenceUtils.getString("fontsize");
        RadioGroup group = findViewById(R.id.rg_font_size);
        for (int i = 0; i < SIZES.length; i++) {
            // An empty stored value counts as "17"; a stored value not in SIZES leaves no button
            // checked.
            if (SIZES[i].equals(StringUtils.isEmpty(current) ? "17" : current)) {
                group.check(ids[i]);
            }
        }
        // Registered after the initial check, so restoring the saved choice neither rewrites the
        // preference nor sets a result.
        group.setOnCheckedChangeListener((g, checkedId) -> {
            for (int i = 0; i < ids.length; i++) {
                if (ids[i] == checkedId) {
                    PreferenceUtils.putString2("fontsize", SIZES[i]);
                    setResult(8194);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
