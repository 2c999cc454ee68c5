/*
 * Listener for the message dialog that the version check shows, holding the main activity it was
 * built for.
 */
package app.main.handler;

import com.ralvebex.aifangjin.ui.main.MainActivity;

import app.dialog.MessageDialog;

public class UpdateDialogListener implements MessageDialog.MessageDialogListener {
    public final MainActivity activity;

    public UpdateDialogListener(MainActivity activity) {
        this.activity = activity;
    }
}
