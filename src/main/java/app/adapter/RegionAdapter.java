/*
 * Lists regions by name and highlights the one last tapped. The selected position is the shared
 * state: RegionClickListener writes it and redraws the list, and each bind compares its own
 * position against it. It starts at -1, which matches no row, so nothing is highlighted at first.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.HousingResourceRegion;

import java.util.ArrayList;
import java.util.List;

import app.util.ImageLoader;

public class RegionAdapter extends RecyclerView.Adapter {
    public RegionSelectListener listener;
    public List<HousingResourceRegion> regions = new ArrayList<>();
    public int selectedPosition = -1;
    public Context context;

    @Override
    public int getItemCount() {
        return regions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RegionHolder regionHolder = (RegionHolder) holder;
        // Both branches set the color and the background because holders are recycled; otherwise a
        // view that was highlighted would keep that look at another position.
        if(this.selectedPosition == position) {
            ImageLoader.setTextColor(this.context, R.color.color_region_selected, regionHolder.title);
            regionHolder.title.setBackgroundResource(R.drawable.bg_button_enabled);
        } else {
            ImageLoader.setTextColor(this.context, R.color.color_region_normal, regionHolder.title);
            regionHolder.title.setBackgroundResource(R.drawable.bg_item_normal);
        }
        HousingResourceRegion region = regions.get(position);
        regionHolder.title.setText(region.Name);
        // The listener holds the position and region as bound, so it stays accurate only while
        // regions is unchanged since the last bind.
        regionHolder.itemView.setOnClickListener(new RegionClickListener(this, position, region));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is stored here so the color lookups in onBindViewHolder have it.
        View view = LayoutInflater.from(this.context = parent.getContext()).inflate(R.layout.adapter_region_item, parent, false);
        return new RegionHolder(view);
    }

    public static class RegionHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public RegionHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.title);
        }
    }

    public interface RegionSelectListener {
    }
}
