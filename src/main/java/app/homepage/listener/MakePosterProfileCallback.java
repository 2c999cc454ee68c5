/*
 * Copies the loaded profile into MakePosterActivity: four fields take the name, mobile, WeChat id
 * and company full name, and four text views show them.
 */
package app.homepage.listener;

import com.ralvebex.aifangjin.bean.ProfileBean;
import com.ralvebex.aifangjin.ui.homepage.activity.MakePosterActivity;

import app.homepage.callback.ProfileListener;

/**
 * Fills the contact block and keeps the values that MakePosterSaveListener puts on the poster.
 */
public class MakePosterProfileCallback implements ProfileListener {
    public final MakePosterActivity activity;

    public MakePosterProfileCallback(MakePosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showProfile(ProfileBean bean) {
        activity.content = bean.Name;
        activity.title = bean.Mobile;
        activity.address = bean.WeixinId;
        // bean.Company must be non-null, or reading FullName throws after three fields are set and
        // before any view is filled.
        activity.price = bean.Company.FullName;
        activity.nicknameTextView.setText(activity.content);
        activity.phoneTextView.setText(activity.title);
        activity.nicknameView.setText(activity.address);
        activity.phoneView.setText(activity.price);
    }
}
