/*
 * Adapter whose item count is fixed at 0, so a RecyclerView using it shows no rows. It still
 * defines a view holder and inflates an empty-item layout, because the adapter contract requires
 * both.
 */
package app.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import com.ralvebex.aifangjin.R;

/**
 * 空白页适配器，条目数固定为 0
 */
public class EmptyAdapter extends RecyclerView.Adapter {
    public Context context;

    public EmptyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Fixed at zero, so this adapter never has a position to bind and holds no data.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 无需绑定数据
        EmptyViewHolder viewHolder = (EmptyViewHolder) holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EmptyViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_empty, parent,false));
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View root) {
            super(root);
        }
    }
}
