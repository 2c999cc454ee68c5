/*
 * Shows forwarded housing entries in a RecyclerView, one HelpMeForwardBean per row.
 * onCreateViewHolder inflates the single row layout into a HelpMeForwardHolder, which looks up its
 * views once. onBindViewHolder then fills them from the entry at the bound position: the
 * forwarding profile's avatar, name and position, the housing cover and name, and its CreatedAt
 * value. A tap on the row opens PropertiesDetailActivity with the housing id under the extra "id",
 * read from the list at tap time.
 */
package app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.HelpMeForwardBean;
import com.ralvebex.aifangjin.ui.homepage.activity.PropertiesDetailActivity;

import app.util.ImageLoader;
import b.v.t;

import java.util.List;

public class HelpMeForwardAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Kept by reference, not copied, so the item count and tap lookups follow later changes to the
     * caller's list; the adapter has to be notified after such changes for rows to match.
     */
    public List<HelpMeForwardBean> forwardList;

    public HelpMeForwardAdapter(Context context, List<HelpMeForwardBean> forwards) {
        this.context = context;
        this.forwardList = forwards;
    }

    @Override
    public int getItemCount() {
        return forwardList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HelpMeForwardHolder forward = (HelpMeForwardHolder) holder;
        // The holder cast only succeeds because onCreateViewHolder always builds a
        // HelpMeForwardHolder. Profile and HousingResource are dereferenced without checks, so an
        // entry with either one null throws here.
        ImageLoader.loadImage(context, R.dimen.list_item_avatar_small_size,
                forward.avatarView, forwardList.get(position).Profile.Avatar,
                context.getResources().getDimensionPixelOffset(R.dimen.list_item_avatar_small_size));
        ImageLoader.loadImage(context, R.dimen.image_corner_radius,
                forward.coverView, forwardList.get(position).HousingResource.CoverUrl,
                context.getResources().getDimensionPixelOffset(R.dimen.cover_image_size));
        forward.nameView.setText(forwardList.get(position).Profile.Name);
        forward.positionView.setText(forwardList.get(position).Profile.Position);
        forward.titleView.setText(forwardList.get(position).HousingResource.Name);
        forward.timeView.setText(t.formatDateTime(forwardList.get(position).CreatedAt));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_help_me_forward,
                parent, false);
        return new HelpMeForwardHolder(itemView);
    }

    public class HelpMeForwardHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView avatarView;
        public SimpleDraweeView coverView;
        public TextView nameView;
        public TextView positionView;
        public TextView titleView;
        public TextView timeView;
        public LinearLayout itemLayout;

        public HelpMeForwardHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.agent_avatar);
            coverView = itemView.findViewById(R.id.iv_cover_img);
            nameView = itemView.findViewById(R.id.tv_nickname);
            positionView = itemView.findViewById(R.id.tv_position);
            titleView = itemView.findViewById(R.id.tv_title);
            timeView = itemView.findViewById(R.id.tv_time);
            itemLayout = itemView.findViewById(R.id.ll_item);
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A holder that is being removed or is not yet laid out reports NO_POSITION
                    // (-1); indexing the list with it would throw, so the tap is dropped.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    context.startActivity(new Intent(context, PropertiesDetailActivity.class)
                            .putExtra("id", getAdapter().forwardList.get(getAdapterPosition()).HousingResource.Id));
                }
            });
        }

        /**
         * Gives the anonymous click listener access to the enclosing adapter, so it reads the
         * adapter's current list at tap time.
         */
        HelpMeForwardAdapter getAdapter() {
            return HelpMeForwardAdapter.this;
        }

    }
}
