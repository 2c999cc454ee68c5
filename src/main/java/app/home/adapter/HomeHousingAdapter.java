/*
 * Binds a list of HousingResourceBean wrappers, one row per element, showing the cover, name,
 * region and price of each wrapped HousingResource. onCreateViewHolder builds only one holder
 * type. Each holder registers its click listener once, and the listener reads the tapped position
 * and the adapter's current housings list only when tapped.
 */
package app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.smssdk.gui.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvebex.aifangjin.bean.HousingResourceBean;
import com.ralvebex.aifangjin.bean.RecommendedHousingBean;
import com.ralvebex.aifangjin.ui.homepage.activity.PropertiesDetailActivity;

import app.util.CommonUtils;

import java.util.List;

/**
 * Shows recommended housings. Tapping the information block opens PropertiesDetailActivity with
 * the housing id.
 */
public class HomeHousingAdapter extends RecyclerView.Adapter {

    /**
     * Held as passed in. The adapter never calls a notify method, so the caller must notify after
     * replacing the list or changing its contents.
     */
    public List<HousingResourceBean<RecommendedHousingBean>> housings;
    public Context context;

    public HomeHousingAdapter(Context context, List<HousingResourceBean<RecommendedHousingBean>> housings) {
        this.housings = housings;
        this.context = context;
    }

    /**
     * Non-static, so the click listener can reach the outer adapter's housings and context.
     */
    public class RecommendedHousingViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView coverView;
        public TextView nameView;
        public TextView priceView;
        public TextView regionView;
        public LinearLayout clickLayout;

        public RecommendedHousingViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_properties);
            nameView = itemView.findViewById(R.id.tv_title);
            priceView = itemView.findViewById(R.id.tv_price);
            regionView = itemView.findViewById(R.id.tv_site);
            clickLayout = itemView.findViewById(R.id.for_information_layout);
            // Set once per holder, not once per bind, so the housing id is looked up from the
            // position at tap time instead of being captured when the row is bound.
            clickLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time. The extra key is lower-case "id", unlike
                    // the "Id" key used in ServiceAdapter.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    context.startActivity(new Intent(context, PropertiesDetailActivity.class)
                            .putExtra("id", getAdapter().housings.get(getAdapterPosition()).HousingResource.Id));
                }
            });
        }

        /**
         * Gives the listener the outer adapter, so it always reads the current housings list.
         */
        final HomeHousingAdapter getAdapter() {
            return HomeHousingAdapter.this;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the stored context. attachToRoot is false because RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommended_housing2,parent,false);
        RecommendedHousingViewHolder holder = new RecommendedHousingViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only this holder type.
        RecommendedHousingViewHolder myHolder = (RecommendedHousingViewHolder) holder;
        // Every item needs HousingResource and its Region set. The price is shown with
        // String.valueOf, with no unit or formatting.
        CommonUtils.loadImage(myHolder.coverView,housings.get(position).HousingResource.CoverUrl,0,0);
        myHolder.nameView.setText(housings.get(position).HousingResource.Name);
        myHolder.regionView.setText(housings.get(position).HousingResource.Region.Name);
        myHolder.priceView.setText(String.valueOf(housings.get(position).HousingResource.Price));
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size, so an empty list shows no rows.
        return housings.size();
    }

}
