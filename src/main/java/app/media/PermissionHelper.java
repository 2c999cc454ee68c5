/*
 * Has one shared instance, whose activity field must point at the host before request is called.
 * Each request is kept as pendingRequest, and its outcome reaches the host as an ordinary
 * permissions result.
 */
package app.media;

import android.content.pm.PackageManager;

import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.base.BaseActivity;

/**
 * Asks for runtime permissions in the resumed activity through PermissionX and hands the result to
 * that activity's onRequestPermissionsResult, which calls back or offers the settings.
 */
public class PermissionHelper {
    public static final PermissionHelper INSTANCE = new PermissionHelper();

    public BaseActivity activity;
    public PermissionRequest pendingRequest;

    public void request(PermissionRequest request) {
        pendingRequest = request;
        // The host is read once, so the callback reports to the activity set at call time even if
        // the field changes meanwhile.
        BaseActivity host = activity;
        PermissionX.init(host).permissions(request.permissions).request((allGranted, granted, denied) -> {
            String[] permissions = request.permissions.toArray(new String[0]);
            int[] results = new int[permissions.length];
            // Each requested permission is marked denied if PermissionX lists it as denied, else
            // granted; asking for CAMERA and RECORD_AUDIO with RECORD_AUDIO denied gives [GRANTED,
            // DENIED].
            for (int i = 0; i < permissions.length; i++) {
                results[i] = denied.contains(permissions[i]) ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
            }
            host.onRequestPermissionsResult(request.code, permissions, results);
        });
    }

    public interface PermissionCallback {
        void onGranted();
    }

    public static class PermissionRequest {
        public int code = 100;
        public List<String> permissions = new ArrayList<>();
        public PermissionCallback callback;

        /**
         * Groups are flattened in the given order, and duplicates are kept.
         */
        public void addPermissions(String[]... groups) {
            for (String[] group : groups) {
                permissions.addAll(Arrays.asList(group));
            }
        }
    }
}
