/*
 * A horizontal tab strip backed by a RecyclerView whose adapter holds the ResourceBean list and
 * the selected tab id. Each row's click listener is built from the adapter and its item, and the
 * adapter's listener is wired to onItemSelected. That method ignores the current id, notifies the
 * outside OnTabSelectListener, stores the new id and rebinds every row. In fullWidth mode tabs
 * share the screen width equally; otherwise they wrap their content and a delayed runnable is
 * posted for the chosen position.
 */
package com.ralvebex.aifangjin.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.ResourceBean;

import app.widget.listener.TabItemClickListener;
import app.widget.listener.TabSelectRunnable;

import java.util.ArrayList;
import java.util.List;

public class ITabBar extends LinearLayout {

    public interface OnTabSelectListener {
        void onItemSelected(int id, ResourceBean item);
    }

    public boolean fullWidth;
    public RecyclerView tabRecycler;
    public TabAdapter adapter;
    public OnTabSelectListener listener;

    public ITabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.widget_tab_bar, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ITabBar);
        // Attribute index 0, defaulting to false, which means scrollable, wrap-content tabs.
        fullWidth = typedArray.getBoolean(0, false);
        typedArray.recycle();

        tabRecycler = findViewById(R.id.recycler);
        tabRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        adapter = new TabAdapter(fullWidth);
        tabRecycler.setAdapter(adapter);
        // The adapter routes selection back to this view, and selection is tracked by item id, not
        // list position.
        adapter.listener = this::onItemSelected;
    }

    public List<ResourceBean> getList() {
        return adapter.list;
    }

    /**
     * The adapter keeps its own list and copies the elements in. No notify happens here, so rows
     * refresh on the next notifyDataSetChanged, such as the one in onItemSelected.
     */
    public void setList(List<ResourceBean> items) {
        adapter.list.clear();
        adapter.list.addAll(items);
    }

    public void onItemSelected(int id, ResourceBean item) {
        // Re-selecting the current id returns early, so the outside listener fires only on a
        // change; with the initial select of -1, the first pick of any other id fires it.
        if (id == adapter.select) {
            return;
        }
        if (listener != null) {
            listener.onItemSelected(id, item);
        }
        adapter.select = id;
        adapter.notifyDataSetChanged();

        // Scrollable bars bring the selected tab into view
        if (!fullWidth) {
            // A linear scan maps the id to its position. For ids [3, 7, 9] and id 7 the index is
            // 1; an id not in the list leaves -1 and nothing is posted.
            int index = -1;
            for (int i = 0; i < getList().size(); i++) {
                if (getList().get(i).id == id) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                // The runnable gets this bar and the index and runs 100 ms later on a Handler for
                // the calling thread's looper.
                new Handler().postDelayed(new TabSelectRunnable(this, index), 100L);
            }
        }
    }

    public static class TabAdapter extends RecyclerView.Adapter {

        public OnTabSelectListener listener;

        public Context context;
        public boolean fullWidth;
        /**
         * -1 means nothing is selected until the first pick, because binding compares select
         * directly with item ids.
         */
        public int select = -1;
        public List<ResourceBean> list = new ArrayList<>();

        public TabAdapter(boolean _fullWidth) {
            fullWidth = _fullWidth;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TabViewHolder viewHolder = (TabViewHolder) holder;
            ResourceBean item = list.get(position);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewHolder.itemView.getLayoutParams();
            // In full-width mode each tab gets an equal share; a 1080 px screen with 4 items gives
            // 270 px each.
            layoutParams.width = fullWidth ? (CommonUtils.getScreenWidth() / list.size()) : ViewGroup.LayoutParams.WRAP_CONTENT;
            if (!fullWidth) {
                // The first tab sits 15 dp from the left edge and the others 25 dp from their
                // neighbour. Only the last tab gets a 15 dp right margin, so the ends have
                // matching insets.
                layoutParams.leftMargin = (position == 0) ? CommonUtils.dpToPx(15) : CommonUtils.dpToPx(25);
                layoutParams.rightMargin = (position == getItemCount() - 1) ? CommonUtils.dpToPx(15) : 0;
            }
            // The indicator and title color both follow whether this item's id equals select.
            viewHolder.indicatorView.setVisibility(select == item.id ? View.VISIBLE : View.GONE);
            viewHolder.titleView.setTextColor(context.getResources().getColor(select == item.id ? R.color.color_main : R.color.color_text_dark));
            viewHolder.titleView.setText(item.name);
            viewHolder.itemView.setOnClickListener(new TabItemClickListener(this, item));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // context is captured here and used while binding, so rows bind only after a holder
            // has been created.
            context = parent.getContext();
            View v = LayoutInflater.from(context).inflate(R.layout.item_tab, parent, false);
            return new TabViewHolder(v);
        }

        public static class TabViewHolder extends RecyclerView.ViewHolder {

            public TextView titleView;
            public TextView indicatorView;

            public TabViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.title);
                indicatorView = itemView.findViewById(R.id.indicator);
            }
        }
    }

}
