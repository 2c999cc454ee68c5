/*
 * Builds a share poster for the activity detail once the permission request is granted. It
 * inflates the poster layout and fills it with the profile's avatar, name and mobile plus the
 * event's name and cover. It then renders a QR code for the share link and hands the view and
 * bitmap to PosterActivity through static fields before starting it. Nothing happens unless the
 * host activity, detail and profile are all loaded.
 */
package app.mine.activedetail;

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
import com.ralvebex.aifangjin.bean.ActiveDetailBean;
import com.ralvebex.aifangjin.bean.ProfileBean;
import com.ralvebex.aifangjin.ui.mine.active.MyActiveDetailActivity;
import com.ralvebex.aifangjin.ui.mine.poster.PosterActivity;

import app.download.ShareLinks;
import app.media.PermissionHelper;

public final class ActivePosterPreviewListener implements PermissionHelper.PermissionCallback {
    public final MyActiveDetailActivity activity;

    @Override
    public final void onGranted() {
        MyActiveDetailActivity myActiveDetailActivity = activity;
        Activity activity = myActiveDetailActivity.activity;
        ActiveDetailBean activeDetailBean = myActiveDetailActivity.activeDetail;
        ProfileBean profileBean = myActiveDetailActivity.profile;
        // The card toggle is read at grant time, so the link reflects the current show-card
        // choice.
        boolean showCard = myActiveDetailActivity.idCard.getShowCard();
        // All three are needed to fill the layout; if any is missing, the poster is silently
        // skipped.
        if (activity == null || activeDetailBean == null || profileBean == null) {
            return;
        }
        // Inflated without a parent, so the view has no layout params until PosterActivity
        // attaches it.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_poster_active, null);
        SimpleDraweeView imageView = view.findViewById(R.id.user_photo);
        t.loadImage(imageView, profileBean.Avatar, t.dpToPx(28f), t.dpToPx(28f));
        TextView nameView = view.findViewById(R.id.user_name);
        nameView.setText(profileBean.Name);
        TextView phoneView = view.findViewById(R.id.user_phone);
        phoneView.setText(profileBean.Mobile);
        TextView titleView = view.findViewById(R.id.tv_title);
        titleView.setText(activeDetailBean.Name);
        SimpleDraweeView coverView = view.findViewById(R.id.largeImage);
        t.loadImage(coverView, activeDetailBean.CoverUrl, t.dpToPx(295f), t.dpToPx(232f));
        // This uses the same link builder as ActiveWechatShareCallback, so the QR code and the
        // chat link point to the same page.
        String link = ShareLinks.buildActivityUrl(profileBean.Id, activeDetailBean.Id, showCard);
        Size size = new Size(336, 336);
        // A null result leaves the layout's own QR image untouched, but the null is still assigned
        // to posterBitmap below.
        Bitmap qrCode = t.createQrCode(link, size);
        if (qrCode != null) {
            ImageView qrCodeView = view.findViewById(R.id.iv_qr_code);
            qrCodeView.setImageBitmap(qrCode);
        }
        // This is a static hand-off: both fields must be set before startActivity so that
        // PosterActivity can find them.
        PosterActivity.setView(view);
        PosterActivity.posterBitmap = qrCode;
        Intent intent = new Intent(activity, PosterActivity.class);
        activity.startActivity(intent);
    }

    public ActivePosterPreviewListener(MyActiveDetailActivity activeDetailActivity) {
        this.activity = activeDetailActivity;
    }
}
