/*
 * Robolectric tests of search. They cover the search screen with its hot words and a keyword
 * history kept in the historylist preference. They also cover the list results screen with its
 * category popup, filter drawer and paging, and the tabbed results screen. Searches are fired
 * through the field's IME search action, and the intent they start is read from the shadow
 * activity. Popups are reached through the application's latest popup window, so each pick must
 * follow the click that shows it.
 */
package com.drabetro.imsilkroad.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.drabetro.imsilkroad.AppTest;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.information.activity.ArticleDetailActivity;
import com.drabetro.imsilkroad.ui.information.adapter.MyPagerAdapter;
import com.drabetro.imsilkroad.ui.mine.activity.MembershipCenterActivity;
import com.drabetro.imsilkroad.ui.mine.view.VipOpenTipsDialog;
import com.drabetro.imsilkroad.ui.search.activity.SearchActivity;
import com.drabetro.imsilkroad.ui.search.activity.SearchResultActivity;
import com.drabetro.imsilkroad.ui.search.activity.SearchResultActivity1;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class SearchTest extends AppTest {

    /** The text of each item's view with the id, or for a data result its txt_data_name. */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            // Data rows lack the requested view and give their txt_data_name instead, so the list
            // has one entry per row in row order, which indexOf further down relies on.
            texts.add((text != null ? text : (TextView) list.getChildAt(i).findViewById(R.id.txt_data_name)).getText().toString());
        }
        return texts;
    }

    private static Intent search(SearchActivity screen, String keyword) {
        TextView field = screen.findViewById(R.id.et_search);
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Returns null when the search started nothing, as for a blank keyword.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static SearchResultActivity1 results(Intent intent, int count) {
        SearchResultActivity1 screen = start(SearchResultActivity1.class, intent);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Returns only once the result list holds exactly count rows.
        waitFor(() -> list.getChildCount() == count);
        return screen;
    }

    /** Picks an item of the popup list last shown (the category popup or a filter of the drawer). */
    private static void pick(int listId, int position) {
        // A popup must already be showing, or there is no latest popup window to read.
        RecyclerView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(listId);
        list.getChildAt(position).performClick();
    }

    // J38: the search screen shows the hot words; a keyword opens the results, newest first; the category popup and
    // the drawer's industry filter narrow them; a result opens by its type.
    @Test
    public void searchNarrowsByCategoryAndFilterAndOpensAResult() {
        SearchActivity search = start(SearchActivity.class, new Intent());
        RecyclerView hot = search.findViewById(R.id.rv_hot);
        waitFor(() -> hot.getChildCount() >= 3);
        assertEquals("一带一路", texts(hot, R.id.tv).get(0));
        assertTrue(texts(hot, R.id.tv).contains("中欧班列"));
        Intent next = search(search, "老挝");
        assertEquals("老挝", next.getStringExtra("keyword"));
        assertEquals("老挝", PreferenceUtils.getString("historylist"));

        SearchResultActivity1 result = results(next, 4);
        RecyclerView list = result.findViewById(R.id.recyclerView);
        // Four results: three articles and the data result 老挝GDP增长率.
        assertEquals(List.of("老挝投资环境概览", "老挝GDP增长率", "丝路文化：万象古城", "老挝商标注册指南"), texts(list, R.id.txtTitle));
        result.findViewById(R.id.txtClassify).performClick();
        // Category 1 is 文章; it drops the data row, so four results become three.
        pick(R.id.recycler_view, 1);
        assertEquals("文章", ((TextView) result.findViewById(R.id.txtClassify)).getText().toString());
        waitFor(() -> list.getChildCount() == 3);
        assertEquals(List.of("老挝投资环境概览", "丝路文化：万象古城", "老挝商标注册指南"), texts(list, R.id.txtTitle));
        // The popup is opened again only to check which category it marks as selected.
        result.findViewById(R.id.txtClassify).performClick(); // the popup marks the category chosen
        RecyclerView categories = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view);
        assertTrue(categories.getChildAt(1).findViewById(R.id.text_view).isSelected());
        assertFalse(categories.getChildAt(0).findViewById(R.id.text_view).isSelected());

        result.findViewById(R.id.txtFilter).performClick();
        result.findViewById(R.id.ft_industry).performClick();
        runFor(1);
        // Item 2 of the industry list is 交通, which the filter's label then shows.
        pick(R.id.rv_items, 2);
        assertEquals("交通", ((TextView) result.findViewById(R.id.ft_industry)).getText().toString());
        result.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> list.getChildCount() == 1);
        // Confirming the drawer narrows the list to one row and marks the filter button selected.
        assertTrue(result.findViewById(R.id.txtFilter).isSelected());
        list.getChildAt(0).performClick();
        Intent article = shadowOf(result).getNextStartedActivity();
        // The class and the contentid extra are joined so that a single comparison checks both.
        assertEquals(ArticleDetailActivity.class.getName() + " content_101", article.getComponent().getClassName() + " " + article.getStringExtra("contentid"));
    }

    // The history keeps the six newest keywords, newest first, moving a repeated one to the top; a blank keyword
    // searches nothing; an item can be deleted, and "clear all" (shown from four items on) empties it.
    @Test
    public void historyKeepsTheSixNewest() {
        // Six entries, each followed by a comma, fill the history to its limit.
        PreferenceUtils.putString2("historylist", "h1,h2,h3,h4,h5,h6,");
        SearchActivity search = start(SearchActivity.class, new Intent());
        RecyclerView history = search.findViewById(R.id.rv_history);
        assertEquals(6, history.getChildCount());
        // Clear-all shows because there are at least four items.
        assertEquals(View.VISIBLE, search.findViewById(R.id.txt_all_clear).getVisibility());
        assertNull(search(search, "   "));
        // A blank keyword leaves the stored history unchanged.
        assertEquals("h1,h2,h3,h4,h5,h6,", PreferenceUtils.getString("historylist"));
        search(search, "h7");
        // h7 goes in front and h6, the oldest, drops out, so the history stays at six.
        assertEquals("h7,h1,h2,h3,h4,h5,", PreferenceUtils.getString("historylist"));
        history.getChildAt(2).performClick();
        assertEquals("h2", shadowOf(search).getNextStartedActivity().getStringExtra("keyword"));
        // Searching h2 from row 2 moves it to the top: h2, h7, h1, h3, h4, h5.
        assertEquals(List.of("h2", "h7", "h1", "h3", "h4", "h5"), texts(history, R.id.tv));
        history.getChildAt(0).findViewById(R.id.img_delete).performClick();
        // Deleting row 0 removes h2 from the preference, leaving five entries.
        assertEquals("h7,h1,h3,h4,h5,", PreferenceUtils.getString("historylist"));
        assertEquals(5, history.getChildCount());
        search.findViewById(R.id.txt_all_clear).performClick();
        assertEquals("", PreferenceUtils.getString("historylist"));
        // Clearing everything empties the preference and hides the whole history block.
        assertEquals(View.GONE, search.findViewById(R.id.ll_history).getVisibility());
    }

    // A blank keyword on the results screen searches everything, ten a page, more on pulling up; a project result
    // is for members: without a group the VIP dialog opens, and "开通" leads to the member centre.
    @Test
    public void blankKeywordSearchesAllAndAProjectAsksToJoin() {
        // The screen starts with the keyword 万象 and its three results.
        SearchResultActivity1 result = results(new Intent().putExtra("keyword", "万象"), 3);
        RecyclerView list = result.findViewById(R.id.recyclerView);
        TextView field = result.findViewById(R.id.etSearch);
        field.setText(" ");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A single space counts as blank and searches everything, ten rows to a page.
        waitFor(() -> list.getChildCount() == 10);
        ((SmartRefreshLayout) result.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Loading more adds the second page's nine rows, giving 19.
        waitFor(() -> list.getChildCount() == 19);
        list.getChildAt(texts(list, R.id.txtTitle).indexOf("万象物流园招商")).performClick();
        // A project result opens the VIP dialog for a member without a group, instead of opening a
        // screen.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VipOpenTipsDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.action_open).performClick();
        assertEquals(MembershipCenterActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    // The tabbed results screen splits the keyword's results by category, one fragment a tab.
    @Test
    public void tabbedResultsSplitByCategory() {
        SearchResultActivity tabs = start(SearchResultActivity.class, new Intent().putExtra("keyword", "老挝"));
        ViewPager pager = tabs.findViewById(R.id.viewPager);
        MyPagerAdapter pages = (MyPagerAdapter) pager.getAdapter();
        // Results are split across seven tabs.
        assertEquals(7, pages.getCount());
        // Each pair is a tab index and its row count: 4 in 全部 (as in the list screen), 2 in 资讯, 1
        // in 数据.
        for (int[] tab : new int[][]{{0, 4}, {1, 2}, {6, 1}}) { // 全部, 资讯, 数据
            pager.setCurrentItem(tab[0]);
            RecyclerView list = pages.a(tab[0]).getView().findViewById(R.id.recyclerView);
            waitFor(() -> list.getChildCount() == tab[1]);
        }
        // The data row has no txtTitle, so texts reads its txt_data_name.
        assertEquals("老挝GDP增长率", texts(pages.a(6).getView().findViewById(R.id.recyclerView), R.id.txtTitle).get(0));
    }
}
