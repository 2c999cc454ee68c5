/*
 * Sends an information article to WeChat once its cover bitmap is ready. It records the share,
 * builds a webpage message from the article name, a line naming the sharer and the share link, and
 * sends it through the app's WeChat API in the chosen scene.
 */
package app.industry.handlers;

import android.graphics.Bitmap;

import b.v.t;

import com.ralvebex.aifangjin.bean.ReqShareContent;
import com.ralvebex.aifangjin.ui.base.MyApp;
import com.ralvebex.aifangjin.ui.mine.business.IndustryDetailActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import app.download.ShareLinks;
import app.media.BitmapCallback;
import app.media.ShareScene;

/** Callback for WeChat share bitmap result. */
public final class WeChatShareCallback implements BitmapCallback {

	public final IndustryDetailActivity activity;
	public final int shareScene;

	public WeChatShareCallback(IndustryDetailActivity activity, int shareScene) {
		this.activity = activity;
		this.shareScene = shareScene;
	}

	/**
	 * Records the share through t.recordShare, then sends a webpage message to WeChat. Information and
	 * profile must be non-null; the share click checks both.
	 */
	@Override
	public void onBitmapReady(Bitmap bitmap) {
		IndustryDetailActivity a = activity;
		int shareScene = this.shareScene;
		ShareScene shareScene1 = ShareScene.chat;
		t.recordShare(new ReqShareContent().Id(a.information.Id).shareType(ReqShareContent.ShareType.news));
		String title = a.information.Name;
		// The sharer's profile name, followed by a fixed suffix.
		String description = a.profile.Name + "\u4e3a\u60a8\u63a8\u8350\u8d44\u8baf";
		// Scene 0 sends to ShareScene.circle and any other value keeps ShareScene.chat; the option
		// dialog passes 0 or 1.
		if (shareScene == 0) shareScene1 = ShareScene.circle;
		String url = ShareLinks.buildInformationUrl(a.profile.Id, a.information.Id, a.idCard.getShowCard());

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		WXWebpageObject webPage = new WXWebpageObject();
		webPage.webpageUrl = url;
		WXMediaMessage msg = new WXMediaMessage(webPage);
		msg.title = title;
		msg.description = description;
		// A null bitmap still sends the message, only without a thumbnail.
		if (bitmap != null) msg.setThumbImage(bitmap);
		req.message = msg;
		req.scene = shareScene1.scene;
		MyApp.instance.wxApi.sendReq(req);
	}
}
