/*
 * Shows a bottom sheet of up to three menu entries plus a cancel entry, all set up from a
 * BindWechatOptions object passed to the constructor. The constructor first lays out the window
 * and makes this dialog the click listener of every entry. It then applies the options: type
 * decides whether the second entry and its divider appear, and a non-empty boundName switches the
 * bind entry to its bound text and color and makes it not clickable. Taps go to onClick, which
 * passes index 0, 1 or 2 to the optional callback and then dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralvebex.aifangjin.R;

public class BindWechatDialog extends Dialog implements View.OnClickListener {

    public BindWechatOptions options;
    public TextView firstOptionView;
    public TextView secondOptionView;
    public TextView bindWechatView;
    public TextView cancelView;
    public View divider;

    public Context context;

    /**
     * options must be non-null. The constructor reads type, cancelable and boundName from it
     * straight away, while onClick reads callback only at tap time, so a callback assigned after
     * construction is still used.
     */
    public BindWechatDialog(Context context, BindWechatOptions options) {
        super(context, R.style.CustomDialogStyle);
        setContentView(R.layout.dialog_bind_wechat);
        this.options = options;
        this.context = context;

        // The transparent background lets the layout draw its own shape. MATCH_PARENT width with
        // BOTTOM gravity stretches the sheet across the bottom edge of the screen.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            getWindow().setAttributes(params);
        }

        firstOptionView = findViewById(R.id.first_option);
        secondOptionView = findViewById(R.id.second_option);
        bindWechatView = findViewById(R.id.bind_wechat);
        cancelView = findViewById(R.id.cancel);
        divider = findViewById(R.id.divider);

        firstOptionView.setOnClickListener(this);
        secondOptionView.setOnClickListener(this);
        bindWechatView.setOnClickListener(this);
        cancelView.setOnClickListener(this);


        // Only type 0 shows the second entry. Any other value, for example 1, hides it and its
        // divider with GONE so the layout closes the gap.
        if (this.options.type == 0) {
            secondOptionView.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        } else {
            secondOptionView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        // This governs only taps outside the dialog; the back key still cancels it.
        setCanceledOnTouchOutside(this.options.cancelable);

        // This block must stay after the setOnClickListener calls above, because setting a
        // listener makes a view clickable again and would undo setClickable(false). A null or
        // empty boundName counts as not bound.
        if (!TextUtils.isEmpty(this.options.boundName)) {
            bindWechatView.setText("绑定微信（已绑定）");
            bindWechatView.setClickable(false);
            bindWechatView.setTextColor(context.getResources().getColor(R.color.color_wechat_bound));
        } else {
            bindWechatView.setText("绑定微信");
            bindWechatView.setClickable(true);
            bindWechatView.setTextColor(context.getResources().getColor(R.color.color_text_dark));
        }
    }

    @Override
    public void onClick(View v) {
        // Each option reports its index to the callback, if one is set. Every option
        // dismisses the dialog, whether or not a callback is set.
        switch (v.getId()) {
            case R.id.first_option:
                if (this.options.callback != null)
                    this.options.callback.onMenuItemClick(0);
                dismiss();
                break;
            case R.id.second_option:
                if (this.options.callback != null) {
                    this.options.callback.onMenuItemClick(1);
                }
                dismiss();
                break;
            case R.id.bind_wechat:
                if (this.options.callback != null)
                    this.options.callback.onMenuItemClick(2);
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    public interface BindWechatCallback {
        void onMenuItemClick(int index);
    }

    public static class BindWechatOptions {
        public BindWechatCallback callback;
        public boolean cancelable;
        public String boundName;
        public int type;
    }
}
