/*
 * Shows navigation entries as a selectable list and forwards taps to an optional
 * NavigationListener along with the tapped entry and its position. An entry whose isChoose flag is
 * set is drawn with its name in the main color and a visible indicator. Every other entry is drawn
 * in the dark text color with the indicator hidden. The adapter never changes isChoose itself, so
 * the highlighted row only moves when the caller updates the flags and notifies the adapter.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.smssdk.gui.R;

import com.ralvebex.aifangjin.bean.AcquisitionPostersNavigationBean;

import app.util.ImageLoader;

import java.util.List;

public class NavigationAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<AcquisitionPostersNavigationBean> navigations;

    public NavigationAdapter(Context context, List<AcquisitionPostersNavigationBean> navigations) {
        this.context = context;
        this.navigations = navigations;
    }

    @Override
    public int getItemCount() {
        return navigations.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NavigationViewHolder _holder = (NavigationViewHolder) holder;
        // Both branches set the color and the indicator visibility, because a recycled holder
        // still carries the state of the row it showed before.
        if (navigations.get(position).isChoose) {
            ImageLoader.setTextColor(context, R.color.color_main, _holder.nameView);
            _holder.selectedIndicator.setVisibility(View.VISIBLE);
        } else {
            ImageLoader.setTextColor(context, R.color.color_text_dark, _holder.nameView);
            _holder.selectedIndicator.setVisibility(View.GONE);
        }
        _holder.nameView.setText(navigations.get(position).Name);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_navigation, parent, false);
        return new NavigationViewHolder(view);
    }

    /**
     * Callback contract for the hosting screen: onClick receives the tapped entry and its index,
     * and showAll takes a whole list of entries.
     */
    public interface NavigationListener {
        void onClick(AcquisitionPostersNavigationBean curData, int position);
        void showAll(List<AcquisitionPostersNavigationBean> navigations);
    }

    /**
     * Public and null by default; it is read at click time, so it can be set after the adapter is
     * attached.
     */
    public NavigationListener listener;

    public class NavigationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView nameView;
        public View selectedIndicator;

        public NavigationViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            selectedIndicator = itemView.findViewById(R.id.v_line);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks do nothing until a listener is set.
            if (listener != null) {
                // getAdapterPosition gives the position in the current data, which can differ from
                // the bound position after items move; the list is indexed with it.
                int p = getAdapterPosition();
                if (p == RecyclerView.NO_POSITION) return;
                // Hand the selected position to the hosting activity
                listener.onClick(navigations.get(p), p);
            }
        }
    }
}
