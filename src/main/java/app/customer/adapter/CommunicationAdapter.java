/*
 * Binds a list of customer communication records to RecyclerView rows, each showing a formatted
 * creation time, a type label and a collapsible body. Callers fill the public communications list
 * and notify the adapter. onCreateViewHolder inflates a row into a CommunicationViewHolder that
 * looks up its three views once. onBindViewHolder then writes one record into those views and
 * attaches a CommunicationOptionListener that holds this adapter and that record.
 */
package app.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.v.t;

import com.ralvebex.aifangjin.bean.CustomerCommunication;
import com.ralvebex.aifangjin.widget.PackUpView;
import com.umeng.umcrash.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 沟通记录适配器
 */
public class CommunicationAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Starts empty, so getItemCount returns 0 until a caller adds records and notifies the
     * adapter.
     */
    public List<CustomerCommunication> communications = new ArrayList<>();

    public CommunicationAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return communications.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CommunicationViewHolder
        // instances.
        CommunicationViewHolder viewHolder = (CommunicationViewHolder) holder;
        CustomerCommunication item = communications.get(position);
        viewHolder.timeView.setText(t.formatTime(item.CreatedAt,
                "yyyy/MM/dd HH:mm:ss"));// 设置时间
        viewHolder.typeView.setText(t.communicationType(item.Type));
        // 设置内容
        viewHolder.bodyView.setContent(item.Body, item.bodyClose);
        // 设置事件监听器
        viewHolder.bodyView.setOptionListener(new CommunicationOptionListener(this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommunicationViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_communication, parent, false));
    }

    public class CommunicationViewHolder extends RecyclerView.ViewHolder {
        // 显示沟通时间
        public TextView timeView;
        // 显示沟通类型
        public TextView typeView;
        // 显示沟通内容
        public PackUpView bodyView;

        public CommunicationViewHolder(View root) {
            super(root);
            this.timeView = root.findViewById(R.id.record_time_text);
            this.typeView = root.findViewById(R.id.communication_type_text);
            this.bodyView = root.findViewById(R.id.content);
        }
    }
}
