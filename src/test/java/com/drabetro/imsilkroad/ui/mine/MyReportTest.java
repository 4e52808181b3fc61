package com.drabetro.imsilkroad.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drabetro.imsilkroad.AppTest;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.discovery.activity.CheckPDFActivity;
import com.drabetro.imsilkroad.ui.mine.activity.MyReportActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MyReportTest extends AppTest {

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    // J48: my reports, newest first; a PDF opens in CheckPDFActivity, a file that is no PDF URL is refused;
    // the menu's delete, confirmed, removes that report here and on the server.
    @Test
    public void listOpenAndDelete() {
        loginAsMember();
        MyReportActivity screen = start(MyReportActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals(3, list.getChildCount());
        assertEquals("俄罗斯", text(list.getChildAt(0), R.id.txt_country));
        assertEquals("生成时间:2024-06-08 09:30:00", text(list.getChildAt(1), R.id.txt_time));
        assertEquals("编号:2", text(list.getChildAt(1), R.id.txt_no));
        list.getChildAt(0).performClick();
        assertEquals("文件地址错误", ShadowToast.getTextOfLatestToast());
        list.getChildAt(1).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(CheckPDFActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("哈萨克斯坦报告", open.getStringExtra("name"));
        assertTrue(open.getStringExtra("path").endsWith("/files/myreport2.pdf"));

        list.getChildAt(1).findViewById(R.id.txt_right_menu).performClick();
        Calls.clickInDialog("确定");
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("老挝", text(list.getChildAt(1), R.id.txt_country));
        assertFalse(Calls.post("getmyreport").contains("哈萨克斯坦"));
    }
}
