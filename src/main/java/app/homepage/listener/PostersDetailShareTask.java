/*
 * Shares a snapshot of a view on the posters detail screen to WeChat as an image message. It
 * captures the view into a bitmap, empties the activity's sectionOne container and chooses the
 * scene from target. It then hands the request to the app-wide API.
 */
package app.homepage.listener;

import android.graphics.Bitmap;
import android.view.View;

import app.media.ShareScene;
import com.ralvebex.aifangjin.ui.base.MyApp;
import com.ralvebex.aifangjin.ui.homepage.activity.PostersDetailActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

public final class PostersDetailShareTask implements Runnable {
	public final PostersDetailActivity activity;
	public final View view;
	public final int target;

	@Override
	public final void run(){
		PostersDetailActivity activity = this.activity;
		View view = this.view;
		int target = this.target;
		ShareScene scene = ShareScene.chat;
		// The capture runs before sectionOne is cleared, and the two steps must keep this order.
		Bitmap bitmap = b.v.t.captureView(view);
		activity.sectionOne.removeAllViews();
		// Only target 0 switches to ShareScene.circle; 1 or any other value stays with
		// ShareScene.chat.
		if (target == 0) {
			scene = ShareScene.circle;
		}
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// A null capture still sends a request, but one without message or scene.
		if (bitmap != null) {
			WXImageObject imageObject = new WXImageObject(bitmap);
			// The image bytes were produced in the WXImageObject constructor, so the bitmap can be
			// recycled before the message is built.
			bitmap.recycle();
			WXMediaMessage message = new WXMediaMessage();
			message.mediaObject = imageObject;
			req.message = message;
			req.scene = scene.scene;
		}
		MyApp.instance.wxApi.sendReq(req);
	}

	public PostersDetailShareTask(PostersDetailActivity activity, View view, int target) {
		this.activity = activity;
		this.view = view;
		this.target = target;
	}
}
