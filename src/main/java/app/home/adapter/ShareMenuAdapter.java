/*
 * Shows a fixed text menu of four entries and passes taps on to a lucky-draw screen. The adapter
 * does nothing with a tap by itself: the owner must set callback, and the click casts it to
 * LuckyDrawCallbackListener to reach the LuckyDrawActivity whose state decides what happens. Until
 * callback is set, taps are ignored.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.ui.homepage.activity.LuckyDrawActivity;

import app.dialog.ConfirmDialog;
import app.homepage.listener.LuckyDrawCallbackListener;
import app.homepage.listener.PrizeTapConfirmListener;

public class ShareMenuAdapter extends RecyclerView.Adapter {

    public Context context;

    public ShareMenuAdapter(Context context) {
        this.context = context;
    }

    public class ShareMenuViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public ShareMenuViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_name_text);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read on every tap, so callback can be set or replaced after the rows are
                    // created.
                    final ShareMenuCallback callback = getAdapter().callback;
                    if (null != callback) {
                        final ShareMenuViewHolder holder = ShareMenuViewHolder.this;
                        int position = holder.getAdapterPosition();
                        // A row being removed reports NO_POSITION; returning here keeps -1 away
                        // from handlePrizeTap and the dialog listener.
                        if (position == RecyclerView.NO_POSITION) return;
                        // ShareMenuCallback declares no methods, so the concrete type is needed;
                        // any other implementation makes this cast throw ClassCastException.
                        LuckyDrawCallbackListener listener = (LuckyDrawCallbackListener) callback;
                        LuckyDrawActivity activity = listener.activity;
                        // after the draw is used up, ask before going on
                        if (activity.prizeId != 0) {
                            // When prizeId is not zero, a confirm dialog is shown first. The
                            // tapped position goes to PrizeTapConfirmListener.
                            ConfirmDialog.ConfirmDialogBuilder dialog = new ConfirmDialog.ConfirmDialogBuilder();
                            dialog.message = "您已抽完奖，此操作不会再为您增加中奖概率";
                            dialog.confirmText = "继续前往";
                            dialog.cancelText = "关闭";
                            dialog.choiceListener = new PrizeTapConfirmListener(listener, position);
                            // The dialog is built on the activity object held by the
                            // LuckyDrawActivity, not on this adapter's context.
                            dialog.build(activity.activity).show();
                        } else {
                            // When prizeId is zero, the action runs at once for this position.
                            LuckyDrawActivity.handlePrizeTap(activity, position);
                        }
                    }
                }
            });
        }

        final ShareMenuAdapter getAdapter() {
            return ShareMenuAdapter.this;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_share_menu, parent, false);
        ShareMenuViewHolder holder = new ShareMenuViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShareMenuViewHolder myHolder = (ShareMenuViewHolder) holder;
        // The click passes these same position numbers on, so this order ties each title to what
        // its tap triggers.
        switch (position) {
            case 0:
                myHolder.textView.setText("分享房源");
                break;
            case 1:
                myHolder.textView.setText("发布房源");
                break;
            case 2:
                myHolder.textView.setText("记录好客");
                break;
            case 3:
                myHolder.textView.setText("绑定微信");
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at 4 to match the switch; any position past 3 would show an unset title.
        return 4;
    }

    /**
     * Null until the owner sets it; while it is null, taps do nothing.
     */
    public ShareMenuCallback callback;

    public interface ShareMenuCallback {

    }

}
