/*
 * Shows four fixed summary rows from one VisitSummaryBean, each with a title, a today value and a
 * running total. onCreateViewHolder inflates one row layout into a SummaryHolder. onBindViewHolder
 * picks the title and two counts by position and passes each count to ImageLoader.setCountText
 * with a prefix: empty for the today value and "累计 " for the total.
 */
package app.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.VisitSummaryBean;

import app.util.ImageLoader;

public class VisitSummaryAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Read on every bind, so it must be non-null before the list is shown; replacing it only
     * changes rows that are rebound.
     */
    public VisitSummaryBean summary;

    public VisitSummaryAdapter(Context context, VisitSummaryBean summary) {
        this.context = context;
        this.summary = summary;
    }

    /**
     * The lint suppression covers setText calls with literal text.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SummaryHolder summaryHolder = (SummaryHolder) holder;
        // Positions map to share, forward, today's visit and this week's visit counts; rows 2 and
        // 3 both use TotalVisitCount for the total. A position outside 0 to 3 matches no case and
        // leaves the row as it was.
        switch (position) {
            case 0:
                summaryHolder.titleView.setText("今日分享次数");
                ImageLoader.setCountText(ImageLoader.wrapText(""), summary.TodayShareCount,
                        summaryHolder.todayValueView);
                ImageLoader.setCountText(ImageLoader.wrapText("累计 "),
                        summary.TotalShareCount, summaryHolder.totalValueView);
                break;
            case 1:
                summaryHolder.titleView.setText("今日转发次数");
                ImageLoader.setCountText(ImageLoader.wrapText(""), summary.TodayForwardCount,
                        summaryHolder.todayValueView);
                ImageLoader.setCountText(ImageLoader.wrapText("累计 "),
                        summary.TotalForwardCount, summaryHolder.totalValueView);
                break;
            case 2:
                summaryHolder.titleView.setText("今日总线索数");
                ImageLoader.setCountText(ImageLoader.wrapText(""), summary.TodayVisitCount,
                        summaryHolder.todayValueView);
                ImageLoader.setCountText(ImageLoader.wrapText("累计 "),
                        summary.TotalVisitCount, summaryHolder.totalValueView);
                break;
            case 3:
                summaryHolder.titleView.setText("本周线索数");
                ImageLoader.setCountText(ImageLoader.wrapText(""), summary.ThisWeekVisitCount,
                        summaryHolder.todayValueView);
                ImageLoader.setCountText(ImageLoader.wrapText("累计 "),
                        summary.TotalVisitCount, summaryHolder.totalValueView);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_summary_launcher, parent, false);
        return new SummaryHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return 4;
    }

    public class SummaryHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView todayValueView;
        public TextView totalValueView;

        public SummaryHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            // The today value goes in the view with id rank_number_text from the row layout.
            todayValueView = itemView.findViewById(R.id.rank_number_text);
            totalValueView = itemView.findViewById(R.id.tv_total_value);
        }
    }
}
