package com.drabetro.imsilkroad.util;

import android.content.Context;
import android.content.Intent;

import com.drabetro.imsilkroad.callback.MessageEvent;
import com.drabetro.imsilkroad.ui.ProjectWebViewActivity;
import com.drabetro.imsilkroad.ui.discovery.activity.MenuCasesActivity;
import com.drabetro.imsilkroad.ui.discovery.activity.MenuGardenActivity;
import com.drabetro.imsilkroad.ui.discovery.activity.MenuIntellectualPropertyActivity;

import org.greenrobot.eventbus.EventBus;

public class UrlRouter {

    /**
     * Matching is exact string equality, so a trailing slash, a query or a different case misses
     * every case and goes to the web page; a null url throws from the switch.
     */
    public static void route(Context context, String url) {
        switch (url) {
            // Event posts do no navigation here; the effect depends entirely on whichever
            // MessageEvent subscribers are registered at that moment.
            case "imsilkroad://discover":
                //发现
                EventBus.getDefault().post(new MessageEvent(10018, ""));
                break;
            case "imsilkroad://discover/globaldata":
                //全球数据库
                EventBus.getDefault().post(new MessageEvent(10012, ""));
                break;
            case "imsilkroad://discover/project":
                //项目
                EventBus.getDefault().post(new MessageEvent(10013, ""));
                break;
            case "imsilkroad://discover/wisdomnews":
                //新闻
                EventBus.getDefault().post(new MessageEvent(10014, ""));
                break;
            case "imsilkroad://discover/report":
                //报告
                EventBus.getDefault().post(new MessageEvent(10015, ""));
                break;
            case "imsilkroad://discover/special":
                //专题
                EventBus.getDefault().post(new MessageEvent(10016, ""));
                break;
            case "imsilkroad://discover/live":
                //直播
                EventBus.getDefault().post(new MessageEvent(10017, ""));
                break;
            // Started without FLAG_ACTIVITY_NEW_TASK, so the context must be an Activity, because
            // Android refuses such starts from an application or service context. Each native
            // screen gets a bare Intent with no extras, so the link passes no parameters to it.
            case "imsilkroad://discover/case":
                //案例
                context.startActivity(new Intent(context, MenuCasesActivity.class));
                break;
            case "imsilkroad://discover/park":
                //园区
                context.startActivity(new Intent(context, MenuGardenActivity.class));
                break;
            case "imsilkroad://discover/intellectualpropertyright":
                //知识产权
                context.startActivity(new Intent(context, MenuIntellectualPropertyActivity.class));
                break;
            // Top-level links post events just like the discover ones; only the case, park and
            // intellectual property links start screens directly.
            case "imsilkroad://information":
                //资讯
                EventBus.getDefault().post(new MessageEvent(10019, ""));
                break;
            case "imsilkroad://investment":
                //招商
                EventBus.getDefault().post(new MessageEvent(10020, ""));
                break;
            case "imsilkroad://consultation":
                //咨询
                EventBus.getDefault().post(new MessageEvent(10021, ""));
                break;
            // Also catches the empty string, which opens the web view with an empty url.
            default:
                // The url is passed through unchanged; no scheme or emptiness check is made.
                Intent intent = new Intent(context, ProjectWebViewActivity.class);
                intent.putExtra("url", url);
                context.startActivity(intent);
                break;
        }
    }

    /**
     * Keeps the same links and event codes as route; a link added to only one of the two switches
     * would open as a web page from the other.
     */
    public static void routeWithTitle(Context context, String url,String title) {
        switch (url) {
            case "imsilkroad://discover":
                //发现
                EventBus.getDefault().post(new MessageEvent(10018, ""));
                break;
            case "imsilkroad://discover/globaldata":
                //全球数据库
                EventBus.getDefault().post(new MessageEvent(10012, ""));
                break;
            case "imsilkroad://discover/project":
                //项目
                EventBus.getDefault().post(new MessageEvent(10013, ""));
                break;
            case "imsilkroad://discover/wisdomnews":
                //新闻
                EventBus.getDefault().post(new MessageEvent(10014, ""));
                break;
            case "imsilkroad://discover/report":
                //报告
                EventBus.getDefault().post(new MessageEvent(10015, ""));
                break;
            case "imsilkroad://discover/special":
                //专题
                EventBus.getDefault().post(new MessageEvent(10016, ""));
                break;
            case "imsilkroad://discover/live":
                //直播
                EventBus.getDefault().post(new MessageEvent(10017, ""));
                break;
            // Unlike in route, these starts add FLAG_ACTIVITY_NEW_TASK, so any Context can be
            // passed, including a non-Activity one.
            case "imsilkroad://discover/case":
                //案例
                context.startActivity(new Intent(context, MenuCasesActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case "imsilkroad://discover/park":
                //园区
                context.startActivity(new Intent(context, MenuGardenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case "imsilkroad://discover/intellectualpropertyright":
                //知识产权
                context.startActivity(new Intent(context, MenuIntellectualPropertyActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case "imsilkroad://information":
                //资讯
                EventBus.getDefault().post(new MessageEvent(10019, ""));
                break;
            case "imsilkroad://investment":
                //招商
                EventBus.getDefault().post(new MessageEvent(10020, ""));
                break;
            case "imsilkroad://consultation":
                //咨询
                EventBus.getDefault().post(new MessageEvent(10021, ""));
                break;
            default:
                Intent intent = new Intent(context, ProjectWebViewActivity.class);
                intent.putExtra("url", url);
                // Only the web view receives the title; the native screens and event posts ignore
                // it.
                intent.putExtra("title",title);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // a push opens it from the receiver's context
                context.startActivity(intent);
                break;
        }
    }

}
