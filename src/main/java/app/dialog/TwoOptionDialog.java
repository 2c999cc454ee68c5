/*
 * Shows a bottom sheet with two choice rows, reports the tapped row as index 0 or 1 to a
 * TwoOptionListener, and then dismisses. It follows the same options pattern as ShareOptionDialog,
 * but TwoOptionOptions sets no field defaults, so cancelable is false unless the caller sets it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.ralvebex.aifangjin.R;

public class TwoOptionDialog extends Dialog implements View.OnClickListener {

    public LinearLayout firstLayout, secondLayout;
    public TwoOptionOptions options;

    public TwoOptionDialog(Context context, TwoOptionOptions options) {
        super(context, R.style.CustomDialogStyle);
        setContentView(R.layout.dialog_two_option);
        this.options = options;

        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            getWindow().setAttributes(params);
        }
        firstLayout = findViewById(R.id.meat_food);
        secondLayout = findViewById(R.id.vegetarian_food);
        firstLayout.setOnClickListener(this);
        secondLayout.setOnClickListener(this);

        // With cancelable false, outside taps do nothing, and only a row or the back key closes
        // the sheet.
        setCanceledOnTouchOutside(options.cancelable);
    }

    @Override
    public void onClick(View v) {
        // The first row reports 0 and the second 1. Dismiss runs whether or not a callback is set.
        switch (v.getId()) {
            case R.id.meat_food:
                if (this.options.callback != null)
                    this.options.callback.onSelect(0);
                dismiss();
                break;
            case R.id.vegetarian_food:
                if (this.options.callback != null)
                    this.options.callback.onSelect(1);
                dismiss();
                break;
        }
    }

    public interface TwoOptionListener {
        void onSelect(int index);
    }

    public static class TwoOptionOptions {
        public TwoOptionListener callback;
        public boolean cancelable;
    }
}
