/*
 * Turns JPush callbacks into app navigation. When a notification is opened, it reports the open to
 * the Sensors analytics push helper, checks login state and reads the notification's extras as
 * JSON. The "modelid" field picks a target screen, which is passed "contentid" or "url" as extras.
 * Two codes act without opening a screen here: a web link handed to UrlRouter, and a forced logout
 * that clears preferences and posts an EventBus event. All other callbacks pass straight to the
 * superclass.
 */
package com.drabetro.imsilkroad.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.drabetro.imsilkroad.ui.MainActivity;
import com.drabetro.imsilkroad.ui.information.activity.ArticleDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.AudioDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.GalleryDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.SignUpActivity;
import com.drabetro.imsilkroad.ui.information.activity.SpecialWebViewActivity;
import com.drabetro.imsilkroad.ui.information.activity.VideoDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.VoteActivity;
import com.drabetro.imsilkroad.ui.information.activity.ZhuanTiActivity;
import com.drabetro.imsilkroad.ui.login.activity.LoginActivity;
import com.drabetro.imsilkroad.ui.mine.activity.SettingActivity;
import com.drabetro.imsilkroad.util.UrlRouter;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import com.drabetro.imsilkroad.util.PreferenceUtils;

import com.drabetro.imsilkroad.callback.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageReceiver extends JPushMessageReceiver {
    /**
     * 消息打开时的事件
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        if (context != null && notificationMessage != null) {
            // Reports the opened notification to analytics before routing, using the same extras,
            // title and content that drive navigation below.
            PushAutoTrackHelper.trackJPushAppOpenNotification(notificationMessage.notificationExtras, notificationMessage.notificationTitle, notificationMessage.notificationContent, null);
        }
        String json = notificationMessage.notificationExtras;
        String title = notificationMessage.notificationTitle;
        Intent intent;
        // A logged-out user is always sent to LoginActivity, whatever the payload holds.
        if (PreferenceUtils.isLoggedIn()) {
            // With no extras there is nothing to route on, so the app opens MainActivity and
            // returns early with the same task flags used at the end.
            if (TextUtils.isEmpty(json)) {
                intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                return;
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // optInt returns 0 when "modelid" is missing or not a number. For example,
                    // {"contentid":"7"} gives 0, which falls to the default case and opens
                    // MainActivity.
                    int modelid = jsonObject.optInt("modelid");
                    switch (modelid) {
                        case 1:// 文章
                            intent = new Intent(context, ArticleDetailActivity.class);
                            intent.putExtra("contentid", jsonObject.optString("contentid"));
                            break;
                        case 2://组图
                            intent = new Intent(context, GalleryDetailActivity.class);
                            intent.putExtra("contentid", jsonObject.optString("contentid"));
                            break;
                        case 3://网页链接
                            // Web links are routed by UrlRouter with the notification title and
                            // return at once, so the shared startActivity at the end is skipped.
                            UrlRouter.routeWithTitle(context, jsonObject.optString("url"), title);
                            return;
                        case 4:// 视频
                            intent = new Intent(context, VideoDetailActivity.class);
                            intent.putExtra("contentid", jsonObject.optString("contentid"));
                            break;
                        case 5:// 音频
                            intent = new Intent(context, AudioDetailActivity.class);
                            intent.putExtra("contentid", jsonObject.optString("contentid"));
                            break;
                        case 8:// 投票详情
                            intent = new Intent(context, VoteActivity.class);
                            intent.putExtra("contentid", jsonObject.optString("contentid"));
                            break;
                        case 10:// 专题
                            // A missing "type" also reads as 0, so a topic payload without it
                            // opens the web view with "url", or "" if that is absent too.
                            int type = jsonObject.optInt("type");
                            if (type == 0) {//type = 0 取url
                                intent = new Intent(context, SpecialWebViewActivity.class);
                                intent.putExtra("title", title);
                                intent.putExtra("image", "");
                                intent.putExtra("url", jsonObject.optString("url"));
                            } else {
                                intent = new Intent(context, ZhuanTiActivity.class);
                                intent.putExtra("contentid", jsonObject.optString("contentid"));
                            }
                            break;
                        case 12:// 报名详情
                            intent = new Intent(context, SignUpActivity.class);
                            intent.putExtra("contentid", jsonObject.optString("contentid"));
                            break;
                        // Forced logout clears stored preferences and broadcasts event code 10010,
                        // so other screens can react. It returns without starting any activity.
                        case 8000:// 踢人下线
                            //踢下线
                            PreferenceUtils.clearAll(context);
                            //EventBus 属性 通知其他页面退出登录
                            EventBus.getDefault().post(new MessageEvent(10010, ""));
                            return;
                        // Opens the settings screen with no extras.
                        case 9000:
                            intent = new Intent(context, SettingActivity.class);
                            break;
                        default:
                            intent = new Intent(context, MainActivity.class);
                            break;
                    }
                } catch (JSONException e) {
                    // A malformed extras string, such as "{bad", makes the JSONObject constructor
                    // throw, and routing falls back to MainActivity.
                    intent = new Intent(context, MainActivity.class);
                }
            }
        } else {
            intent = new Intent(context, LoginActivity.class);
        }
        // FLAG_ACTIVITY_NEW_TASK is needed because the context here is a receiver, not an
        // Activity. CLEAR_TOP reuses an existing instance of the target and drops the activities
        // above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // Custom (non-notification) messages get no app-specific handling and go only to the
        // default receiver behaviour.
        super.onMessage(context, customMessage);
    }

    /**
     * tag增删改查的操作会在此方法中回调
     **/
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Tag operation results are not inspected here, so a failed tag change goes unnoticed by
        // the app.
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The result of a tag check is passed on unchanged.
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    /**
     * 别名操作的回调
     **/
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // Alias results are passed on unchanged, and nothing here retries a failed alias binding.
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        // Mobile-number binding results likewise get only the superclass handling.
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }
}
