/*
 * Modal confirm prompt set up through ConfirmDialogBuilder: build() passes the builder into the
 * constructor, which inflates the layout, copies the message and labels onto the views, and picks
 * a two-button or single-button layout from style. Each button's listener dismisses the dialog and
 * then reports a choice through the builder's ChoiceListener: 1 for confirm or neutral, 0 for
 * cancel. showSafely guards show() against a missing or finishing activity.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvebex.aifangjin.R;

public class ConfirmDialog extends Dialog{
    public ConfirmDialogBuilder config;
    public Activity activity;
    public TextView neutralButton;
    public TextView confirmButton, cancelButton;
    public ConfirmDialog(Activity activity, ConfirmDialogBuilder config,Object unused){
        super(activity);
        this.config = config;
        this.activity = activity;
        setContentView(R.layout.confirm_dialog_layout);
        LinearLayout buttonLayout = findViewById(R.id.buttonLayout);
        TextView textView = findViewById(com.umeng.umcrash.R.id.message);

        cancelButton = findViewById(R.id.close);
        confirmButton = findViewById(R.id.confirm);
        neutralButton = findViewById(R.id.neutral);

        textView.setText(config.message);
        confirmButton.setText(config.confirmText);
        neutralButton.setText(config.confirmText);
        cancelButton.setText(config.cancelText);

        // Style 2, the builder default, shows the confirm/cancel row and hides the lone neutral
        // button; any other value does the reverse.
        if(config.style == 2){
            buttonLayout.setVisibility(View.VISIBLE);
            neutralButton.setVisibility(View.GONE);
        }else{
            buttonLayout.setVisibility(View.GONE);
            neutralButton.setVisibility(View.VISIBLE);
        }

        confirmButton.setOnClickListener(new ConfirmClickListener(this));

        neutralButton.setOnClickListener(new NegativeClickListener(this));

        cancelButton.setOnClickListener(new CancelClickListener(this));

    }

    /**
     * Skips showing when the host activity is null or finishing, and does not call show() again on
     * a dialog that is already visible.
     */
    public void showSafely(){
        if(activity == null || activity.isFinishing()){
            return;
        }
        if(!isShowing()){
            show();
        }
    }


    /**
     * Holds the defaults (style 2, the default confirm and cancel labels, message "?"), which
     * callers can overwrite before build().
     */
    public static class ConfirmDialogBuilder{
        public int style = 2;
        public ChoiceListener choiceListener;
        public String confirmText = "确定";
        public String cancelText = "取消";
        public String message = "?";

        public ConfirmDialog build(Activity activity){
            ConfirmDialog dialog = new ConfirmDialog(activity, this, null);
            return dialog;
        }
   }

    public interface ChoiceListener{
        public void onChoiceMade(int choice);
    }
}
