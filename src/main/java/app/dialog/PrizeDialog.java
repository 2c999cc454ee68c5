/*
 * Displays a prize in a centered dialog: a fixed image plus the title, name and description of the
 * PrizeDirectoryItemBean in options. Every text is copied into its view once in the constructor,
 * so options.item must be non-null, and later changes to the item are not shown. No click
 * listeners are registered, so the dialog offers no buttons of its own.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import cn.smssdk.gui.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvebex.aifangjin.bean.PrizeDirectoryItemBean;

public class PrizeDialog extends Dialog {
    public TextView titleView, nameView, descriptionView;
    public SimpleDraweeView imageView;
    public PrizeOptions options;

    public PrizeDialog(Context context, PrizeOptions options) {
        super(context, R.style.CustomDialogStyle);
        setContentView(R.layout.dialog_prize);
        this.options = options;

        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.gravity = Gravity.CENTER;
            getWindow().setAttributes(params);
        }

        imageView = findViewById(com.ralvebex.aifangjin.R.id.video);
        titleView = findViewById(R.id.tv_title);
        nameView = findViewById(R.id.tv_name);
        descriptionView = findViewById(com.ralvebex.aifangjin.R.id.tv_username);

        setCanceledOnTouchOutside(options.cancelable);

        titleView.setText(options.item.Title);

        // The image is always the same bundled resource, whatever the item.
        imageView.setImageResource(R.mipmap.prize_image);
        nameView.setText(this.options.item.Name);
        descriptionView.setText(this.options.item.Description);
    }

    public static class PrizeOptions {
        public PrizeDirectoryItemBean item;
        public boolean cancelable;
    }
}
