/*
 * Shows a list of images as RecyclerView rows and opens a full preview of an image when it is
 * tapped. The constructor keeps the caller's list, getItemCount sizes the adapter from it,
 * onCreateViewHolder inflates one row per holder, and onBindViewHolder loads the URL at the bound
 * position into that holder's image view. The click handler reads the same list at the holder's
 * current adapter position, so the list must not change without the adapter being notified.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.smssdk.gui.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvebex.aifangjin.bean.ImagesBean;
import com.ralvebex.aifangjin.bean.MediaPreviewBuilder;

import app.util.ImageLoader;

import java.util.List;

public class ImagePreviewAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ImagesBean> images;

    public ImagePreviewAdapter(Context context, List<ImagesBean> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ImageViewHolder instances.
        ImageViewHolder _holder = (ImageViewHolder) holder;
        // The corner radius is passed as a dimension resource id, while the target width is
        // already resolved to pixels from the screen content width dimension.
        ImageLoader.loadImage(context, R.dimen.preview_corner_radius, _holder.imageView, images.get(position).ImageUrl,
                context.getResources().getDimensionPixelOffset(R.dimen.screen_content_width));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_preview, parent, false);
        return new ImageViewHolder(view);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While the holder has no current position, for example while it is being
                    // removed, this returns instead of indexing the list with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    new MediaPreviewBuilder()
                            .path(images.get(getAdapterPosition()).ImageUrl)
                            .preview(context);
                }
            });
        }
    }
}
