/*
 * Shows the visible ranges of a filter screen, draws a prompt row differently from normal entries
 * and marks the chosen entry. Binding reads Id, Name and isChoose from each VisibleRangeBean. An
 * Id of -1 marks the prompt row, which shows fixed prompt text in the main color instead of a
 * name. A click goes through the listener field, which the click code casts to
 * DataScreeningTeamHolder to reach the DataScreeningTeamActivity. From there it records the
 * clicked index and asks the activity's presenter to load the ranges under that entry's parent.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.smssdk.gui.R;

import com.ralvebex.aifangjin.bean.VisibleRangeBean;
import com.ralvebex.aifangjin.ui.homepage.activity.DataScreeningTeamActivity;

import app.base.BaseActivity;
import app.homepage.listener.DataScreeningTeamHolder;

import java.util.List;

public class RangeFilterAdapter extends RecyclerView.Adapter {

    public BaseActivity activity;
    public List<VisibleRangeBean> ranges;

    public RangeFilterAdapter(BaseActivity activity, List<VisibleRangeBean> ranges) {
        this.activity = activity;
        this.ranges = ranges;
    }

    @Override
    public int getItemCount() {
        return ranges.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RangeViewHolder _holder = (RangeViewHolder) holder;
        // Id -1 is the marker for the prompt row, and every other Id is shown by its Name; for
        // example, a list of Id -1 followed by Id 7 named "A" shows the prompt text and then "A".
        if (ranges.get(position).Id == -1) {
            _holder.nameView.setText("请选择");
            // Both branches set the text color, so a recycled holder never keeps the prompt color
            // on a normal row.
            _holder.nameView.setTextColor(activity.getResources().getColor(R.color.color_main));
        } else {
            _holder.nameView.setTextColor(activity.getResources().getColor(R.color.color_text_dark));
            _holder.nameView.setText(ranges.get(position).Name);
        }
        // The indicator shows selection on its own, whether or not the row is the prompt row.
        if (ranges.get(position).isChoose) {
            _holder.selectedIndicator.setVisibility(View.VISIBLE);
        } else {
            _holder.selectedIndicator.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_range_filter, parent, false);
        return new RangeViewHolder(view);
    }

    /**
     * An empty marker interface; the click handler relies on the concrete object behind it rather
     * than on any method.
     */
    public interface RangeSelectListener {}
    /**
     * Null by default, and while it is null every click does nothing.
     */
    public RangeSelectListener listener;

    public class RangeViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public View selectedIndicator;

        public RangeViewHolder(@NonNull View itemView) {
            super(itemView);
            selectedIndicator = itemView.findViewById(R.id.v_line);
            nameView = itemView.findViewById(R.id.item_name_text);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        int p = getAdapterPosition();
                        if (p == RecyclerView.NO_POSITION) return;
                        // Remember the choice and load the ranges under the selected parent
                        DataScreeningTeamActivity screeningActivity = ((DataScreeningTeamHolder) listener).activity;
                        // The index p is looked up in the activity's own chooseList, so that list
                        // has to line up with this adapter's list for the right ParentId to be
                        // loaded.
                        screeningActivity.chooseIndex = p;
                        // chooseIndex is assigned before loadRanges is called, so code that runs
                        // during that call already sees the new index.
                        screeningActivity.presenter.loadRanges(screeningActivity.chooseList.get(p).ParentId);
                    }
                }
            });
        }
    }
}
