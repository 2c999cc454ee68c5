/*
 * Opens a screen for a lucky draw result: a lottery with a reward starts LuckyDrawActivity with
 * the reward's Id as extra "id", any other non-null result starts CouplePoliteActivity, and null
 * does nothing. Both are started from the HomeFragment given to the constructor.
 */
package app.goods.property;

import android.content.Intent;

import com.ralvebex.aifangjin.bean.LuckyDrawBean;
import com.ralvebex.aifangjin.ui.homepage.activity.CouplePoliteActivity;
import com.ralvebex.aifangjin.ui.homepage.activity.LuckyDrawActivity;

import app.homepage.callback.LuckyDrawListener;

public class HomeLuckyDrawCallback implements LuckyDrawListener {

    public final HomeFragment homeFragment;

    public HomeLuckyDrawCallback(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void showLuckyDraw(LuckyDrawBean data) {
        if (data != null) {
            LuckyDrawBean.LotteryBean lottery = data.Lottery;
            // Both Lottery and its Reward must be non-null to reach the draw screen.
            if (lottery != null && lottery.Reward != null) {
                int id = lottery.Reward.Id;
                Intent intent = new Intent(this.homeFragment.getActivity(), LuckyDrawActivity.class);
                intent.putExtra("id", id);
                this.homeFragment.startActivity(intent);
            } else {
                Intent intent2 = new Intent(this.homeFragment.getActivity(), CouplePoliteActivity.class);
                this.homeFragment.startActivity(intent2);
            }
        }
    }
}
