/*
 * Shows a list of keyword strings. On a tap, it hands the keyword to a SearchResultClickListener,
 * which forwards it to the customer search screen. The items list starts empty and is filled by
 * the caller, and taps do nothing until listener is set.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvebex.aifangjin.R;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter {

    public Context context;

    /**
     * Created empty here. Callers change it in place and then notify the adapter.
     */
    public List<String> items = new ArrayList<>();

    public SearchResultAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchResultHolder searchResultHolder = (SearchResultHolder) holder;
        String keyword = items.get(position);
        searchResultHolder.textView.setText(keyword);
        // A new listener is made on every bind, so a recycled row carries its current keyword
        // rather than the one it was first bound with.
        searchResultHolder.itemView.setOnClickListener(new SearchResultClickListener(this, keyword));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.inflate_search_result_content_1, parent, false);
        return new SearchResultHolder(view);
    }

    public class SearchResultHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public SearchResultHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.keyword);
        }
    }

    /**
     * Declares no methods. SearchResultClickListener casts the stored object to
     * SearchCustomerCallback to reach the activity.
     */
    public interface SearchResultListener {
    }

    public SearchResultListener listener;
}
