/*
 * Binds the guest-clues activity to the data screening callback as its screening range holder,
 * keeping only a final reference to it.
 */
package app.homepage.listener;

import app.homepage.callback.DataScreeningCallback;
import com.ralvebex.aifangjin.ui.homepage.activity.GuestCluesActivity;

public class GuestCluesListener implements DataScreeningCallback.ScreeningRangeHolder {
    public final GuestCluesActivity activity;

    public GuestCluesListener(GuestCluesActivity guestCluesActivity) {
        this.activity = guestCluesActivity;
    }
}
