/*
 * Toggles whether a customer communication's body is collapsed. The PackUpView's option listener
 * supplies both the shared bean and the adapter that shows it.
 */
package app.widget.listener;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.customer.adapter.CommunicationOptionListener;

import com.ralvebex.aifangjin.bean.CustomerCommunication;
import com.ralvebex.aifangjin.widget.PackUpView;

public class PackUpClickListener implements View.OnClickListener {

    public final PackUpView view;

    public PackUpClickListener(PackUpView view) {
        this.view = view;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        if (view.optionListener != null) {
            // optionListener must be a CommunicationOptionListener, as this cast requires.
            CommunicationOptionListener listener = (CommunicationOptionListener) view.optionListener;
            RecyclerView.Adapter adapter = listener.adapter;
            CustomerCommunication bean = listener.communication;
            // Flips the shared bean's flag, then notifyDataSetChanged() redraws; with no listener, nothing
            // happens.
            bean.bodyClose = !bean.bodyClose;
            // The whole adapter is refreshed, so the bean's row position is not needed here.
            adapter.notifyDataSetChanged();
        }
    }
}
