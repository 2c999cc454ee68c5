/*
 * On a tap it opens a two-option dialog. The chosen option loads the cover bitmap and sends a
 * WeChat web-page message built from the activity detail and the user's profile.
 */
package app.homepage.listener;

import android.view.View;

import com.ralvebex.aifangjin.bean.ReqShareContent;
import com.ralvebex.aifangjin.ui.base.MyApp;
import com.ralvebex.aifangjin.ui.homepage.activity.ActivitiesDetailActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import app.dialog.TwoOptionDialog;
import app.download.ShareLinks;
import app.media.ShareScene;
import b.v.t;

/**
 * Shares the activity to WeChat as a web page (0 moments, 1 chat), as the user's own activity
 * detail does; the cover is the thumbnail. Works once the detail and the profile are loaded.
 */
public final class ActivitiesDetailShareClickListener implements View.OnClickListener {
    public final ActivitiesDetailActivity activity;

    public ActivitiesDetailShareClickListener(ActivitiesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Both are read below: the link and the description use the profile's Id and Name, and the
        // title and the link use the detail's Name and Id.
        if (activity.detail == null || activity.profile == null) return;
        TwoOptionDialog.TwoOptionOptions options = new TwoOptionDialog.TwoOptionOptions();
        options.cancelable = true;
        // The dialog index is captured by the inner bitmap callback, so the scene is picked only
        // after the cover load reports back.
        options.callback = index -> t.loadBitmap(activity, activity.detail.CoverUrl, bitmap -> {
            t.recordShare(new ReqShareContent().Id(activity.detail.Id).shareType(ReqShareContent.ShareType.active));
            // The last argument is !cardHidden, so a hidden card passes false; each
            // BusinessCardToggleListener tap flips it before the next share.
            WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(
                    ShareLinks.buildActivityUrl(activity.profile.Id, activity.detail.Id, !activity.cardHidden)));
            message.title = activity.detail.Name;
            message.description = activity.profile.Name + "为您推荐活动";
            if (bitmap != null) message.setThumbImage(bitmap);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = message;
            req.scene = (index == 0 ? ShareScene.circle : ShareScene.chat).scene;
            MyApp.instance.wxApi.sendReq(req);
        });
        new TwoOptionDialog(activity, options).show();
    }
}
