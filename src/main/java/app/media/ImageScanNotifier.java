package app.media;

import java.util.List;

import app.media.camera.SelectDataListener;

/**
 * Delivers an image scan's list and folders on the main thread. callback must be a
 * SelectDataListener or the cast throws.
 */
public final class ImageScanNotifier implements Runnable {
    public final MediaFolders.MediaFolderMarker callback;
    public final List list;
    public final List folderList;

    public ImageScanNotifier(MediaFolders.MediaFolderMarker callback, List list, List folderList) {
        this.callback = callback;
        this.list = list;
        this.folderList = folderList;
    }

    @Override
    public final void run() {
        ((SelectDataListener) this.callback).onDataLoaded(this.list, this.folderList);
    }
}
