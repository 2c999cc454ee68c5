/*
 * Handles a tap on the video slot. An empty slot opens a one-video picker offering shooting or the
 * phone album, with the result going to VideoSelectCallback. A filled slot opens an editable
 * preview of the current video instead.
 */
package app.send.handler;

import android.text.TextUtils;
import android.view.View;

import app.media.PickerLauncher;

import com.ralvebex.aifangjin.bean.MediaPreviewBuilder;
import com.ralvebex.aifangjin.bean.ResourceBean;
import com.ralvebex.aifangjin.ui.send.SendActivity;

import java.util.ArrayList;

/** 视频选择控件点击 */
public final class MediaPickClickListener implements View.OnClickListener {
    public final SendActivity activity;

    public MediaPickClickListener(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // TextUtils.isEmpty treats both a null path and an empty path as no video, so either one
        // opens the picker.
        if (TextUtils.isEmpty(activity.videoSelector.getVideo())) {
            PickerLauncher.Config builder = new PickerLauncher.Config();
            builder.mediaType = 1;
            // Passing pendingVideos shows what is already chosen, and maxCount 1 keeps the pick to
            // a single video.
            builder.selected = activity.pendingVideos;
            builder.maxCount = 1;
            ArrayList<ResourceBean> options = new ArrayList<>();
            // Ids 0 and 1 tell the picker which entry was chosen: shoot or album.
            options.add(new ResourceBean().name("拍摄").id(0));
            options.add(new ResourceBean().name("从手机相册选择").id(1));
            builder.options = options;
            builder.listener = new VideoSelectCallback(activity);
            builder.build(activity.activity).show();
        } else {
            // Deleting from this preview runs VideoDeleteListener, which empties the slot.
            new MediaPreviewBuilder().edit(true).mediaType(1).deleteListener(new VideoDeleteListener(activity))
                    .path(activity.videoSelector.getVideo())
                    .preview(activity.activity);
        }
    }
}
