package app.adapter;

import app.media.camera.AlbumAdapterListener;

/**
 * Refreshes the select count through MediaSelectAdapter's listener, which must be a non-null
 * AlbumAdapterListener when this runs.
 */
public final class NotifyTask implements Runnable {
    public final MediaSelectAdapter owner;

    @Override
    public final void run() {
        ((AlbumAdapterListener)this.owner.listener).refreshSelectCount();
    }

    public NotifyTask(MediaSelectAdapter owner) {
        this.owner = owner;
    }
}
