/*
 * Subclasses implement onReceiveAction instead of onReceive and receive the action string already
 * read.
 */
package app.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** BroadcastReceiver that hands on each broadcast with its action. */
public abstract class BaseReceiver extends BroadcastReceiver {
    public abstract void onReceiveAction(String action, Intent intent);

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without an action are dropped, so onReceiveAction never sees a null action.
        if (intent.getAction() != null) {
            onReceiveAction(intent.getAction(), intent);
        }
    }
}
