/*
 * A dropdown of five text options that appears as soon as it is constructed, placed under the
 * anchor layout the caller passes in. Every option click goes to onClick, which forwards an index
 * and the option's current text to the listener held in the AccessAnchor. The popup does not
 * dismiss itself after a selection.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.ui.customer.activity.CustomAccessRecordsActivity;

public class AccessRecordPopup extends PopupWindow implements View.OnClickListener {

    public TextView option1;
    public TextView option2;
    public TextView option3;
    public TextView option4;
    public TextView option5;

    public View contentView;

    /**
     * Holds both the anchor layout and the listener. It must be non-null, because the constructor
     * and onClick both dereference it.
     */
    public AccessAnchor anchor = null;

    public static class AccessAnchor {
        public AccessListener listener;
        public LinearLayout anchorView;
    }

    /**
     * Receives the option chosen in the popup.
     */
    public interface AccessListener {
        /**
         * index runs from 0 to 3, and content is the option's displayed text at the moment of the
         * click.
         */
        void onItemSelected(int index, String content);
    }

    public AccessRecordPopup(Context context, AccessAnchor anchor) {
        super(context, null, 0);

        final LayoutInflater inflater = LayoutInflater.from(context);

        contentView = inflater.inflate(R.layout.popup_access_record, null);
        setContentView(contentView);
        this.anchor = anchor;

        View view = contentView;
        option1 = view.findViewById(R.id.option1);
        option2 = view.findViewById(R.id.option2);
        option3 = view.findViewById(R.id.option3);
        option4 = view.findViewById(R.id.option4);
        option5 = view.findViewById(R.id.option5);

        option1.setOnClickListener(this);
        option2.setOnClickListener(this);
        option3.setOnClickListener(this);
        option4.setOnClickListener(this);
        option5.setOnClickListener(this);

        // With focus and outside touches both off, a tap elsewhere on screen is not delivered to
        // the popup, so it does not close it.
        setFocusable(false);

        setOutsideTouchable(false);

        setBackgroundDrawable(new BitmapDrawable());

        // Show below the anchor, shifted right by a fixed offset
        showAsDropDown(anchor.anchorView,
                context.getResources().getDimensionPixelOffset(R.dimen.d_24), 0);
    }

    /**
     * Reports the clicked option's index and text; option4 reports nothing.
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // The listener is checked once here so that no case needs its own null check; with no
        // listener, every click is ignored.
        if (anchor.listener == null) return;

        switch (view.getId()) {
            case R.id.option1: {
                AccessListener listener = anchor.listener;
                String s = option1.getText().toString();
                listener.onItemSelected(0, s);
                break;
            }

            case R.id.option2: {
                AccessListener listener = anchor.listener;
                String s = option2.getText().toString();
                listener.onItemSelected(1, s);
                break;
            }

            case R.id.option3: {
                AccessListener listener = anchor.listener;
                String s = option3.getText().toString();
                listener.onItemSelected(2, s);
                break;
            }

            // The fifth option reports index 3, so the reported indices stay contiguous. For
            // example, clicking option1 showing "A" calls onItemSelected(0, "A").
            case R.id.option5: {
                AccessListener listener = anchor.listener;
                String s = option5.getText().toString();
                listener.onItemSelected(3, s);
                break;
            }

            default:
                break;
        }
    }
}
