/*
 * Lists images at full width and opens a preview of one when it is tapped. The caller fills the
 * images list. Each bind loads the image URL into the holder's view and attaches an
 * ImagePreviewListener, which uses the context this adapter captured.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.ImagesBean;

import java.util.ArrayList;
import java.util.List;

import app.util.CommonUtils;

public class ImageAdapter extends RecyclerView.Adapter {
    public List<ImagesBean> images = new ArrayList<>();
    public Context context;

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageHolder imageHolder = (ImageHolder) holder;
        ImagesBean image = images.get(position);
        // The target size is the screen width by 248dp.
        CommonUtils.loadImage(imageHolder.image, image.ImageUrl, CommonUtils.getScreenWidth(), CommonUtils.dpToPx(248.0F));
        imageHolder.itemView.setOnClickListener(new ImagePreviewListener(this, image));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is stored while inflating so that click listeners can use it; creation
        // always happens before the first bind.
        View view = LayoutInflater.from(this.context = parent.getContext()).inflate(R.layout.adapter_image_item, parent, false);
        return new ImageHolder(view);
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView image;

        public ImageHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.image);
        }
    }
}
