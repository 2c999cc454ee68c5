package app.media;

import android.Manifest;

/** Permission groups the pickers and the poster share ask for. */
public class Permissions {
    public static final String[] READ_WRITE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] BASIC = READ_WRITE_PERMISSIONS;
    public static final String[] CAPTURE = {Manifest.permission.CAMERA};
    public static final String[] VIDEO = {Manifest.permission.RECORD_AUDIO};
}
