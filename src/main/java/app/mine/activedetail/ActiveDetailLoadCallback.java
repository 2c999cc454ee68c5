/*
 * Fills MyActiveDetailActivity's detail screen when an activity detail arrives. A null bean is
 * ignored, and State 1 shows the empty page instead. Otherwise the bean is stored on the activity
 * and the texts and image adapter are filled. The submit button is then disabled when the sign-up
 * deadline can't be read, has passed, or no places remain.
 */
package app.mine.activedetail;

import android.view.View;

import b.v.t;

import com.ralvebex.aifangjin.bean.ActiveDetailBean;
import com.ralvebex.aifangjin.bean.ImagesBean;
import com.ralvebex.aifangjin.ui.mine.active.MyActiveDetailActivity;

import java.util.Date;
import java.util.List;

import app.callback.ActiveDetailListener;

public final class ActiveDetailLoadCallback implements ActiveDetailListener {
    public final MyActiveDetailActivity activity;

    @Override
    public final void onDetailLoaded(ActiveDetailBean activeDetailBean) {
        MyActiveDetailActivity activity = this.activity;
        ActiveDetailBean ctx = activeDetailBean;
        if (ctx != null) {
            // Returning here means activeDetail is not assigned from this bean and the scroll view
            // is not made visible.
            if (ctx.State == 1) {
                activity.errorPage.showEmpty(true);
                return;
            }
            activity.activeDetail = ctx;
            activity.scrollView.setVisibility(View.VISIBLE);

            activity.titleView.setText(activity.activeDetail.Name);
            // Remaining places are Limit minus SignupCount; for example, Limit 20 and SignupCount
            // 17 gives "剩余 3 位可报名".
            activity.dateView.setText("剩余 " + (activity.activeDetail.Limit - activity.activeDetail.SignupCount) + " 位可报名");
            activity.statusView.setText("" + activity.activeDetail.SignupCount);
            activity.addressView.setText("" + activity.activeDetail.ReadCount);
            activity.priceView.setText("" + activity.activeDetail.ShareCount);
            activity.contentView.setText(activity.activeDetail.Description);

            List<ImagesBean> images = activity.activeDetail.Images;
            if (images != null) {
                // Images are appended to the adapter's existing list without clearing it first.
                activity.adapter.images.addAll(images);
                activity.adapter.notifyDataSetChanged();
            }

            Date signUpEndAt = t.parseTime(activity.activeDetail.SignupEndAt);
            if (signUpEndAt == null) {
                activity.submitButton.setIsEnable(false);
                return;
            }
            // The checks run deadline first, then places, and each disabling branch returns, so an
            // expired event shows the deadline text even when it is also full.
            if (signUpEndAt.before(new Date())) {
                activity.submitButton.setText("报名已截止");
                activity.submitButton.setIsEnable(false);
                return;
            }
            // Zero or negative remaining places disable the button; with places left, the button
            // keeps its default state.
            if (activity.activeDetail.Limit - activity.activeDetail.SignupCount <= 0) {
                activity.submitButton.setText("名额已满");
                activity.submitButton.setIsEnable(false);
            }
        }
    }

    public ActiveDetailLoadCallback(MyActiveDetailActivity activity) {
        this.activity = activity;
    }
}
