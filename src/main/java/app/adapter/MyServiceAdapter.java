/*
 * Lists MyServiceBean entries as rows with the service image, its name and a formatted booking
 * time; each entry may have a null Service. Binding sets margins by position, then fills the
 * views, or clears them when Service is null. It then attaches an AppointmentClickListener built
 * from the adapter and the bean. The class-level annotation suppresses the lint warning for
 * building display text by concatenation.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.MyServiceBean;

import java.util.ArrayList;
import java.util.List;

import app.util.CommonUtils;

@SuppressLint("SetTextI18n")
public class MyServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<MyServiceBean> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hd, int position) {
        MyServiceHolder holder = (MyServiceHolder) hd;

        //给第一个条目、最后一个条目增加边距
        ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // Only position 0 gets a 20dp top margin; all other rows get none.
        mp.topMargin = position == 0 ? CommonUtils.dpToPx(20) : 0;
        // The last row gets 25dp at the bottom. With a single item, position 0 gets both margins.
        mp.bottomMargin = position == getItemCount() - 1 ? CommonUtils.dpToPx(25) : 0;

        MyServiceBean bean = items.get(position);
        // When Service is null the image, title and time are cleared so a recycled holder does
        // not keep the previous item's values.
        if(bean.Service != null) {
            // The image is requested at screen width and 100dp height.
            CommonUtils.loadImage(holder.image, bean.Service.ImageUrl, CommonUtils.getScreenWidth(), CommonUtils.dpToPx(100));
            holder.title.setText(bean.Service.Name);
            // The booking time comes from the bean's CreatedAt, not from the Service.
            holder.time.setText("预约时间：" + CommonUtils.formatTime(bean.CreatedAt, "yyyy/MM/dd HH:mm"));
        } else {
            // The typed null chooses the String overload of setImageURI.
            holder.image.setImageURI((String) null);
            holder.title.setText("");
            holder.time.setText("");
        }

        holder.itemView.setOnClickListener(new AppointmentClickListener(this, bean));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.my_service_item, parent, false);
        return new MyServiceHolder(view);
    }

    public static class MyServiceHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView image;
        public TextView title;
        public TextView time;

        public MyServiceHolder(View view) {
            super(view);

            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.name);
            time = view.findViewById(R.id.time);
        }

    }

}
