/*
 * Shows a bottom sheet that lists the names of the ResourceBean items in a ResourceData, using a
 * RecyclerView, with a close view. The constructor builds a ResourceAdapter over the same
 * ResourceData and sets the adapter's listener to a DialogCallbackAdapter that wraps this dialog.
 * Each bound row gets a PermissionRequestClickListener for its own bean, and the close view gets a
 * CancelDialogClickListener.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvebex.aifangjin.bean.ResourceBean;
import com.umeng.umcrash.R;

import java.util.List;

public class ResourceListDialog extends Dialog {

    /**
     * The activity is both the dialog's context and the layout manager's context. data is handed
     * to the adapter as the same object, so the adapter reads data.items at each count and bind.
     */
    public ResourceListDialog(Activity activity, ResourceData data) {
        super(activity);
        this.activity = activity;
        this.data = data;
        setContentView(R.layout.dialog_resource_list);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        recyclerView = findViewById(com.ralvebex.aifangjin.R.id.list_view);
        closeView = findViewById(com.ralvebex.aifangjin.R.id.tv_close);

        LinearLayoutManager manager = new LinearLayoutManager(this.activity);
        recyclerView.setLayoutManager(manager);

        adapter = new ResourceAdapter(data);
        recyclerView.setAdapter(adapter);

        closeView.setOnClickListener(new CancelDialogClickListener(this));
        adapter.listener = new DialogCallbackAdapter(this);
    }

    public ResourceData data;
    public ResourceAdapter adapter;
    public Activity activity;
    public RecyclerView recyclerView;
    public TextView closeView;

    public interface ResourceListener {
    }

    public static class ResourceData {
        public List<ResourceBean> items;
        public ResourceListener listener;
    }


    public static class ResourceAdapter extends RecyclerView.Adapter {
        public ResourceData data;
        public Context context;
        public ItemClickListener listener;

        public ResourceAdapter(ResourceData data) {
            this.data = data;
        }

        @Override
        public int getItemCount() {
            // A null items list counts as empty, so the list shows no rows instead of failing.
            return this.data.items == null ? 0 : this.data.items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ResourceViewHolder viewHolder = (ResourceViewHolder) holder;
            // Unlike getItemCount, this does not check for null, but binding is only requested for
            // positions below a non-zero count.
            ResourceBean bean = this.data.items.get(position);
            viewHolder.nameView.setText(bean.name);
            // A new listener on each bind ties the click to the bean now at this position, since
            // recycled holders are rebound with other beans.
            viewHolder.itemView.setOnClickListener(new PermissionRequestClickListener(this, bean));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The context is taken from the parent and overwritten on every new row.
            this.context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(this.context);
            // attachToRoot is false because RecyclerView attaches the row itself; the parent is
            // passed only so the row's layout params are resolved.
            View view = inflater.inflate(R.layout.item_resource_list, parent, false);
            return new ResourceViewHolder(view);
        }

        public static class ResourceViewHolder extends RecyclerView.ViewHolder {
            public TextView nameView;

            public ResourceViewHolder(View itemView) {
                super(itemView);
                this.nameView = itemView.findViewById(R.id.text);
            }
        }

        public interface ItemClickListener {
        }
    }
}
