/*
 * Shows a daily ranking from a list of TodayRankBean in three row styles: the first entry, entries
 * two and three, and the rest. getItemViewType maps each position to a style, and
 * onCreateViewHolder inflates the matching layout into FirstRankHolder, TopThreeRankHolder or
 * NormalRankHolder. onBindViewHolder fills the row with the profile avatar, name and visit count,
 * plus a rank label, badge or number. The list is kept by reference, so the count and binding
 * follow the caller's current list.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.TodayRankBean;

import app.util.ImageLoader;
import b.v.t;

import java.util.List;

public class TodayRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<TodayRankBean> rankList;

    public TodayRankAdapter(Context context, List<TodayRankBean> data) {
        this.context = context;
        this.rankList = data;
    }

    @Override
    public int getItemCount() {
        return rankList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each branch checks both the view type and the holder class, so a holder of another class
        // is left unbound instead of failing on the cast.
        if (getItemViewType(position) == 0 && holder instanceof FirstRankHolder) {
            FirstRankHolder first = (FirstRankHolder) holder;
            t.loadImage(first.avatarView, rankList.get(position).Profile.Avatar,
                    0, 0);
            // The streak text shows only for a RankTopCount above 0 and is hidden otherwise;
            // setting it both ways keeps a recycled holder from showing an old streak.
            if (rankList.get(position).Profile.RankTopCount > 0) {
                ImageLoader.setRankText(
                        ImageLoader.wrapText("已连续"),
                        rankList.get(position).Profile.RankTopCount,
                        "天蝉联第一", first.topCountView);
                first.topCountView.setVisibility(View.VISIBLE);
            } else {
                first.topCountView.setVisibility(View.GONE);
            }
            first.rankLabelView.setText("第1名");
            first.nameView.setText(rankList.get(position).Profile.Name);
            first.visitCountView.setText(String.valueOf(rankList.get(position).VisitCount));
        } else if (getItemViewType(position) == 1 && holder instanceof TopThreeRankHolder) {
            TopThreeRankHolder topThree = (TopThreeRankHolder) holder;
            // Type 1 covers positions 1 and 2 only, so the else branch is position 2: the
            // third-place badge shows and the label is set for the third rank.
            if (position == 1) {
                topThree.rankLabelView.setText("第2名");
                topThree.secondPlaceBadge.setVisibility(View.VISIBLE);
                topThree.thirdPlaceBadge.setVisibility(View.GONE);
            } else {
                topThree.secondPlaceBadge.setVisibility(View.GONE);
                topThree.thirdPlaceBadge.setVisibility(View.VISIBLE);
                topThree.rankLabelView.setText("第3名");
            }
            t.loadImage(topThree.avatarView, rankList.get(position).Profile.Avatar,
                    0, 0);
            topThree.nameView.setText(rankList.get(position).Profile.Name);
            topThree.visitCountView.setText(String.valueOf(rankList.get(position).VisitCount));
        } else if (getItemViewType(position) == 2 && holder instanceof NormalRankHolder) {
            NormalRankHolder normal = (NormalRankHolder) holder;
            t.loadImage(normal.avatarView, rankList.get(position).Profile.Avatar,
                    0, 0);
            normal.nameView.setText(rankList.get(position).Profile.Name);
            normal.visitCountView.setText(String.valueOf(rankList.get(position).VisitCount));
            // The rank number is position + 1: position 3, the first normal row, shows "4".
            normal.rankNumberView.setText(String.valueOf(position + 1));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == 0) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_ranking_dialog1, parent, false);
            return new FirstRankHolder(itemView);
        } else if (viewType == 1) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_ranking_dialog2, parent, false);
            return new TopThreeRankHolder(itemView);
        }

        // Any viewType other than 0 and 1 falls through to the normal layout.
        itemView = LayoutInflater.from(context).inflate(R.layout.item_ranking_dialog3, parent, false);
        return new NormalRankHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < 1)
            return 0;
        else if (position > 2)
            return 2;
        return 1;
    }

    /**
     * Bound only at position 0; topCountView is shown or hidden on each bind by the streak count.
     */
    public class FirstRankHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView avatarView;
        public TextView topCountView;
        public TextView rankLabelView;
        public TextView nameView;
        public TextView visitCountView;

        public FirstRankHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.rank_top_avatar);
            topCountView = itemView.findViewById(R.id.tv_top_count);
            rankLabelView = itemView.findViewById(R.id.rank_label_text);
            nameView = itemView.findViewById(R.id.tv_nickname);
            visitCountView = itemView.findViewById(R.id.tv_visit_count);
        }
    }

    /**
     * Shared by positions 1 and 2; after each bind exactly one of the two badge views is visible.
     */
    public class TopThreeRankHolder extends RecyclerView.ViewHolder {
        public View secondPlaceBadge;
        public View thirdPlaceBadge;
        public SimpleDraweeView avatarView;
        public TextView rankLabelView;
        public TextView nameView;
        public TextView visitCountView;

        public TopThreeRankHolder(View itemView) {
            super(itemView);
            secondPlaceBadge = itemView.findViewById(R.id.iv_second_place_badge);
            thirdPlaceBadge = itemView.findViewById(R.id.iv_third_place_badge);
            // The avatar and rank label use the same view ids as in the first-place layout.
            avatarView = itemView.findViewById(R.id.rank_top_avatar);
            rankLabelView = itemView.findViewById(R.id.rank_label_text);
            nameView = itemView.findViewById(R.id.tv_nickname);
            visitCountView = itemView.findViewById(R.id.tv_visit_count);
        }
    }

    /**
     * Used for positions 3 and above; it has a rank number view instead of a fixed label, and its
     * avatar id differs from the other two layouts.
     */
    public class NormalRankHolder extends RecyclerView.ViewHolder {
        public TextView rankNumberView;
        public SimpleDraweeView avatarView;
        public TextView nameView;
        public TextView visitCountView;

        public NormalRankHolder(View itemView) {
            super(itemView);
            rankNumberView = itemView.findViewById(R.id.rank_number_text);
            avatarView = itemView.findViewById(R.id.agent_avatar);
            nameView = itemView.findViewById(R.id.tv_nickname);
            visitCountView = itemView.findViewById(R.id.tv_visit_count);
        }
    }
}
