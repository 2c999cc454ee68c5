package app.media;

import java.util.List;

import app.media.camera.SelectDataListener;

/**
 * Delivers a video scan's list and folders on the main thread. callback must be a SelectDataListener
 * or the cast throws.
 */
public final class VideoFolderNotifier implements Runnable {
    public final MediaFolders.MediaFolderMarker callback;
    public final List list;
    public final List folderList;

    public VideoFolderNotifier(MediaFolders.MediaFolderMarker callback, List list, List folderList) {
        this.callback = callback;
        this.list = list;
        this.folderList = folderList;
    }

    @Override
    public final void run() {
        ((SelectDataListener) this.callback).onDataLoaded(this.list, this.folderList);
    }
}
