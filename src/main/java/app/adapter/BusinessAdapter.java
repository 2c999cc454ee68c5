/*
 * Shows a fixed list of ten rows: two title rows followed by eight empty placeholder rows, with
 * extra space below the last one. Nothing comes from data; the position alone decides the view
 * type, the title text and the margin.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.umeng.umcrash.R;

import app.util.CommonUtils;

public class BusinessAdapter extends RecyclerView.Adapter {
    public Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).bottomMargin = position == 9 ? CommonUtils.dpToPx(35.0f) : 0;
        if(holder.getItemViewType() == 0) {
            TitleHolder titleHolder = (TitleHolder) holder;
            // Only positions 0 and 1 reach this branch: position 0 gets the personal-results title
            // and position 1 the division title.
            if(position == 0) {
                titleHolder.title.setText("我的业绩");
            } else {
                titleHolder.title.setText("北京事业部");
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is captured here because view creation always comes before binding.
        this.context = parent.getContext();
        if(viewType == 0) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.adapter_business_title, parent, false);
            return new TitleHolder(view);
        }
        View view = LayoutInflater.from(this.context).inflate(R.layout.adapter_business_empty, parent, false);
        return new EmptyHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a title row and 1 an empty row; with 10 rows that gives 2 titles and 8
        // empties.
        return position < 2 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return 10;
    }

    public static class TitleHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public TitleHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }

    public static class EmptyHolder extends RecyclerView.ViewHolder {

        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }
}
