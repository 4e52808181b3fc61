/*
 * Drives the app's start path under Robolectric: LanuchActivity's first-run guide, splash ad and
 * skip countdown, deep-link routing by type, and the welcome screen's privacy dialog. It then
 * covers MainActivity's five tabs, its switching of tabs by event code, token expiry and the
 * update dialog. Screens are followed by reading the intent the previous screen recorded through
 * its shadow, then starting that intent. Stored preferences such as isFirst, the login flag,
 * tokens and time choose the branch the launcher and MainActivity take, so tests set them before
 * the first start. The helpers at the end find the visible tab fragment and the first ViewPager in
 * a view tree, and grant storage permissions.
 */
package com.drabetro.imsilkroad.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabetro.imsilkroad.AppTest;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.callback.MessageEvent;
import com.drabetro.imsilkroad.ui.consult.fragment.ConsultFragment;
import com.drabetro.imsilkroad.ui.discovery.activity.PdfDisplayActivity;
import com.drabetro.imsilkroad.ui.discovery.fragment.DiscoveryFragment;
import com.drabetro.imsilkroad.ui.information.activity.ArticleDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.AudioDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.GalleryDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.VideoDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.ZhuanTiActivity;
import com.drabetro.imsilkroad.ui.information.fragment.InformationFragment;
import com.drabetro.imsilkroad.ui.investment.fragment.InvestmentFragment;
import com.drabetro.imsilkroad.ui.login.activity.LoginActivity;
import com.drabetro.imsilkroad.ui.login.activity.RegisterActivity;
import com.drabetro.imsilkroad.ui.login.activity.WelcomeActivity;
import com.drabetro.imsilkroad.ui.mine.fragment.MyFragment;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.drabetro.imsilkroad.util.UserPrefs;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * start, runFor, waitFor, loginAsMember and server are inherited from AppTest; none is declared
 * here.
 */
public class StartTest extends AppTest {

    // J1: the first run shows four guide pages; the last page's button starts the
    // splash ad with its skip count, then the logged-out user lands on the welcome screen.
    @Test
    public void firstRunShowsGuideThenWelcome() {
        // Each test that starts LanuchActivity grants both storage permissions first, so the
        // launcher already holds them when it is created.
        grantStorage();
        // No isFirst is stored yet, so this launch takes the first-run branch and shows the guide
        // pager.
        LanuchActivity launcher = start(LanuchActivity.class, new Intent(Intent.ACTION_MAIN));
        ViewPager guide = launcher.findViewById(R.id.viewPager);
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertEquals(4, guide.getAdapter().getCount());
        // With four pages, index 3 is the last one, and the button checked next is visible there.
        guide.setCurrentItem(3);
        View button = launcher.findViewById(R.id.ivBtn);
        assertEquals(View.VISIBLE, button.getVisibility());
        // The click marks the first run done by storing isFirst as "1", the same value the other
        // tests preset to skip the guide.
        button.performClick();
        assertEquals("1", PreferenceUtils.getString("isFirst"));
        runFor(4);
        assertEquals("left", PreferenceUtils.getString("isleft")); // stored once `start` answers
        TextView skip = launcher.findViewById(R.id.txtSkip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        // After four units the countdown label reads one second left; two more units end it, and
        // the launcher moves on.
        assertEquals("1s跳过", skip.getText().toString());
        runFor(2);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // Nobody is logged in, so the launcher goes to WelcomeActivity rather than MainActivity.
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    }

    // J1 splash ad: tapping the ad opens its page; offline there is no ad and the launcher goes on at 3 s.
    @Test
    public void adTapOpensItsPageAndOfflineGoesOn() {
        grantStorage();
        // isFirst preset to "1" skips the guide, so the splash ad is the first thing shown.
        PreferenceUtils.putString2("isFirst", "1");
        LanuchActivity launcher = start(LanuchActivity.class, new Intent(Intent.ACTION_MAIN));
        runFor(3);
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.ivAdvImage).getVisibility());
        launcher.findViewById(R.id.ivAdvImage).performClick();
        Intent ad = shadowOf(launcher).getNextStartedActivity();
        assertEquals(AdvWebViewActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("丝路博览会", ad.getStringExtra("title"));
        // The ad's url points at the local test server's port, so the tap's target comes from the
        // server's answer.
        assertEquals("http://127.0.0.1:" + server.port() + "/files/expo.html", ad.getStringExtra("url"));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the app sees no connection; the second launch then shows
        // neither the ad nor the skip label, yet still reaches WelcomeActivity after three units.
        shadowOf(cm).setActiveNetworkInfo(null);
        launcher = start(LanuchActivity.class, new Intent(Intent.ACTION_MAIN));
        runFor(3);
        assertEquals(View.GONE, launcher.findViewById(R.id.ivAdvImage).getVisibility());
        assertEquals(View.GONE, launcher.findViewById(R.id.txtSkip).getVisibility());
        assertEquals(WelcomeActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    // Leaving during the splash countdown stops it with the screen: nothing opens after.
    @Test
    public void leavingDuringCountdownOpensNothing() {
        grantStorage();
        PreferenceUtils.putString2("isFirst", "1");
        // Built through an ActivityController rather than start, so the test can drive pause, stop
        // and destroy itself.
        ActivityController<LanuchActivity> launcher = Robolectric.buildActivity(LanuchActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        runFor(1);
        launcher.pause().stop().destroy();
        // Four more units outlast the countdown, so a recorded intent would show here if the timer
        // survived the destroyed screen.
        runFor(4);
        assertNull(shadowOf(launcher.get()).getNextStartedActivity());
    }

    // Deep-link routing of a logged-in user: type 1-6 open the content screens (with the link's id), others MainActivity.
    @Test
    public void deepLinkRoutesByType() {
        grantStorage();
        PreferenceUtils.putString2("isFirst", "1");
        // Only the login flag is set, with no tokens; that alone sends links to the content
        // screens instead of the welcome screen.
        PreferenceUtils.setLoggedIn(true);
        // Entry type-1 is the expected screen. Types 1 to 6 map in this order, and type 7 falls
        // through to MainActivity.
        Class<?>[] targets = {PdfDisplayActivity.class, ArticleDetailActivity.class, AudioDetailActivity.class,
                GalleryDetailActivity.class, VideoDetailActivity.class, ZhuanTiActivity.class, MainActivity.class};
        for (int type = 1; type <= 7; type++) {
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("imsilkroad://open?type=" + type + "&id=101&title=T&isExample=1"));
            LanuchActivity launcher = start(LanuchActivity.class, link);
            runFor(3);
            // Tapping skip ends the countdown at once, so the next screen starts without waiting
            // it out.
            launcher.findViewById(R.id.txtSkip).performClick();
            Intent next = shadowOf(launcher).getNextStartedActivity();
            assertEquals(targets[type - 1].getName(), next.getComponent().getClassName());
            // Type 1 passes the id as the int extra mid (101) and isExample as an int (1). Types 2
            // to 6 pass the id as the string contentid "101" with isH5 true. Type 7 is checked
            // only by its class.
            if (type == 1) {
                assertEquals(101, next.getIntExtra("mid", 0));
                assertEquals(1, next.getIntExtra("isExample", 0));
            } else if (type < 7) {
                assertEquals("101", next.getStringExtra("contentid"));
                assertTrue(next.getBooleanExtra("isH5", false));
            }
        }
        LanuchActivity noExample = start(LanuchActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("imsilkroad://open?type=1&id=101")));
        runFor(3);
        noExample.findViewById(R.id.txtSkip).performClick();
        // The link has no isExample, yet the extra is present and 0; if it were missing,
        // getIntExtra would return the default -1.
        assertEquals(0, shadowOf(noExample).getNextStartedActivity().getIntExtra("isExample", -1));
        // A plain ACTION_MAIN launch with no link data goes to MainActivity for a logged-in user.
        LanuchActivity plain = start(LanuchActivity.class, new Intent(Intent.ACTION_MAIN));
        runFor(3);
        plain.findViewById(R.id.txtSkip).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(plain).getNextStartedActivity().getComponent().getClassName());
    }

    // J2: a logged-out deep link reaches the welcome screen; the privacy dialog (declined: the screen closes;
    // its links open the policies; agreed: stored), then 登录 passes the link on to LoginActivity and 注册 opens RegisterActivity.
    @Test
    public void welcomeAgreementThenLoginOrRegister() {
        grantStorage();
        PreferenceUtils.putString2("isFirst", "1");
        // A logged-out user follows a type 2 link with id 101; these values must reach
        // LoginActivity later.
        LanuchActivity launcher = start(LanuchActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("imsilkroad://open?type=2&id=101&title=T&isExample=0")));
        runFor(3);
        launcher.findViewById(R.id.txtSkip).performClick();
        Intent toWelcome = shadowOf(launcher).getNextStartedActivity();
        WelcomeActivity welcome = start(WelcomeActivity.class, toWelcome);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.txt_disagree).performClick();
        // Declining the privacy dialog finishes the welcome screen.
        assertTrue(welcome.isFinishing());

        // Agreement is not stored yet, so restarting with the same intent shows the dialog again.
        welcome = start(WelcomeActivity.class, toWelcome);
        dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.txt_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The dialog text holds exactly two clickable spans. The first opens PrivacyActivity
        // titled 隐私策略; the second starts a screen with the int extra title 1.
        assertEquals(2, links.length);
        links[0].onClick(content);
        PrivacyActivity privacy = start(PrivacyActivity.class, shadowOf(welcome).getNextStartedActivity());
        assertEquals("隐私策略", ((TextView) privacy.findViewById(R.id.txt_title)).getText().toString());
        links[1].onClick(content);
        assertEquals(1, shadowOf(welcome).getNextStartedActivity().getIntExtra("title", 0));
        dialog.findViewById(R.id.txt_agree).performClick();
        assertFalse(dialog.isShowing());
        // Agreeing hides the dialog and stores the agreement, which UserPrefs.isAgree reads back.
        assertTrue(UserPrefs.isAgree(welcome));

        welcome.findViewById(R.id.btn_login).performClick();
        Intent login = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The link's type and id are forwarded to LoginActivity as string extras, "2" and "101".
        assertEquals("2", login.getStringExtra("type"));
        assertEquals("101", login.getStringExtra("id"));
        welcome.findViewById(R.id.btn_register).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        start(WelcomeActivity.class, toWelcome);
        // With agreement stored, a third start shows no new dialog: the latest dialog is still the
        // one agreed to.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        // another link while the welcome screen is open: the launcher closes, no second welcome screen
        launcher = start(LanuchActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("imsilkroad://open?type=3&id=301")));
        // Six units outlast the countdown seen in the other tests, so the missing intent is not an
        // early check.
        runFor(6);
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertTrue(launcher.isFinishing());
    }

    /**
     * The order matches tab_view1 to tab_view5 and the labels 发现 to 我的; shownTab and the
     * event-code cases index into it.
     */
    private static final Class<?>[] TABS = {DiscoveryFragment.class, InformationFragment.class, InvestmentFragment.class,
            ConsultFragment.class, MyFragment.class};

    // A returning member: the launcher opens MainActivity with its five tabs, Discover first; tapping a tab shows it.
    @Test
    public void returningMemberLandsOnFiveTabs() throws Exception {
        grantStorage();
        PreferenceUtils.putString2("isFirst", "1");
        loginAsMember();
        LanuchActivity launcher = start(LanuchActivity.class, new Intent(Intent.ACTION_MAIN));
        // No skip tap here: six units let the countdown run out, and then MainActivity is started.
        runFor(6);
        MainActivity main = start(MainActivity.class, shadowOf(launcher).getNextStartedActivity());
        runFor(1);
        assertEquals(DiscoveryFragment.class, shownTab(main).getClass());
        int[] tabs = {R.id.tab_view1, R.id.tab_view2, R.id.tab_view3, R.id.tab_view4, R.id.tab_view5};
        int[] labels = {R.id.txt1, R.id.txt2, R.id.txt3, R.id.txt4, R.id.txt5};
        String[] names = {"发现", "资讯", "招商", "咨询", "我的"};
        // Tabs are walked from last to first, so the first click already moves away from Discover,
        // which shows at start. Discover is checked last, through its own tab click.
        for (int i = 4; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            runFor(1);
            assertEquals(TABS[i], shownTab(main).getClass());
            TextView label = main.findViewById(labels[i]);
            assertEquals(names[i], label.getText().toString());
            // The selected tab's label takes the colour #4585F5.
            assertEquals(Color.parseColor("#4585F5"), label.getCurrentTextColor());
        }
    }

    // Tab switching by event code: 10010-10021 show the tab and sub-tab each names; 10018-10021 keep the sub-tab.
    @Test
    public void eventCodesSwitchTabs() throws Exception {
        loginAsMember();
        MainActivity main = start(MainActivity.class, new Intent());
        // Each row holds the event code, the expected TABS index, and the expected item of the
        // tab's first ViewPager, where -1 means it is not checked. For example, {10013, 2, 1}
        // shows InvestmentFragment with its pager on item 1.
        int[][] cases = {{10010, 1, 0}, {10011, 3, 0}, {10012, 2, 0}, {10013, 2, 1}, {10014, 1, 1}, {10015, 3, 2},
                {10016, 1, 2}, {10017, 1, 3}, {10018, 0, -1}, {10019, 1, 3}, {10020, 2, 1}, {10021, 3, 2}};
        for (int[] c : cases) {
            EventBus.getDefault().post(new MessageEvent(c[0], ""));
            // One unit passes so the switch takes effect before the shown fragment is read.
            runFor(1);
            Fragment tab = shownTab(main);
            assertEquals("code " + c[0], TABS[c[1]], tab.getClass());
            if (c[2] >= 0) {
                // firstPager searches depth-first, so the sub-tab is read from the first ViewPager
                // in the fragment's layout.
                assertEquals("code " + c[0], c[2], firstPager(tab.getView()).getCurrentItem());
            }
        }
    }

    // Token expiry: a fresh token is kept (no refreshtoken call); an expired one whose refresh the server refuses says so.
    @Test
    public void tokenExpiry() throws Exception {
        loginAsMember();
        String token = PreferenceUtils.getString("access_token");
        start(MainActivity.class, new Intent());
        runFor(1);
        // A fresh login keeps its token and raises no toast.
        assertEquals(token, PreferenceUtils.getString("access_token"));
        assertNull(ShadowToast.getTextOfLatestToast());
        // The time is stored in seconds, like currentTimeMillis / 1000, and set 7201 seconds back,
        // making the stored login expired for this test.
        PreferenceUtils.putString2("time", String.valueOf(System.currentTimeMillis() / 1000 - 7201));
        // The server does not know this refresh token, so the refresh is refused.
        PreferenceUtils.putString2("refresh_token", "r-unknown");
        start(MainActivity.class, new Intent());
        // The test waits until some toast appears rather than for a fixed time, then checks its
        // text.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    // appversions: the app's own version (the manifest's 2.0.0) is the newest, so no dialog; once a newer one is
    // published, the update dialog shows it with its notes, and may be closed.
    @Test
    public void updateDialogForANewerRelease() throws Exception {
        loginAsMember();
        start(MainActivity.class, new Intent());
        runFor(1);
        assertNull(ShadowDialog.getLatestDialog());
        // Publishing 2.1.0 makes the server report a version newer than the app's 2.0.0.
        server.publishVersion("2.1.0");
        try {
            start(MainActivity.class, new Intent());
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
        } finally {
            // The finally block puts 2.0.0 back, even if the wait fails, so later tests again see
            // the app as the newest.
            server.publishVersion("2.0.0");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 V2.1.0", ((TextView) dialog.findViewById(R.id.txt_version)).getText().toString());
        assertEquals("1. 国别报告上新\n2. 修复已知问题", ((TextView) dialog.findViewById(R.id.txt_content)).getText().toString());
        dialog.findViewById(R.id.txt_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * Returns the first fragment that is not hidden and whose class is in TABS, or null when no
     * tab fragment is visible.
     */
    private static Fragment shownTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden() && Arrays.asList(TABS).contains(f.getClass())) {
                return f;
            }
        }
        return null;
    }

    /**
     * Returns v itself if it is a ViewPager; otherwise it searches children depth-first. The
     * instanceof check in the loop condition stops at leaf views, and null means no pager was
     * found.
     */
    private static ViewPager firstPager(View v) {
        if (v instanceof ViewPager) {
            return (ViewPager) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ViewPager p = firstPager(((ViewGroup) v).getChildAt(i));
            if (p != null) {
                return p;
            }
        }
        return null;
    }

    private static void grantStorage() {
        // Grants through the shadow of the Robolectric application, so every activity started
        // afterwards sees the permissions as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
