/*
 * Shows a list of services. Each row binds the cover image, name and features of the ServiceBean
 * at its position. A tap on the row's inner click layout opens ServiceDetailActivity, passing that
 * service's Id under the "Id" extra; the Id is read from the adapter's list at the moment of the
 * tap.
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
import com.ralvebex.aifangjin.bean.ServiceBean;
import com.ralvebex.aifangjin.ui.service.ServiceDetailActivity;
import com.ralvebex.aifangjin.widget.RelativeServiceView;

import app.util.ImageLoader;

import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Held by reference; binding and taps index into it by position, so the owner must notify the
     * adapter after changing it.
     */
    public List<ServiceBean> services;

    public ServiceAdapter(Context context, List<ServiceBean> services) {
        this.context = context;
        this.services = services;
    }

    public class ServiceViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView coverView;
        public TextView titleView;
        public RelativeServiceView featuresView;
        public LinearLayout clickLayout;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_properties);
            titleView = itemView.findViewById(R.id.tv_title);
            featuresView = itemView.findViewById(R.id.relative_view);
            clickLayout = itemView.findViewById(R.id.for_information_layout);
            // The listener sits on this inner layout, not on the whole item view, so taps on other
            // parts of the row are not handled here.
            clickLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION is -1 while the row is being removed or rebound; used as a list
                    // index, it would throw.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    context.startActivity(new Intent(context,ServiceDetailActivity.class)
                            .putExtra("Id",getAdapter().services.get(getAdapterPosition()).Id));
                }
            });
        }

        final ServiceAdapter getAdapter() {
            return ServiceAdapter.this;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_service,parent,false);
        ServiceViewHolder holder = new ServiceViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServiceViewHolder myHolder = (ServiceViewHolder) holder;
        // The corner radius is passed as a dimension resource id, while the cover size is resolved
        // to pixels first.
        ImageLoader.loadImage(context,R.dimen.image_corner_radius,myHolder.coverView,services.get(position).ImageUrl,context.getResources().getDimensionPixelOffset(R.dimen.cover_image_size));
        myHolder.titleView.setText(services.get(position).Name);
        myHolder.featuresView.setFeatures(services.get(position).Features);
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

}
