/*
 * Lists marketing reminders. Each row shows the customer's name and avatar, a line naming the
 * visited content, and how long ago the reminder was created. onBindViewHolder turns CreatedAt
 * into that label through getDistanceTime, which measures the gap between the creation time and
 * now. A tap on a row with a customer sends a visit query through CommonUtils.request. The context
 * must be a BaseActivity, because the click casts it to one.
 */
package app.home.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.smssdk.gui.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvebex.aifangjin.bean.MarketingRemindBean;

import app.base.BaseActivity;
import app.download.ApiClient;
import app.homepage.callback.CustomerListRetryCallback;

import app.util.ImageLoader;
import app.util.CommonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MarketingRemindAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Held by reference; binding and clicks both index into it by adapter position.
     */
    public List<MarketingRemindBean> reminders;

    public MarketingRemindAdapter(Context context, List<MarketingRemindBean> reminders) {
        this.context = context;
        this.reminders = reminders;
    }

    public class MarketingRemindViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView avatarView;
        public TextView nameView;
        public TextView contentView;
        public TextView timeView;

        public MarketingRemindViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_header);
            nameView = itemView.findViewById(R.id.tv_name);
            contentView = itemView.findViewById(R.id.tv_context);
            timeView = itemView.findViewById(R.id.tv_time);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int adapterPosition = getAdapterPosition();
                    final int type = reminders.get(adapterPosition).Type;
                    final int contentId = reminders.get(adapterPosition).ContentId;
                    final int userId = reminders.get(adapterPosition).Profile.Id;
                    // Rows without a customer do nothing on tap. Type, ContentId and Profile.Id
                    // are read before this check, so Profile must be set even on those rows.
                    if (reminders.get(adapterPosition).Customer == null) {
                        return;
                    }
                    final int customerId = reminders.get(adapterPosition).Customer.Id;
                    // The reply goes to a CustomerListRetryCallback wrapping an
                    // AccessRecordsLauncher, built from this adapter and the same content id, user
                    // id and type used in the query.
                    CommonUtils.request((BaseActivity) context, true, 0,
                            ApiClient.apiService.listCustomerVisitsByCustomer(type,contentId,0
                                    ,customerId, userId),
                            new CustomerListRetryCallback(new AccessRecordsLauncher(MarketingRemindAdapter.this,contentId,userId,type)));
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_marketing_remind,parent,false);
        return new MarketingRemindViewHolder(view);
    }

    // returns {total hours, minutes, seconds, millisecond difference} between now and the given time
    private long[] getDistanceTime(String str2) {
        SimpleDateFormat df = null;
        Date curDate;
        String str;
        int type;
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;
        long ms = 0;
        // A "T" in the input picks the pattern with a zone offset, otherwise the plain pattern.
        // Now is formatted with the same pattern, so both strings are parsed the same way.
        if (str2.contains("T")) {
            type = 0;
            curDate = new Date();
            str = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(curDate);
        }else {
            type = 1;
            curDate = new Date();
            str = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(curDate);
        }

        Log.i("aaa", "当前时间 "+str);
        Log.i("aaa", "发表时间 "+str2);
        if (type == 1)
            df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        else
            df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        Date one;
        Date two;
        try {
            // Formatting now and parsing it back drops milliseconds, so both dates are whole
            // seconds and time1 is a multiple of 1000.
            one = df.parse(str);
            two = df.parse(str2);
            //获取两个时间的毫秒时间差异
            long time1 = one.getTime() - two.getTime();
            // Example: time1 = 93,784,000 gives day 1, hour 26 - 24 = 2, min 1563 - 1440 - 120 = 3
            // and sec 93784 - 86400 - 7200 - 180 = 4.
            day = time1 / (24 * 60 * 60 * 1000);
            hour = (time1 / (60 * 60 * 1000) - day * 24);
            min = ((time1 / (60 * 1000)) - day * 24 * 60 - hour * 60);
            sec = (time1 / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            ms = time1;
            Log.i("aaa", ms+" "+day+"天" + hour + "时" + min + "分" + sec + "秒");
        } catch (ParseException e) {
            // On a parse failure every field stays 0, which onBindViewHolder turns into an empty
            // label.
            e.printStackTrace();
        }
        // Days are folded back into hours, so index 0 can exceed 23; in the example above it is
        // 26.
        long[] times = new long[]{hour + day * 24, min, sec, ms};
        return times;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MarketingRemindViewHolder myHolder = (MarketingRemindViewHolder) holder;
        final MarketingRemindBean bean = reminders.get(position);
        // The default label, kept only for gaps of 1 to 59 seconds.
        String time = "刚刚";
        long[] t = getDistanceTime(bean.CreatedAt);
        // A negative gap, meaning a creation time after now, skips every rule below and keeps the
        // default label.
        if (t[3] >= 0){
            // Only a gap of exactly 0 seconds ends up empty: 1 to 59 seconds keep the default, and
            // every longer gap is overwritten by one of the lines below.
            if (!(t[0] == 0 && t[1] == 0 && t[2] > 0 && t[2] < 60)){time = "";}
            // Example: a gap of 125 seconds gives 0 hours and 2 minutes, so the label is 2
            // followed by the minutes-ago suffix.
            if (t[0] == 0 && t[1] >= 1 && t[1] < 60){time = t[1]+"分钟前";}
            if (t[0] >= 1 && t[0] < 24){time = t[0]+"小时前";}
            // From 24 hours on, the absolute creation time is shown instead. It is parsed again
            // with the same pattern choice as getDistanceTime and printed as year/month/day
            // hour:minute.
            if (t[0] >= 24){
                Calendar c = Calendar.getInstance();
                SimpleDateFormat sb;
                if(bean.CreatedAt.contains("T")) {
                    sb = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
                }else {
                    sb = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                }
                try {
                    Date date1 = sb.parse(bean.CreatedAt);
                    c.setTime(date1);
                    sb = new SimpleDateFormat("yyyy/M/d HH:mm");
                    String str = sb.format(c.getTime());

                    time = str;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        myHolder.timeView.setText(time);
        // Both branches set the name's visibility and the avatar source, because holders are
        // reused across rows with and without a customer.
        if(bean.Customer == null) {
            myHolder.nameView.setVisibility(View.GONE);
            CommonUtils.loadImage(myHolder.avatarView, "", 0, 0);
        } else {
            myHolder.nameView.setVisibility(View.VISIBLE);
            myHolder.nameView.setText(bean.Customer.Nickname);
            ImageLoader.loadImage(context,R.dimen.avatar_size,myHolder.avatarView,bean.Customer.AvatarUrl,context.getResources().getDimensionPixelOffset(R.dimen.avatar_size));
        }
        // Hidden when Content is absent, so a reused holder does not show the previous row's text.
        if (bean.Content != null) {
            myHolder.contentView.setVisibility(View.VISIBLE);
            myHolder.contentView.setText(ImageLoader.wrapText("访问了“").append(bean.Content.Name).append("”").toString());
        } else
            myHolder.contentView.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return reminders.size();
    }

}
