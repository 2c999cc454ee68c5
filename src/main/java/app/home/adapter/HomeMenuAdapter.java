/*
 * Builds a fixed home menu of four entries. onBindViewHolder sets each entry's title and icon by
 * position, and the click listener in each view holder maps the same positions, 0 to 3, to the
 * activity that entry opens. Both switches must keep the same order, and getItemCount's fixed 4
 * bounds them both. The Context given to the constructor is used to inflate rows and to start the
 * activities.
 */
package app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.smssdk.gui.R;

import com.ralvebex.aifangjin.ui.homepage.activity.AcquisitionPostersActivity;
import com.ralvebex.aifangjin.ui.homepage.activity.CluesKingActivity;
import com.ralvebex.aifangjin.ui.homepage.activity.GoodPropertiesActivity;
import com.ralvebex.aifangjin.ui.homepage.activity.GuestCluesActivity;

public class HomeMenuAdapter extends RecyclerView.Adapter {

    /**
     * Must be able to start activities, since the click listeners call startActivity on it
     * directly.
     */
    public Context context;

    public HomeMenuAdapter(Context context) {
        this.context = context;
    }

    public class HomeMenuViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView iconView;

        public HomeMenuViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_name);
            iconView = itemView.findViewById(R.id.iv_icon);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives NO_POSITION (-1) while the row is being laid out or
                    // removed; that matches no case, so the tap is ignored.
                    int position = getAdapterPosition();
                    switch (position) {
                        // Each case must match the title and icon that onBindViewHolder gives the
                        // same position, or a tap opens a screen other than the one labelled.
                        case 0:
                            context.startActivity(new Intent(context, GoodPropertiesActivity.class));
                            break;
                        case 1:
                            context.startActivity(new Intent(context,GuestCluesActivity.class));
                            break;
                        case 2:
                            context.startActivity(new Intent(context, CluesKingActivity.class));
                            break;
                        case 3:
                            context.startActivity(new Intent(context,AcquisitionPostersActivity.class));
                            break;
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params without adding it to the parent here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_menu,parent,false);
        HomeMenuViewHolder holder = new HomeMenuViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeMenuViewHolder myHolder = (HomeMenuViewHolder) holder;
        // Only positions 0 to 3 arrive while getItemCount returns 4, so no default case is needed.
        switch (position) {
            case 0:
                myHolder.titleView.setText("优质房源");
                myHolder.iconView.setImageResource(R.mipmap.home_menu_good_properties);
                break;
            case 1:
                myHolder.titleView.setText("获客线索");
                myHolder.iconView.setImageResource(R.mipmap.home_menu_guest_clues);
                break;
            case 2:
                myHolder.titleView.setText("线索王者");
                myHolder.iconView.setImageResource(R.mipmap.home_menu_clues_king);
                break;
            case 3:
                myHolder.titleView.setText("展业海报");
                myHolder.iconView.setImageResource(R.mipmap.home_menu_posters);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at 4 to match the four cases in both switches; raising it without adding cases
        // yields blank rows that do nothing on tap.
        return 4;
    }

}
