package com.drabetro.imsilkroad.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.information.activity.ArticleDetailActivity;
import com.drabetro.imsilkroad.ui.information.adapter.MyPagerAdapter;
import com.drabetro.imsilkroad.ui.mine.activity.AttentionActivity;
import com.drabetro.imsilkroad.ui.mine.activity.CollectionActivity;
import com.drabetro.imsilkroad.ui.mine.activity.EditInfoActivity;
import com.drabetro.imsilkroad.ui.mine.activity.InfoActivity;
import com.drabetro.imsilkroad.ui.mine.activity.InvestmentPublishActivity;
import com.drabetro.imsilkroad.ui.mine.activity.MembershipCenterActivity;
import com.drabetro.imsilkroad.ui.mine.activity.MessageActivity;
import com.drabetro.imsilkroad.ui.mine.activity.MyCommentActivity;
import com.drabetro.imsilkroad.ui.mine.activity.MyContributeActivity;
import com.drabetro.imsilkroad.ui.mine.activity.MyNeedActivity;
import com.drabetro.imsilkroad.ui.mine.activity.MyReportActivity;
import com.drabetro.imsilkroad.ui.mine.activity.OrderActivity;
import com.drabetro.imsilkroad.ui.mine.activity.SettingActivity;
import com.drabetro.imsilkroad.ui.mine.fragment.MyFragment;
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

public class MineTest extends FreshMemberTest {

    /** The Mine tab as MainActivity shows it: MyFragment added to fl_container. */
    private static FragmentActivity openMine() {
        FragmentActivity main = start(FragmentActivity.class, new Intent());
        FrameLayout container = new FrameLayout(main);
        container.setId(R.id.fl_container);
        main.setContentView(container);
        main.getSupportFragmentManager().a().b(R.id.fl_container, new MyFragment()).h();
        waitFor(() -> text(main, R.id.txt_name).length() > 0);
        return main;
    }

    private static View find(View root, String label) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(label)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void pickFromActionSheet(int position) {
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) find(sheet, "取消").getParent()).getParent()).getChildAt(0);
        list.performItemClick(list.getChildAt(position), position, position);
    }

    // J39: the Mine tab shows the member's name, counts of collections, follows and needs and, for a member
    // without a group, the "try now" card; every entry it links to opens.
    @Test
    public void mineShowsTheSummaryAndEveryEntryOpens() {
        loginAsNewMember("13700000021");
        call("collectcontent", "id", "101");
        call("collectcontent", "id", "201");
        call("addcollectspace", "spaceid", "1");
        FragmentActivity main = openMine();
        assertEquals("u13700000021", text(main, R.id.txt_name));
        assertEquals("2", text(main, R.id.txt_collect_num));
        assertEquals("1", text(main, R.id.txt_attention_num));
        assertEquals("0", text(main, R.id.txt_need_num));
        assertEquals("未登录", text(main, R.id.tv_vip_name));
        assertEquals("立即体验", text(main, R.id.tv_vip_desc));
        Object[][] entries = {{R.id.iv_card, MembershipCenterActivity.class}, {R.id.ll_info, InfoActivity.class},
                {R.id.ll_collection, CollectionActivity.class}, {R.id.ll_attention, AttentionActivity.class},
                {R.id.ll_need, MyNeedActivity.class}, {R.id.ll_report, MyReportActivity.class},
                {R.id.ll_contribute, MyContributeActivity.class}, {R.id.rl_investment, InvestmentPublishActivity.class},
                {R.id.rl_order, OrderActivity.class}, {R.id.rl_comment, MyCommentActivity.class},
                {R.id.ll_message, MessageActivity.class}, {R.id.rl_settings, SettingActivity.class}};
        for (Object[] entry : entries) {
            main.findViewById((Integer) entry[0]).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
            @SuppressWarnings("unchecked") Activity screen = start((Class<Activity>) entry[1], next);
            assertFalse(screen.isFinishing());
        }
    }

    // With a paid group the card shows the group's name and its expiry day.
    @Test
    public void mineShowsTheGroupHeldAndItsExpiry() throws Exception {
        loginAsNewMember("13700000022");
        String order = new JSONObject(call("buymembergroup", "pay_type", "alipay", "type", "1", "rate_id", "21")).getString("out_trade_no");
        assertTrue(server.markPaid(order));
        FragmentActivity main = openMine();
        waitFor(() -> text(main, R.id.tv_vip_name).equals("黄金会员"));
        assertTrue(text(main, R.id.tv_vip_desc).matches("有效期至\\d{4}\\.\\d{2}\\.\\d{2}"));
        main.findViewById(R.id.ll_membership).performClick();
        assertEquals("黄金会员", shadowOf(main).getNextStartedActivity().getStringExtra("group_name"));
    }

    // J40: personal info shows the member; the name comes back from EditInfoActivity (which refuses an empty one),
    // gender from the action sheet, birthday and interest country from the pickers, the avatar from the gallery
    // through uploadavatar; each is stored by editmember and shown again on the next visit.
    @Test
    public void infoEditsAreStoredAndShownAgain() throws Exception {
        loginAsNewMember("13700000031");
        InfoActivity info = start(InfoActivity.class, new Intent());
        waitFor(() -> text(info, R.id.txt_title).equals("个人信息") && text(info, R.id.txt_sex).equals(""));
        info.findViewById(R.id.id_7f08017b).performClick();
        Intent edit = shadowOf(info).getNextStartedActivity();
        assertEquals(1, edit.getIntExtra("type", 0));
        EditInfoActivity editor = start(EditInfoActivity.class, edit);
        editor.findViewById(R.id.txt_right).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        ((TextView) editor.findViewById(R.id.et_content)).setText(" 王小明 ");
        editor.findViewById(R.id.txt_right).performClick();
        shadowOf(info).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("王小明", text(info, R.id.txt_name));
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        info.findViewById(R.id.id_7f08018b).performClick();
        pickFromActionSheet(1);
        info.findViewById(R.id.id_7f08015b).performClick();
        Calendar birthday = Calendar.getInstance();
        birthday.set(1988, Calendar.MARCH, 9);
        ((TimePickerView) ReflectionHelpers.getField(info, "timePicker")).setDate(birthday);
        ((TimePickerView) ReflectionHelpers.getField(info, "timePicker")).returnData();
        info.findViewById(R.id.rl_country).performClick();
        waitFor(() -> ReflectionHelpers.getField(info, "optionsPicker") != null);
        OptionsPickerView<?> countries = ReflectionHelpers.getField(info, "optionsPicker");
        countries.setSelectOptions(1, 0, 0);
        countries.returnData();
        assertEquals("俄罗斯", text(info, R.id.txt_country));

        shadowOf(info.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        info.findViewById(R.id.iv_avater).performClick();
        pickFromActionSheet(1);
        File picture = File.createTempFile("avatar", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        info.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putResult(new Intent(), List.of(new LocalMedia(picture.getPath()))));
        waitFor(() -> call("getmember").contains("uploads"));

        JSONObject stored = new JSONObject(call("getmember"));
        assertEquals("王小明 女 1988 03 09 201", String.join(" ", stored.getString("truename"), stored.getString("gender"),
                stored.getString("year"), stored.getString("month"), stored.getString("day"), stored.getString("interest_nation")));
        InfoActivity again = start(InfoActivity.class, new Intent());
        waitFor(() -> text(again, R.id.txt_name).equals("王小明"));
        assertEquals("女", text(again, R.id.txt_sex));
        assertEquals("1988-03-09", text(again, R.id.txt_birth));
        assertEquals("俄罗斯", text(again, R.id.txt_country));
    }

    // J43: collections come in five tabs by kind (columnists' articles under 咨询); an item opens its screen; a long
    // press asks, and "确定" removes the item from the list and from the server, "取消" keeps it.
    @Test
    public void collectionsByTabAndRemovedByLongPress() throws Exception {
        loginAsNewMember("13700000041");
        for (String id : new String[]{"101", "103", "102", "201"}) {
            call("collectcontent", "id", id);
        }
        CollectionActivity collection = start(CollectionActivity.class, new Intent());
        ViewPager pager = collection.findViewById(R.id.viewpager);
        MyPagerAdapter tabs = (MyPagerAdapter) pager.getAdapter();
        assertEquals(5, tabs.getCount());
        RecyclerView articles = tabs.a(0).getView().findViewById(R.id.recyclerView);
        waitFor(() -> articles.getChildCount() == 2);
        assertEquals("中亚市场深度分析", text(articles.getChildAt(0), R.id.tv_listview_title));
        assertEquals("老挝投资环境概览", text(articles.getChildAt(1), R.id.tv_listview_title));
        articles.getChildAt(1).performClick();
        Intent open = shadowOf(collection).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("101", open.getStringExtra("contentid"));

        articles.getChildAt(0).performLongClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消").performClick();
        assertEquals(2, articles.getChildCount());
        articles.getChildAt(0).performLongClick();
        assertEquals("取消收藏该文章？", ((TextView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消收藏该文章？")).getText());
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        waitFor(() -> articles.getChildCount() == 1);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("老挝投资环境概览", text(articles.getChildAt(0), R.id.tv_listview_title));
        assertEquals(1, new JSONObject(call("getmycollect", "appid", "1")).getJSONArray("data").length());

        pager.setCurrentItem(4);
        RecyclerView columns = tabs.a(4).getView().findViewById(R.id.recyclerView);
        waitFor(() -> columns.getChildCount() == 1);
        assertEquals("林涛", text(columns.getChildAt(0), R.id.tv_author_name));
        pager.setCurrentItem(1);
        RecyclerView galleries = tabs.a(1).getView().findViewById(R.id.recyclerView);
        waitFor(() -> galleries.getChildCount() == 1);
        assertEquals("万象城市风光", text(galleries.getChildAt(0), R.id.tv_listview_title));
    }
}
