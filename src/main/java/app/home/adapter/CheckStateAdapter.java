/*
 * Shows one icon per Boolean in the given list, the on or off check drawable picked by each
 * entry's value. The list is held by reference, so the row count and icons follow whatever the
 * owner puts in it before notifying the adapter.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import com.ralvebex.aifangjin.R;

public class CheckStateAdapter extends RecyclerView.Adapter {

    /**
     * Entries must be non-null, because onBindViewHolder unboxes each one in its if test.
     */
    public List<Boolean> checks;
    public LayoutInflater inflater;

    public CheckStateAdapter(Context context, List<Boolean> checks) {
        this.checks = checks;
        inflater = LayoutInflater.from(context);
    }

    public class CheckStateViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;

        public CheckStateViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.check_state_icon);
        }
    }

    @Override
    public int getItemCount() {
        return checks.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckStateViewHolder myHolder = (CheckStateViewHolder) holder;
        if (checks.get(position))
            myHolder.iconView.setImageResource(R.drawable.check_state_on);
        else
            myHolder.iconView.setImageResource(R.drawable.check_state_off);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_check_state,null);
        return new CheckStateViewHolder(view);
    }

}
