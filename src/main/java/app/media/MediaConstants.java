/*
 * Shared media constants: the DCIM save folders for images and videos, the MIME type and extension
 * lists used by the scans, and two path helpers.
 */
package app.media;

import android.os.Environment;
import android.text.TextUtils;

public class MediaConstants {
    /**
     * Both directories are fixed when the class loads, from the public DCIM directory plus a
     * subfolder name.
     */
    public static final String imageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/爱房金图片";
    public static final String videoDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/爱房金视频";
    // 视频文件类型
    public static String[] videoTypes = {
            "video/mp4", "video/3gp", "video/aiv", "video/rmvb", "video/vob",
            "video/flv", "video/mkv", "video/mov", "video/mpg",
    };
    // 视频文件格式
    public static String[] videoExtensions = {
            ".mp4", ".3gp", ".aiv", ".rmvb", ".vob",
            ".flv", ".mkv", ".mov", ".mpg",
    };

    public static String[] imageTypes = {"image/jpeg", "image/png", "image/jpg"};

    /**
     * Returns the suffix from the last dot, dot included, so a/b.mp4 gives .mp4. Null, empty or
     * dotless paths give an empty string.
     */
    public static String getExtension(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }

        if (path.lastIndexOf(".") != -1) {
            return path.substring(path.lastIndexOf("."));
        }

        return "";
    }

    /**
     * True only for paths that start with /storage/emulated/0. Null gives false.
     */
    public static boolean isInternalStoragePath(String path) {
        return path != null && path.startsWith("/storage/emulated/0");
    }
}
