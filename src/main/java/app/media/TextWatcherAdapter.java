/*
 * Passes each edit of a watched text field to one abstract callback as the field's whole current
 * text, and leaves the before and after hooks empty.
 */
package app.media;

import android.text.Editable;
import android.text.TextWatcher;

/** TextWatcher that hands each change on as the whole text. */
public abstract class TextWatcherAdapter implements TextWatcher {
    public abstract void onTextChanged(String text);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The start, before and count arguments are dropped; subclasses only receive the full text
        // after the change.
        onTextChanged(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
