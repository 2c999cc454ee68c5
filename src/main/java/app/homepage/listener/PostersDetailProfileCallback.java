/*
 * Copies the loaded profile into PostersDetailActivity. The name, mobile, WeChat id and company
 * full name go to four fields and their text views, and the QR code value goes to rawLink.
 */
package app.homepage.listener;

import com.ralvebex.aifangjin.bean.ProfileBean;
import com.ralvebex.aifangjin.ui.homepage.activity.PostersDetailActivity;

import app.homepage.callback.ProfileListener;

/**
 * Fills the contact block and keeps the values that PostersShareCallback puts on the poster.
 */
public class PostersDetailProfileCallback implements ProfileListener {
    public final PostersDetailActivity activity;

    public PostersDetailProfileCallback(PostersDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showProfile(ProfileBean bean) {
        activity.content = bean.Name;
        activity.title = bean.Mobile;
        activity.address = bean.WeixinId;
        // bean.Company must be non-null; otherwise this throws after three fields are set and
        // before rawLink or any view is filled.
        activity.price = bean.Company.FullName;
        activity.rawLink = bean.QRCode;
        activity.nicknameView.setText(activity.content);
        activity.phoneView.setText(activity.title);
        activity.wechatView.setText(activity.address);
        activity.addressView.setText(activity.price);
    }
}
