/*
 * Each tap opens MakePosterActivity from the acquisition posters screen, with no extras.
 */
package app.homepage.listener;

import android.content.Intent;
import android.view.View;

import com.ralvebex.aifangjin.ui.homepage.activity.AcquisitionPostersActivity;
import com.ralvebex.aifangjin.ui.homepage.activity.MakePosterActivity;

public final class MakePosterClickListener implements View.OnClickListener {
    public final AcquisitionPostersActivity activity;

    public MakePosterClickListener(AcquisitionPostersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Nothing is checked first, so every tap starts the poster maker, even one made before any
        // data loads.
        activity.startActivity(new Intent(activity, MakePosterActivity.class));
    }
}
