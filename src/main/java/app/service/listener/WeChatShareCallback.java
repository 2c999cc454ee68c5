/*
 * Sends the service to WeChat as a web page once its cover bitmap is ready. It records the share
 * with t.recordShare and builds a WXMediaMessage whose URL comes from ShareLinks with the profile
 * id, service id and getShowCard value. The message is titled with the service name, and its
 * description names the profile; it is sent through MyApp.instance.wxApi.
 */
package app.service.listener;

import android.graphics.Bitmap;

import app.download.ShareLinks;
import app.media.BitmapCallback;
import app.media.ShareScene;

import b.v.t;

import com.ralvebex.aifangjin.bean.ReqShareContent;
import com.ralvebex.aifangjin.ui.base.MyApp;
import com.ralvebex.aifangjin.ui.service.ServiceDetailActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/** 微信分享回调（加载封面后发送） */
public final class WeChatShareCallback implements BitmapCallback {
    public final ServiceDetailActivity activity;
    public final int scene;

    public WeChatShareCallback(ServiceDetailActivity activity, int scene) {
        this.activity = activity;
        this.scene = scene;
    }

    @Override
    public void onBitmapReady(Bitmap thumb) {
        // 记录分享
        ShareScene shareScene = ShareScene.chat;
        // The share is recorded before the message is built, so it is logged even if sending later
        // fails.
        t.recordShare(new ReqShareContent().Id(activity.service.Id).shareType(ReqShareContent.ShareType.service));

        // 消息参数
        String title = activity.service.Name;
        String description = activity.profile.Name + "为您推荐服务";
        if (scene == 0) {
            shareScene = ShareScene.circle;
        }
        String pageUrl = ShareLinks.buildServiceUrl(activity.profile.Id, activity.service.Id,
                activity.idCardView.getShowCard());
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(pageUrl));
        message.title = title;
        message.description = description;
        // A null thumbnail still sends the message, just without a preview image.
        if (thumb != null) {
            message.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.scene = shareScene.scene;
        req.message = message;
        MyApp.instance.wxApi.sendReq(req);
    }
}
