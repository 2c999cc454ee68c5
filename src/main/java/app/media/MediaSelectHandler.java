/*
 * Handles a gallery selection result. It replaces the owner's selected list with the chosen items
 * in the order given, then calls the config listener if one is set.
 */
package app.media;

import com.ralvebex.aifangjin.bean.MediaSelectBuilder;

import java.util.List;

public final class MediaSelectHandler implements MediaSelectBuilder.OnSelectListener {
    public final PickerLauncher owner;

    public MediaSelectHandler(PickerLauncher owner) {
        this.owner = owner;
    }

    @Override
    public final void onSelect(List selectData) {
        owner.config.selected.clear();
        owner.config.selected.addAll(selectData);

        if (null != owner.config.listener) {
            owner.config.listener.onAction();
        }
    }
}
