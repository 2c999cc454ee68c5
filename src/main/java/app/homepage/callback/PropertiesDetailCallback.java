/*
 * Updates PropertiesDetailActivity for several request kinds, chosen by the type argument. Type 0
 * loads the listing, 1 and 2 set and clear its IsAddHome flag, 3 fills the service list, and 4
 * shows or clears an ad. Every case needs Err 0, except that type 4 also reacts to Err 2. Other
 * types and all failures do nothing. Because each case casts view, view must be the activity
 * itself.
 */
package app.homepage.callback;

import android.text.TextUtils;
import android.view.View;

import app.download.ResultCallback;
import app.base.BaseActivity;
import app.homepage.listener.PropertiesVideoClickListener;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.PropertiesAdBean;
import com.ralvebex.aifangjin.bean.RecommendedHousingBean;
import com.ralvebex.aifangjin.bean.ResultBean;
import com.ralvebex.aifangjin.ui.homepage.activity.PropertiesDetailActivity;

import java.util.List;

public class PropertiesDetailCallback implements ResultCallback {

    public BaseActivity presenter;
    public PropertiesDetailView view;

    public PropertiesDetailCallback(BaseActivity presenter, PropertiesDetailView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onFailure(Throwable throwable, int type) {
    }

    @Override
    public void onSuccess(Object result, int type) {
        // type selects the handler, and each case checks the reply's Err on its own.
        switch (type) {
            case 0 -> {
                ResultBean bean = (ResultBean) result;
                if (bean.Err == 0) {
                    RecommendedHousingBean data = (RecommendedHousingBean) bean.Result;
                    PropertiesDetailActivity activity = (PropertiesDetailActivity) view;
                    activity.housing = data;
                    // State 为 0 时展示房源详情，否则展示失效页
                    if (data.State == 0) {
                        // The invalid page and the content are switched together so exactly one of
                        // them shows, and the bottom bar follows the content.
                        activity.invalidLayout.setVisibility(View.GONE);
                        activity.contentLayout.setVisibility(View.VISIBLE);
                        activity.bottomLayout.setVisibility(View.VISIBLE);
                        // A non-empty VideoUrl shows the video and sets its click listener. A null
                        // or empty one hides the video and sets no listener.
                        if (!TextUtils.isEmpty(data.VideoUrl)) {
                            activity.videoView.loadVideo(data.VideoUrl, 1);
                            activity.videoView.setVisibility(View.VISIBLE);
                            activity.videoView.setOnClickListener(new PropertiesVideoClickListener(activity));
                        } else {
                            activity.videoView.setVisibility(View.GONE);
                        }
                        // IsAddHome 0 shows the hide icon and any other value shows the show icon,
                        // the same icons that types 2 and 1 set.
                        if (data.IsAddHome == 0) {
                            activity.collectImage.setImageResource(R.mipmap.card_toggle_hide);
                        } else {
                            activity.collectImage.setImageResource(R.mipmap.card_toggle_show);
                        }
                        activity.titleView.setText(data.Name);
                        activity.priceView.setText(String.valueOf(data.Price));
                        // data.Region must be non-null here, because its Name is read directly.
                        activity.addressView.setText(String.valueOf(data.Region.Name));
                        activity.timeText.setText(b.v.t.formatDate(data.CreatedAt));
                        // ReadCount is joined to a fixed suffix, so 35 becomes "35人浏览".
                        activity.readCountText.setText(data.ReadCount + "人浏览");
                        if (TextUtils.isEmpty(data.Description)) {
                            activity.descriptionText.setVisibility(View.GONE);
                        } else {
                            activity.descriptionText.setVisibility(View.VISIBLE);
                            activity.descriptionText.setText(String.valueOf(data.Description));
                        }
                        // Images fills two lists, the activity's imageList and the adapter's
                        // images. Both are cleared first so a reload does not double them, and
                        // Images must be non-null.
                        activity.imageList.clear();
                        activity.imageList.addAll(data.Images);
                        activity.commentAdapter.images.clear();
                        activity.commentAdapter.images.addAll(data.Images);
                        activity.commentAdapter.notifyDataSetChanged();
                        // AddSolution 1 shows the added layout and any other value shows the add
                        // layout, so exactly one of them is visible.
                        if (data.AddSolution == 1) {
                            activity.addedLayout.setVisibility(View.VISIBLE);
                            activity.addLayout.setVisibility(View.GONE);
                        } else {
                            activity.addedLayout.setVisibility(View.GONE);
                            activity.addLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        activity.bottomLayout.setVisibility(View.GONE);
                        activity.invalidLayout.setVisibility(View.VISIBLE);
                        activity.contentLayout.setVisibility(View.GONE);
                    }
                }
            }
            case 1 -> {
                ResultBean bean = (ResultBean) result;
                if (bean.Err == 0) {
                    RecommendedHousingBean data = (RecommendedHousingBean) bean.Result;
                    PropertiesDetailActivity activity = (PropertiesDetailActivity) view;
                    // Keeps the cached IsAddHome in step with the icon. housing must already
                    // exist from a type 0 result.
                    activity.housing.IsAddHome = 1;
                    activity.collectImage.setImageResource(R.mipmap.card_toggle_show);
                }
            }
            case 2 -> {
                ResultBean bean = (ResultBean) result;
                if (bean.Err == 0) {
                    PropertiesDetailActivity activity = (PropertiesDetailActivity) view;
                    // Reverses type 1: it clears the cached flag and shows the hide icon without
                    // reading Result.
                    activity.housing.IsAddHome = 0;
                    activity.collectImage.setImageResource(R.mipmap.card_toggle_hide);
                }
            }
            case 3 -> {
                ResultBean bean = (ResultBean) result;
                if (bean.Err == 0) {
                    List list = (List) bean.Result;
                    PropertiesDetailActivity activity = (PropertiesDetailActivity) view;
                    // The service list is replaced rather than appended, so each reply carries the
                    // whole list; Result must be non-null for addAll.
                    activity.services.clear();
                    activity.services.addAll(list);
                    activity.serviceAdapter.notifyDataSetChanged();
                }
            }
            case 4 -> {
                ResultBean bean = (ResultBean) result;
                // Err 0 passes the ad to showAd and Err 2 passes null, while any other Err leaves
                // the current ad as it is.
                if (bean.Err == 0) {
                    PropertiesAdBean ad = (PropertiesAdBean) bean.Result;
                    ((PropertiesDetailActivity) view).showAd(ad);
                } else if (bean.Err == 2) {
                    ((PropertiesDetailActivity) view).showAd(null);
                }
            }
            default -> {
            }
        }
    }

    public interface PropertiesDetailView {
    }
}
