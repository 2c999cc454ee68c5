/*
 * Background runnable that asks MediaStore for external videos of the listed MIME types whose
 * stored duration is under 181,000 ms, newest first. It builds a MediaBean per row with size,
 * duration and folder, groups the beans by folder and posts both lists to the main thread through
 * VideoDurationNotifier. The length limit is applied inside the query from the duration column, so
 * no file is opened. A null cursor posts nothing, and a null callback skips only the post.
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

public final class ShortVideoScanTask implements Runnable {
    public final int mediaType;
    public final MediaFolders.MediaFolderMarker callback;

    public ShortVideoScanTask(int mediaType, MediaFolders.MediaFolderMarker callback) {
        this.mediaType = mediaType;
        this.callback = callback;
    }

    @Override
    public final void run() {
        String[] projection = {MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DURATION};
        String mimeSelection = MediaFolders.buildMimeSelection(MediaConstants.videoTypes);
        // 只查询时长小于181秒的视频
        String selection = new StringBuilder("(")
                .append(mimeSelection)
                .append(") and ")
                .append(MediaStore.Video.Media.DURATION)
                .append("<")
                .append(3 * 60 * 1000 + 1000)
                .toString();

        ContentResolver contentResolver = MyApp.getAppContext().getContentResolver();
        Cursor cursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, selection, MediaConstants.videoTypes, MediaStore.Video.Media.DATE_ADDED + " DESC ");

        ArrayList<MediaBean> mediaList = new ArrayList<>();
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                //需要将cursor中的数据对应的列找出,不然读取的顺序可能是乱的
                int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                int sizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
                int durationIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);

                while (cursor.moveToNext()) {
                    String path = cursor.getString(dataIndex);
                    long size = cursor.getLong(sizeIndex);
                    // The duration column holds milliseconds, for example 95000 for 1:35, and is
                    // read as an int and widened to long.
                    long duration = cursor.getInt(durationIndex);

                    MediaBean videoBean = new MediaBean();
                    videoBean.mediaType = mediaType;
                    videoBean.path = path;
                    videoBean.size = size;
                    videoBean.duration = duration;
                    videoBean.folderPath = path.substring(0, path.lastIndexOf("/"));
                    videoBean.folderName = videoBean.folderPath.substring(videoBean.folderPath.lastIndexOf("/") + 1);

                    mediaList.add(videoBean);
                }

            }
            cursor.close();

            List<MediaFolder> folders = MediaFolders.groupByFolder(mediaList, mediaType);
            if (callback != null) {
                Handler handler = new Handler(Looper.getMainLooper());
                // Creates a main-looper Handler for each scan, so the listener always runs on the
                // UI thread.
                handler.post(new VideoDurationNotifier(callback, mediaList, folders));
            }
        }
    }
}
