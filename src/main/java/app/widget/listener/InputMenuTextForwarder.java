/*
 * Forwards every text change of an IInputMenu to its listener's onInputChanged; with no listener
 * set, changes are ignored.
 */
package app.widget.listener;

import app.media.TextWatcherAdapter;

import com.ralvebex.aifangjin.widget.IInputMenu;

public class InputMenuTextForwarder extends TextWatcherAdapter {

    public final IInputMenu menu;

    public InputMenuTextForwarder(IInputMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onTextChanged(String text) {
        if (menu.listener != null) {
            menu.listener.onInputChanged(text);
        }
    }
}
