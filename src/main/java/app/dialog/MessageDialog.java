/*
 * Centered message popup whose title, message and outside-tap behavior come from
 * MessageDialogConfig. The rate button hands control to RateAppClickListener, which uses
 * config.listener to reach an activity and open the market page; the close button only dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralvebex.aifangjin.R;

public class MessageDialog extends Dialog {
    public MessageDialogConfig config;
    public TextView messageView, titleView, rateButton, closeButton;


    public MessageDialog(Context context, MessageDialogConfig config) {
        super(context, R.style.CustomDialogStyle);
        this.config = config;
        setContentView(R.layout.message_dialog_layout);


        // Only gravity is changed here, so unlike the bottom sheets the width stays whatever the
        // dialog style provides.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.gravity = Gravity.CENTER;
            getWindow().setAttributes(params);
        }

        titleView = findViewById(R.id.titleView);
        messageView = findViewById(R.id.messageView);
        rateButton = findViewById(R.id.rateButton);
        closeButton = findViewById(R.id.tvClose);

        this.setCanceledOnTouchOutside(config.cancelable);
        titleView.setText(config.title);
        messageView.setText(config.message);

        rateButton.setOnClickListener(new RateAppClickListener(this));

        closeButton.setOnClickListener(new DismissClickListener(this));

    }

    public static interface MessageDialogListener {
    }

    /**
     * For the rate button to work, listener must be an UpdateDialogListener; if listener is null,
     * that button does nothing.
     */
    public static class MessageDialogConfig {
        public boolean cancelable;
        public String message;
        public String title;
        public MessageDialogListener listener;
    }
}
