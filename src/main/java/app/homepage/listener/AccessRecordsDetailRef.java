/*
 * Wraps an AccessRecordsDetailActivity as an AccessRecordsDetailView, so code that takes that view
 * type can reach the activity through its final field.
 */
package app.homepage.listener;

import com.ralvebex.aifangjin.ui.homepage.activity.AccessRecordsDetailActivity;

import app.homepage.callback.AccessRecordsDetailView;

public class AccessRecordsDetailRef implements AccessRecordsDetailView {
    public final AccessRecordsDetailActivity activity;

    public AccessRecordsDetailRef(AccessRecordsDetailActivity activity) {
        this.activity = activity;
    }
}
