/*
 * Fills the media picker once loading finishes. Albums go to the pull-down, items are appended to
 * the adapter's list, and a background thread runs MarkCheckedTask with the adapter and the
 * builder's earlier selection.
 */
package app.media.camera;

import com.ralvebex.aifangjin.bean.MediaBean;
import com.ralvebex.aifangjin.ui.media.SelectMediaActivity;

import app.adapter.MarkCheckedTask;
import app.adapter.MediaSelectAdapter;
import app.media.MediaFolders;

import java.util.List;

public final class SelectDataListener implements MediaFolders.MediaFolderMarker {
    public final SelectMediaActivity activity;

    @Override
    public final void onDataLoaded(List mediaItems, List directories) {
        SelectMediaActivity activity = this.activity;
        activity.albumsPullDown.setAlbums(directories);
        // Items are appended to whatever the adapter already holds.
        activity.mediaAdapter.items.addAll(mediaItems);
        MediaSelectAdapter adapter = activity.mediaAdapter;
        List<MediaBean> list = SelectMediaActivity.selectBuilder.selectData;
        (new Thread(new MarkCheckedTask(adapter, list))).start();
    }

    public SelectDataListener(SelectMediaActivity selectMediaActivity) {
        activity = selectMediaActivity;
    }
}
