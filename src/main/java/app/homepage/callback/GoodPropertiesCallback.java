/*
 * Loads housing lists into GoodPropertiesActivity and keeps its adapter in step. The
 * listMyHousing, listHousing and listRecommendedHousing requests use codes 1, 2 and 3. All three
 * responses merge the same way: goodsList is cleared when pageOffset is 0 and appended to
 * otherwise, then finishLoading runs. Case 0 replaces the region list, and case 4 removes one
 * house at lastCount. The view must be a GoodPropertiesActivity, because every case casts it.
 */
package app.homepage.callback;

import com.ralvebex.aifangjin.bean.ResultBean;
import com.ralvebex.aifangjin.ui.homepage.activity.GoodPropertiesActivity;

import app.base.BaseActivity;
import app.download.ApiClient;
import app.download.ResultCallback;
import app.home.adapter.RecommendedHousingAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * 请求监听
 */
public class GoodPropertiesCallback implements ResultCallback {

    public BaseActivity api;
    public GoodPropertiesHolder view;

    public GoodPropertiesCallback(BaseActivity api, GoodPropertiesHolder view) {
        this.api = api;
        this.view = view;
    }

    @Override
    public void onSuccess(Object source, int c) {
        // Cases 1, 2 and 3 share one body, so a change to the merge rules has to be made in all
        // three.
        switch (c) {
            case 0: {
                ResultBean result = (ResultBean) source;
                if (result.Err == 0) {
                    List list = (List) result.Result;
                    GoodPropertiesActivity activity = (GoodPropertiesActivity) view;
                    // Regions are replaced only when the response is non-empty, so an empty or
                    // null list keeps the previous regions.
                    if (list != null && list.size() > 0) {
                        activity.regions.clear();
                        activity.regions.addAll(list);
                    }
                }
                break;
            }
            case 1: {
                ResultBean result = (ResultBean) source;
                if (result.Err == 0) {
                    List list = (List) result.Result;
                    GoodPropertiesActivity activity = (GoodPropertiesActivity) view;
                    if (list != null && list.size() > 0) {
                        // pageOffset 0 marks a fresh first page, so the old rows are dropped
                        // before the new ones are added.
                        if (activity.pageOffset == 0) {
                            activity.goodsList.clear();
                        }
                        activity.goodsList.addAll(list);
                        RecommendedHousingAdapter adapter = activity.goodsAdapter;
                        // listMode is copied to the adapter before notifying, so rows are drawn
                        // for the current list type.
                        adapter.editMode = activity.listMode;
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty page still clears the list when pageOffset is 0, so a query
                        // with no results shows no rows. An empty later page keeps what was
                        // loaded.
                        if (activity.pageOffset == 0) {
                            activity.goodsList.clear();
                        }
                        RecommendedHousingAdapter adapter = activity.goodsAdapter;
                        adapter.editMode = activity.listMode;
                        adapter.notifyDataSetChanged();
                    }
                    // finishLoading runs after any Err 0 response, empty or not; other Err values
                    // and failures skip it.
                    activity.finishLoading();
                }
                break;
            }
            case 2: {
                ResultBean result = (ResultBean) source;
                if (result.Err == 0) {
                    List list = (List) result.Result;
                    GoodPropertiesActivity activity = (GoodPropertiesActivity) view;
                    if (list != null && list.size() > 0) {
                        if (activity.pageOffset == 0) {
                            activity.goodsList.clear();
                        }
                        activity.goodsList.addAll(list);
                        RecommendedHousingAdapter adapter = activity.goodsAdapter;
                        adapter.editMode = activity.listMode;
                        adapter.notifyDataSetChanged();
                    } else {
                        if (activity.pageOffset == 0) {
                            activity.goodsList.clear();
                        }
                        RecommendedHousingAdapter adapter = activity.goodsAdapter;
                        adapter.editMode = activity.listMode;
                        adapter.notifyDataSetChanged();
                    }
                    activity.finishLoading();
                }
                break;
            }
            case 3: {
                ResultBean result = (ResultBean) source;
                if (result.Err == 0) {
                    List list = (List) result.Result;
                    GoodPropertiesActivity activity = (GoodPropertiesActivity) view;
                    if (list != null && list.size() > 0) {
                        if (activity.pageOffset == 0) {
                            activity.goodsList.clear();
                        }
                        activity.goodsList.addAll(list);
                        RecommendedHousingAdapter adapter = activity.goodsAdapter;
                        adapter.editMode = activity.listMode;
                        adapter.notifyDataSetChanged();
                    } else {
                        if (activity.pageOffset == 0) {
                            activity.goodsList.clear();
                        }
                        RecommendedHousingAdapter adapter = activity.goodsAdapter;
                        adapter.editMode = activity.listMode;
                        adapter.notifyDataSetChanged();
                    }
                    activity.finishLoading();
                }
                break;
            }
            case 4: {
                if (((ResultBean) source).Err == 0) {
                    GoodPropertiesActivity activity = (GoodPropertiesActivity) view;
                    // lastCount must still index the removed house when the response arrives.
                    activity.goodsList.remove(activity.lastCount);
                    activity.goodsAdapter.notifyDataSetChanged();
                    activity.finishLoading();
                }
                break;
            }
        }
    }

    @Override
    public void onFailure(Throwable e, int c) {

    }

    /**
     * 请求房源列表接口
     */
    public void requestGoodsByRegion(int offset, int regionID) {
        HashMap<String, Object> params = new HashMap<>();
        // Offset is sent only when positive, so offset 0 omits the key and offset 20 sends Offset
        // 20.
        if (offset > 0) {
            params.put("Offset", offset);
        }
        // A regionID of 0 or less leaves out RegionId.
        if (regionID > 0) {
            params.put("RegionId", regionID);
        }
        // Code 3 is the value that case 3 of onSuccess handles.
        b.v.t.request(api, true, 3, ApiClient.apiService.listRecommendedHousing(params), this);
    }

    public void requestGoodsPageTwo(int offset) {
        HashMap<String, Object> params = new HashMap<>();
        if (offset > 0) {
            params.put("Offset", offset);
        }
        // Uses code 2, handled by case 2, with the same Offset rule as the region request.
        b.v.t.request(api, true, 2, ApiClient.apiService.listHousing(params), this);
    }

    public void requestGoodsPageOne(int offset) {
        HashMap<String, Object> params = new HashMap<>();
        if (offset > 0) {
            params.put("Offset", offset);
        }
        // Code 1 routes the response to case 1, which merges into the same goodsList as codes 2
        // and 3.
        b.v.t.request(api, true, 1, ApiClient.apiService.listMyHousing(params), this);
    }

    /**
     * 房源列表刷新接口
     */
    public interface GoodPropertiesHolder {
    }
}
