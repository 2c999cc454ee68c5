/*
 * Drives a drill-down picker of visible ranges in DataScreeningTeamActivity, one level per
 * request. Case 3 takes the profile's range and asks the presenter for it. Case 1 rebuilds the
 * list as the parent followed by its children, or returns the chosen path and closes when no child
 * level exists. Case 2 rebuilds the list the same way without that exit. rangeList, chooseList and
 * chooseIndex belong to the activity and are shared by all cases.
 */
package app.homepage.callback;

import android.content.Intent;

import com.ralvebex.aifangjin.bean.ProfileBean;
import com.ralvebex.aifangjin.bean.ResVisibleRangeBean;
import com.ralvebex.aifangjin.bean.ResultBean;
import com.ralvebex.aifangjin.bean.VisibleRangeBean;
import com.ralvebex.aifangjin.ui.homepage.activity.DataScreeningTeamActivity;

import app.base.BaseActivity;
import app.download.ApiClient;
import app.download.ResultCallback;

import java.io.Serializable;

/**
 * 请求监听
 */
public class DataScreeningCallback implements ResultCallback {

    public BaseActivity api;
    public ScreeningActivityHolder view;

    public DataScreeningCallback(BaseActivity api, ScreeningActivityHolder view) {
        this.api = api;
        this.view = view;
    }

    @Override
    public void onSuccess(Object source, int c) {
        // The request code selects the case: requestVisibleRange sends 1 and loadRanges sends 2. A
        // code with no case is ignored.
        switch (c) {
            case 1: {
                ResultBean result = (ResultBean) source;
                if (result.Err == 0) {
                    ResVisibleRangeBean range = (ResVisibleRangeBean) result.Result;
                    DataScreeningTeamActivity activity = (DataScreeningTeamActivity) view;
                    // A missing parent, or a null or empty child list, means the picker has
                    // reached the last level.
                    if (range != null && range.Parent != null && range.Child != null && range.Child.size() > 0) {
                        activity.clearSelection();
                        activity.rangeList.clear();
                        VisibleRangeBean parent = range.Parent;
                        VisibleRangeBean parentItem = new VisibleRangeBean(parent.Id, parent.Name, parent.ParentId);
                        activity.rangeList.add(parentItem);
                        activity.rangeList.addAll(range.Child);
                        try {
                            // If chooseIndex is past the end of chooseList, get throws and the
                            // catch adds a placeholder for this level instead of marking a row.
                            VisibleRangeBean chosen = activity.chooseList.get(activity.chooseIndex);
                            chosen.isChoose = true;
                            activity.chooseList.set(activity.chooseIndex, chosen);
                            // Marks only the rows whose Id equals the chosen Id and clears the
                            // rest; with chosen Id 7, rows with Id 7 end up selected and all
                            // others cleared.
                            for (VisibleRangeBean item : activity.rangeList) {
                                if (item.Id == chosen.Id) {
                                    item.isChoose = true;
                                    continue;
                                }
                                item.isChoose = false;
                            }
                        } catch (Exception e) {
                            // 该级尚未选择时追加“请选择”占位项
                            VisibleRangeBean placeholder = new VisibleRangeBean(-1, "\u8bf7\u9009\u62e9", range.Parent.Id);
                            placeholder.isChoose = true;
                            activity.chooseList.add(placeholder);
                        }
                        activity.parentAdapter.notifyDataSetChanged();
                        activity.childAdapter.notifyDataSetChanged();
                    } else {
                        // 没有下一级时返回已选结果
                        activity.chooseIndex--;
                        Intent intent = new Intent();
                        intent.putExtra("choose", (Serializable) activity.chooseList);
                        intent.putExtra("VisibleRange", activity.chooseList.get(activity.chooseIndex).Id);
                        intent.putExtra("VisibleRangeName", activity.chooseList.get(activity.chooseIndex).Name);
                        // Result code 101 carries the whole chooseList plus the selected Id and
                        // name to the launching screen before the activity closes.
                        activity.setResult(101, intent);
                        activity.finish();
                    }
                }
                break;
            }
            case 2: {
                ResultBean result = (ResultBean) source;
                if (result.Err == 0) {
                    ResVisibleRangeBean range = (ResVisibleRangeBean) result.Result;
                    DataScreeningTeamActivity activity = (DataScreeningTeamActivity) view;
                    // This case makes no null or empty check, so range, its Parent and Child must
                    // be present. An empty Child list leaves only the parent row.
                    activity.clearSelection();
                    activity.rangeList.clear();
                    VisibleRangeBean parent = range.Parent;
                    VisibleRangeBean parentItem = new VisibleRangeBean(parent.Id, parent.Name, parent.ParentId);
                    activity.rangeList.add(parentItem);
                    activity.rangeList.addAll(range.Child);
                    try {
                        VisibleRangeBean chosen = activity.chooseList.get(activity.chooseIndex);
                        chosen.isChoose = true;
                        activity.chooseList.set(activity.chooseIndex, chosen);
                        for (VisibleRangeBean item : activity.rangeList) {
                            if (item.Id == chosen.Id) {
                                item.isChoose = true;
                                continue;
                            }
                            item.isChoose = false;
                        }
                    } catch (Exception e) {
                        VisibleRangeBean placeholder = new VisibleRangeBean(-1, "\u8bf7\u9009\u62e9", range.Parent.Id);
                        placeholder.isChoose = true;
                        activity.chooseList.add(placeholder);
                    }
                    activity.parentAdapter.notifyDataSetChanged();
                    activity.childAdapter.notifyDataSetChanged();
                }
                break;
            }
            case 3: {
                ResultBean result = (ResultBean) source;
                if (result.Err == 0) {
                    ProfileBean profile = (ProfileBean) result.Result;
                    DataScreeningTeamActivity activity = (DataScreeningTeamActivity) view;
                    // The profile's range Id is stored on the activity and then used for the
                    // starting range request.
                    int rangeId = activity.visibleRangeId = profile.VisibleRange.Id;
                    activity.presenter.requestVisibleRange(rangeId);
                }
                break;
            }
        }
    }

    @Override
    public void onFailure(Throwable e, int c) {

    }

    /**
     * 请求可见范围接口
     */
    public void requestVisibleRange(int positionId) {
        // Sends code 1, so a range without children ends the picker.
        b.v.t.request(api, true, 1, ApiClient.apiService.getVisibleRange(positionId), this);
    }

    public void loadRanges(int parentId) {
        // Code 2 reloads a level without the close-on-last-level behaviour of code 1.
        b.v.t.request(api, true, 2, ApiClient.apiService.getVisibleRange(parentId), this);
    }

    /**
     * 数据刷新接口
     */
    public interface ScreeningActivityHolder {
    }

    /**
     * 下一级可见范围监听接口
     */
    public interface ScreeningRangeHolder {
    }
}
