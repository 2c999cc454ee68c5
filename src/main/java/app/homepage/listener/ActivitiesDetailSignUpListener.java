/*
 * Opens SignUpActivity for the shown activity and passes the detail's Id under the extra key "id".
 */
package app.homepage.listener;

import android.content.Intent;
import android.view.View;

import com.ralvebex.aifangjin.ui.homepage.activity.ActivitiesDetailActivity;
import com.ralvebex.aifangjin.ui.homepage.activity.SignUpActivity;

public final class ActivitiesDetailSignUpListener implements View.OnClickListener {
    public final ActivitiesDetailActivity activity;

    public ActivitiesDetailSignUpListener(ActivitiesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A tap before the detail has loaded does nothing, because there is no Id to pass yet.
        if (activity.detail != null) {
            activity.startActivity(new Intent(activity, SignUpActivity.class).putExtra("id", activity.detail.Id));
        }
    }
}
