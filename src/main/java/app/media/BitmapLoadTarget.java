package app.media;

import android.app.Activity;
import android.content.Context;
import android.util.Size;

import com.ralvebex.aifangjin.R;

import app.dialog.LoadingMessageDialog;

/** Loads a share thumbnail with a progress dialog; a failed load hands on the default image. */
public class BitmapLoadTarget extends BitmapTarget {
    public final Context context;
    public final BitmapCallback listener;
    public final LoadingMessageDialog loadingDialog;
    public final int defaultImageRes = R.mipmap.picture_placeholder;
    public final Size size = new Size(150, 150);

    public BitmapLoadTarget(Activity activity, BitmapCallback listener) {
        super(new Size(150, 150));
        this.context = activity;
        this.listener = listener;
        this.loadingDialog = new LoadingMessageDialog(activity);
    }
}
