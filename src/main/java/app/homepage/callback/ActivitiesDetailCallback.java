/*
 * Fills an activity detail screen from one server response: on Err 0 the result is cast to an
 * ActivitiesDetailBean and stored on the activity. Depending on State, the screen then shows
 * either the full detail with counts, dates, images and the sign-up button, or only the closed
 * panel. The view must be an ActivitiesDetailActivity, because onSuccess casts it to that type.
 * Failures and other Err values leave the screen as it was.
 */
package app.homepage.callback;

import android.view.View;

import com.ralvebex.aifangjin.bean.ActivitiesDetailBean;
import com.ralvebex.aifangjin.bean.ResultBean;
import com.ralvebex.aifangjin.ui.homepage.activity.ActivitiesDetailActivity;

import app.base.BaseActivity;
import app.download.ResultCallback;

import java.util.Date;

/**
 * 请求监听
 */
public class ActivitiesDetailCallback implements ResultCallback {

    public BaseActivity api;
    public ActivityHolder view;

    public ActivitiesDetailCallback(BaseActivity api, ActivityHolder view) {
        this.api = api;
        this.view = view;
    }

    @Override
    public void onSuccess(Object source, int c) {
        ResultBean result = (ResultBean) source;
        if (result.Err == 0) {
            ActivitiesDetailBean bean = (ActivitiesDetailBean) result.Result;
            ActivitiesDetailActivity activity = (ActivitiesDetailActivity) view;
            activity.detail = bean;
            // State 0 is the only value that shows the detail. Any other State hides content,
            // bottom bar and statistics and shows the closed panel, without refreshing the text
            // fields.
            if (bean.State == 0) {
                activity.closedView.setVisibility(View.GONE);
                activity.contentView.setVisibility(View.VISIBLE);
                activity.bottomView.setVisibility(View.VISIBLE);
                activity.statisticsView.setVisibility(View.VISIBLE);
                activity.nameText.setText(bean.Name);
                // Remaining places are Limit minus SignupCount; for example, Limit 30 and
                // SignupCount 12 show 18.
                activity.remainText.setText(String.valueOf(bean.Limit - bean.SignupCount));
                activity.signUpTimeText.setText("\u62a5\u540d\u65f6\u95f4  " + b.v.t.formatDate(bean.SignupStartAt)
                        + "-" + b.v.t.formatDate(bean.SignupEndAt));
                activity.signUpCountText.setText(String.valueOf(bean.SignupCount));
                activity.readCountText.setText(String.valueOf(bean.ReadCount));
                activity.shareCountText.setText(String.valueOf(bean.ShareCount));
                activity.descriptionText.setText(String.valueOf(bean.Description));
                // Clearing before addAll replaces the images instead of appending, so a repeated
                // response does not duplicate them.
                activity.images.clear();
                activity.images.addAll(bean.Images);
                activity.adapter.notifyDataSetChanged();
                // 根据报名截止时间和剩余名额决定报名按钮状态
                Date endDate = b.v.t.parseTime(bean.SignupEndAt);
                // The checks run in order: a null end time disables the button with its text
                // unchanged, and a past end time wins over a full quota. If neither applies and
                // places remain, the button is left as it was.
                if (endDate == null) {
                    activity.signUpButton.setIsEnable(false);
                } else if (endDate.before(new Date())) {
                    activity.signUpButton.setText("\u62a5\u540d\u5df2\u622a\u6b62");
                    activity.signUpButton.setIsEnable(false);
                } else if (bean.Limit - bean.SignupCount <= 0) {
                    activity.signUpButton.setText("\u540d\u989d\u5df2\u6ee1");
                    activity.signUpButton.setIsEnable(false);
                }
            } else {
                activity.closedView.setVisibility(View.VISIBLE);
                activity.contentView.setVisibility(View.GONE);
                activity.bottomView.setVisibility(View.GONE);
                activity.statisticsView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(Throwable e, int c) {

    }


    public interface ActivityHolder {
    }
}
