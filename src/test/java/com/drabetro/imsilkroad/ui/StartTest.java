package com.drabetro.imsilkroad.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.drabetro.imsilkroad.AppTest;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.login.activity.WelcomeActivity;
import com.drabetro.imsilkroad.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTest {

    // J1: the first run shows four guide pages; the last page's button starts the
    // splash ad with its skip count, then the logged-out user lands on the welcome screen.
    @Test
    public void firstRunShowsGuideThenWelcome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        LanuchActivity launcher = start(LanuchActivity.class, new Intent(Intent.ACTION_MAIN));
        ViewPager guide = launcher.findViewById(R.id.viewPager);
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertEquals(4, guide.getAdapter().getCount());
        guide.setCurrentItem(3);
        View button = launcher.findViewById(R.id.ivBtn);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        assertEquals("1", PreferenceUtils.getString("isFirst"));
        runFor(4);
        TextView skip = launcher.findViewById(R.id.txtSkip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertEquals("1s跳过", skip.getText().toString());
        runFor(2);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
