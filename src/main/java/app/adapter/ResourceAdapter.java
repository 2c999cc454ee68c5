/*
 * Lists resource rows by name. Position 2 shows a binding state view and handles taps with
 * BindClickListener; every other position uses PolicyClickListener. Each holder owns its own
 * BindStateView, which sits in the row's container only while that holder is bound to position 2,
 * and the click listeners read callback and context from this adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.ResourceBean;

import app.widget.listener.BindStateView;

import java.util.ArrayList;
import java.util.List;

public class ResourceAdapter extends RecyclerView.Adapter {
    public List<ResourceBean> resources = new ArrayList<>();
    public ResourceCallback callback;
    public Context context;

    @Override
    public int getItemCount() {
        return resources.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ResourceHolder resourceHolder = (ResourceHolder) holder;
        ResourceBean resource = resources.get(position);
        resourceHolder.title.setText(resource.name);
        // Clearing first removes the holder's state view when the holder is reused at another
        // position. It also ensures the view has no parent before it is added again, since adding
        // a view that already has a parent throws.
        resourceHolder.container.removeAllViews();
        if(position == 2) {
            // This row hosts the WeChat binding state view
            resourceHolder.container.addView(resourceHolder.attachedView);
            // The state is refreshed on every bind so the row shows the current binding.
            resourceHolder.attachedView.updateBindState();
            resourceHolder.itemView.setOnClickListener(new BindClickListener(this, resourceHolder));
            return;
        }
        resourceHolder.itemView.setOnClickListener(new PolicyClickListener(this, resource, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context = parent.getContext()).inflate(R.layout.adapter_resource_item, parent, false);
        return new ResourceHolder(view);
    }

    public static class ResourceHolder extends RecyclerView.ViewHolder {
        public BindStateView attachedView;
        public TextView title;
        public LinearLayout container;

        public ResourceHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            this.title = itemView.findViewById(R.id.title);
            this.container = itemView.findViewById(R.id.container);
            // The view is created per holder instead of being inflated, so each recycled holder
            // carries one reusable instance.
            this.attachedView = new BindStateView(context);
        }
    }

    public interface ResourceCallback {
    }
}
