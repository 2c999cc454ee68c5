package app.homepage.listener;

import android.view.View;

import app.media.PickerLauncher;
import com.ralvebex.aifangjin.ui.homepage.activity.MakePosterActivity;

/**
 * Runs once the picker reports its result. It uses only the first selected image, so
 * mediaList must not be empty here.
 */
public final class MakePosterReadyListener implements PickerLauncher.ActionListener{
	public final MakePosterActivity activity;

	@Override
	public final void onAction(){
		MakePosterActivity activity = this.activity;
		activity.selectPhotoButton.setVisibility(View.GONE);
		// The path is stored on the activity before being handed on for display.
		String path = activity.uploadedImage = activity.mediaList.get(0).path;
		b.v.t.loadImage(activity.posterImage, path, 0, 0);
	}

	public MakePosterReadyListener(MakePosterActivity activity) {
		this.activity = activity;
	}
}
