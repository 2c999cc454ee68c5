/*
 * Shows whether the current user profile has a WeChat binding. The constructor inflates the layout
 * and looks up its child views. updateBindState then reads the ProfileBean from t.getProfile() and
 * shows the profile block, shows the bind hint, or hides both, recording the outcome in bindState.
 */
package app.widget.listener;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.v.t;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.ProfileBean;

/**
 * bindState follows t.getProfile() at the time of the call; call updateBindState again to refresh it.
 */
public class BindStateView extends LinearLayout {

    public LinearLayout container;

    public TextView nicknameView;

    public TextView bindHint;

    /**
     * 绑定状态：-1=无用户资料，0=未绑定微信，1=已绑定微信。
     */
    public int bindState = -1;

    public SimpleDraweeView avatarView;

    public BindStateView(Context context) {
        super(context, null);
        // Inflates into this view itself; the lookups below depend on this having run first.
        LinearLayout.inflate(context, R.layout.widget_bind_state, this);
        container = findViewById(R.id.profile_container);
        nicknameView = findViewById(R.id.profile_nickname);
        avatarView = findViewById(R.id.profile_avatar);
        bindHint = findViewById(R.id.bind_hint);
        // Runs last because it writes to the views found above.
        updateBindState();
    }

    /**
     * 更新展示的绑定状态。
     */
    public void updateBindState() {
        ProfileBean profile = t.getProfile();
        if (profile != null) {
            // A null or empty WeixinId counts as unbound.
            if (TextUtils.isEmpty(profile.WeixinId)) {
                container.setVisibility(GONE);
                bindHint.setVisibility(VISIBLE);
                bindState = 0;
            } else {
                container.setVisibility(VISIBLE);
                bindHint.setVisibility(GONE);
                nicknameView.setText(profile.WechatNickname);
                // The avatar is requested at 64 dp on each side, converted to pixels.
                t.loadImage(avatarView, profile.WechatAvatar, t.dpToPx(64.0F), t.dpToPx(64.0F));
                bindState = 1;
            }
        } else {
            // With no profile, both the profile block and the hint are hidden.
            container.setVisibility(GONE);
            bindHint.setVisibility(GONE);
            bindState = -1;
        }
    }

    public int getBindState() {
        return bindState;
    }
}
