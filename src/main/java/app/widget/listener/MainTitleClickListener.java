/*
 * Back action for the main title bar. If a back listener is set, it is cast to MainTitleListener
 * and its activity is asked to confirm discarding. Otherwise the title bar's activity is finished,
 * if it has one.
 */
package app.widget.listener;

import android.view.View;

import app.send.handler.MainTitleListener;

import com.ralvebex.aifangjin.widget.IMainTitle;

public final class MainTitleClickListener implements View.OnClickListener {

    public final IMainTitle titleBar;

    public MainTitleClickListener(IMainTitle titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick(View v) {
        if (titleBar.backListener != null) {
            MainTitleListener listener = (MainTitleListener) titleBar.backListener;
            listener.activity.confirmDiscard();
        } else {
            if (titleBar.activity != null) {
                titleBar.activity.finish();
            }
        }
    }
}
