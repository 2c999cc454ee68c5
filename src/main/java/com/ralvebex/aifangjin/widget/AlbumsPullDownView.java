/*
 * Pull-down album picker: it inflates its layout hidden, fills a vertical RecyclerView with media
 * folders through setAlbums, and slides the list upward to collapse it in hide. The adapter
 * renders each folder's first item as the cover, along with the folder's name and item count, and
 * highlights the row whose index equals selectedIndex. setOptionListener stores the listener and
 * also copies it into the adapter. hide reports the collapse to that listener before it animates.
 * Touches on the content layout go to a listener object holding this view, and row clicks go to
 * one holding the adapter.
 */
package com.ralvebex.aifangjin.widget;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.v.t;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvebex.aifangjin.ui.media.SelectMediaActivity.MediaSelectCallback;
import com.umeng.umcrash.R;

import app.media.MediaFolder;
import app.widget.listener.AlbumSelectClickListener;
import app.widget.listener.AlbumsHideRunnable;
import app.widget.listener.AlbumsTouchListener;

import java.util.ArrayList;
import java.util.List;

public class AlbumsPullDownView extends LinearLayout {

  /**
   * hide uses menuHeight as the slide distance. animDuration is used both as the animation length
   * and as the delay before the hide runnable runs.
   */
  public int menuHeight = t.dpToPx(485.0F);
  public long animDuration = 300;

  /**
   * isExpanded starts false, so hide does nothing until something sets this to true.
   */
  public boolean isExpanded = false;

  public Context context;

  public RelativeLayout contentLayout;

  // 相册列表
  public RecyclerView albumList;
  public AlbumAdapter adapter;

  public OnOptionListener optionListener;

  // 点击相册回调
  public interface OnOptionListener {

  }

  // 初始化
  public AlbumsPullDownView (Context context, AttributeSet attrs) {
    super(context, attrs);

    this.context = context;
    inflate(context, R.layout.layout_albums_pull_down, this);
    // The picker starts invisible and takes no layout space.
    setVisibility(View.GONE);

    // 捕获界面组件
    this.contentLayout = findViewById(R.id.content);

    // 相册列表
    this.albumList = findViewById(R.id.album_list);
    this.albumList.setLayoutManager(new LinearLayoutManager(context));
    this.adapter = new AlbumAdapter();
    albumList.setAdapter(adapter);

    // 触摸事件
    this.contentLayout.setOnTouchListener(new AlbumsTouchListener(this));
  }

  // 收起动画
  public void hide() {
    // The guard keeps a second call from replaying the animation and from notifying the listener
    // twice.
    if (!isExpanded) {
      return;
    }
    isExpanded = false;
    if (this.optionListener != null) {
      ((MediaSelectCallback) this.optionListener).onExpandChanged(false);
    }

    // The list slides from its resting offset 0 to -menuHeight, which moves it up by the full menu
    // height over animDuration milliseconds.
    ObjectAnimator animatorY = ObjectAnimator.ofFloat(albumList, View.TRANSLATION_Y, 0, -menuHeight).setDuration(animDuration);
    animatorY.start();

    // The runnable is posted with the same delay as the animation, so it runs once the slide has
    // finished. The no-argument Handler binds to the calling thread's Looper, so hide must run on
    // a thread that has one.
    new Handler().postDelayed(new AlbumsHideRunnable(this), animDuration);
  }

  // Getter & Setter

  /**
   * 设置相册
   */
  public void setAlbums(List<MediaFolder> albums) {
    // A null list leaves the current albums in place, while an empty list clears them.
    if (albums != null) {
      adapter.albums.clear();
      adapter.albums.addAll(albums);
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * The adapter gets the listener as it is at this call. Assigning the field directly later does
   * not reach the adapter.
   */
  public void setOptionListener(OnOptionListener listener) {
    this.optionListener = listener;
    if (adapter != null) {
      adapter.optionListener = listener;
    }
  }

  // 适配器
  public static class AlbumAdapter extends RecyclerView.Adapter {

    public Context context;
    public OnOptionListener optionListener;
    public List<MediaFolder> albums = new ArrayList<>();
    /**
     * With 0, the first row is highlighted until the index is changed.
     */
    public int selectedIndex = 0; // 选中的相册索引

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
      // onBindViewHolder reads colors from the context captured here, which is set before any bind
      // because RecyclerView creates a holder before binding it.
      this.context = parent.getContext();
      View item = LayoutInflater.from(context).inflate(R.layout.item_album, parent, false);
      return new AlbumViewHolder(item);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder (RecyclerView.ViewHolder holder, int position) {
      AlbumViewHolder vh = (AlbumViewHolder) holder;
      MediaFolder album = albums.get(position);
      // Every folder must hold at least one item, because the cover always comes from
      // items.get(0).
      t.loadImage(vh.cover, album.items.get(0).path, t.dpToPx(50.0F), t.dpToPx(50.0F));
      // The folder at that fixed camera path is shown as "相机". Any other folder, or one with a
      // null path, shows its own name.
      vh.nameView.setText(album.path != null && album.path.equals("/storage/emulated/0/DCIM/Camera") ? "相机" : album.name);
      // A folder with 12 items shows "(12)".
      vh.countView.setText("(" + album.items.size() + ")");
      // Both the name and the count use color_main on the selected row and color_text_dark on
      // every other row.
      vh.nameView.setTextColor(context.getResources().getColor(selectedIndex == position ? R.color.color_main : R.color.color_text_dark));
      vh.countView.setTextColor(context.getResources().getColor(selectedIndex == position ? R.color.color_main : R.color.color_text_dark));
      // A new click listener is created on each bind so that it carries this row's position and
      // folder.
      vh.itemView.setOnClickListener(new AlbumSelectClickListener(this, position, album));
    }

    @Override
    public int getItemCount () {
      return albums.size();
    }

    public static class AlbumViewHolder extends RecyclerView.ViewHolder {
      public SimpleDraweeView cover;
      public TextView nameView;
      public TextView countView;
      public AlbumViewHolder (View item) {
        super(item);
        this.cover = item.findViewById(R.id.album_cover);
        this.nameView = item.findViewById(R.id.album_name);
        this.countView = item.findViewById(R.id.album_count);
      }
    }
  }

}
