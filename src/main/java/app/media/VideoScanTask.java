/*
 * Background runnable that queries MediaStore for videos of the listed MIME types, newest first,
 * then opens each file with MediaMetadataRetriever to read its duration. It keeps only files of at
 * most 180,000 ms, turns them into MediaBeans with size, duration and folder, groups them by
 * folder and posts both lists to the main thread through VideoFolderNotifier. The length check
 * opens every file, so run time grows with the number of rows. A null cursor posts nothing, and a
 * null callback skips only the post.
 */
package app.media;

import android.content.ContentResolver;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.ralvebex.aifangjin.bean.MediaBean;
import com.ralvebex.aifangjin.ui.base.MyApp;

import java.util.ArrayList;
import java.util.List;

public final class VideoScanTask implements Runnable {
    public final int mediaType;
    public final MediaFolders.MediaFolderMarker callback;

    public VideoScanTask(int mediaType, MediaFolders.MediaFolderMarker callback) {
        this.mediaType = mediaType;
        this.callback = callback;
    }

    @Override
    public final void run() {
        String[] projection = {MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.SIZE};
        // The MIME array is also passed as selection args, so each type binds to one placeholder
        // in this clause.
        String selection = MediaFolders.buildMimeSelection(MediaConstants.videoTypes);
        ContentResolver contentResolver = MyApp.getAppContext().getContentResolver();
        Cursor cursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, selection, MediaConstants.videoTypes, MediaStore.Video.Media.DATE_ADDED + " DESC ");

        ArrayList<MediaBean> mediaList = new ArrayList<>();
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                //需要将cursor中的数据对应的列找出,不然读取的顺序可能是乱的
                int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                int sizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);

                while (cursor.moveToNext()) {
                    String path = cursor.getString(dataIndex);
                    long size = cursor.getLong(sizeIndex);

                    // Any exception from setDataSource or extraction leaves str_duration null.
                    // release runs in every case, and its own exceptions are swallowed.
                    String str_duration = null;
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(path);
                        String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        str_duration = durationStr;
                    } catch (Exception e) {

                    } finally {
                        try {
                            retriever.release();
                        } catch (Exception e) {
                        }
                    }

                    // Files whose duration can't be read are dropped rather than listed without a
                    // length.
                    if (TextUtils.isEmpty(str_duration)) {
                        continue;
                    }

                    long duration = Long.valueOf(str_duration);
                    // The duration string is in milliseconds and the limit is inclusive: 180000
                    // (3:00) is kept and 180001 is skipped.
                    if (duration > 3 * 60 * 1000) {
                        // 只显示3分钟内的视频
                        continue;
                    }

                    MediaBean videoBean = new MediaBean();
                    videoBean.mediaType = mediaType;
                    videoBean.path = path;
                    videoBean.size = size;
                    videoBean.duration = duration;
                    // The folder path is the text before the last slash and the folder name is its
                    // last segment. /storage/emulated/0/DCIM/Camera/v.mp4 gives
                    // /storage/emulated/0/DCIM/Camera and Camera.
                    videoBean.folderPath = path.substring(0, path.lastIndexOf("/"));
                    videoBean.folderName = videoBean.folderPath.substring(videoBean.folderPath.lastIndexOf("/") + 1);

                    mediaList.add(videoBean);
                }

            }
            cursor.close();

            List<MediaFolder> folders = MediaFolders.groupByFolder(mediaList, mediaType);
            if (callback != null) {
                Handler handler = new Handler(Looper.getMainLooper());
                // Creates a main-looper Handler for each scan, so onDataLoaded runs on the UI
                // thread.
                handler.post(new VideoFolderNotifier(callback, mediaList, folders));
            }
        }
    }
}
