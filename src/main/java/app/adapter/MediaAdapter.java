/*
 * Shows picked media as 76dp thumbnails followed by an add tile, capped at maxCount cells. Binding
 * attaches AddMediaListener to the add tile and MediaPreviewListener to each thumbnail; both
 * expect listener to be a SendMediaListener and do nothing while it is null. The context is
 * captured at view creation for use by those listeners.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.MediaBean;

import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter {
    public MediaListener listener;
    public Context context;
    public int maxCount;
    public List<MediaBean> media = new ArrayList<>();

    public MediaAdapter(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public int getItemCount() {
        // The extra cell is the add tile, shown only while below the cap. With maxCount 20 and 3
        // media there are 4 cells; with 20 media there are exactly 20 and no tile. If there are
        // more than maxCount media, only the first maxCount are shown.
        return media.size() < maxCount ? media.size() + 1 : maxCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the cell right after the last media item is the add tile; at the cap that position
        // is never reached.
        return position == media.size() ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0: //add media
                AddMediaHolder addMediaHolder = (AddMediaHolder) holder;
                addMediaHolder.itemView.setOnClickListener(new AddMediaListener(this));
                break;
            case 1: //existed media
                MediaHolder mediaHolder = (MediaHolder) holder;
                MediaBean mediaBean = media.get(position);
                CommonUtils.loadImage(mediaHolder.image, mediaBean.path, CommonUtils.dpToPx(76.0F), CommonUtils.dpToPx(76.0F));
                holder.itemView.setOnClickListener(new MediaPreviewListener(this, position, mediaBean));
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        // Both view types inflate the same layout; only the holder class differs.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.adapter_media_item, parent, false);
        return viewType == 0 ? new AddMediaHolder(itemView) : new MediaHolder(itemView);
    }

    public class MediaHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView image;

        public MediaHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }
    }

    public class AddMediaHolder extends RecyclerView.ViewHolder {
        public AddMediaHolder(View itemView) {
            super(itemView);
        }
    }

    public interface MediaListener {
    }
}
