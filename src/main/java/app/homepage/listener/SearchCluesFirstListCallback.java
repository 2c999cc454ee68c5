package app.homepage.listener;

import com.ralvebex.aifangjin.ui.homepage.activity.SearchCluesActivity;

import java.util.List;

import app.homepage.callback.StringListListener;

/**
 * 获取历史记录
 */
public class SearchCluesFirstListCallback implements StringListListener {
    public final SearchCluesActivity activity;
    public SearchCluesFirstListCallback(SearchCluesActivity activity){
        this.activity=activity;
    }
	@Override
	public void showItems(List<String> list) {
        // A null list keeps the old history, while an empty list clears it. The adapter refresh
        // runs after the copy.
        if (list==null)return;
        this.activity.historyKeywords.clear();
        this.activity.historyKeywords.addAll(list);
        this.activity.resultAdapter.notifyDataSetChanged();
	}
}
