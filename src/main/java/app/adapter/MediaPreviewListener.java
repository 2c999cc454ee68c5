/*
 * Opens an editable preview of a tapped thumbnail in MediaAdapter. Its delete action reports the
 * path and position back to the send screen through MediaDeleteListener.
 */
package app.adapter;

import android.view.View;

import com.ralvebex.aifangjin.bean.MediaBean;
import com.ralvebex.aifangjin.bean.MediaPreviewBuilder;
import com.ralvebex.aifangjin.ui.send.SendActivity.SendMediaListener;

import app.send.handler.MediaDeleteListener;

public final class MediaPreviewListener implements View.OnClickListener {
    public final MediaAdapter owner;
    public final int position;
    public final MediaBean media;

    @Override
    public final void onClick(View view) {
        MediaAdapter adapter = this.owner;
        // The position is the adapter position captured at bind time, and it is passed to both the
        // preview and the delete listener.
        int position = this.position;
        MediaBean mediaBean = this.media;
        MediaAdapter.MediaListener listener = adapter.listener;
        // Nothing happens until the adapter has a listener, which must be a SendMediaListener.
        if(listener != null) {
            String path = mediaBean.path;
            MediaPreviewBuilder mediaPreviewBuilder = new MediaPreviewBuilder()
                    .edit(true)
                    .path(path)
                    .position(position)
                    .deleteListener(new MediaDeleteListener((SendMediaListener)listener, path, position));
            mediaPreviewBuilder.preview(((SendMediaListener)listener).activity.activity);
        }
    }

    public MediaPreviewListener(MediaAdapter owner, int position, MediaBean media) {
        this.owner = owner;
        this.position = position;
        this.media = media;
    }
}
