/*
 * Click handler that opens a media picker with a portrait crop for the front image and hands the
 * result to FrontImageSetter. The picker is rebuilt on every click.
 */
package ui.mine.card.edit;

import android.view.View;

import b.v.t;

import com.ralvebex.aifangjin.bean.RectSize;
import com.ralvebex.aifangjin.ui.mine.card.EditCardActivity;

import app.media.PickerLauncher;

/**
 * Opens a cropping picker for the front image with a portrait crop, t.dpToPx(225f) wide by t.dpToPx(280f)
 * high.
 */
public final class FrontImagePickClick implements View.OnClickListener {
        public final EditCardActivity activity;

        public FrontImagePickClick(EditCardActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            PickerLauncher.Config build = new PickerLauncher.Config();
            build.selectable = true;
            // The crop box is taller than it is wide, unlike the square one that
            // BackImagePickClick uses for the QR image.
            build.cropSize = new RectSize().width(t.dpToPx(225.0f)).height(t.dpToPx(280.0f));
            // The activity's mediaList is passed as the selected list; FrontImageSetter and
            // SaveConfirmListener read its first entry.
            build.selected = activity.mediaList;
            build.listener = new FrontImageSetter(activity);
            build.build(activity.activity).show();
        }
    }
