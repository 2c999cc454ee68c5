/*
 * Shows a bottom sheet with up to three choice rows and reports the tapped row as index 0, 1 or 2
 * to an OptionSelectListener before dismissing. ThreeOptionOptions defaults to cancelable and mode
 * 3. Mode 2 hides the third row; any other value shows all three.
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

public class ShareOptionDialog extends Dialog implements View.OnClickListener {
    public LinearLayout firstLayout, secondLayout, thirdLayout;
    public ThreeOptionOptions options;

    public ShareOptionDialog(Context context, ThreeOptionOptions options) {
        super(context, R.style.CustomDialogStyle);
        setContentView(R.layout.dialog_three_option2);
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
        thirdLayout = findViewById(R.id.both_food);

        // Once hidden with GONE, the third row cannot be tapped, so index 2 is reported only when
        // the mode is not 2.
        if (options.mode == 2)
            thirdLayout.setVisibility(View.GONE);

        firstLayout.setOnClickListener(this);
        secondLayout.setOnClickListener(this);
        thirdLayout.setOnClickListener(this);

        setCanceledOnTouchOutside(options.cancelable);
    }

    @Override
    public void onClick(View v) {
        // The index follows the row order: the first row gives 0, the second 1 and the third 2. A
        // tap with no callback set still dismisses the dialog.
        switch (v.getId()) {
            case R.id.meat_food:
                if (options.callback != null)
                    options.callback.onSelect(0);
                dismiss();
                break;
            case R.id.vegetarian_food:
                if (options.callback != null)
                    options.callback.onSelect(1);
                dismiss();
                break;
            case R.id.both_food:
                if (options.callback != null)
                    options.callback.onSelect(2);
                dismiss();
                break;
        }
    }

    public interface OptionSelectListener {
        void onSelect(int index);
    }

    public static class ThreeOptionOptions {
        public ShareOptionDialog.OptionSelectListener callback;
        /**
         * With these defaults, a caller that only sets callback gets all three rows and a sheet
         * that closes on outside taps.
         */
        public boolean cancelable = true;
        public int mode = 3;
    }
}
