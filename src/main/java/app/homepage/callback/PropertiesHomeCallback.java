/*
 * Routes home page responses to a HomeFragment by request code. Codes 0 to 6 each map to one bind
 * or show method: banner, bulletin, morning information, marketing, recommended housing, ad and
 * popup ad. Err 0 passes the result, cast to the type that method takes, and Err 2 passes null
 * instead. Any other Err and any failure change nothing. The view must be a HomeFragment.
 */
package app.homepage.callback;

import com.ralvebex.aifangjin.bean.BulletinBean;
import com.ralvebex.aifangjin.bean.MorningInformationBean;
import com.ralvebex.aifangjin.bean.PropertiesAdBean;
import com.ralvebex.aifangjin.bean.ResultBean;

import app.base.BaseActivity;
import app.download.ApiClient;
import app.download.ResultCallback;
import app.goods.property.HomeFragment;

import java.util.List;

/**
 * 请求监听
 */
public class PropertiesHomeCallback implements ResultCallback {

    public BaseActivity api;
    public PropertiesHomeHolder view;

    public PropertiesHomeCallback(BaseActivity api, PropertiesHomeHolder view) {
        this.api = api;
        this.view = view;
    }

    @Override
    public void onSuccess(Object source, int c) {
        // A code with no case, for example 7, is ignored.
        switch (c) {
            case 1: {
                ResultBean result0 = (ResultBean) source;
                // Err 2 is handled apart from the other errors: it calls the binder with null,
                // while Err 1 or 3 make no call at all.
                if (result0.Err == 0) {
                    ((HomeFragment) view).bindBulletin((BulletinBean) result0.Result);
                } else if (result0.Err == 2) {
                    ((HomeFragment) view).bindBulletin(null);
                }
                break;
            }
            case 0: {
                ResultBean result1 = (ResultBean) source;
                // The banner and marketing results are passed as raw Lists, and their element type
                // is not checked here.
                if (result1.Err == 0) {
                    ((HomeFragment) view).bindBanner((List) result1.Result);
                } else if (result1.Err == 2) {
                    ((HomeFragment) view).bindBanner(null);
                }
                break;
            }
            case 2: {
                ResultBean result2 = (ResultBean) source;
                if (result2.Err == 0) {
                    ((HomeFragment) view).bindMorning((MorningInformationBean) result2.Result);
                } else if (result2.Err == 2) {
                    ((HomeFragment) view).bindMorning(null);
                }
                break;
            }
            case 3: {
                ResultBean result3 = (ResultBean) source;
                if (result3.Err == 0) {
                    ((HomeFragment) view).bindMarketing((List) result3.Result);
                } else if (result3.Err == 2) {
                    ((HomeFragment) view).bindMarketing(null);
                }
                break;
            }
            case 4: {
                ResultBean result4 = (ResultBean) source;
                if (result4.Err == 0) {
                    ((HomeFragment) view).bindRecommended((List) result4.Result);
                } else if (result4.Err == 2) {
                    ((HomeFragment) view).bindRecommended(null);
                }
                break;
            }
            case 5: {
                ResultBean result5 = (ResultBean) source;
                if (result5.Err == 0) {
                    ((HomeFragment) view).bindAd((PropertiesAdBean) result5.Result);
                } else if (result5.Err == 2) {
                    ((HomeFragment) view).bindAd(null);
                }
                break;
            }
            case 6: {
                ResultBean result6 = (ResultBean) source;
                // Unlike cases 0 to 5, the popup case shows rather than binds, and Err 2 calls
                // showPopupAd with null.
                if (result6.Err == 0) {
                    ((HomeFragment) view).showPopupAd((PropertiesAdBean) result6.Result);
                } else if (result6.Err == 2) {
                    ((HomeFragment) view).showPopupAd(null);
                }
                break;
            }
        }
    }

    /**
     * 数据首页
     */
    public void requestHomeData(int page) {
        // Sends code 4, so the response for the given page arrives in case 4 and goes to
        // bindRecommended.
        b.v.t.request(api, true, 4, ApiClient.apiService.listHomeHousing(page), this);
    }

    /**
     * Failures are dropped; only Err 2 responses pass null to a section.
     */
    @Override
    public void onFailure(Throwable e, int c) {

    }

    /**
     * 首页数据刷新接口
     */
    public interface PropertiesHomeHolder {
    }
}
