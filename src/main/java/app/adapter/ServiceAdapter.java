/*
 * Lists ServiceBean entries as rows with an image, a name and formatted features, in one of two
 * modes chosen at construction. With header true, the first row shows its title container and
 * margins are left as the layout sets them. With header false, no title is shown and the adapter
 * sets top and bottom margins by position. Each row gets a ServiceClickListener built from the
 * adapter and the bean.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.ServiceBean;

import java.util.ArrayList;
import java.util.List;

import app.util.CommonUtils;

public class ServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<ServiceBean> items = new ArrayList<>();
    /**
     * Set only by the constructor; it decides both the title display and the margin handling.
     */
    public boolean header;

    public ServiceAdapter(boolean header) {
        this.header = header;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        ServiceHolder hd = (ServiceHolder) h;
        ServiceBean bean = items.get(position);

        // The title shows only in header mode and only at position 0. It is hidden on every other
        // row, so recycled holders do not carry it.
        hd.titleContainer.setVisibility(header && position == 0 ? View.VISIBLE : View.GONE);

        // In header mode the margins are never written, so they keep the layout's values.
        if(!header) {
            ViewGroup.MarginLayoutParams vp = (ViewGroup.MarginLayoutParams) hd.itemView.getLayoutParams();
            // The first row gets 15dp at the top and the last row gets 25dp at the bottom. With a
            // single item, position 0 gets both.
            vp.topMargin = position == 0 ? CommonUtils.dpToPx(15) : 0;
            vp.bottomMargin = position == getItemCount() - 1 ? CommonUtils.dpToPx(25) : 0;
        }

        // The image is requested at 127dp by 100dp.
        CommonUtils.loadImage(hd.image, bean.ImageUrl, CommonUtils.dpToPx(127), CommonUtils.dpToPx(100));
        hd.name.setText(bean.Name);
        // Features pass through CommonUtils.formatFeatures before they are displayed.
        hd.features.setText(CommonUtils.formatFeatures(bean.Features));

        hd.itemView.setOnClickListener(new ServiceClickListener(this, bean));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();

        View view = LayoutInflater.from(context).inflate(R.layout.service_layout, parent, false);
        return new ServiceHolder(view);
    }

    public static class ServiceHolder extends RecyclerView.ViewHolder {
        public LinearLayout titleContainer;
        public SimpleDraweeView image;
        public TextView name;
        public TextView features;

        public ServiceHolder(View view) {
            super(view);

            titleContainer = view.findViewById(R.id.title);
            image = view.findViewById(R.id.image);
            name = view.findViewById(R.id.name);
            features = view.findViewById(R.id.features);
        }

    }

}
