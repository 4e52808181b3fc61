package com.drabetro.imsilkroad.ui.consult;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.consult.activity.PostConsultFormActivity;
import com.drabetro.imsilkroad.ui.consult.activity.ReporterDetailActivity;
import com.drabetro.imsilkroad.ui.mine.activity.MyNeedActivity;
import com.drabetro.imsilkroad.ui.mine.activity.MyNeedDetailActivity;
import com.drabetro.imsilkroad.ui.mine.activity.NeedFeedbackActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ConsultRequestTest extends ConsultBase {

    // J29: a new member sends a need to the platform (type picker; type and text are required), follows it up
    // from its detail, then sends a request to a columnist from the profile; MyNeed lists both.
    @Test
    public void sendNeedsAndFollowUp() {
        loginAsNewMember("13700000029");
        MyNeedActivity needs = start(MyNeedActivity.class, new Intent());
        waitFor(() -> "暂无需求".equals(text(needs, 2131231453)));
        needs.findViewById(R.id.btn_submit).performClick();
        Intent next = shadowOf(needs).getNextStartedActivity();
        NeedFeedbackActivity form = start(NeedFeedbackActivity.class, next);
        form.findViewById(R.id.txtCommit).performClick();
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
        form.findViewById(2131231279).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickInDialog("确定");
        assertEquals("投资咨询", text(form, R.id.txtType));
        form.findViewById(R.id.txtCommit).performClick();
        assertEquals("请输入具体需求", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_content)).setText("想了解哈萨克斯坦光伏政策");
        form.findViewById(R.id.txtCommit).performClick();
        waitFor(form::isFinishing);
        assertEquals(8193, shadowOf(form).getResultCode());
        shadowOf(needs).receiveResult(next, 8193, null);
        RecyclerView list = needs.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("投资咨询", text(list.getChildAt(0), R.id.txt_tag));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.txt_product).getVisibility());

        list.getChildAt(0).performClick();
        MyNeedDetailActivity detail = start(MyNeedDetailActivity.class, shadowOf(needs).getNextStartedActivity());
        RecyclerView thread = detail.findViewById(R.id.recycler_view);
        waitFor(() -> thread.getAdapter() != null);
        assertEquals("想了解哈萨克斯坦光伏政策", text(thread.getChildAt(0), R.id.txt_content));
        detail.findViewById(R.id.txt_right).performClick();
        next = shadowOf(detail).getNextStartedActivity();
        assertEquals(NeedFeedbackActivity.class.getName(), next.getComponent().getClassName());
        NeedFeedbackActivity more = start(NeedFeedbackActivity.class, next);
        assertEquals(View.INVISIBLE, more.findViewById(R.id.ivRightArrow).getVisibility());
        ((EditText) more.findViewById(R.id.et_content)).setText("主要关注阿斯塔纳");
        more.findViewById(R.id.txtCommit).performClick();
        waitFor(more::isFinishing);
        shadowOf(detail).receiveResult(next, shadowOf(more).getResultCode(), null);
        waitFor(() -> thread.getAdapter().getItemCount() == 2);
        assertEquals("主要关注阿斯塔纳", text(thread.getChildAt(1), R.id.txt_content));

        ReporterDetailActivity reporter = start(ReporterDetailActivity.class, new Intent().putExtra("spaceid", "2"));
        waitFor(() -> text(reporter, R.id.txtName).equals("马骏"));
        reporter.findViewById(R.id.bottom).performClick();
        PostConsultFormActivity post = start(PostConsultFormActivity.class, shadowOf(reporter).getNextStartedActivity());
        assertEquals("马骏", text(post, R.id.txt_name));
        post.findViewById(R.id.txt_commit).performClick();
        assertEquals("请输入具体需求", ShadowToast.getTextOfLatestToast());
        ((EditText) post.findViewById(R.id.et_content)).setText("能源项目的审批周期多长？");
        post.findViewById(R.id.txt_commit).performClick();
        waitFor(post::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        MyNeedActivity again = start(MyNeedActivity.class, new Intent());
        RecyclerView both = again.findViewById(R.id.recycler_view);
        waitFor(() -> both.getAdapter() != null);
        assertEquals(2, both.getAdapter().getItemCount());
        assertEquals("马骏", text(both.getChildAt(0), R.id.txt_name));
        assertEquals("驻哈萨克斯坦记者", text(both.getChildAt(0), R.id.txt_product));
    }
}
