/*
 * Turns a share-dialog choice on the mine screen into a business card poster. It inflates the card
 * layout into the fragment's posterContainer and fills the avatar, QR code, name, position, star
 * rating, phone and company from the profile. It shows a loading dialog and, after a delay, hands
 * the view, dialog, container and chosen index to ShareScreenshotTask. The container is emptied
 * first, so only the new card is inside it.
 */
package app.mine.home;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.ProfileBean;
import com.ralvebex.aifangjin.widget.MyStarView;

import app.dialog.LoadingMessageDialog;
import app.dialog.ShareOptionDialog;
import app.media.ShareScreenshotTask;

import b.v.t;

public final class CardPosterCallback implements ShareOptionDialog.OptionSelectListener {
    public final MineFragment fragment;

    @Override
    public final void onSelect(int index) {
        MineFragment mineFragment = fragment;
        FragmentActivity activity = mineFragment.getActivity();
        ProfileBean profile = mineFragment.profile;
        ViewGroup viewGroup = mineFragment.posterContainer;
        // The raw index is wrapped so that the screenshot task receives the dialog's choice as a
        // ShareTarget.
        ChoiceIndex choiceIndex = new ChoiceIndex(index);
        // Without the activity, profile or container there is nothing to build, so no dialog is
        // shown and the container is left as it was.
        if (activity == null || profile == null || viewGroup == null) {
            return;
        }
        viewGroup.removeAllViews();
        // The dialog is shown before inflating and is handed to the screenshot task rather than
        // closed here.
        LoadingMessageDialog loadingDialog = new LoadingMessageDialog(activity);
        loadingDialog.messageView.setText("名片生成中");
        loadingDialog.showIfAlive();
        // Passing viewGroup as root attaches the card to it, so posterView is the container
        // itself, not the card's own root view.
        View posterView = LayoutInflater.from(activity).inflate(R.layout.layout_poster_conn, viewGroup);
        SimpleDraweeView headImageView = posterView.findViewById(R.id.iv_head);
        SimpleDraweeView qrCodeView = posterView.findViewById(R.id.iv_qr_code);
        TextView nameView = posterView.findViewById(R.id.user_name);
        TextView positionView = posterView.findViewById(R.id.tv_poster_position);
        TextView phoneView = posterView.findViewById(R.id.tv_phone);
        TextView companyView = posterView.findViewById(R.id.tv_company);
        MyStarView starView = posterView.findViewById(R.id.sv_star);
        t.loadImage(headImageView, profile.Avatar, t.dpToPx(105f), t.dpToPx(131f));
        t.loadImage(qrCodeView, profile.QRCode, t.dpToPx(45f), t.dpToPx(45f));
        nameView.setText(profile.Name);
        positionView.setText(profile.Position);
        starView.setStar(profile.StarPoint);
        phoneView.setText(profile.Mobile);
        ProfileBean.CompanyBean company = profile.Company;
        // Without a company, the company text keeps the layout's default.
        if (company != null) {
            companyView.setText(company.FullName);
        }
        // give the poster time to load its images before it is captured
        new Handler().postDelayed(new ShareScreenshotTask(posterView, loadingDialog, viewGroup,
                choiceIndex), 2000);
    }

    public CardPosterCallback(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }
}
