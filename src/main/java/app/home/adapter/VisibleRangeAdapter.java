/*
 * Drives one level of a range picker that works level by level inside DataScreeningTeamActivity.
 * Position 0 is a header row, and the other rows are ranges, with a check icon on the chosen one.
 * The adapter reaches the activity's shared state (chooseList, chooseIndex, rangeList, both
 * adapters and the presenter) only through callback, which must be a DataScreeningCallbackHolder.
 * Tapping a range marks it chosen, trims the chosen path to the current level, requests that
 * range's children and moves chooseIndex one level down. Tapping the header finishes the activity
 * with result code 101 and returns the path.
 */
package app.home.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.smssdk.gui.R;

import com.ralvebex.aifangjin.bean.VisibleRangeBean;
import com.ralvebex.aifangjin.ui.homepage.activity.DataScreeningTeamActivity;

import app.base.BaseActivity;
import app.homepage.listener.DataScreeningCallbackHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VisibleRangeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only for inflating rows and reading colors; click handling reaches the screening
     * activity through callback.
     */
    public BaseActivity activity;
    /**
     * Index 0 is the header's slot and is never bound as a range, but getItemCount still counts
     * it.
     */
    public List<VisibleRangeBean> ranges;

    public VisibleRangeAdapter(BaseActivity activity, List<VisibleRangeBean> ranges) {
        this.activity = activity;
        this.ranges = ranges;
    }

    public class VisibleRangeHeaderViewHolder extends RecyclerView.ViewHolder {

        public VisibleRangeHeaderViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null != callback) {
                        DataScreeningCallbackHolder holder = (DataScreeningCallbackHolder) callback;
                        DataScreeningTeamActivity screeningActivity = holder.activity;
                        // the current level goes back to the placeholder, the chosen path is returned
                        List<VisibleRangeBean> list = new ArrayList<>();
                        // Example: with chooseIndex 2, entries 0 and 1 are kept, entry 2 becomes a
                        // placeholder with Id -1 and the old entry's ParentId, and anything past
                        // index 2 is dropped. chooseList must hold at least chooseIndex + 1
                        // entries.
                        for (int i = 0; i < screeningActivity.chooseIndex + 1; i++) {
                            if (i == screeningActivity.chooseIndex) {
                                list.add(new VisibleRangeBean(-1, "请选择", screeningActivity.chooseList.get(i).ParentId));
                            } else {
                                list.add(screeningActivity.chooseList.get(i));
                            }
                        }
                        // Refilled in place, so the list object the activity holds stays the same
                        // one.
                        screeningActivity.chooseList.clear();
                        screeningActivity.chooseList.addAll(list);
                        Intent intent = new Intent();
                        // Sent as Serializable, so the list and its VisibleRangeBean elements must
                        // be serializable.
                        intent.putExtra("choose", (Serializable) screeningActivity.chooseList);
                        // The returned id and name come from entry 0 of the current rangeList, the
                        // slot the header row occupies.
                        intent.putExtra("VisibleRange", screeningActivity.rangeList.get(0).Id);
                        intent.putExtra("VisibleRangeName", screeningActivity.rangeList.get(0).Name);
                        // The caller must check for result code 101 to read these extras.
                        screeningActivity.setResult(101, intent);
                        screeningActivity.finish();
                    }
                }
            });
        }
    }

    public class VisibleRangeItemViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView checkIcon;

        public VisibleRangeItemViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            checkIcon = itemView.findViewById(R.id.iv_check);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read on each tap; taps before the owner sets callback have no effect.
                    final VisibleRangeCallback callback = getAdapter().callback;
                    if (null != callback) {
                        int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) return;
                        DataScreeningCallbackHolder holder = (DataScreeningCallbackHolder) callback;
                        DataScreeningTeamActivity screeningActivity = holder.activity;
                        // Looks up the tapped entry in the activity's rangeList by this adapter's
                        // position, which assumes that list matches the one this adapter shows.
                        int id = screeningActivity.rangeList.get(position).Id;
                        List<VisibleRangeBean> rangeList = screeningActivity.rangeList;
                        // Marks by id rather than by position, so every entry sharing the tapped
                        // id is marked chosen.
                        if (rangeList != null && rangeList.size() > 0) {
                            for (VisibleRangeBean bean : screeningActivity.rangeList) {
                                if (bean.Id == id) {
                                    bean.isChoose = true;
                                } else {
                                    bean.isChoose = false;
                                }
                            }
                        }
                        screeningActivity.childAdapter.notifyDataSetChanged();
                        // a different choice at this level drops the deeper levels of the path
                        if (screeningActivity.rangeList.get(position).Id != screeningActivity.chooseList.get(screeningActivity.chooseIndex).Id) {
                            screeningActivity.chooseList.set(screeningActivity.chooseIndex, screeningActivity.rangeList.get(position));
                            List<VisibleRangeBean> list = new ArrayList<>();
                            for (int i = 0; i < screeningActivity.chooseIndex + 1; i++) {
                                list.add(screeningActivity.chooseList.get(i));
                            }
                            screeningActivity.chooseList.clear();
                            screeningActivity.chooseList.addAll(list);
                        }
                        // The parent adapter is refreshed whether or not the path changed.
                        screeningActivity.parentAdapter.notifyDataSetChanged();
                        // The children of the tapped range are requested, and chooseIndex then
                        // moves one level down, so the next choice fills the next slot of the
                        // path.
                        screeningActivity.presenter.requestVisibleRange(screeningActivity.rangeList.get(position).Id);
                        screeningActivity.chooseIndex++;
                    }
                }
            });
        }

        final VisibleRangeAdapter getAdapter() {
            return VisibleRangeAdapter.this;
        }
    }

    @Override
    public int getItemCount() {
        return ranges.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 is the header, which has nothing to bind; the instanceof check guards the
        // cast.
        if (position > 0 && holder instanceof VisibleRangeItemViewHolder) {
            VisibleRangeItemViewHolder myHolder = (VisibleRangeItemViewHolder) holder;

            // Both branches set the color and the icon visibility, because holders are reused
            // between chosen and unchosen rows.
            if (ranges.get(position).isChoose) {
                myHolder.checkIcon.setVisibility(View.VISIBLE);
                myHolder.nameView.setTextColor(activity.getResources().getColor(R.color.color_main));
            }else {
                myHolder.nameView.setTextColor(activity.getResources().getColor(R.color.color_text_dark));
                myHolder.checkIcon.setVisibility(View.GONE);
            }
            myHolder.nameView.setText(ranges.get(position).Name);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns 0 only for position 0, so exactly one header row is inflated.
        if (viewType == 0) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_visible_range_header,parent,false);
            return new VisibleRangeHeaderViewHolder(view);
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.item_visible_range,parent,false);
        return new VisibleRangeItemViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    /**
     * Set by the owner after construction; both header and item clicks cast it to
     * DataScreeningCallbackHolder.
     */
    public VisibleRangeCallback callback;

    /**
     * Declares no methods; it only marks the object the clicks cast.
     */
    public interface VisibleRangeCallback {

    }

}
