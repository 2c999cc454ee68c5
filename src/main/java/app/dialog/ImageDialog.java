/*
 * Shows a centered poster loaded from options.linkUrl, together with a close button. Tapping the
 * poster calls gotoLink on the callback, if one is set, and then dismisses; the close button only
 * dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvebex.aifangjin.R;


public class ImageDialog extends Dialog implements View.OnClickListener {

    public ImageDialogOptions options;
    public ImageView closeView;
    public SimpleDraweeView posterView;

    public ImageDialog(Context context, ImageDialogOptions options) {
        super(context, R.style.CustomDialogStyle);
        setContentView(R.layout.dialog_image);
        this.options = options;

        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // Only horizontal gravity is set here and the width keeps its default, unlike the
            // bottom-sheet dialogs in this package.
            params.gravity = Gravity.CENTER_HORIZONTAL;
            getWindow().setAttributes(params);
        }
        closeView = findViewById(R.id.close);
        posterView = findViewById(R.id.poster);

        closeView.setOnClickListener(this);
        posterView.setOnClickListener(this);

        setCanceledOnTouchOutside(this.options.cancelable);

        // options must be non-null. linkUrl is read only at this point, in the constructor, with
        // the sizes 310 and 429 passed along with it.
        b.v.t.loadImage(posterView, this.options.linkUrl, b.v.t.dpToPx(310.0F), b.v.t.dpToPx(429.0F));
    }

    @Override
    public void onClick(View v) {
        // gotoLink runs before dismiss, so the callback runs while the dialog is still showing.
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.poster:
                if (this.options.callback != null) {
                    // open the banner's link in the web page screen
                    this.options.callback.gotoLink();
                }
                dismiss();
                break;
        }
    }

    public interface ImageDialogCallback {
        void closeWindow();
        void gotoLink();
    }

    public static class ImageDialogOptions {
        public ImageDialogCallback callback;
        public boolean cancelable;
        public String linkUrl;
    }
}
