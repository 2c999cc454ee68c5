/*
 * Implements OnClueClickListener for a SearchCluesActivity by holding it in a final field; no
 * listener methods are overridden here.
 */
package app.homepage.listener;

import com.ralvebex.aifangjin.ui.homepage.activity.SearchCluesActivity;

import app.home.adapter.SearchClueAdapter.OnClueClickListener;

public class SearchCluesHolder implements OnClueClickListener {
    public final SearchCluesActivity activity;
    public SearchCluesHolder(SearchCluesActivity activity){
        this.activity=activity;
    }
}
