/*
 * Click handler that opens a media picker with a square crop for the QR image and hands the result
 * to BackImageSetter. The picker is built fresh on each click from the activity's current state.
 */
package ui.mine.card.edit;

import android.view.View;

import b.v.t;

import com.ralvebex.aifangjin.bean.RectSize;
import com.ralvebex.aifangjin.ui.mine.card.EditCardActivity;

import app.media.PickerLauncher;

/**
 * Opens a cropping picker for the QR image with a square crop, both sides from t.dpToPx(228f).
 */
public final class BackImagePickClick implements View.OnClickListener {
        public final EditCardActivity activity;

        public BackImagePickClick(EditCardActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            PickerLauncher.Config build = new PickerLauncher.Config();
            build.selectable = true;
            build.cropSize = new RectSize().width(t.dpToPx(228.0f)).height(t.dpToPx(228.0f));
            // The activity's own qrMediaList is passed as the selected list; BackImageSetter and
            // SaveConfirmListener both read its first entry later.
            build.selected = activity.qrMediaList;
            build.listener = new BackImageSetter(activity);
            // The picker is shown on activity.activity, the host screen.
            build.build(activity.activity).show();
        }
    }
