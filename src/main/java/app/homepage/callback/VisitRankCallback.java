/*
 * Fills CluesKingActivity's ranking page from a VisitRankBean. Rank entries are merged into
 * rankBeans, replacing the list when pageOffset is 0 and appending otherwise. The user's avatar,
 * name, rank, visit count and needed visits are written to their views. After any reply with Err
 * 0, the empty layout shows only when rankBeans is empty.
 */
package app.homepage.callback;

import android.view.View;

import app.download.ResultCallback;

import com.ralvebex.aifangjin.bean.ResultBean;
import com.ralvebex.aifangjin.bean.VisitRankBean;
import com.ralvebex.aifangjin.ui.homepage.activity.CluesKingActivity;
import app.homepage.listener.CluesKingRef;

/**
 * Fills the ranking page. listener must be a CluesKingRef.
 */
public final class VisitRankCallback implements ResultCallback {
    public final GuestCluesTarget listener;

    public VisitRankCallback(GuestCluesTarget listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result, int type) {
        ResultBean bean = (ResultBean) result;

        if (bean.Err == 0) {
            VisitRankBean rankBean = (VisitRankBean) bean.Result;
            CluesKingActivity activity = ((CluesKingRef) listener).activity;
            if (rankBean != null) {
                if (activity.pageOffset == 0) {
                    activity.rankBeans.clear();
                }
                // Rank and Profile must be non-null whenever rankBean is non-null.
                activity.rankBeans.addAll(rankBean.Rank);
                activity.rankAdapter.notifyDataSetChanged();
                b.v.t.loadImage(activity.photoView, rankBean.Profile.Avatar, 0, 0);
                activity.nicknameText.setText(rankBean.Profile.Name);
                // 排名超过 100 显示为 "N+"，访问量超过一万以 "w" 为单位
                int myRank = rankBean.MyRank;
                // A rank above 100 is shown with a "+" added, so 150 becomes "150+"; 100 and below
                // are shown plain.
                activity.rankText.setText(String.valueOf(myRank > 100 ? (Object) (rankBean.MyRank + "+")
                        : (Object) Integer.valueOf(myRank)));
                int visitCount = rankBean.VisitCount;
                // Above 10000 visits, integer division drops the remainder, so 25600 shows as
                // "2w"; exactly 10000 still shows as "10000".
                activity.visitCountText.setText(String.valueOf(visitCount > 10000 ? (Object) (rankBean.VisitCount / 10000 + "w")
                        : (Object) Integer.valueOf(visitCount)));
                int visitCountAgain = rankBean.VisitCount;
                activity.visitCountText.setText(String.valueOf(visitCountAgain > 10000 ? (Object) (rankBean.VisitCount / 10000 + "w")
                        : (Object) Integer.valueOf(visitCountAgain)));
                activity.needVisitCountText.setText(String.valueOf(rankBean.NeedVisitCount));
            }
            if (activity.rankBeans.size() > 0) {
                activity.emptyLayout.setVisibility(View.GONE);
            } else {
                activity.emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable, int type) {
    }

}
