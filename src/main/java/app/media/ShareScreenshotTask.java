/*
 * Runs after the poster view has been placed in a container. It captures the view, clears the
 * container, closes the loading dialog and sends the image to WeChat.
 */
package app.media;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.ralvebex.aifangjin.ui.base.MyApp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import app.dialog.LoadingMessageDialog;
import app.mine.home.ChoiceIndex;

/** Shares the poster view as an image through WeChat: choice 0 to the circle, any other to a chat. */
public class ShareScreenshotTask implements Runnable {
    public final View view;
    public final LoadingMessageDialog dialog;
    public final ViewGroup container;
    public final ChoiceIndex target;

    public ShareScreenshotTask(View view, LoadingMessageDialog dialog, ViewGroup container, ChoiceIndex target) {
        this.view = view;
        this.dialog = dialog;
        this.container = container;
        this.target = target;
    }

    @Override
    public void run() {
        // The capture has to come before removeAllViews, which takes the view out of the
        // container.
        Bitmap bitmap = b.v.t.captureView(view);
        container.removeAllViews();
        dialog.dismiss();
        // Index 0 maps to ShareScene.circle, and 1 or any other index maps to ShareScene.chat.
        ShareScene scene = target.index == 0 ? ShareScene.circle : ShareScene.chat;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Without a bitmap, the request is sent with neither a message nor a scene set.
        if (bitmap != null) {
            WXImageObject imageObject = new WXImageObject(bitmap);
            bitmap.recycle();
            WXMediaMessage message = new WXMediaMessage();
            message.mediaObject = imageObject;
            req.message = message;
            req.scene = scene.scene;
        }
        MyApp.instance.wxApi.sendReq(req);
    }
}
