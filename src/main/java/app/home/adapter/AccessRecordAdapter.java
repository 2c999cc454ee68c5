/*
 * Shows access records in a RecyclerView, one row for each AccessRecordsBean in the caller's list.
 * To bind a row, it reads the record's Type to pick a bean class and converts the untyped Content
 * into that class through a Gson round trip. It then fills a label, the cover image and the title,
 * followed by the visit count and the formatted access time. Tapping a row opens
 * AccessRecordsActivity with that record's content id, profile id and type. The adapter stores the
 * caller's list reference, so the caller changes that list and notifies the adapter to refresh
 * rows.
 */
package app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.AccessRecordsBean;
import com.ralvebex.aifangjin.bean.ActivitiesDetailBean;
import com.ralvebex.aifangjin.bean.HousingResourceDetail;
import com.ralvebex.aifangjin.bean.InformationBean;
import com.ralvebex.aifangjin.bean.ServiceBean;
import com.ralvebex.aifangjin.ui.homepage.activity.AccessRecordsActivity;

import java.util.List;

import app.util.CommonUtils;

public class AccessRecordAdapter extends RecyclerView.Adapter {

    /**
     * Used both to inflate rows and to start the activity when a row is tapped.
     */
    public Context context;
    /**
     * Backing list shared with the caller. getItemCount and every bind read it directly, so it
     * must not be null.
     */
    public List<AccessRecordsBean> records;

    public AccessRecordAdapter(Context context, List<AccessRecordsBean> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns AccessRecordHolder, so this cast holds for every
        // row.
        AccessRecordHolder recordHolder = (AccessRecordHolder) holder;
        // Content is an untyped Object. Each case turns it back into JSON and parses that text as
        // the bean class chosen by Type. A null Content leaves the bean null, and the title is
        // then hidden. Types outside 0 to 3 match no case, so only the count and time below are
        // written for them.
        Gson jsonHelper = new Gson();
        Object content = records.get(position).Content;
        switch (records.get(position).Type) {
            case 0:
                recordHolder.typeLabel.setText("房源");
                HousingResourceDetail housingResourceDetail = null;
                if (content != null) {
                    housingResourceDetail = jsonHelper.fromJson(jsonHelper.toJson(content), HousingResourceDetail.class);
                }
                if (housingResourceDetail != null) {
                    CommonUtils.loadImage(recordHolder.cover, housingResourceDetail.CoverUrl, 0, 0);
                    recordHolder.title.setText(housingResourceDetail.Name);
                    recordHolder.title.setVisibility(View.VISIBLE);
                } else {
                    recordHolder.title.setVisibility(View.GONE);
                }
                break;
            case 1:
                recordHolder.typeLabel.setText("活动");
                ActivitiesDetailBean activitiesDetailBean = null;
                if (content != null) {
                    activitiesDetailBean = jsonHelper.fromJson(jsonHelper.toJson(content), ActivitiesDetailBean.class);
                }

                if (activitiesDetailBean != null) {
                    CommonUtils.loadImage(recordHolder.cover, activitiesDetailBean.CoverUrl, 0, 0);
                    recordHolder.title.setText(activitiesDetailBean.Name);
                    recordHolder.title.setVisibility(View.VISIBLE);
                } else {
                    recordHolder.title.setVisibility(View.GONE);
                }
                break;
            case 2:
                recordHolder.typeLabel.setText("资讯");
                InformationBean informationBean = null;
                if (content != null) {
                    informationBean = jsonHelper.fromJson(jsonHelper.toJson(content), InformationBean.class);
                }

                if (informationBean != null) {
                    CommonUtils.loadImage(recordHolder.cover, informationBean.CoverUrl, 0, 0);
                    recordHolder.title.setText(informationBean.Name);
                    recordHolder.title.setVisibility(View.VISIBLE);
                } else {
                    recordHolder.title.setVisibility(View.GONE);
                }
                break;
            case 3:
                recordHolder.typeLabel.setText("服务");
                ServiceBean serviceBean = null;
                if (content != null) {
                    serviceBean = jsonHelper.fromJson(jsonHelper.toJson(content), ServiceBean.class);
                }

                if (serviceBean != null) {
                    // Service beans carry their picture in ImageUrl rather than CoverUrl, unlike
                    // the other three bean types.
                    CommonUtils.loadImage(recordHolder.cover, serviceBean.ImageUrl, 0, 0);
                    recordHolder.title.setText(serviceBean.Name);
                    recordHolder.title.setVisibility(View.VISIBLE);
                } else {
                    recordHolder.title.setVisibility(View.GONE);
                }
                break;
        }
        // The count is turned into text with String.valueOf because passing an int to setText
        // would be treated as a string resource id.
        recordHolder.visitCount.setText(String.valueOf(records.get(position).VisitCount));
        recordHolder.accessTime.setText(CommonUtils.formatTime(records.get(position).AccessTime));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.inflate_access_records_2, parent, false);
        return new AccessRecordHolder(view);
    }

    public class AccessRecordHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView cover;
        public TextView typeLabel, title, visitCount, accessTime;

        public AccessRecordHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.cover);
            typeLabel = itemView.findViewById(R.id.type_label);
            title = itemView.findViewById(cn.smssdk.gui.R.id.tv_title);
            visitCount = itemView.findViewById(R.id.visit_count);
            accessTime = itemView.findViewById(R.id.accessTime);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AccessRecordsActivity.class);
                    // getAdapterPosition returns NO_POSITION while the row is being removed or the
                    // adapter is mid-update. Indexing records with it would throw, so the tap is
                    // dropped instead.
                    int p = getAdapterPosition();
                    if (p == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The extras use plain string keys. Renaming one here breaks the match with
                    // the code in AccessRecordsActivity that reads them.
                    intent.putExtra("ContentId", records.get(p).ContentId);
                    intent.putExtra("ProfileId", records.get(p).ProfileId);
                    intent.putExtra("Type", records.get(p).Type);
                    context.startActivity(intent);
                }
            });
        }
    }
}
