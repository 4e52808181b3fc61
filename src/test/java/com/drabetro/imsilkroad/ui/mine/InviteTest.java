package com.drabetro.imsilkroad.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drabetro.imsilkroad.AppTest;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.mine.activity.InviteRecordActivity;
import com.drabetro.imsilkroad.ui.mine.activity.PromotionCodeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class InviteTest extends AppTest {

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void bind(PromotionCodeActivity screen, String code, String answer) {
        ((EditText) screen.findViewById(R.id.et_code)).setText(code);
        screen.findViewById(R.id.txt_confirm).performClick();
        waitFor(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
    }

    // J49: a new member sees an own code and no invitees; a wrong code and the own code are refused, the seeded member's
    // code binds. The seeded member then counts two invitees and their credit, and the records list them by day.
    @Test
    public void bindCodeAndSeeRecords() throws Exception {
        Calls.newMember(server, false);
        PromotionCodeActivity screen = start(PromotionCodeActivity.class, new Intent());
        waitFor(() -> text(screen, R.id.txt_promotion_code).startsWith("SR"));
        assertEquals("0", text(screen, R.id.txt_invite_num));
        bind(screen, "SR9999", "邀请码无效");
        bind(screen, text(screen, R.id.txt_promotion_code), "不能填写自己的邀请码");
        bind(screen, "SR0001", "绑定邀请码成功");
        assertEquals("已接收丝路用户的邀请", text(screen, R.id.txt_binded));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_bind).getVisibility());

        loginAsMember();
        PromotionCodeActivity mine = start(PromotionCodeActivity.class, new Intent());
        waitFor(() -> text(mine, R.id.txt_promotion_code).equals("SR0001"));
        assertEquals("2", text(mine, R.id.txt_invite_num));
        assertEquals("20", text(mine, R.id.txt_score_num));
        mine.findViewById(R.id.ll_invite_record).performClick();
        Intent next = shadowOf(mine).getNextStartedActivity();
        assertEquals(InviteRecordActivity.class.getName(), next.getComponent().getClassName());
        InviteRecordActivity records = start(InviteRecordActivity.class, next);
        RecyclerView list = records.findViewById(R.id.rv);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals(2, list.getChildCount());
        assertEquals("2024-05-01", ((TextView) list.getChildAt(1).findViewById(R.id.txt_time)).getText().toString());
        assertEquals("1", ((TextView) list.getChildAt(1).findViewById(R.id.txt_count)).getText().toString());
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.txt_time)).getText().toString().startsWith("20"));
    }
}
