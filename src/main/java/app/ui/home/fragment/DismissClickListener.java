package app.ui.home.fragment;

import android.view.View;

import app.util.callback.LoadListener;

/**
 * Tells the host of the fragment to dismiss, if one is attached.
 */

public final class DismissClickListener implements View.OnClickListener {

    public final DismissFragment fragment;

    public DismissClickListener(DismissFragment dismissFragment) {
        this.fragment = dismissFragment;
    }

    @Override
    public final void onClick(View view) {
        // This stays null until the fragment is attached, so a click before then does nothing.
        LoadListener listener = fragment.listener;
        if (listener != null) {
            listener.onLoadEnd();
        }
    }
}
