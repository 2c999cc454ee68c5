/*
 * Renders potential customers as list rows: avatar, sex icon, nickname, real name, last
 * communication type, trust score, visit and forward counts, and dwell time split into minutes and
 * seconds. Callers fill customers and may set listener. onBindViewHolder sets each field on every
 * bind and hides views whose data is missing, so recycled rows never keep an earlier customer's
 * values. Each view holder's click handler passes the clicked adapter position to listener.
 */
package app.customer.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.v.t;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.ResPotentialCustomer;
import com.ralvebex.aifangjin.ui.customer.activity.PotentialCustomersDetailActivity;


import app.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 潜客列表适配器
 */
public class PotentialCustomerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Starts empty; callers fill it and notify the adapter.
     */
    public List<ResPotentialCustomer> customers = new ArrayList<>();
    /**
     * Optional; while it is null, row taps are ignored.
     */
    public CustomerClickCallback listener;

    public PotentialCustomerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return customers.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ResPotentialCustomer customer = customers.get(position);
        CustomerViewHolder viewHolder = (CustomerViewHolder) holder;
        // 设置头像
        t.loadImage(viewHolder.avatarImage, customer.AvatarUrl, t.dpToPx(50F),
                t.dpToPx(50F));
        // 设置性别
        if (customer.Sex==1){
            viewHolder.sexIcon.setImageResource(R.mipmap.sex_male);
            viewHolder.sexIcon.setVisibility(View.VISIBLE);
        } else if (customer.Sex==2) {
            viewHolder.sexIcon.setImageResource(R.mipmap.sex_female);
            viewHolder.sexIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.sexIcon.setVisibility(View.GONE);
        }
        // 设置昵称
        viewHolder.nicknameView.setText(customer.Nickname);
        // 设置真实姓名
        if (customer.Detail!=null){
            // RealName is preferred and Detail.Name is the fallback. For example, an empty
            // RealName with Name "A" shows "真实姓名: A". If both are empty, the view is hidden.
            if (!TextUtils.isEmpty(customer.Detail.RealName)){
                viewHolder.realNameView.setVisibility(View.VISIBLE);
                viewHolder.realNameView.setText(ImageLoader.wrapText("真实姓名: ")
                        .append(customer.Detail.RealName)
                        .toString());
            } else {
                // Visibility is settled first, so when Name is empty the stale text is left in
                // place but the view is gone.
                viewHolder.realNameView.setVisibility(TextUtils.isEmpty(customer.Detail.Name)?
                        View.GONE:View.VISIBLE);
                if (!TextUtils.isEmpty(customer.Detail.Name)){
                    viewHolder.realNameView.setText(ImageLoader.wrapText("真实姓名: ")
                            .append(customer.Detail.Name)
                            .toString());
                }
            }
        } else {
            // With no Detail at all there is no name to show, so the view is hidden.
            viewHolder.realNameView.setVisibility(View.GONE);
        }
        // 设置沟通类型
        if (customer.CustomerCommunication!=null) {
            // The type label appears only when the customer has a communication record.
            viewHolder.communicationTypeView.setVisibility(View.VISIBLE);
            viewHolder.communicationTypeView.setText(t.communicationType(customer.CustomerCommunication.Type));
        } else {
            viewHolder.communicationTypeView.setVisibility(View.GONE);
        }
        // 设置信任分
        if (customer.CustomerTrustRate !=null){
            ImageLoader.setRankText(new StringBuilder(),customer.CustomerTrustRate.Score, "",
                    viewHolder.trustRateView);
        } else {
            // A missing trust rate shows "0" directly, without going through setRankText.
            viewHolder.trustRateView.setText("0");
        }
        // 设置浏览数
        ImageLoader.setRankText(new StringBuilder(),customer.VisitCount,"",viewHolder.visitCountView);
        // 设置转发数
        ImageLoader.setRankText(new StringBuilder(),customer.ForwardCount,"",viewHolder.forwardCountView);
        // 设置浏览时长
        viewHolder.minutesView.setText("" + (customer.AccessTime / 60));
        // AccessTime is treated as seconds: integer division gives whole minutes and this
        // expression equals AccessTime % 60. For example, 135 gives 2 and 15.
        viewHolder.secondsView.setText("" + (customer.AccessTime - (60 * (customer.AccessTime / 60))));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomerViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_potential_customer, parent, false));
    }

    /**
     * Only the adapter position is passed, so the receiver looks up the customer in customers
     * itself.
     */
    public interface CustomerClickCallback {
        void onItemClick(int position);
    }

    public class CustomerViewHolder extends RecyclerView.ViewHolder {
        // 用户头像
        public SimpleDraweeView avatarImage;
        // 性别标识
        public ImageView sexIcon;
        // 昵称
        public TextView nicknameView;
        // 沟通类型
        public TextView communicationTypeView;
        // 真实姓名
        public TextView realNameView;
        // 信任分
        public TextView trustRateView;
        // 浏览数
        public TextView visitCountView;
        // 转发数
        public TextView forwardCountView;
        // 停留时长——分钟
        public TextView minutesView;
        // 停留时长——秒
        public TextView secondsView;

        public CustomerViewHolder(View root) {
            super(root);
            this.avatarImage = root.findViewById(R.id.customer_avatar);
            this.sexIcon = root.findViewById(R.id.customer_sex_icon);
            this.nicknameView = root.findViewById(R.id.customer_nickname);
            this.communicationTypeView = root.findViewById(R.id.communication_type_text);
            this.realNameView = root.findViewById(R.id.customer_real_name);
            this.trustRateView = root.findViewById(R.id.customer_trust_rate);
            this.visitCountView = root.findViewById(R.id.customer_visit_count);
            this.forwardCountView = root.findViewById(R.id.customer_forward_count);
            this.minutesView = root.findViewById(R.id.customer_minutes);
            this.secondsView = root.findViewById(R.id.customer_seconds);

            // The click handler is attached once per holder rather than on every bind. It reads
            // the position when the tap happens, so it always matches the row currently shown.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener!=null){
                        int position = getAdapterPosition();
                        // getAdapterPosition returns NO_POSITION when the item was removed or a
                        // layout is pending, so the click is dropped rather than passing -1.
                        if (position == RecyclerView.NO_POSITION) return;
                        // 记录被点击的潜客并打开潜客详情
                        listener.onItemClick(position);
                    }
                }
            });
        }
    }
}
