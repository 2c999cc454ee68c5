/*
 * Starts a search with the trimmed input text when the keyboard's search action fires; other
 * editor actions are ignored.
 */
package app.customer.edit;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ralvebex.aifangjin.ui.customer.activity.SearchCustomerActivity;

public final class SearchSubmitListener implements TextView.OnEditorActionListener {

    public final SearchCustomerActivity activity;

    public SearchSubmitListener(SearchCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.doSearch(activity.searchInput.getText().toString().trim());
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after the search starts.
        return false;
    }
}
