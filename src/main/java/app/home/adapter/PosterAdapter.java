/*
 * Lists posters as cover images and opens a detail screen for the tapped poster. onBindViewHolder
 * loads each poster's cover URL into the row's image. The holder's click handler starts
 * PostersDetailActivity with that same cover URL under the "CoverUrl" extra, read from the list at
 * the holder's current position. The list is held by reference, so it must stay in step with the
 * change notifications the adapter receives.
 */
package app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.smssdk.gui.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvebex.aifangjin.bean.AcquisitionPostersBean;
import com.ralvebex.aifangjin.ui.homepage.activity.PostersDetailActivity;

import app.util.CommonUtils;

import java.util.List;

public class PosterAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<AcquisitionPostersBean> posters;

    public PosterAdapter(Context context, List<AcquisitionPostersBean> posters) {
        this.context = context;
        this.posters = posters;
    }

    @Override
    public int getItemCount() {
        return posters.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PosterViewHolder _holder = (PosterViewHolder) holder;
        // Runs for each row scrolled into view, so the cover URL is read fresh from the list at
        // that position and replaces whatever the recycled view showed.
        CommonUtils.loadImage(_holder.coverImage, posters.get(position).CoverUrl, 0, 0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_poster, parent, false);
        return new PosterViewHolder(view);
    }

    public class PosterViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView coverImage;

        public PosterViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv_cover);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guards against clicks that arrive while the holder has no current position,
                    // which would otherwise index the list with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The detail screen receives only the cover URL, not the poster object, so it
                    // must read the "CoverUrl" extra.
                    context.startActivity(new Intent(context, PostersDetailActivity.class)
                            .putExtra("CoverUrl", posters.get(getAdapterPosition()).CoverUrl));
                }
            });
        }
    }
}
