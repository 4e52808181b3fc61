package com.drabetro.imsilkroad.ui.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.consult.activity.AllConsultActivity;
import com.drabetro.imsilkroad.ui.consult.activity.OrganizationDetailActivity;
import com.drabetro.imsilkroad.ui.consult.activity.ReporterDetailActivity;
import com.drabetro.imsilkroad.ui.discovery.activity.MenuConsultActivity;
import com.drabetro.imsilkroad.ui.information.activity.ArticleDetailActivity;

import org.junit.Test;

public class ConsultDiscoveryTest extends ConsultBase {

    // J25: the 推荐 tab recommends the columnists the member does not follow yet and their viewpoints;
    // "+" follows and unfollows, a columnist opens their profile, a viewpoint its article, the arrow all columnists.
    @Test
    public void recommendsColumnistsToFollow() {
        loginAsMember();
        Host host = start(Host.class, new Intent());
        RecyclerView reporters = host.findViewById(R.id.rv_h), viewpoints = host.findViewById(R.id.rv);
        waitFor(() -> reporters.getAdapter() != null);
        assertEquals(5, reporters.getAdapter().getItemCount());
        assertEquals(2, viewpoints.getAdapter().getItemCount());
        View ma = reporters.getChildAt(0);
        assertEquals("马骏", text(ma, R.id.tvName));
        assertEquals("哈萨克斯坦能源合作新进展", text(viewpoints.getChildAt(0), R.id.tvTitle));
        assertEquals("林涛", text(viewpoints.getChildAt(0), R.id.tvName));

        ma.findViewById(R.id.btn).performClick();
        waitFor(() -> text(ma, R.id.btn).equals("已关注"));
        assertTrue(api("getattentionspace").contains("马骏"));
        ma.findViewById(R.id.btn).performClick();
        waitFor(() -> text(ma, R.id.btn).equals("+"));
        assertTrue(!api("getattentionspace").contains("马骏"));

        ma.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ReporterDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("spaceid"));
        reporters.getChildAt(1).performClick();
        assertEquals(OrganizationDetailActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        viewpoints.getChildAt(0).performClick();
        next = shadowOf(host).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra("contentid"));
        host.findViewById(R.id.iv_all_consult).performClick();
        assertEquals(AllConsultActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // MenuConsultActivity is the same screen with status 2: every columnist, with the member's follow state
        MenuConsultActivity menu = start(MenuConsultActivity.class, new Intent());
        RecyclerView all = menu.findViewById(R.id.rv_h);
        waitFor(() -> all.getAdapter() != null);
        assertEquals(6, all.getAdapter().getItemCount());
        assertEquals("已关注", text(all.getChildAt(0), R.id.op_btn));
        assertEquals("+", text(all.getChildAt(1), R.id.op_btn));
    }
}
