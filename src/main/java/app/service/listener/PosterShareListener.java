/*
 * Builds a share poster for a service after the storage permission is granted, then opens
 * PosterActivity to show it. It inflates the poster layout and fills it with the profile's avatar,
 * name and phone and the service's name, features and background image. It also passes the share
 * link to t.createQrCode. The view and bitmap go through PosterActivity's static members before
 * the activity starts, so both must be set before startActivity.
 */
package app.service.listener;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.download.ShareLinks;
import app.media.PermissionHelper;

import b.v.t;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.ProfileBean;
import com.ralvebex.aifangjin.bean.ServiceBean;
import com.ralvebex.aifangjin.ui.mine.poster.PosterActivity;
import com.ralvebex.aifangjin.ui.service.ServiceDetailActivity;

/** 分享到海报 */
public final class PosterShareListener implements PermissionHelper.PermissionCallback {
    public final ServiceDetailActivity activity;

    public PosterShareListener(ServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        final Activity context = activity.activity;
        final ServiceBean serviceBean = activity.service;
        final ProfileBean profile = activity.profile;
        // The getShowCard value from idCardView is read once here and decides what the share link
        // encodes.
        final boolean addId = activity.idCardView.getShowCard();
        // If the host activity, the loaded service or the profile is missing, the method returns
        // with no poster and no message.
        if (context == null || serviceBean == null || profile == null) {
            return;
        }
        // 海报View
        View posterView = LayoutInflater.from(context).inflate(R.layout.poster_service, null);
        SimpleDraweeView avatarView = posterView.findViewById(R.id.avatar_image);
        // Images are requested with t.dpToPx of fixed dp sizes: 28 by 28 for the avatar, 295 by
        // 232 for the background.
        t.loadImage(avatarView, profile.Avatar, t.dpToPx(28.0F), t.dpToPx(28.0F));
        ((TextView) posterView.findViewById(R.id.name_text)).setText(profile.Name);
        ((TextView) posterView.findViewById(R.id.phone_text)).setText(profile.Mobile);
        ((TextView) posterView.findViewById(R.id.name)).setText(serviceBean.Name);
        ((TextView) posterView.findViewById(R.id.features)).setText(t.formatFeatures(serviceBean.Features));
        SimpleDraweeView bgImage = posterView.findViewById(R.id.bg_image);
        t.loadImage(bgImage, serviceBean.ImageUrl, t.dpToPx(295.0F), t.dpToPx(232.0F));
        // 二维码
        Size size = new Size(336, 336);
        // The link carries the profile id, the service id and the addId flag, the same inputs used
        // for the WeChat share link.
        String link = ShareLinks.buildServiceUrl(profile.Id, serviceBean.Id, addId);
        Bitmap qrcode = t.createQrCode(link, size);
        // When t.createQrCode returns null, the qrcode view keeps what the layout inflated.
        if (qrcode != null) {
            ImageView codeView = posterView.findViewById(R.id.qrcode);
            codeView.setImageBitmap(qrcode);
        }
        // 打开海报预览
        PosterActivity.setView(posterView);
        // posterBitmap receives the QR bitmap, which may be null here.
        PosterActivity.posterBitmap = qrcode;
        context.startActivity(new Intent(context, PosterActivity.class));
    }
}
