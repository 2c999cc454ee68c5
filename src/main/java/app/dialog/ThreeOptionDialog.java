/*
 * Bottom-sheet menu with two action buttons and a cancel button: the first reports option 0 and
 * the second option 1 to config.listener. The third view, bound to the cancelButton id, only
 * dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralvebex.aifangjin.R;

public class ThreeOptionDialog extends Dialog implements View.OnClickListener {
    public ThreeOptionDialogConfig config;
    public TextView firstButton,secondButton,thirdButton;

    public ThreeOptionDialog(Context context, ThreeOptionDialogConfig config) {
        super(context, R.style.CustomDialogStyle);
        setContentView(R.layout.three_option_layout);
        this.config = config;

        // A transparent background, full width and bottom gravity make the layout appear as a
        // sheet anchored to the bottom of the screen.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity= Gravity.BOTTOM;
            getWindow().setAttributes(params);
        }

        firstButton = findViewById(R.id.firstButton);
        secondButton = findViewById(R.id.secondButton);
        thirdButton = findViewById(R.id.cancelButton);


        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
        thirdButton.setOnClickListener(this);
        setCanceledOnTouchOutside(config.cancelable);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.firstButton:
                // The listener is called before dismiss(), so it runs while the dialog is still
                // showing; a null listener still lets the button close the dialog.
                if (config.listener != null) {
                    config.listener.onOptionSelected(0);
                }
                dismiss();
                break;
            case R.id.secondButton:
                if (config.listener != null) {
                    config.listener.onOptionSelected(1);
                }
                dismiss();
                break;
            case R.id.cancelButton:
                dismiss();
                break;
        }
    }



    /**
     * listener is read on click and cancelable in the constructor, where it only affects outside
     * taps.
     */
    public static class ThreeOptionDialogConfig {
        public OptionListener listener;
        public boolean cancelable;
    }

    /**
     * Receives 0 for the first button or 1 for the second; the cancel button never reaches it.
     */
    public static interface OptionListener {
        public void onOptionSelected(int option);
    }
}
