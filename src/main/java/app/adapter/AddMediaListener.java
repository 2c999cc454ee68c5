/*
 * Handles taps on the add tile of MediaAdapter by opening the media picker. The picker is
 * preselected with the send screen's pending media, and its picks come back through
 * MediaSyncCallback.
 */
package app.adapter;

import android.view.View;

import com.ralvebex.aifangjin.ui.send.SendActivity;
import com.ralvebex.aifangjin.ui.send.SendActivity.SendMediaListener;

import app.media.PickerLauncher;
import app.send.handler.MediaSyncCallback;

public final class AddMediaListener implements View.OnClickListener {
    public final MediaAdapter owner;

    @Override
    public final void onClick(View view) {
        MediaAdapter.MediaListener listener = this.owner.listener;
        // Without a listener the tap does nothing; when one is set it must be a SendMediaListener
        // or the cast throws.
        if(listener != null) {
            SendMediaListener mediaListener = (SendMediaListener)listener;
            PickerLauncher.Config config = new PickerLauncher.Config();
            SendActivity activity = mediaListener.activity;
            config.selected = activity.pendingMedia;
            // The limit is fixed at 20 here, independent of the owner's maxCount.
            config.maxCount = 20;
            config.listener = new MediaSyncCallback(mediaListener);
            config.build(activity.activity).show();
        }
    }

    public AddMediaListener(MediaAdapter owner) {
        this.owner = owner;
    }
}
