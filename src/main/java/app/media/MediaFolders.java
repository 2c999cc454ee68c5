package app.media;

import android.provider.MediaStore;

import com.ralvebex.aifangjin.bean.MediaBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Builds the scan query and groups scanned media into albums. */
public class MediaFolders {

    /** A "mime_type=?" clause per type, joined by or; the types go in as the selection args. */
    public static String buildMimeSelection(String[] types) {
        StringBuilder selection = new StringBuilder();
        for (int i = 0; i < types.length; i++) {
            if (i > 0) selection.append(" or ");
            selection.append(MediaStore.MediaColumns.MIME_TYPE).append("=?");
        }
        return selection.toString();
    }

    /** The album of all items first, then one album per folder, largest first. */
    public static List<MediaFolder> groupByFolder(ArrayList<MediaBean> list, int mediaType) {
        MediaFolder all = new MediaFolder();
        all.name = mediaType == 0 ? "所有照片" : "所有视频";
        all.items.addAll(list);
        Map<String, MediaFolder> map = new LinkedHashMap<>();
        for (MediaBean bean : list) {
            MediaFolder folder = map.get(bean.folderPath);
            if (folder == null) {
                folder = new MediaFolder();
                folder.name = bean.folderName;
                folder.path = bean.folderPath;
                map.put(bean.folderPath, folder);
            }
            folder.items.add(bean);
        }
        List<MediaFolder> folders = new ArrayList<>(map.values());
        Collections.sort(folders, FolderSizeComparator.instance);
        if (!list.isEmpty()) folders.add(0, all);
        return folders;
    }

    public interface MediaFolderMarker {
        void onDataLoaded(List items, List folders);
    }
}
