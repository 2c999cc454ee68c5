/*
 * Sends the activity detail as a web-page link message through the WeChat SDK once the cover
 * bitmap has been loaded. It first records the share with type active. It then builds the title, a
 * description from the profile name, and the link from ShareLinks and the show-card state, and
 * picks the scene from the dialog index.
 */
package app.mine.activedetail;

import android.graphics.Bitmap;

import b.v.t;

import com.ralvebex.aifangjin.bean.ReqShareContent;
import com.ralvebex.aifangjin.ui.base.MyApp;
import com.ralvebex.aifangjin.ui.mine.active.MyActiveDetailActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import app.download.ShareLinks;
import app.media.BitmapCallback;
import app.media.ShareScene;

public final class ActiveWechatShareCallback implements BitmapCallback {
    public final MyActiveDetailActivity activity;
    public final int scene;

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        MyActiveDetailActivity activityRef = activity;
        int shareScene = scene;

        // The share is recorded before sending, so it is counted even if the send fails or is
        // cancelled.
        t.recordShare(new ReqShareContent().Id(activityRef.activeDetail.Id)
                .shareType(ReqShareContent.ShareType.active));
        String title = activityRef.activeDetail.Name;
        String desc = activityRef.profile.Name + "为您推荐活动";
        // Index 0 maps to circle and any other value to chat; ActiveShareOptionListener only
        // passes indexes below 2.
        ShareScene scene = (shareScene == 0) ? ShareScene.circle : ShareScene.chat;
        String link = ShareLinks.buildActivityUrl(activityRef.profile.Id,
                activityRef.activeDetail.Id,
                activityRef.idCard.getShowCard());
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = link;
        WXMediaMessage message = new WXMediaMessage(webpageObject);
        message.title = title;
        message.description = desc;
        // Without a cover bitmap, the message is still sent, just without a thumbnail.
        if (bitmap != null) {
            message.setThumbImage(bitmap);
        }
        req.message = message;
        req.scene = scene.scene;
        MyApp.instance.wxApi.sendReq(req);
    }

    public ActiveWechatShareCallback(MyActiveDetailActivity activity, int i) {
        this.activity = activity;
        this.scene = i;
    }
}
