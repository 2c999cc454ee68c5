/*
 * Opens SignUpActivity for the loaded activity detail, passing its Id under the extra key "id";
 * clicks before the detail has loaded do nothing.
 */
package app.mine.activedetail;

import android.content.Intent;
import android.view.View;

import com.ralvebex.aifangjin.ui.homepage.activity.SignUpActivity;
import com.ralvebex.aifangjin.ui.mine.active.MyActiveDetailActivity;

public final class ActiveSignUpClickListener implements View.OnClickListener {
    public final MyActiveDetailActivity activity;

    @Override
    public final void onClick(View it) {
        MyActiveDetailActivity activeDetailActivity = activity;
        // activeDetail is read at click time, so this picks up whatever detail the load callback
        // stored last.
        if (activeDetailActivity.activeDetail != null) {
            Intent intent = new Intent(activeDetailActivity, SignUpActivity.class)
                    .putExtra("id", activeDetailActivity.activeDetail.Id);
            activeDetailActivity.startActivity(intent);
        }
    }

    public ActiveSignUpClickListener(MyActiveDetailActivity activeDetailActivity) {
        this.activity = activeDetailActivity;
    }
}
