/*
 * Shows ResourceBean entries as rows of icon and name, inflated from local_resource_item.
 * onCreateViewHolder inflates a row and caches its views in a LocalResourceHolder.
 * onBindViewHolder fills those views from items and attaches a ResourceLinkListener built from the
 * adapter and the bean. The public items list is read on every bind, and its size is the row
 * count.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.ResourceBean;

import java.util.ArrayList;
import java.util.List;

public class LocalResourceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Captured from the parent in onCreateViewHolder and null before the first row is created.
     */
    public Context context;
    public List<ResourceBean> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hd, int position) {
        LocalResourceHolder holder = (LocalResourceHolder) hd;
        ResourceBean bean = items.get(position);

        holder.title.setText(bean.name);
        // bean.icon goes to setImageResource, so it must be a drawable resource id rather than a
        // path or URL.
        holder.icon.setImageResource(bean.icon);
        holder.itemView.setOnClickListener(new ResourceLinkListener(this, bean));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.local_resource_item, parent, false);
        return new LocalResourceHolder(view);
    }

    /**
     * Holds the icon and text views, found once per inflated row.
     */
    public static class LocalResourceHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;

        public LocalResourceHolder(View view) {
            super(view);

            icon = view.findViewById(R.id.icon);
            title = view.findViewById(R.id.text);
        }

    }

}
