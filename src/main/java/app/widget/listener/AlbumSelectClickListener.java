/*
 * Handles a tap on one album row of the pull-down. It marks that row selected in the adapter. When
 * the adapter has an option listener, it then closes the pull-down, retitles the album menu and
 * replaces the media grid's items with the chosen folder's items.
 */
package app.widget.listener;

import android.view.View;
import android.widget.TextView;

import app.media.MediaFolder;

import com.ralvebex.aifangjin.ui.media.SelectMediaActivity;
import com.ralvebex.aifangjin.widget.AlbumsPullDownView;

/**
 * 相册选择事件处理器。
 */
public final class AlbumSelectClickListener implements View.OnClickListener {

    public final AlbumsPullDownView.AlbumAdapter item;

    public final int position;

    public final MediaFolder data;

    public AlbumSelectClickListener(AlbumsPullDownView.AlbumAdapter item, int position, MediaFolder data) {
        this.item = item;
        this.position = position;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        // The index is set before item.notifyDataSetChanged(), so the redraw sees the new selection.
        item.selectedIndex = position;
        item.notifyDataSetChanged();
        if (item.optionListener != null) {
            // optionListener must be a SelectMediaActivity.MediaSelectCallback, or this cast
            // throws; its activity owns the pull-down, the title container and the media adapter.
            SelectMediaActivity.MediaSelectCallback listener = (SelectMediaActivity.MediaSelectCallback) item.optionListener;
            listener.activity.albumsPullDown.hide();
            TextView menu = (TextView) listener.activity.albumContainer.getChildAt(0);
            // The camera folder path shows the fixed label 相机; any other folder shows its own
            // name.
            menu.setText("/storage/emulated/0/DCIM/Camera".equals(data.path) ? "相机" : data.name);
            // Clear followed by addAll swaps the whole list in place, and the notify after it
            // redraws the grid.
            listener.activity.mediaAdapter.items.clear();
            listener.activity.mediaAdapter.items.addAll(data.items);
            listener.activity.mediaAdapter.notifyDataSetChanged();
        }
    }
}
