/*
 * Runs a search when the keyboard search action fires on the clues search screen. It reads the
 * input as the keyword, hides the result list and shows the history layout. It then writes the
 * keyword back into the input and refreshes both fragments with it.
 */
package app.homepage.listener;

import app.util.ImageLoader;

import android.view.View;
import android.widget.TextView;

import app.ui.home.fragment.AccessRecordsFragment;
import app.ui.home.fragment.HelpMeForwardFragment;
import com.ralvebex.aifangjin.ui.homepage.activity.SearchCluesActivity;

public final class SearchCluesEditorListener implements TextView.OnEditorActionListener {
	public final SearchCluesActivity activity;

	@Override
	public final boolean onEditorAction(
		final android.widget.TextView textView,
		final int actionId,
		final android.view.KeyEvent keyEvent
	){
		SearchCluesActivity activity = this.activity;
		// 3 is the IME search action
		if (actionId == 3) {
			// The keyword is read before the views change and is reused for the write-back and
			// both fragments.
			activity.keyword = ImageLoader.textOf(activity.searchInput);
			activity.resultList.setVisibility(View.GONE);
			activity.historyLayout.setVisibility(View.VISIBLE);
			// suppressTextChange is raised just before the programmatic setText, marking that edit
			// as not typed by the user.
			activity.suppressTextChange = true;
			activity.searchInput.setText(activity.keyword);
			AccessRecordsFragment accessRecordsFragment = activity.firstFragment;
			String keyword = activity.keyword;
			// Only the first fragment gets the visibleRange filter; the second gets just the
			// keyword.
			int searchType = activity.visibleRange;
			accessRecordsFragment.key = keyword;
			accessRecordsFragment.visibleRange = searchType;
			accessRecordsFragment.refresh();
			HelpMeForwardFragment helpMeForwardFragment = activity.secondFragment;
			helpMeForwardFragment.key = activity.keyword;
			helpMeForwardFragment.refresh();
		}
		// Returning false leaves every action, including search, open to the default editor
		// handling.
		return false;
	}

	public SearchCluesEditorListener(SearchCluesActivity activity) {
		this.activity = activity;
	}
}
