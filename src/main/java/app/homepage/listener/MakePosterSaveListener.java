/*
 * Runs when a share option is chosen for a made poster. Once the storage permissions are granted,
 * it inflates the poster layout, fills it from the activity's fields and adds it to sectionThree.
 */
package app.homepage.listener;

import android.Manifest;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.permissionx.guolindev.PermissionX;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.ui.homepage.activity.MakePosterActivity;

import app.dialog.TwoOptionDialog;
import b.v.t;

/**
 * The poster detail share for a made poster: storage permission, the poster view in sectionThree,
 * then PosterShareTask with the chosen index.
 */
public final class MakePosterSaveListener implements TwoOptionDialog.TwoOptionListener {
    public final MakePosterActivity activity;

    public MakePosterSaveListener(MakePosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int index) {
        PermissionX.init(activity).permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (!allGranted) {
                        // On any denial the toast lists the denied permissions, and no view is
                        // added.
                        t.toast("您拒绝了如下权限：" + deniedList);
                        return;
                    }
                    // It is inflated with a null parent, so the XML root's layout params are
                    // dropped; that is why params are set explicitly before it is added.
                    View layout = activity.getLayoutInflater().inflate(R.layout.embed_posters_detail, null);
                    t.loadImage(layout.findViewById(R.id.poster_cover), activity.uploadedImage, 0, 0);
                    // The QR code is always hidden here, and the contact block shows only when the
                    // poster is not private.
                    layout.findViewById(R.id.poster_code).setVisibility(View.GONE);
                    layout.findViewById(R.id.contact_layout).setVisibility(activity.isPrivate ? View.GONE : View.VISIBLE);
                    ((TextView) layout.findViewById(R.id.tv_nickname)).setText(activity.content);
                    ((TextView) layout.findViewById(R.id.tv_phone)).setText(activity.title);
                    ((TextView) layout.findViewById(R.id.tv_wechat)).setText(activity.address);
                    ((TextView) layout.findViewById(R.id.tv_company)).setText(activity.price);
                    layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    activity.sectionThree.addView(layout);
                    // PosterShareTask runs 500 ms later on this thread's handler, so the added
                    // view has had time to be laid out first.
                    new Handler().postDelayed(new PosterShareTask(activity, layout, index), 500);
                });
    }
}
