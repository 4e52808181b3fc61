package com.drabetro.imsilkroad.ui.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.consult.activity.AllConsultActivity;
import com.drabetro.imsilkroad.ui.consult.activity.OrganizationDetailActivity;
import com.drabetro.imsilkroad.ui.consult.activity.SearchReporterActivity;
import com.drabetro.imsilkroad.widgets.SideBar;

import org.junit.Test;

public class AllConsultTest extends ConsultBase {

    // J27: reporters by region with a region list, experts and organisations A-Z with a letter bar,
    // follow from the list, and the column search (an empty keyword searches nothing).
    @Test
    public void browseAllColumnistsAndSearch() {
        loginAsMember();
        AllConsultActivity all = start(AllConsultActivity.class, new Intent());
        ViewPager pager = all.findViewById(R.id.viewPager);
        RecyclerView regions = shown(pager).findViewById(R.id.listView_left);
        RecyclerView reporters = shown(pager).findViewById(R.id.recyclerView);
        waitFor(() -> reporters.getAdapter() != null);
        assertEquals(2, regions.getAdapter().getItemCount());
        assertEquals("欧洲", text(regions.getChildAt(1), R.id.txtName));
        assertEquals(3, reporters.getAdapter().getItemCount());
        assertEquals("已关注", text(reporters.getChildAt(0), R.id.txt_subscribe));
        View ma = reporters.getChildAt(1);
        assertEquals("马骏", text(ma, R.id.txt_name));
        ma.findViewById(R.id.txt_subscribe).performClick();
        waitFor(() -> text(ma, R.id.txt_subscribe).equals("已关注"));
        ma.findViewById(R.id.txt_subscribe).performClick();
        waitFor(() -> text(ma, R.id.txt_subscribe).equals("+ 关注"));
        regions.getChildAt(1).findViewById(R.id.txtName).performClick();
        assertEquals(Typeface.BOLD, ((TextView) regions.getChildAt(1).findViewById(R.id.txtName)).getTypeface().getStyle());

        pager.setCurrentItem(1);
        RecyclerView experts = shown(pager).findViewById(R.id.recyclerView);
        waitFor(() -> experts.getAdapter() != null);
        assertEquals(2, experts.getAdapter().getItemCount());
        assertEquals("陈博士", text(experts.getChildAt(1), R.id.txtName));
        SideBar letters = shown(pager).findViewById(R.id.sideBar);
        letters.layout(0, 0, 20, 270);
        letters.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 25, 0));
        assertEquals("C", text(shown(pager), R.id.txtDialog));
        experts.getChildAt(1).performClick();
        Intent next = shadowOf(all).getNextStartedActivity();
        assertEquals(OrganizationDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("6", next.getStringExtra("spaceid"));
        pager.setCurrentItem(2);
        RecyclerView organisations = shown(pager).findViewById(R.id.recyclerView);
        waitFor(() -> organisations.getAdapter() != null);
        assertEquals("丝路研究中心", text(organisations.getChildAt(0), R.id.txt_name));

        EditText search = all.findViewById(R.id.et_search);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(shadowOf(all).getNextStartedActivity());
        search.setText("记者");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        next = shadowOf(all).getNextStartedActivity();
        assertEquals("记者", next.getStringExtra("keyword"));
        SearchReporterActivity found = start(SearchReporterActivity.class, next);
        RecyclerView results = found.findViewById(R.id.recyclerView);
        waitFor(() -> results.getAdapter() != null);
        assertEquals(3, results.getAdapter().getItemCount());
        assertEquals("已关注", text(results.getChildAt(0), R.id.txtIsAttention));
        assertEquals("驻俄罗斯记者", text(results.getChildAt(2), R.id.txtTags));
    }
}
