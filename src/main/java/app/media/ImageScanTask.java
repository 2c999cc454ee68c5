/*
 * Background runnable that queries MediaStore for external images of the listed MIME types, newest
 * first, and turns each row into a MediaBean with its size and folder. It groups the beans with
 * MediaFolders.groupByFolder and posts both lists to the main thread through an ImageScanNotifier,
 * whose cast needs the callback to be a SelectDataListener. A null cursor posts nothing. An empty
 * cursor still posts two empty lists. A null callback skips only the post.
 */
package app.media;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.ralvebex.aifangjin.bean.MediaBean;
import com.ralvebex.aifangjin.ui.base.MyApp;

import java.util.ArrayList;
import java.util.List;

public final class ImageScanTask implements Runnable {
    public final int mediaType;
    public final MediaFolders.MediaFolderMarker callback;

    public ImageScanTask(int mediaType, MediaFolders.MediaFolderMarker callback) {
        this.mediaType = mediaType;
        this.callback = callback;
    }

    @Override
    public final void run() {
        String[] projection = {MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE};
        // The same MIME array is passed as selection args, so SQLite binds each type to one
        // placeholder in this clause and the two counts must match.
        String selection = MediaFolders.buildMimeSelection(MediaConstants.imageTypes);
        ContentResolver contentResolver = MyApp.getAppContext().getContentResolver();
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, selection, MediaConstants.imageTypes, MediaStore.Images.Media.DATE_ADDED + " DESC ");

        ArrayList<MediaBean> mediaList = new ArrayList<>();
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                //需要将cursor中的数据对应的列找出,不然读取的顺序可能是乱的
                int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                int sizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(dataIndex);
                    long size = cursor.getLong(sizeIndex);

                    MediaBean videoBean = new MediaBean();
                    videoBean.mediaType = mediaType;
                    videoBean.path = path;
                    videoBean.size = size;
                    // The folder path is everything before the last slash, and the folder name is
                    // its last segment. /storage/emulated/0/DCIM/Camera/a.jpg gives
                    // /storage/emulated/0/DCIM/Camera and Camera.
                    videoBean.folderPath = path.substring(0, path.lastIndexOf("/"));
                    videoBean.folderName = videoBean.folderPath.substring(videoBean.folderPath.lastIndexOf("/") + 1);

                    mediaList.add(videoBean);
                }

            }
            // Closed only on the non-null branch, after every row has been copied into beans.
            cursor.close();

            List<MediaFolder> folders = MediaFolders.groupByFolder(mediaList, mediaType);
            if (callback != null) {
                // Creates a main-looper Handler for each scan, so onDataLoaded runs on the UI
                // thread whichever thread ran this task.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new ImageScanNotifier(callback, mediaList, folders));
            }
        }
    }
}
