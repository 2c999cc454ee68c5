/*
 * Task that takes a snapshot of the poster preview and sends it as an image through the
 * SendMessageToWX request API. mode chooses the target scene.
 */
package ui.mine.poster.click;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.ralvebex.aifangjin.ui.base.MyApp;
import com.ralvebex.aifangjin.ui.mine.poster.PosterActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import app.media.ShareScene;

public final class PosterShareTask implements Runnable {
        public final PosterActivity activity;
        /**
         * Share target: 0 selects ShareScene.circle; any other value keeps ShareScene.chat.
         */
        public final int mode;

        public PosterShareTask(PosterActivity activity, int mode) {
            this.activity = activity;
            this.mode = mode;
        }

        @Override
        public void run() {
            Bitmap bitmap;
            ShareScene shareScene = ShareScene.chat;
            // The bitmap is drawn from the static previewView at its current laid-out size.
            // Bitmap.createBitmap throws if either dimension is 0, so this must run after layout.
            bitmap = Bitmap.createBitmap(PosterActivity.previewView.getWidth(), PosterActivity.previewView.getHeight(), Bitmap.Config.ARGB_8888);
            PosterActivity.previewView.draw(new Canvas(bitmap));

            // The loading dialog is closed once the snapshot is taken, before the request is sent.
            activity.loadingDialog3.dismiss();

            if (mode == 0) {
                shareScene = ShareScene.circle;
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            if (bitmap != null) {
                WXImageObject wXImageObject = new WXImageObject(bitmap);
                bitmap.recycle();
                WXMediaMessage wXMediaMessage = new WXMediaMessage();
                wXMediaMessage.mediaObject = wXImageObject;
                req.message = wXMediaMessage;
                // The scene number comes from the chosen ShareScene entry.
                req.scene = shareScene.scene;
            }
            MyApp.instance.wxApi.sendReq(req);
        }
    }
