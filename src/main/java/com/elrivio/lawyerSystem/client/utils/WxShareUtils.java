/*
 * Wraps one WeChat SDK api object, created with the application context and registered under
 * APP_ID when the singleton is first built. shareVideo and shareText each build a WXMediaMessage
 * and pass it to send. send checks that WeChat is installed, fills a SendMessageToWX request and
 * hands it to the SDK.
 */
package com.elrivio.lawyerSystem.client.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares to WeChat. scene 0 sends to a chat, 1 posts to the timeline; WXEntryActivity shows the
 * result.
 */
public class WxShareUtils {

    // The same app id as the wxapi activities.
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private static WxShareUtils sInstance;
    private final IWXAPI mApi;

    private WxShareUtils(Context context) {
        // Uses the application context so that the long-lived singleton never holds on to an
        // Activity.
        mApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
        mApi.registerApp(APP_ID);
    }

    /**
     * Only the first caller's context is used; the context passed on later calls is ignored.
     */
    public static synchronized WxShareUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new WxShareUtils(context);
        }
        return sInstance;
    }

    public void shareVideo(String url, String title, String desc, Bitmap thumb, int scene) {
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = url;
        WXMediaMessage msg = new WXMediaMessage(video);
        msg.title = title;
        msg.description = desc;
        // The thumbnail is optional; with a null bitmap the video is sent without one.
        if (thumb != null) {
            msg.setThumbImage(thumb);
        }
        send("video", msg, scene);
    }

    public void shareText(String text, int scene) {
        WXMediaMessage msg = new WXMediaMessage(new WXTextObject(text));
        // The text goes in both the text object and the description.
        msg.description = text;
        send("text", msg, scene);
    }

    private void send(String type, WXMediaMessage msg, int scene) {
        // Without WeChat installed, the user sees a short toast and no request is sent.
        if (!mApi.isWXAppInstalled()) {
            ToastUtils.showShort("请先安装微信");
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the type plus the current milliseconds, so two shares of the same
        // type within one millisecond get equal strings.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // Only 1 maps to the timeline. 0 and every other value, including invalid ones, go to a
        // chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        mApi.sendReq(req);
    }
}
