/*
 * Shows MediaBean entries as selectable cells with a thumbnail, a video badge, a duration label
 * for non-image media and a check mark for selected items. onBindViewHolder fills a MediaHolder
 * and attaches a MediaCheckListener built from the adapter and the bean. The checked flag on each
 * bean holds the selection, and getCheckedItems collects it by scanning items. MediaSelectListener
 * declares the callback for refreshing the selected count.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.MediaBean;
import com.ralvebex.aifangjin.bean.MediaSelectBuilder;

import java.util.ArrayList;
import java.util.List;

import app.util.CommonUtils;

public class MediaSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<MediaBean> items = new ArrayList<>();
    public MediaSelectBuilder builder;
    public MediaSelectListener listener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hd, int position) {
        MediaHolder holder = (MediaHolder) hd;

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // The first four positions get a 15dp top margin and all others get 0. For example,
        // position 3 gets 15dp and position 4 gets 0, and the 0 also resets recycled holders.
        lp.topMargin = position == 0 || position == 1 || position == 2 || position == 3 ? CommonUtils.dpToPx(15) : 0;
        lp.bottomMargin = position == getItemCount() - 1 ? CommonUtils.dpToPx(50) : 0;

        MediaBean bean = items.get(position);
        Log.e("SelectMediaAdapter", "bean.path=" + bean.path);
        // The thumbnail is requested as an 81dp square from the bean's path.
        CommonUtils.loadImage(holder.image, bean.path, CommonUtils.dpToPx(81), CommonUtils.dpToPx(81));
        // Only mediaType 1 shows the video badge; any other value hides it.
        holder.videoIcon.setVisibility(bean.mediaType == 1 ? View.VISIBLE : View.GONE);
        holder.checkMark.setVisibility(bean.checked ? View.VISIBLE : View.GONE);

        //视频文件时长
        if(bean.mediaType == 0) holder.duration.setVisibility(View.GONE);
        else {
            holder.duration.setVisibility(View.VISIBLE);
            holder.duration.setText(CommonUtils.formatDuration(bean.duration));
        }

        holder.itemView.setOnClickListener(new MediaCheckListener(this, bean));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.media_select_item, parent, false);
        return new MediaHolder(view);
    }

    //获取选中的资源
    public List<MediaBean> getCheckedItems() {
        ArrayList<MediaBean> list = new ArrayList<>();
        for(MediaBean item: items) if(item.checked) list.add(item);
        return list;
    }

    /**
     * Caches the thumbnail, duration label, video badge and check mark views of one cell.
     */
    public static class MediaHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView image;
        public TextView duration;
        public ImageView videoIcon;
        public ImageView checkMark;


        public MediaHolder(View view) {
            super(view);

            duration = view.findViewById(R.id.time);
            image = view.findViewById(R.id.image);
            videoIcon = view.findViewById(R.id.videoIcon);
            checkMark = view.findViewById(R.id.checkMark);
        }
    }

    /**
     选择资源监听
     */
    public interface MediaSelectListener {
        void refreshSelectCount();
    }

}
