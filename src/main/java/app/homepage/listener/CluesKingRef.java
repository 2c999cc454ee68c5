/*
 * Exposes one CluesKingActivity as both a CluesKingTarget and a GuestCluesTarget, so either kind
 * of callback reaches the same activity.
 */
package app.homepage.listener;

import com.ralvebex.aifangjin.ui.homepage.activity.CluesKingActivity;

import app.homepage.callback.CluesKingTarget;
import app.homepage.callback.GuestCluesTarget;

public class CluesKingRef implements CluesKingTarget, GuestCluesTarget {
    public final CluesKingActivity activity;

    public CluesKingRef(CluesKingActivity activity) {
        this.activity = activity;
    }
}
