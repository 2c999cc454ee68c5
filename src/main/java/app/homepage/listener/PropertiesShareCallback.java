/*
 * Shares a property to WeChat as a web-page link once a thumbnail bitmap is ready. It records the
 * share and asks the server to log a forward when the housing belongs to another profile. It
 * builds the title, a recommendation line and a URL from the viewer's profile, the housing id and
 * card visibility. It then sends the request and posts rental and bonus events on EventBus.
 */
package app.homepage.listener;

import app.util.ImageLoader;

import android.graphics.Bitmap;

import app.download.ApiClient;
import app.download.ShareLinks;
import app.media.BitmapCallback;
import app.media.ShareScene;
import com.ralvebex.aifangjin.bean.BonusEven;
import com.ralvebex.aifangjin.bean.ProfileBean;
import com.ralvebex.aifangjin.bean.RecommendedHousingBean;
import com.ralvebex.aifangjin.bean.RentalEven;
import com.ralvebex.aifangjin.bean.ReqShareContent;
import com.ralvebex.aifangjin.ui.base.MyApp;
import com.ralvebex.aifangjin.ui.homepage.activity.PropertiesDetailActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import org.greenrobot.eventbus.EventBus;

public final class PropertiesShareCallback implements BitmapCallback {
	/**
	 * 0 selects the circle scene, and any other value selects chat.
	 */
	public final int scene;
	public final PropertiesDetailActivity activity;

	/**
	 * 获取到Bitmap后的回调
	 */
	@Override
	public final void onBitmapReady(Bitmap bitmap){
		PropertiesDetailActivity activity = this.activity;
		int scene = this.scene;
		ShareScene shareScene = ShareScene.chat;
		b.v.t.recordShare(new ReqShareContent().Id(activity.housing.Id).shareType(ReqShareContent.ShareType.hourse));
		RecommendedHousingBean housing = activity.housing;
		ProfileBean owner = housing.Profile;
		// A forward is logged only when the housing has an owner profile whose Id differs from the
		// viewer's. For example, owner 7 with viewer 7 sends nothing, and owner 7 with viewer 9
		// sends one request.
		if (owner != null && owner.Id != activity.profile.Id) {
			int housingId = housing.Id;
			b.v.t.request(null, false, 0, ApiClient.apiService.forwardHousing(housingId), null);
		}
		String title = activity.housing.Name;
		// The description is the viewer's Name followed by fixed text saying they recommend a
		// property to you.
		String description = ImageLoader.concat(new StringBuilder(), activity.profile.Name, "为您推荐房源");
		if (scene == 0) {
			shareScene = ShareScene.circle;
		}
		// The third argument is true when the card is shown, so the link follows the card toggle.
		String url = ShareLinks.buildHousingUrl(activity.profile.Id, activity.housing.Id, !activity.cardHidden);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		WXMediaMessage message = new WXMediaMessage(webpage);
		message.title = title;
		message.description = description;
		// Without a bitmap the link is still shared, just with no thumbnail.
		if (bitmap != null) {
			message.setThumbImage(bitmap);
		}
		req.message = message;
		req.scene = shareScene.scene;
		MyApp.instance.wxApi.sendReq(req);
		// Both events are posted right after the request is handed to the API.
		EventBus.getDefault().post(new RentalEven(true));
		EventBus.getDefault().post(new BonusEven(true));
	}

	public PropertiesShareCallback(PropertiesDetailActivity activity, int scene) {
		this.activity = activity;
		this.scene = scene;
	}
}
