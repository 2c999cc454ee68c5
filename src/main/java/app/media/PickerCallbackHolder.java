/*
 * Resource list listener that only holds its PickerLauncher owner and declares no methods of its
 * own.
 */
package app.media;

import app.dialog.ResourceListDialog;

public final class PickerCallbackHolder implements ResourceListDialog.ResourceListener {
    public final PickerLauncher owner;

    public PickerCallbackHolder(PickerLauncher owner) {
        this.owner = owner;
    }
}
