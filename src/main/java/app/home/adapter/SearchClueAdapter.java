/*
 * Shows a list of strings as tappable rows and turns a tap into a new search in
 * SearchCluesActivity. Each row is inflated from item_search_clue and gets its text from items.
 * The click handler reaches the activity only through a SearchCluesHolder listener. It writes the
 * chosen keyword into the activity's input and keyword field, then pushes it into both result
 * fragments, which refresh. The activity's firstFragment and secondFragment must be set before any
 * row is tapped.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.home.fragment.AccessRecordsFragment;
import app.ui.home.fragment.HelpMeForwardFragment;
import app.homepage.listener.SearchCluesHolder;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.ui.homepage.activity.SearchCluesActivity;

import java.util.List;

/**
 * Uses the raw RecyclerView.Adapter type, so onBindViewHolder casts each holder to ClueViewHolder;
 * this holds because onCreateViewHolder only creates that type.
 */
public class SearchClueAdapter extends RecyclerView.Adapter {
    public List<String> items;
    public Context context;
    /**
     * The constructor leaves this null. The click handler reads it at tap time, so setting it
     * later also takes effect for rows already on screen.
     */
    public OnClueClickListener listener;

    // 构造函数，传入数据列表和上下文
    public SearchClueAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_clue, parent, false);
        return new ClueViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ClueViewHolder) holder).titleView.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ClueViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public ClueViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_title);
            // 设置点击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click does nothing until a listener is set. The listener must be a
                    // SearchCluesHolder, or the cast below throws.
                    if (listener != null) {
                        // The position is read at tap time rather than at bind time, so it stays
                        // correct after rows move. NO_POSITION (-1) means the row has no adapter
                        // position yet or any more, and the tap is dropped.
                        int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) return;
                        // 用选中的历史关键词切换到结果页并重新搜索
                        SearchCluesHolder clickListener = (SearchCluesHolder) listener;
                        SearchCluesActivity activity = clickListener.activity;
                        // Hides the suggestion list and shows the result pages, so only one is
                        // visible.
                        activity.resultList.setVisibility(View.GONE);
                        activity.historyLayout.setVisibility(View.VISIBLE);
                        // Set before setText, so any text-change code that runs during setText
                        // already sees the flag as true.
                        activity.suppressTextChange = true;
                        // The row position indexes the activity's historyKeywords, not items, so both
                        // lists must keep the same order and length.
                        activity.searchInput.setText(activity.historyKeywords.get(position));
                        activity.keyword = activity.historyKeywords.get(position);
                        AccessRecordsFragment recordsFragment = activity.firstFragment;
                        String keyword = activity.keyword;
                        // Only the first fragment gets the activity's visibleRange; the second
                        // gets just the keyword.
                        int searchType = activity.visibleRange;
                        recordsFragment.key = keyword;
                        recordsFragment.visibleRange = searchType;
                        recordsFragment.refresh();
                        HelpMeForwardFragment forwardFragment = activity.secondFragment;
                        forwardFragment.key = activity.keyword;
                        forwardFragment.refresh();
                    }
                }
            });
        }
    }
    // 点击事件监听器接口
    public interface OnClueClickListener {
    }
}
