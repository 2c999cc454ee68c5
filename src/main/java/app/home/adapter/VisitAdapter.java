/*
 * Shows one customer's visits as a short vertical list nested inside a customer row.
 * CustomerDetailAdapter refills the visits list in place: it clears the list, adds the new visits
 * and calls notifyDataSetChanged. Each row shows a formatted creation date and access time, and
 * the first row is drawn as the start of the list.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.VisitBean;

import java.util.ArrayList;
import java.util.List;

import app.util.CommonUtils;

public class VisitAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Created once here. CustomerDetailAdapter clears and refills this same list instead of
     * assigning a new one.
     */
    public List<VisitBean> visits = new ArrayList<>();

    public VisitAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return visits.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VisitHolder visitHolder = (VisitHolder) holder;

        // The first visit hides the divider and the line above it, and shows the start marker.
        // Later visits do the reverse. Both branches set all three views so a recycled holder
        // never keeps the other row's state.
        if (position == 0) {
            visitHolder.divider.setVisibility(View.GONE);
            visitHolder.topLine.setVisibility(View.GONE);

            visitHolder.firstMarker.setVisibility(View.VISIBLE);
        } else {
            visitHolder.divider.setVisibility(View.VISIBLE);
            visitHolder.topLine.setVisibility(View.VISIBLE);

            visitHolder.firstMarker.setVisibility(View.GONE);
        }
        visitHolder.createdTime.setText(CommonUtils.formatDate(visits.get(position).CreatedAt));
        visitHolder.accessTime.setText(CommonUtils.formatTime(visits.get(position).AccessTime));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View parentView = LayoutInflater.from(context).inflate(R.layout.inflate_visit_records_2, parent, false);
        return new VisitHolder(parentView);
    }

    public class VisitHolder extends RecyclerView.ViewHolder {
        public View divider, topLine, firstMarker;

        public TextView createdTime, accessTime;

        public VisitHolder(View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.visit_divider);
            topLine = itemView.findViewById(R.id.top_line);
            firstMarker = itemView.findViewById(R.id.first_marker);
            createdTime = itemView.findViewById(R.id.created_time);
            accessTime = itemView.findViewById(R.id.tv_access_time);
        }
    }
}
