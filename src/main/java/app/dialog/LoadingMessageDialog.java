/*
 * Shows a loading animation and a message view on a transparent background. showIfAlive shows the
 * dialog only while its activity is still running.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.umeng.umcrash.R;

public class LoadingMessageDialog extends Dialog {
    public TextView messageView;
    public Activity activity;

    public LoadingMessageDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_message2);
        if (getWindow() != null)
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        b.v.t.loadResource(findViewById(com.ralvebex.aifangjin.R.id.loading_animation), R.drawable.loading_animation_gif);
        messageView = findViewById(R.id.message);
    }

    /**
     * This skips show when the activity is finishing, so the dialog is never shown over an
     * activity that is going away. It also skips show when already showing, so repeated calls have
     * no extra effect.
     */
    public void showIfAlive() {
        if ((this.activity != null) && !this.activity.isFinishing() && !isShowing())
            show();
    }
}
