/*
 * Recomputes the send activity's submit state on every input change; the text passed in is not
 * used here.
 */
package app.send.handler;

import com.ralvebex.aifangjin.ui.send.SendActivity;
import com.ralvebex.aifangjin.widget.IInputMenu;

/** 输入变化回调 */
public final class SendInputMenuListener implements IInputMenu.InputMenuListener {
    public final SendActivity activity;

    public SendInputMenuListener(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInputChanged(String input) {
        activity.updateSubmitState();
    }
}
