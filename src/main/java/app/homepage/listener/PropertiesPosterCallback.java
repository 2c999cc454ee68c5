/*
 * Builds a shareable poster for a property after storage permissions are granted. It inflates the
 * poster layout and fills in the agent's avatar, name and phone from the profile, plus the region
 * name, title and cover from the housing. It also adds a 336 by 336 QR code for the housing share
 * link. The finished view and QR bitmap go to PosterActivity through its static members, and then
 * that activity starts. A denied request only shows a toast listing the denied permissions.
 */
package app.homepage.listener;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.ProfileBean;
import com.ralvebex.aifangjin.bean.RecommendedHousingBean;
import com.ralvebex.aifangjin.bean.VisibleRangeBean;
import com.ralvebex.aifangjin.ui.homepage.activity.PropertiesDetailActivity;
import com.ralvebex.aifangjin.ui.mine.poster.PosterActivity;

import java.util.List;

import app.download.ShareLinks;
import b.v.t;
import com.permissionx.guolindev.callback.RequestCallback;

/**
 * 处理制作海报权限回调
 */
public class PropertiesPosterCallback implements RequestCallback {
	public final PropertiesDetailActivity activity;

	public PropertiesPosterCallback(PropertiesDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
		// Only when every permission is granted is the poster built. Otherwise the denied list is
		// shown through t.toast.
		if (allGranted) {
			PropertiesDetailActivity self=this.activity;
			int defaultId = PropertiesDetailActivity.defaultId;
			Activity activity=self.activity;
			RecommendedHousingBean housing =self.housing;
			ProfileBean profile = self.profile;
			// visbleFlag is the inverse of cardHidden and is the only flag passed into the share
			// link encoded in the QR code.
			boolean visbleFlag = !self.cardHidden;
			// If the host activity, housing or profile is missing, the method returns without any
			// toast or message.
			if (activity == null || housing == null || profile == null) return;
			View layoutView = LayoutInflater.from(activity).inflate(R.layout.embed_poster, null);
			SimpleDraweeView photoView = layoutView.findViewById(R.id.contact_photo);
			// The avatar is requested at 28 dp square and the cover at 295 by 232 dp, with
			// t.dpToPx converting each size to pixels.
			t.loadImage(photoView, profile.Avatar, t.dpToPx(28.0F), t.dpToPx(28.0F));
			TextView nameText = layoutView.findViewById(R.id.contact_name);
			nameText.setText(profile.Name);
			TextView phoneText = layoutView.findViewById(R.id.contact_phone);
			phoneText.setText(profile.Mobile);
			TextView addressText = layoutView.findViewById(R.id.contact_address);
			VisibleRangeBean region = housing.Region;
			// The address line is hidden when the housing has no region or the region name is null
			// or empty.
			if (region != null &&!TextUtils.isEmpty(region.Name)) {
				addressText.setVisibility(View.VISIBLE);
				addressText.setText(housing.Region.Name);
			} else {
				addressText.setVisibility(View.GONE);
			}
			TextView titleText = layoutView.findViewById(R.id.housing_title);
			titleText.setText(housing.Name);
			SimpleDraweeView coverView = layoutView.findViewById(R.id.housing_cover);
			t.loadImage(coverView, housing.CoverUrl, t.dpToPx(295.0F), t.dpToPx(232.0F));
			Bitmap qrBitmap = t.createQrCode(ShareLinks.buildHousingUrl(profile.Id, housing.Id, visbleFlag), new Size(336, 336));
			// If createQrCode returns null, the QR view keeps its layout default, and posterBitmap
			// below is still set to that null.
			if (qrBitmap != null) {
				ImageView qrView = layoutView.findViewById(R.id.contact_qrcode);
				qrView.setImageBitmap(qrBitmap);
			}
			// The view and bitmap are placed in PosterActivity's static members before
			// startActivity instead of being passed in the Intent.
			PosterActivity.setView(layoutView);
			PosterActivity.posterBitmap = qrBitmap;
			Intent intent = new Intent(activity, PosterActivity.class);
			activity.startActivity(intent);
		} else {
			String errorText="您拒绝了如下权限：" + deniedList;
			t.toast(errorText);
		}
	}
}
