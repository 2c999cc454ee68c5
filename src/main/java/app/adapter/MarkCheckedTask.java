/*
 * Marks as checked each adapter item whose path matches one of the given media, then has the
 * listener refresh the selected count on the main thread.
 */
package app.adapter;

import android.os.Handler;
import android.os.Looper;

import com.ralvebex.aifangjin.bean.MediaBean;

import java.util.Iterator;
import java.util.List;

public final class MarkCheckedTask implements Runnable {
    public final MediaSelectAdapter owner;
    public final List items;

    @Override
    public final void run() {
        MediaSelectAdapter adapter = this.owner;
        List items = this.items;
        // A null or empty list skips the marking but still triggers the refresh.
        if(items != null
                && items.size() > 0) {
            Iterator iterate = items.iterator();

            while(iterate.hasNext()) {
                MediaBean checkedMedia = (MediaBean)iterate.next();
                Iterator iter = adapter.items.iterator();

                while(iter.hasNext()) {
                    MediaBean mediaBean = (MediaBean)iter.next();
                    // Matching compares path strings, and the inner loop stops at the first match,
                    // so among adapter items sharing a path only the first is marked.
                    if(mediaBean.path.equals(checkedMedia.path)) {
                        mediaBean.checked = true;
                        break;
                    }
                }
            }
        }

        // Posting through a main-looper Handler makes the refresh run on the UI thread, whichever
        // thread calls run.
        if(adapter.listener != null) {
            (new Handler(Looper.getMainLooper())).post(new NotifyTask(adapter));
        }
    }

    public MarkCheckedTask(MediaSelectAdapter owner, List items) {
        this.owner = owner;
        this.items = items;
    }
}
