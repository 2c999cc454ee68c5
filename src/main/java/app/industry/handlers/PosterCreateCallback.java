/*
 * Runs once the requested permission is granted and builds a share poster. It inflates a poster
 * layout and fills it with the user's avatar, name and phone, the article title and cover, and a
 * QR code of the share link. It then passes the view and the code bitmap to PosterActivity through
 * static members before starting that screen. Information, profile and the card flag are all read
 * from the detail activity.
 */
package app.industry.handlers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import b.v.t;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.InformationBean;
import com.ralvebex.aifangjin.bean.ProfileBean;
import com.ralvebex.aifangjin.ui.mine.business.IndustryDetailActivity;
import com.ralvebex.aifangjin.ui.mine.poster.PosterActivity;

import app.download.ShareLinks;
import app.media.PermissionHelper;

/** Builds the share poster once the permission request succeeds. */
public final class PosterCreateCallback implements PermissionHelper.PermissionCallback {

	public final IndustryDetailActivity activity;

	public PosterCreateCallback(IndustryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGranted() {
		IndustryDetailActivity a = activity;
		Activity activity = a.activity;
		InformationBean information = a.information;
		ProfileBean profile = a.profile;
		boolean isCard = a.idCard.getShowCard();
		// If the activity, information or profile is missing, nothing is built and no screen
		// opens.
		if (activity != null && information != null && profile != null) {
			View view = LayoutInflater.from(activity).inflate(R.layout.view_industry_poster1, null);
			SimpleDraweeView user_icon = view.findViewById(R.id.user_icon);
			t.loadImage(user_icon, profile.Avatar, t.dpToPx(28.0f), t.dpToPx(28.0f));
			((TextView) view.findViewById(R.id.user_name)).setText(profile.Name);
			((TextView) view.findViewById(R.id.user_phone)).setText(profile.Mobile);
			((TextView) view.findViewById(R.id.title)).setText(information.Name);
			SimpleDraweeView des_cover = view.findViewById(R.id.des_cover);
			t.loadImage(des_cover, information.CoverUrl, t.dpToPx(295.0f), t.dpToPx(232.0f));
			// The link is built the same way as in the WeChat share, so the QR code and the chat
			// message carry one URL for the same profile, item and card flag.
			String url = ShareLinks.buildInformationUrl(profile.Id, information.Id, isCard);
			// The share link goes to t.createQrCode with a 336 by 336 size. A null result leaves the QR image
			// view as inflated.
			Bitmap bitmap = t.createQrCode(url, new Size(336, 336));
			if (bitmap != null) {
				((ImageView) view.findViewById(R.id.share_qrcode)).setImageBitmap(bitmap);
			}
			// Both are set before startActivity, and the bitmap is stored even when it is null.
			PosterActivity.setView(view);
			PosterActivity.posterBitmap = bitmap;
			activity.startActivity(new Intent(activity, PosterActivity.class));
		}
	}
}
