package app.homepage.listener;

import com.ralvebex.aifangjin.bean.RefSettingsBean;

import app.callback.RefSettingsListener;
import app.dialog.BindWechatDialog;

/**
 * A tap on the first missed day (state 2): offers the ways to earn its make-up sign-in (good
 * properties, publish, bind WeChat). Publishing is offered only while settings allow posts.
 */
public final class CouplePoliteSettingsCallback implements RefSettingsListener {
    public final CouplePoliteHolder holder;
    public final int position;

    public CouplePoliteSettingsCallback(CouplePoliteHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onSettingsReceived(RefSettingsBean settings) {
        if (settings != null && holder.activity.signInDays.get(position).state == 2) {
            BindWechatDialog.BindWechatOptions options = new BindWechatDialog.BindWechatOptions();
            options.callback = new CouplePoliteMenuListener(holder);
            options.cancelable = true;
            options.boundName = holder.activity.dateText;
            options.type = settings.DisablePost;
            new BindWechatDialog(holder.activity, options).show();
        }
    }
}
