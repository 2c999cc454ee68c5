/*
 * Handles the reply to a prize-directory request for the lucky-draw screen. When Err is zero and
 * the result is not null, it writes the roulette URL and prize items into the LuckyDrawActivity
 * reached through the holder, and passes the roulette image view and URL to t.loadImage. If the
 * activity already holds a nonzero prizeId, it also sets the roulette's rotation to the item with
 * that id. Failures are ignored.
 */
package app.homepage.callback;

import com.ralvebex.aifangjin.bean.PrizeDirectoryBean;
import com.ralvebex.aifangjin.bean.ResultBean;
import com.ralvebex.aifangjin.ui.homepage.activity.LuckyDrawActivity;

import app.download.ResultCallback;
import app.homepage.listener.LuckyDrawListener;
import b.v.t;

public final class PrizeDirectoryCallback implements ResultCallback {

    /**
     * Cast to LuckyDrawListener in onSuccess, so any other FragmentView type throws
     * ClassCastException there.
     */
    public final FragmentView holder;

    public PrizeDirectoryCallback(FragmentView luckyDrawListener) {
        this.holder = luckyDrawListener;
    }

    @Override
    public void onSuccess(Object response, int showDialog) {
        ResultBean result = (ResultBean) response;
        if (result.Err == 0) {
            PrizeDirectoryBean directory = (PrizeDirectoryBean) result.Result;
            LuckyDrawListener listener = (LuckyDrawListener) holder;
            if (directory != null) {
                LuckyDrawActivity activity = listener.activity;
                String url = activity.rouletteUrl = directory.RouletteUrl;
                activity.prizeItems = directory.Items;
                t.loadImage(activity.rouletteImage, url, 0, 0);
                // turn the roulette to the item whose id matches the stored prize id
                if (listener.activity.prizeId != 0) {
                    for (int i = 0; i < listener.activity.prizeItems.size(); i++) {
                        int itemId = listener.activity.prizeItems.get(i).Id;
                        LuckyDrawActivity current = listener.activity;
                        if (itemId == current.prizeId) {
                            // calculateRotate receives the item count and the matched index, e.g.
                            // 8 items and index 3. Only the first matching item is applied, and
                            // when nothing matches the rotation is left as it was.
                            float rotation = LuckyDrawActivity.calculateRotate(current, current.prizeItems.size(), i);
                            listener.activity.rouletteImage.setRotation(rotation);
                            return;
                        }
                    }
                    return;
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable e, int showDialog) {

    }
}
