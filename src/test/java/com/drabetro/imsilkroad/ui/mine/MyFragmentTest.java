/*
 * Robolectric tests of the Mine area for a freshly logged-in member. They cover the summary card
 * and every screen it links to, personal info edits that still show when the screen is reopened,
 * and the tabbed collection list with removal by long press. Members are set up and the server is
 * queried through the inherited loginAsNewMember and call helpers. Each screen is driven by clicks
 * on view ids, and every started intent is checked with started before start launches it. The
 * three private helpers find views inside the newest dialog by their exact text, which is how
 * action sheets and confirm prompts get answered.
 */
package com.drabetro.imsilkroad.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.information.activity.ArticleDetailActivity;
import com.drabetro.imsilkroad.ui.information.adapter.MyPagerAdapter;
import com.drabetro.imsilkroad.ui.mine.activity.*;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;

public class MyFragmentTest extends FreshMemberTest {

    /** The view of the last dialog showing the label. */
    private static View label(String label) {
        // Searches only the decor view of the dialog ShadowDialog reports as latest, so the dialog
        // must already be showing; the result is null when no TextView in that window has exactly
        // this text.
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
    }

    private static View find(View root, String label) {
        // Depth-first search: a TextView whose whole text equals the label matches itself;
        // otherwise the children are tried in layout order.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(label)) {
            return root;
        }
        View found = null;
        // The instanceof test sits in the loop condition, so a leaf View skips the cast entirely;
        // the loop stops at the first match, so the earliest match in layout order wins.
        for (int i = 0; found == null && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found = find(((ViewGroup) root).getChildAt(i), label);
        }
        return found;
    }

    private static void pickFromActionSheet(int position) {
        // The option list is taken as the first child of the cancel label's grandparent, so this
        // depends on the action sheet's nesting; position 1 is the second option.
        ListView list = (ListView) ((ViewGroup) label("取消").getParent().getParent()).getChildAt(0);
        // The position is passed both as the position and as the row id the item listener
        // receives.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    // J39: the Mine tab shows the member's name and counts of collections, follows and needs, and for a member
    // without a group the "try now" card; every entry it links to opens.
    @Test
    public void mineShowsTheSummaryAndEveryEntryOpens() {
        // Two content collections and one space follow should show as counts 2 and 1, with no
        // needs, hence "2 1 0" in the joined string below.
        loginAsNewMember("13700000021");
        call("collectcontent", "id", "101");
        call("collectcontent", "id", "201");
        call("addcollectspace", "spaceid", "1");
        View main = openMine();
        // The six texts are joined into one string so that a mismatch shows every field at once.
        assertEquals("u13700000021 2 1 0 未登录 立即体验", String.join(" ", text(main, R.id.txt_name), text(main, R.id.txt_collect_num),
                text(main, R.id.txt_attention_num), text(main, R.id.txt_need_num), text(main, R.id.tv_vip_name), text(main, R.id.tv_vip_desc)));
        // Each pair is a clickable view id and the activity its click must start.
        Object[][] entries = {{R.id.iv_card, MembershipCenterActivity.class}, {R.id.ll_info, InfoActivity.class},
                {R.id.ll_collection, CollectionActivity.class}, {R.id.ll_attention, AttentionActivity.class},
                {R.id.ll_need, MyNeedActivity.class}, {R.id.ll_report, MyReportActivity.class},
                {R.id.ll_contribute, MyContributeActivity.class}, {R.id.rl_investment, InvestmentPublishActivity.class},
                {R.id.rl_order, OrderActivity.class}, {R.id.rl_comment, MyCommentActivity.class},
                {R.id.ll_message, MessageActivity.class}, {R.id.rl_settings, SettingActivity.class}};
        for (Object[] entry : entries) {
            main.findViewById((Integer) entry[0]).performClick();
            // started checks that the click launched exactly the expected class; that intent is
            // then started for real, and the new screen must not be finishing.
            Intent next = started((Activity) main.getContext(), (Class<?>) entry[1]);
            assertFalse(start(((Class<?>) entry[1]).asSubclass(Activity.class), next).isFinishing());
        }
    }

    // J40: the name comes back from EditInfoActivity (which refuses an empty one), gender from the action sheet,
    // birthday and interest country from the pickers, the avatar from the gallery through uploadavatar; editmember
    // stores each, and the next visit shows them.
    @Test
    public void infoEditsAreStoredAndShownAgain() throws Exception {
        loginAsNewMember("13700000040");
        InfoActivity info = start(InfoActivity.class, new Intent());
        waitFor(() -> text(info, R.id.txt_title).equals("个人信息"));
        // The click on id_7f08017b must start EditInfoActivity; its result is relayed to info by
        // hand further down.
        info.findViewById(R.id.id_7f08017b).performClick();
        Intent edit = started(info, EditInfoActivity.class);
        EditInfoActivity editor = start(EditInfoActivity.class, edit);
        // Saving with the name field empty must toast and leave the editor open.
        editor.findViewById(R.id.txt_right).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        ((TextView) editor.findViewById(R.id.et_content)).setText(" 王小明 ");
        editor.findViewById(R.id.txt_right).performClick();
        // Robolectric does not pass results between activities by itself, so the editor's result
        // code and intent are handed to info through receiveResult.
        shadowOf(info).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // Option 1 of this sheet is the choice later shown as 女.
        info.findViewById(R.id.id_7f08018b).performClick();
        pickFromActionSheet(1);
        info.findViewById(R.id.id_7f08015b).performClick();
        // The picker sits in the private field timePicker and is read by reflection, so a date can
        // be set and confirmed without touching its wheels.
        TimePickerView birthday = ReflectionHelpers.getField(info, "timePicker");
        Calendar date = Calendar.getInstance();
        // Calendar months are zero-based; the MARCH constant gives the 1988-03-09 shown at the
        // end.
        date.set(1988, Calendar.MARCH, 9);
        birthday.setDate(date);
        birthday.returnData();
        info.findViewById(R.id.rl_country).performClick();
        // optionsPicker stays null until the country list has loaded, so the test waits for it
        // before use.
        waitFor(() -> ReflectionHelpers.getField(info, "optionsPicker") != null);
        OptionsPickerView<?> countries = ReflectionHelpers.getField(info, "optionsPicker");
        // First-level option 1 is the country later shown as 俄罗斯.
        countries.setSelectOptions(1, 0, 0);
        countries.returnData();

        // Storage permissions are granted first so the avatar click does not stop at a permission
        // request.
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        info.findViewById(R.id.iv_avater).performClick();
        pickFromActionSheet(1);
        File picture = File.createTempFile("avatar", ".png");
        // The file holds only the first four bytes of the PNG signature.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The gallery's answer is delivered straight to onActivityResult with request code 188 and
        // the file wrapped by PictureSelector.putResult.
        info.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putResult(new Intent(), List.of(new LocalMedia(picture.getPath()))));
        // Checking getmember for an uploads path ensures the avatar reached the server before the
        // screen is reopened.
        waitFor(() -> call("getmember").contains("uploads"));
        // A new InfoActivity reloads everything, so the checks below read what the server stored,
        // not the state kept by the first screen.
        InfoActivity again = start(InfoActivity.class, new Intent());
        waitFor(() -> text(again, R.id.txt_name).equals("王小明"));
        assertEquals("女 1988-03-09 俄罗斯", String.join(" ", text(again, R.id.txt_sex), text(again, R.id.txt_birth), text(again, R.id.txt_country)));
    }

    // J43: collections come in five tabs by kind (columnists' articles under 咨询); an item opens its screen; a long
    // press asks, "取消" keeps the item, "确定" removes it from the list and from the server.
    @Test
    public void collectionsByTabAndRemovedByLongPress() throws Exception {
        loginAsNewMember("13700000041");
        for (String id : new String[]{"101", "103", "102", "201"}) {
            call("collectcontent", "id", id);
        }
        CollectionActivity collection = start(CollectionActivity.class, new Intent());
        ViewPager pager = collection.findViewById(R.id.viewpager);
        MyPagerAdapter tabs = (MyPagerAdapter) pager.getAdapter();
        // Collections are split across five tabs.
        assertEquals(5, tabs.getCount());
        RecyclerView articles = tabs.a(0).getView().findViewById(R.id.recyclerView);
        // Of the four collected ids, two must land in the first tab.
        waitFor(() -> articles.getChildCount() == 2);
        assertEquals("中亚市场深度分析", text(articles.getChildAt(0), R.id.tv_listview_title));
        articles.getChildAt(1).performClick();
        // The row's content id travels in the contentid extra, here "101" for the second row.
        assertEquals("101", started(collection, ArticleDetailActivity.class).getStringExtra("contentid"));

        articles.getChildAt(0).performLongClick();
        label("取消").performClick();
        // Cancelling the prompt must leave both rows in place.
        assertEquals(2, articles.getChildCount());
        articles.getChildAt(0).performLongClick();
        label("确定").performClick();
        waitFor(() -> articles.getChildCount() == 1);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("老挝投资环境概览", text(articles.getChildAt(0), R.id.tv_listview_title));
        // getmycollect with appid 1 must now list one item, so the removal reached the server, not
        // just the list.
        assertEquals(1, new JSONObject(call("getmycollect", "appid", "1")).getJSONArray("data").length());

        // Tab 4 holds the columns; the pager is moved there first, then its list is read.
        pager.setCurrentItem(4);
        RecyclerView columns = tabs.a(4).getView().findViewById(R.id.recyclerView);
        waitFor(() -> columns.getChildCount() == 1);
        assertEquals("林涛", text(columns.getChildAt(0), R.id.tv_author_name));
    }
}
