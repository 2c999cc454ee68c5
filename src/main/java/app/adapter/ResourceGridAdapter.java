package app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.ResourceBean;

import java.util.ArrayList;
import java.util.List;

public class ResourceGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<ResourceBean> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hd, int position) {
        ResourceHolder holder = (ResourceHolder) hd;
        ResourceBean bean = items.get(position);

        holder.title.setText(bean.name);
        holder.image.setImageURI(Uri.parse("res://com.ralvebex.aifangjin/" + bean.icon));
        holder.itemView.setOnClickListener(new ResourceIntentListener(this, bean));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.resource_item2, parent, false);
        return new ResourceHolder(view);
    }

    /**
     * Caches the image and name views of one cell.
     */
    public static class ResourceHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView image;
        public TextView title;

        public ResourceHolder(View view) {
            super(view);

            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.name);
        }

    }

}
