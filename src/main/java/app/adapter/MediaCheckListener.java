/*
 * Toggles the checked state of one media item in MediaSelectAdapter, using single or multi
 * selection depending on the builder's maxSize. Afterwards the listener, if set, refreshes the
 * selected count.
 */
package app.adapter;

import android.view.View;

import com.ralvebex.aifangjin.bean.MediaBean;

import java.util.ArrayList;
import java.util.Iterator;

import app.util.CommonUtils;
import app.media.camera.AlbumAdapterListener;
import app.util.ImageLoader;

public final class MediaCheckListener implements View.OnClickListener {
    public final MediaSelectAdapter owner;
    public final MediaBean media;

    @Override
    public final void onClick(View view) {
        MediaSelectAdapter adapter = this.owner;
        MediaBean media = this.media;
        // Single mode acts like a radio group: tapping the checked item changes nothing, while
        // tapping another clears all items and checks that one.
        if(adapter.builder.maxSize == 1) {
            if(media.checked) {
                return;
            }

            Iterator iterator = adapter.items.iterator();

            while(iterator.hasNext()) {
                ((MediaBean)iterator.next()).checked = false;
            }

            media.checked = true;
        } else {
            // Despite its name, this local holds how many items are currently checked;
            // getCheckedItems must return an ArrayList or the cast throws.
            int maxSize = ((ArrayList<MediaBean>)adapter.getCheckedItems()).size();
            // At the limit, for example maxSize 9 with 9 checked, tapping an unchecked item only
            // shows a toast, while tapping a checked one still unchecks it, leaving 8.
            if(maxSize >= adapter.builder.maxSize && !media.checked) {
                CommonUtils.showToast(ImageLoader
                        .wrapText("最多可选择")
                        .append(adapter.builder.maxSize)
                        .append("项")
                        .toString());
                return;
            }

            media.checked = !media.checked;
        }

        if(adapter.listener != null) {
            ((AlbumAdapterListener)adapter.listener).refreshSelectCount();
        }
    }

    public MediaCheckListener(MediaSelectAdapter owner, MediaBean media) {
        this.owner = owner;
        this.media = media;
    }
}
