/*
 * Ends one spin of the lucky-draw wheel. It is built with the angle the animation stops at and the
 * prize it lands on, and it acts once the animator reports its end.
 */
package app.homepage.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.PrizeDirectoryItemBean;
import com.ralvebex.aifangjin.ui.homepage.activity.LuckyDrawActivity;

import app.dialog.PrizeDialog;

/**
 * When the wheel stops on the prize: keeps its angle, shows the drawn button image (it stays off)
 * and the prize dialog.
 */
public final class LuckyDrawAnimationEndListener extends AnimatorListenerAdapter {
    public final LuckyDrawActivity activity;
    /**
     * The final rotation of this spin; it is stored so the activity's currentAngle matches where
     * the wheel rests.
     */
    public final float angle;
    /**
     * The prize the wheel lands on; it is passed unchanged as the dialog's item.
     */
    public final PrizeDirectoryItemBean prize;

    public LuckyDrawAnimationEndListener(LuckyDrawActivity activity, float angle, PrizeDirectoryItemBean prize) {
        this.activity = activity;
        this.angle = angle;
        this.prize = prize;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.currentAngle = angle;
        activity.drawButton.setImageResource(R.mipmap.draw_button_idle);
        PrizeDialog.PrizeOptions options = new PrizeDialog.PrizeOptions();
        options.item = prize;
        options.cancelable = true;
        new PrizeDialog(activity, options).show();
    }
}
