/*
 * Opens the share dialog from the mine screen's avatar in mode 2, with CardPosterCallback handling
 * the choice. Nothing opens until the fragment has a profile.
 */
package app.mine.home;

import android.content.Context;
import android.view.View;

import app.dialog.ShareOptionDialog;

public final class ShareDialogClickListener implements View.OnClickListener {
    public final MineFragment fragment;

    @Override
    public final void onClick(View it) {
        MineFragment mineFragment = fragment;
        if (mineFragment.profile != null) {
            ShareOptionDialog.ThreeOptionOptions options = new ShareOptionDialog.ThreeOptionOptions();
            // Mode 2 differs from the activity detail share dialog, which leaves mode unset.
            options.mode = 2;
            options.callback = new CardPosterCallback(mineFragment);
            Context context = mineFragment.context;
            new ShareOptionDialog(context, options).show();
        }
    }

    public ShareDialogClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }
}
