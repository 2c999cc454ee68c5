/*
 * Once the permission is granted, opens the camera capture flow through MediaSelectBuilder with
 * the owner's crop flag, crop size and media type. The captured item goes to a TakeHandler bound
 * to the same owner.
 */
package app.media;

import com.ralvebex.aifangjin.bean.MediaSelectBuilder;

public final class CameraLauncher implements PermissionHelper.PermissionCallback {
    public final PickerLauncher owner;

    public CameraLauncher(PickerLauncher owner) {
        this.owner = owner;
    }

    @Override
    public final void onGranted() {
        new MediaSelectBuilder()
                .crop(owner.config.selectable)
                .rectSize(owner.config.cropSize)
                .mediaType(owner.config.mediaType)
                .takeListener(new TakeHandler(owner))
                .take(owner.activity);
    }
}
