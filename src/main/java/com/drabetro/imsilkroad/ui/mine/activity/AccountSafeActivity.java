/*
 * Menu screen whose three rows each open a separate screen for changing phone, email or password,
 * with a back icon that closes it.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;

/**
 * 账号安全：更换手机号、更换邮箱、修改密码
 */
public class AccountSafeActivity extends BaseActivity {

    @Override
    protected void initParams(Bundle bundle) {
        setContentView(R.layout.activity_account_safe);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.txt_title)).setText("账号安全");
        // One listener serves all four views; onClick tells them apart by id.
        for (int id : new int[]{R.id.iv_left, R.id.txt_phone, R.id.txt_email, R.id.txt_pwd}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.txt_phone) {
            startActivity(new Intent(activity, ChangePhoneActivity.class));
        } else if (id == R.id.txt_email) {
            startActivity(new Intent(activity, ChangeEmailActivity.class));
        } else if (id == R.id.txt_pwd) {
            startActivity(new Intent(activity, ChangePwdActivity.class));
        } else {
            // Any other id, which among the registered views can only be the back icon, closes the
            // screen.
            finish();
        }
    }
}
