/*
 * Robolectric tests for three Discover menus: parks, the intellectual-property law library and
 * news, and case studies. A few static helpers turn list and pager inspection into one call each.
 * Each test starts a menu activity, lets pending work run with runFor, and compares list contents
 * with the backend's data. It then starts the next screen from the intent that a click produced.
 * Activities are started one at a time, so an intent must be taken with next() before the
 * following click, or it will be read out of order.
 */
package com.drabetro.imsilkroad.ui.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabetro.imsilkroad.AppTest;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.ProjectWebViewActivity;
import com.drabetro.imsilkroad.ui.discovery.activity.CheckPDFActivity;
import com.drabetro.imsilkroad.ui.discovery.activity.GardenListActivity;
import com.drabetro.imsilkroad.ui.discovery.activity.MenuCasesActivity;
import com.drabetro.imsilkroad.ui.discovery.activity.MenuGardenActivity;
import com.drabetro.imsilkroad.ui.discovery.activity.MenuIntellectualPropertyActivity;
import com.drabetro.imsilkroad.ui.discovery.activity.PropertyLawPdfListActivity;
import com.drabetro.imsilkroad.ui.information.activity.ArticleDetailActivity;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryMenusTest extends AppTest {

    /**
     * Reads the text of the given view id from each child currently attached to the list, in child
     * order. Every child must hold a TextView with that id, and an empty list gives an empty
     * result.
     */
    private static List<String> texts(View list, int id) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            l.add(((TextView) ((ViewGroup) list).getChildAt(i).findViewById(id)).getText().toString());
        }
        return l;
    }

    /**
     * The index counts attached children only. An index past the last one makes getChildAt return
     * null, and the click then throws.
     */
    private static void click(View list, int index) {
        ((ViewGroup) list).getChildAt(index).performClick();
    }

    private static Intent next(Activity screen) {
        // getNextStartedActivity removes the intent it returns, so each call yields the next one
        // started, or null when none is left.
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Selects the page, lets runFor(1) settle the pager, then returns the first child in child
     * order whose visibility is VISIBLE, or null if there is none.
     */
    private static View page(Activity screen, int pagerId, int index) {
        ViewPager pager = screen.findViewById(pagerId);
        pager.setCurrentItem(index);
        runFor(1);
        for (int i = 0; i < pager.getChildCount(); i++) if (pager.getChildAt(i).getVisibility() == View.VISIBLE) return pager.getChildAt(i);
        return null;
    }

    private static void pickInPopup(int index) {
        // Takes the application's most recent popup window, clicks a row of its recycler_view,
        // then runs pending work so the chosen filter is applied.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view), index);
        runFor(1);
    }

    // J35: the parks menu shows recommended parks and park news; its entries open the Chinese or overseas
    // park list, filtered by area and category; a park opens its web page.
    @Test
    public void parksHomeAndFilteredLists() {
        MenuGardenActivity home = start(MenuGardenActivity.class, new Intent());
        runFor(1);
        // The recommended strip holds exactly one park, and the news list holds three entries in
        // server order.
        assertEquals(List.of("中老磨憨-磨丁经济合作区"), texts(home.findViewById(R.id.rv_h), R.id.txt_title));
        assertEquals(List.of("哈萨克斯坦能源合作新进展", "会员专享：园区访谈", "中老铁路建设案例"), texts(home.findViewById(R.id.rv), R.id.txt_title));
        click(home.findViewById(R.id.rv), 2);
        // The third news entry opens its article with contentid 106.
        assertEquals("106", next(home).getStringExtra("contentid"));

        home.findViewById(R.id.iv2).performClick();
        // The overseas list is started from the intent that iv2 produced and shows only the
        // overseas park.
        GardenListActivity overseas = start(GardenListActivity.class, next(home));
        runFor(1);
        assertEquals(List.of("万象赛色塔综合开发区"), texts(overseas.findViewById(R.id.recyclerView), R.id.txt_item));

        home.findViewById(R.id.iv1).performClick();
        GardenListActivity china = start(GardenListActivity.class, next(home));
        runFor(1);
        assertEquals(List.of("中老磨憨-磨丁经济合作区", "霍尔果斯经济开发区"), texts(china.findViewById(R.id.recyclerView), R.id.txt_item));
        china.findViewById(R.id.ll_all_area).performClick();
        // Row 2 of the area popup is 新疆. The label takes its name and the list keeps only the park
        // in that area.
        pickInPopup(2);
        assertEquals("新疆", ((TextView) china.findViewById(R.id.txt_all_area)).getText().toString());
        assertEquals(List.of("霍尔果斯经济开发区"), texts(china.findViewById(R.id.recyclerView), R.id.txt_item));
        click(china.findViewById(R.id.recyclerView), 0);
        Intent park = next(china);
        // A park opens the project web screen with its name as title and its page under /files/ as
        // the url.
        assertEquals(ProjectWebViewActivity.class.getName(), park.getComponent().getClassName());
        assertEquals("霍尔果斯经济开发区", park.getStringExtra("title"));
        assertTrue(park.getStringExtra("url").endsWith("/files/park2.html"));

        // a category with no park in the chosen area: the list empties
        china.findViewById(R.id.ll_all_classify).performClick();
        // Row 1 of the category popup combines with the 新疆 area filter, and no park matches both,
        // so the list becomes empty.
        pickInPopup(1);
        assertEquals(0, ((ViewGroup) china.findViewById(R.id.recyclerView)).getChildCount());
        china.findViewById(R.id.iv_left).performClick();
        assertTrue(china.isFinishing());
    }

    // J36: the IP menu's law library lists regions and their countries; a country's laws open in CheckPDFActivity,
    // a PDF shown in place and a Word file handed to a viewer; the news tab lists its articles.
    @Test
    public void intellectualPropertyLawLibraryAndNews() {
        // This class has no @Before step, so the storage permissions for the PDF screen are
        // granted in the test itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        MenuIntellectualPropertyActivity menu = start(MenuIntellectualPropertyActivity.class, new Intent());
        runFor(1);
        View law = page(menu, R.id.vp_view_pager, 0);
        assertEquals(List.of("亚洲", "欧洲"), texts(law.findViewById(R.id.rv_left), R.id.text));
        // The country list mixes empty-text rows with country names, five rows in all, so index 1
        // below is 老挝.
        assertEquals(List.of("", "老挝", "哈萨克斯坦", "", "俄罗斯"), texts(law.findViewById(R.id.rv), R.id.text));
        click(law.findViewById(R.id.rv_left), 1);
        // The clicked region is marked by a bold typeface on its text.
        assertEquals(android.graphics.Typeface.BOLD, ((TextView) ((ViewGroup) law.findViewById(R.id.rv_left)).getChildAt(1).findViewById(R.id.text)).getTypeface().getStyle());
        click(law.findViewById(R.id.rv), 1);
        Intent laws = next(menu);
        // The country's law list is keyed by proid, here 101.
        assertEquals("101", laws.getStringExtra("proid"));

        PropertyLawPdfListActivity list = start(PropertyLawPdfListActivity.class, laws);
        runFor(1);
        assertEquals(List.of("老挝投资促进法", "老挝企业法"), texts(list.findViewById(R.id.recycleView), R.id.txt_name));
        click(list.findViewById(R.id.recycleView), 0);
        CheckPDFActivity pdf = start(CheckPDFActivity.class, next(list));
        runFor(2);
        PDFView view = pdf.findViewById(R.id.pdf_view);
        // A PDF law is shown in place, with the downloaded file and its single page on the PDF
        // view.
        assertTrue(view.getFile().getName().endsWith("law101.pdf"));
        assertEquals(1, view.getPageCount());
        click(list.findViewById(R.id.recycleView), 1);
        CheckPDFActivity word = start(CheckPDFActivity.class, next(list));
        runFor(2);
        // A Word law is not shown in place: CheckPDFActivity starts another activity with the
        // msword MIME type.
        assertEquals("application/msword", next(word).getType());

        // The same pager holds the news page at index 1.
        View news = page(menu, R.id.vp_view_pager, 1);
        assertEquals(List.of("东盟知识产权保护动态", "老挝商标注册指南"), texts(news.findViewById(R.id.recyclerView), R.id.tv_title));
        click(news.findViewById(R.id.recyclerView), 1);
        Intent article = next(menu);
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("107", article.getStringExtra("contentid"));
    }

    // J36 error paths: a country without laws lists none; a file address that is not a web address is refused.
    @Test
    public void lawLibraryErrors() {
        Intent none = new Intent();
        none.putExtra("proid", "201");
        PropertyLawPdfListActivity list = start(PropertyLawPdfListActivity.class, none);
        runFor(1);
        // Country 201 has no laws, so the list has no rows.
        assertEquals(0, ((ViewGroup) list.findViewById(R.id.recycleView)).getChildCount());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent bad = new Intent();
        bad.putExtra("name", "坏链接");
        // A relative path with no scheme is not treated as a web address, so the screen rejects it
        // with a toast.
        bad.putExtra("path", "files/law.pdf");
        start(CheckPDFActivity.class, bad);
        // showedToast checks every toast shown so far, not only the latest one.
        assertTrue(ShadowToast.showedToast("文件地址错误"));
    }

    // J37: case studies, one tab per category with its articles; an empty category shows none.
    @Test
    public void caseStudiesByCategory() {
        MenuCasesActivity cases = start(MenuCasesActivity.class, new Intent());
        runFor(1);
        View infrastructure = page(cases, R.id.vp_pager, 0);
        // The first tab lists two articles of its category, and the first opens contentid 106.
        assertEquals(List.of("中老铁路建设案例", "霍尔果斯口岸物流案例"), texts(infrastructure.findViewById(R.id.recyclerView), R.id.tv_title));
        click(infrastructure.findViewById(R.id.recyclerView), 0);
        assertEquals("106", next(cases).getStringExtra("contentid"));
        View parks = page(cases, R.id.vp_pager, 1);
        // The second category has no articles, so its page list stays empty.
        assertEquals(0, ((ViewGroup) parks.findViewById(R.id.recyclerView)).getChildCount());
    }
}
