/*
 * Handles a camera capture. It appends the new item to the owner's selection, first clearing the
 * list when maxCount is 1 so that only the latest capture is kept, then calls the listener if one
 * is set.
 */
package app.media;

import com.ralvebex.aifangjin.bean.MediaBean;
import com.ralvebex.aifangjin.bean.MediaSelectBuilder;

public final class TakeHandler implements MediaSelectBuilder.OnTakeListener {
    public final PickerLauncher owner;

    public TakeHandler(PickerLauncher owner) {
        this.owner = owner;
    }

    @Override
    public final void onTake(MediaBean mediaBean) {
        if (owner.config.maxCount == 1) {
            owner.config.selected.clear();
        }

        owner.config.selected.add(mediaBean);

        if (null != owner.config.listener) {
            owner.config.listener.onAction();
        }
    }
}
