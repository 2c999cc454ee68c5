/*
 * Lists a customer's visit records, with a time, cover image, title, type label and dwell time in
 * each row. onBindViewHolder reads one ResVisitDetail from records. When the record has no Content
 * it falls back to an empty title and image. It maps Type to a label through type() and attaches a
 * VisitDetailClickListener so a tap opens the matching detail page. Each view holder hides its
 * extra layout when it is created.
 */
package app.customer.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.v.t;

import cn.smssdk.gui.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvebex.aifangjin.bean.ResVisitDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览记录适配器
 */
public class VisitRecordAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Starts empty; callers fill it and notify the adapter.
     */
    public List<ResVisitDetail> records = new ArrayList<>();

    public VisitRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VisitRecordViewHolder viewHolder = (VisitRecordViewHolder) holder;
        ResVisitDetail visitDetail = records.get(position);
        // 设置操作时间
        viewHolder.timeView.setText(t.formatTime(visitDetail.CreatedAt,
                "yyyy/MM/dd HH:mm:ss"));
        // 获取内容对象
        ResVisitDetail.Content content = visitDetail.Content;
        // 空判断
        if (content != null) {
            // 设置标题
            viewHolder.titleView.setText(content.Name);
            // 设置图片
            t.loadImage(viewHolder.coverImage,
                    TextUtils.isEmpty(visitDetail.Content.CoverUrl)?
                            visitDetail.Content.ImageUrl:visitDetail.Content.CoverUrl, 0, 0);
        } else {
            // 设置内容为空
            viewHolder.titleView.setText("");
            t.loadImage(viewHolder.coverImage,"", 0, 0);
        }
        // 设置记录类型
        viewHolder.typeView.setText(type(visitDetail.Type));
        // 设置浏览时长
        viewHolder.durationView.setText((visitDetail.AccessTime / 60) + "分" +
                (visitDetail.AccessTime - ((visitDetail.AccessTime / 60) * 60)) + "秒");
        // 设置点击事件
        viewHolder.itemView.setOnClickListener(new VisitDetailClickListener(this, visitDetail));
    }

    /**
     * Indices 0 to 3 map to the four labels. Any other value, for example -1 or 7, falls back to
     * index 0's label, so get is never called out of range.
     */
    private String type(int type) {
        ArrayList<String> types = new ArrayList<>();
        types.add("房源");
        types.add("活动");
        types.add("资讯");
        types.add("服务");
        if (type < 0 || type >= types.size()) {
            return types.get(0);
        } else {
            return types.get(type);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VisitRecordViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_visit_record, parent, false));
    }

    public class VisitRecordViewHolder extends RecyclerView.ViewHolder {
        // 显示操作的时间
        public TextView timeView;
        // 显示操作记录的封面
        public SimpleDraweeView coverImage;
        // 显示操作记录的类型
        public TextView typeView;
        // 显示标题
        public TextView titleView;
        // 显示浏览的时长
        public TextView durationView;
        // 默认隐藏的布局
        public LinearLayout hiddenLayout;

        public VisitRecordViewHolder(View root) {
            super(root);
            this.hiddenLayout = root.findViewById(R.id.visit_hidden_layout);
            // Hidden only here at creation; binding never changes it, so it stays gone in every
            // row.
            this.hiddenLayout.setVisibility(View.GONE); // 默认隐藏
            this.timeView = root.findViewById(R.id.record_time_text);
            this.coverImage = root.findViewById(R.id.cover_image);
            this.typeView = root.findViewById(R.id.visit_type_text);
            this.titleView = root.findViewById(R.id.tv_title);
            this.durationView = root.findViewById(R.id.visit_duration_text);
        }

    }
}
