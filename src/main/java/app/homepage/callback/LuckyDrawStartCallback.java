/*
 * Spins the roulette to the prize chosen in the start reply. On success it looks up the reward Id
 * in the activity's prizeItems, stores it as prizeId and asks calculateRotate for that slot's stop
 * angle. It then animates rouletteImage from 0 to five full turns plus that angle over five
 * seconds, slowing toward the end. LuckyDrawAnimationEndListener receives the angle and the prize
 * for when the spin ends.
 */
package app.homepage.callback;

import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;

import app.download.ResultCallback;
import app.homepage.listener.LuckyDrawAnimationEndListener;
import app.homepage.listener.LuckyDrawRef;

import com.ralvebex.aifangjin.bean.LuckyDrawStartBean;
import com.ralvebex.aifangjin.bean.PrizeDirectoryItemBean;
import com.ralvebex.aifangjin.bean.ResultBean;
import com.ralvebex.aifangjin.ui.homepage.activity.LuckyDrawActivity;

public final class LuckyDrawStartCallback implements ResultCallback {
    public final LuckyDrawView view;

    public LuckyDrawStartCallback(LuckyDrawView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(Object result, int type) {
        ResultBean bean = (ResultBean) result;

        if (bean.Err == 0) {
            LuckyDrawStartBean startBean = (LuckyDrawStartBean) bean.Result;
            LuckyDrawRef ref = (LuckyDrawRef) view;
            // Reward must be non-null on success. A reward Id of 0 skips the lookup entirely.
            int rewardId = startBean.Reward.Id;
            // If the reward Id matches no entry in prizeItems, no animation starts.
            if (rewardId != 0) {
                // 找到中奖奖品的位置，让转盘转到该位置停下
                for (int index = 0; index < ref.activity.prizeItems.size(); index++) {
                    if (ref.activity.prizeItems.get(index).Id == rewardId) {
                        LuckyDrawActivity activity = ref.activity;
                        activity.prizeId = rewardId;
                        float angle = LuckyDrawActivity.calculateRotate(activity, activity.prizeItems.size(), index);
                        // The animation always starts at 0, so a wheel left turned by an earlier
                        // draw has its image rotation and stored angle reset to match that start.
                        if (activity.currentAngle != 0.0F) {
                            activity.rouletteImage.setRotation(0.0F);
                            activity.currentAngle = 0.0F;
                        }
                        PrizeDirectoryItemBean prize = activity.prizeItems.get(index);
                        // 1800 degrees is five full turns, so with an angle of 90 the wheel turns
                        // 1890 degrees and stops a quarter turn past where it started.
                        activity.rotateAnimator = ObjectAnimator.ofFloat(activity.rouletteImage, "rotation", new float[]{0.0F, 1800.0F + angle});
                        activity.rotateAnimator.setDuration(5000L);
                        activity.rotateAnimator.setRepeatCount(0);
                        activity.rotateAnimator.setInterpolator(new DecelerateInterpolator());
                        activity.rotateAnimator.setAutoCancel(true);
                        activity.rotateAnimator.start();
                        activity.rotateAnimator.addListener(new LuckyDrawAnimationEndListener(activity, angle, prize));
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable, int type) {
    }
}
