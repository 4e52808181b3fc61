/*
 * Shares a web link through the UMeng social SDK as soon as it is constructed, and acts as the
 * SDK's result listener for that share. The constructor builds a UMWeb from the ShareBean, using
 * the bean's image as thumbnail or its logo when the image is empty, and a single space when the
 * description is empty. The SDK's callbacks show a toast for cancel, error and success. Only on
 * success is the bean's ActionCallback told through onShareSuccess, and only if the bean supplied
 * one.
 */
package com.drabetro.imsilkroad.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.drabetro.imsilkroad.callback.ActionCallback;
import com.drabetro.imsilkroad.entity.ShareBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import info.wangchen.simplehud.a_2;

public class ShareListener implements UMShareListener {
    private Context context;
    private ActionCallback callback;

    public ShareListener(Activity activity, SHARE_MEDIA whichPlatform, ShareBean bean) {
        // The base context is kept for the toasts shown in the result callbacks.
        context = activity.getBaseContext();
        callback = bean.getCallBack();
        UMImage image = null;
        if (StringUtils.isEmpty(bean.getImage())) {
            image = new UMImage(context, bean.getLogo());
        } else {
            image = new UMImage(context, bean.getImage());
        }
        UMWeb web = new UMWeb(bean.getUrl());
        web.setTitle(bean.getTitle());//标题
        web.setThumb(image);  //缩略图
        web.setDescription(TextUtils.isEmpty(bean.getDesc()) ? " " : bean.getDesc());//描述
        // share() starts right away with this object as callback, so constructing a ShareListener
        // is what triggers the share.
        new ShareAction(activity).withMedia(web)
                .setPlatform(whichPlatform)
                .setCallback(this)
                .share();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        ToastUtils.show(context, "分享取消");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable throwable) {
        ToastUtils.show(context, "分享失败");
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        ToastUtils.show(context, "分享成功");
        // A bean without a callback still gets the success toast.
        if (callback!=null){
            callback.onShareSuccess();
        }
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        // Calls a_2.d when the SDK reports that sharing has started.
        a_2.d();
    }

}
