/*
 * Fills a RecyclerView with exactly five rows of one static layout and no backing data, so binding
 * has nothing to set and every row looks the same.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.ralvebex.aifangjin.R;

public class PlaceholderAdapter extends RecyclerView.Adapter {

    public Context context;

    public PlaceholderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Nothing to bind; the cast holds only because onCreateViewHolder creates nothing but
        // PlaceholderViewHolder.
        PlaceholderViewHolder _holder = (PlaceholderViewHolder) holder;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_placeholder, parent, false);
        return new PlaceholderViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A constant count, so the number of rows never depends on any data.
        return 5;
    }

    public class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        public PlaceholderViewHolder(@NonNull View itemView) {
            super(itemView);
            // An empty listener, so a tap on a placeholder row runs no action.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }
}
