package com.drabetro.imsilkroad.ui.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.consult.activity.OrganizationDetailActivity;
import com.drabetro.imsilkroad.ui.consult.activity.PostConsultFormActivity;
import com.drabetro.imsilkroad.ui.consult.activity.ReporterDetailActivity;
import com.drabetro.imsilkroad.ui.consult.bean.ReporterBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ColumnistTest extends ConsultBase {

    // J28: a reporter's profile with viewpoints, advice and bio; follow and unfollow; "consult" opens the
    // request form for this reporter. An organisation's profile has its own two tabs and no tag line.
    @Test
    public void reporterProfileFollowAndConsult() {
        loginAsMember();
        ReporterDetailActivity reporter = start(ReporterDetailActivity.class, new Intent().putExtra("spaceid", "1"));
        ViewPager pager = reporter.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals("林涛", text(reporter, R.id.txtName));
        assertEquals("驻老挝记者", text(reporter, R.id.txtTags));
        assertEquals("已关注", text(reporter, R.id.txtIsAttention));
        RecyclerView viewpoints = shown(pager).findViewById(R.id.recyclerView);
        assertEquals("哈萨克斯坦能源合作新进展", text(viewpoints.getChildAt(0), R.id.tv_title));
        pager.setCurrentItem(1);
        assertTrue(shadowOf((WebView) shown(pager).findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("关注中老铁路沿线机会"));

        reporter.findViewById(R.id.txtIsAttention).performClick();
        waitFor(() -> text(reporter, R.id.txtIsAttention).equals("+  关注"));
        assertEquals("取消关注", ShadowToast.getTextOfLatestToast());
        reporter.findViewById(R.id.txtIsAttention).performClick();
        waitFor(() -> text(reporter, R.id.txtIsAttention).equals("已关注"));
        assertTrue(api("getattentionspace").contains("林涛"));
        reporter.findViewById(R.id.bottom).performClick();
        Intent next = shadowOf(reporter).getNextStartedActivity();
        assertEquals(PostConsultFormActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("林涛", ((ReporterBean) next.getSerializableExtra("reporterBean")).getName());

        OrganizationDetailActivity organisation = start(OrganizationDetailActivity.class, new Intent().putExtra("spaceid", "4"));
        waitFor(() -> text(organisation, R.id.txt_name).equals("丝路研究中心"));
        assertEquals(View.GONE, organisation.findViewById(R.id.txt_tags).getVisibility());
        assertEquals("+  关注", text(organisation, R.id.txt_isAttention));
        assertEquals(2, ((ViewPager) organisation.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals("机构简介", ((ViewPager) organisation.findViewById(R.id.viewPager)).getAdapter().getPageTitle(1));
    }
}
