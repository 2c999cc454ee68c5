/*
 * Wraps an AcquisitionPostersActivity as a NavigationView; its only member is the final activity
 * field that the constructor sets.
 */
package app.homepage.listener;

import com.ralvebex.aifangjin.ui.homepage.activity.AcquisitionPostersActivity;

import app.homepage.callback.NavigationView;

public class AcquisitionPostersRef implements NavigationView {
    public final AcquisitionPostersActivity activity;

    public AcquisitionPostersRef(AcquisitionPostersActivity activity) {
        this.activity = activity;
    }
}
