/*
 * On each text change, updates an input area's character counter and asks the owning reservation
 * screen to recheck its submit state.
 */
package app.widget.listener;

import app.media.TextWatcherAdapter;
import app.service.listener.ReservationInputAreaListener;

import com.ralvebex.aifangjin.widget.IInputArea;

import app.util.ImageLoader;

public class InputAreaTextWatcher extends TextWatcherAdapter {

    public final IInputArea area;

    public InputAreaTextWatcher(IInputArea area) {
        this.area = area;
    }

    @Override
    public void onTextChanged(String text) {
        // Passes the length followed by a slash, e.g. "12/" for 12 characters, together with the
        // area's maxLength and countView.
        ImageLoader.setCountText(new StringBuilder().append(text.length()).append("/"), area.maxLength, area.countView);
        // A listener that is set must be a ReservationInputAreaListener, as the cast below
        // requires.
        if (area.listener != null) {
            ((ReservationInputAreaListener) area.listener).activity.updateSubmitState();
        }
    }
}
