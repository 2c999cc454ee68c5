package app.homepage.listener;

import com.ralvebex.aifangjin.ui.homepage.activity.SearchCluesActivity;

import java.util.List;

import app.homepage.callback.StringListListener;

/**
 * 刷新关键词列表
 */
public class SearchCluesSecondListCallback implements StringListListener {
    public final SearchCluesActivity activity;
    public SearchCluesSecondListCallback(SearchCluesActivity activity){
        this.activity=activity;
    }
	@Override
	public void showItems(List<String> list) {
        // A null list keeps the old keywords, while an empty list clears them. The adapter refresh
        // runs after the copy.
        if (list==null)return;
        this.activity.historyKeywords.clear();
        this.activity.historyKeywords.addAll(list);
        this.activity.resultAdapter.notifyDataSetChanged();
	}

}
