/*
 * Lists MyActiveBean entries as rows showing a cover, an activity name and a formatted sign-up
 * time; each entry may have a null Activity. onCreateViewHolder inflates my_active_item into a
 * MyActiveHolder. onBindViewHolder fills that holder and sets its top and bottom margins by
 * position. Each row gets an ActiveClickListener built from the adapter and the bean, even when
 * Activity is null.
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
import com.ralvebex.aifangjin.bean.MyActiveBean;

import java.util.ArrayList;
import java.util.List;

import app.util.CommonUtils;

public class MyActiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<MyActiveBean> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hd, int position) {
        MyActiveHolder holder = (MyActiveHolder) hd;
        MyActiveBean bean = items.get(position);

        //给第一个条目、最后一个条目增加边距
        ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // The first item gets a 20dp top margin and every later item gets 15dp.
        mp.topMargin = CommonUtils.dpToPx(position == 0 ? 20 : 15);
        // Only the last item gets a 50dp bottom margin; the others are reset to 0 because holders
        // are reused.
        mp.bottomMargin = position == getItemCount() - 1 ? CommonUtils.dpToPx(50) : 0;

        // When Activity is null the image, title and time are cleared, so a recycled holder
        // does not show the previous item's content.
        if(bean.Activity != null) {
            CommonUtils.loadImage(holder.image, bean.Activity.CoverUrl, CommonUtils.getScreenWidth(), CommonUtils.dpToPx(143));
            holder.title.setText(bean.Activity.Name);
            // The time comes from the bean's CreatedAt rather than from the Activity, shown as
            // year/month/day hour:minute after the label.
            holder.time.setText("报名时间：" + CommonUtils.formatTime(bean.CreatedAt, "yyyy/MM/dd HH:mm"));
        } else {
            // The cast selects the String overload of setImageURI, because a bare null would match
            // both the Uri and String versions.
            holder.image.setImageURI((String) null);
            holder.title.setText("");
            holder.time.setText("");
        }

        holder.itemView.setOnClickListener(new ActiveClickListener(this, bean));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.my_active_item, parent, false);
        return new MyActiveHolder(view);
    }

    /**
     * Caches the image, name and time views of one row.
     */
    public static class MyActiveHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView image;
        public TextView title;
        public TextView time;

        public MyActiveHolder(View view) {
            super(view);

            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.name);
            time = view.findViewById(R.id.time);
        }

    }

}
