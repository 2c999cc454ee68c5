/*
 * Binds a list of InformationBean entries into rows inflated from information_item, each showing a
 * cover image, name, intro, read count and share count. RecyclerView calls onCreateViewHolder to
 * inflate a row and cache its views in an InformationHolder, then calls onBindViewHolder to fill
 * that holder from items at a given position. The public items list is the data source, and its
 * size is the row count, so an empty list shows no rows. Each bound row gets an
 * IndustryClickListener built from the adapter and that row's bean.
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
import com.ralvebex.aifangjin.bean.InformationBean;

import java.util.ArrayList;
import java.util.List;

import app.util.CommonUtils;

public class InformationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    /**
     * Set from the parent each time a row is created, so it stays null until the first
     * onCreateViewHolder call.
     */
    public Context context;
    public List<InformationBean> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hd, int position) {
        InformationHolder holder = (InformationHolder) hd;
        InformationBean bean = items.get(position);

        //处理最后一个条目
        ViewGroup.MarginLayoutParams vp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // Writing 0 in the other case resets a holder recycled from the last position. With 5
        // items, only position 4 gets the 50dp bottom margin.
        vp.bottomMargin = position == getItemCount() - 1 ? CommonUtils.dpToPx(50) : 0;

        // The cover is requested at full screen width and 143dp height.
        CommonUtils.loadImage(holder.image, bean.CoverUrl, CommonUtils.getScreenWidth(), CommonUtils.dpToPx(143));
        holder.title.setText(bean.Name);
        holder.intro.setText(bean.Intro);
        // Concatenating with an empty string turns the count into text, which is why the method
        // suppresses the SetTextI18n lint warning.
        holder.readCount.setText(bean.ReadCount + "");
        holder.shareCount.setText(bean.ShareCount + "");
        holder.itemView.setOnClickListener(new IndustryClickListener(this, bean));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.information_item, parent, false);
        return new InformationHolder(view);
    }

    /**
     * Looks up the five child views once per inflated row, so binding does not search the view
     * tree again.
     */
    public static class InformationHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView image;
        public TextView title;
        public TextView intro;
        public TextView readCount;
        public TextView shareCount;

        public InformationHolder(View view) {
            super(view);

            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.name);
            intro = view.findViewById(R.id.intro);
            readCount = view.findViewById(R.id.readCount);
            shareCount = view.findViewById(R.id.shareCount);
        }
    }
}
