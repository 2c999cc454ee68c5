/*
 * Once the permission is granted, opens the media picker with the owner's crop settings, maximum
 * count, media type and current selection. A MediaSelectHandler writes the picked items back into
 * the same owner's config.
 */
package app.media;

import com.ralvebex.aifangjin.bean.MediaSelectBuilder;

public final class SelectPhotoLauncher implements PermissionHelper.PermissionCallback {
    public final PickerLauncher owner;

    public SelectPhotoLauncher(PickerLauncher owner) {
        this.owner = owner;
    }

    @Override
    public final void onGranted() {
        new MediaSelectBuilder()
                .crop(owner.config.selectable)
                .rectSize(owner.config.cropSize)
                .maxSize(owner.config.maxCount)
                .mediaType(owner.config.mediaType)
                .selectData(owner.config.selected)
                .selectListener(new MediaSelectHandler(owner))
                .select(owner.activity);
    }
}
