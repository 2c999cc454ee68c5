/*
 * Lists visitors as a vertical timeline, one row for each LInksBean. Each row draws a connector
 * line above and below its avatar, and the lines are hidden at the two outer ends of the chain.
 * Each row shows the customer reached through the link's Parent, a sex icon, the link's visit
 * count, and the parent's access and creation times.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.CustomerBean;
import com.ralvebex.aifangjin.bean.LInksBean;

import java.util.List;

import app.util.CommonUtils;
import app.util.ImageLoader;

public class CustomerVisitAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Stores the caller's list reference. getItemCount and every bind read it directly.
     */
    public List<LInksBean> links;

    public CustomerVisitAdapter(Context context, List<LInksBean> linksBeans) {
        this.context = context;
        this.links = linksBeans;
    }

    @Override
    public int getItemCount() {
        return links.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CustomerVisitHolder visitHolder = (CustomerVisitHolder) holder;
        // With 3 links, row 0 hides its top line, row 1 shows both lines, and row 2 hides its
        // bottom line. A single link takes this first branch and hides both lines, because
        // position 0 is tested before the last-row check.
        if (position == 0){
            visitHolder.topLine.setVisibility(View.INVISIBLE);
            if (links.size() > 1){
                visitHolder.bottomLine.setVisibility(View.VISIBLE);
            }else {
                visitHolder.bottomLine.setVisibility(View.INVISIBLE);
            }
        }else if (position == links.size()-1){
            visitHolder.topLine.setVisibility(View.VISIBLE);
            visitHolder.bottomLine.setVisibility(View.INVISIBLE);
        }else {
            visitHolder.topLine.setVisibility(View.VISIBLE);
            visitHolder.bottomLine.setVisibility(View.VISIBLE);
        }
        // Parent and its Customer are read without null checks, so every link must carry both.
        CustomerBean bean = links.get(position).Parent.Customer;
        int size = context.getResources().getDimensionPixelOffset(R.dimen.img_size_1);
        ImageLoader.loadImage(context, R.dimen.img_size_1, visitHolder.avatar,
                bean.AvatarUrl, size);
        // Sex 1 and 2 pick the male and female icons. Any other value removes the icon with GONE
        // so it takes up no space.
        if (bean.Sex == 1){
            visitHolder.sexIcon.setImageResource(R.drawable.ic_sex_male);
            visitHolder.sexIcon.setVisibility(View.VISIBLE);
        }else if (bean.Sex == 2){
            visitHolder.sexIcon.setImageResource(R.drawable.ic_sex_female);
            visitHolder.sexIcon.setVisibility(View.VISIBLE);
        }else{
            visitHolder.sexIcon.setVisibility(View.GONE);
        }
        visitHolder.nickname.setText(bean.Nickname);
        // The count shown is the link's own VisitCount, while both times come from its Parent.
        visitHolder.visitCount.setText(String.valueOf(links.get(position).VisitCount));
        visitHolder.accessTime.setText(CommonUtils.formatTime(links.get(position).Parent.AccessTime));
        visitHolder.createdTime.setText(CommonUtils.formatDate(links.get(position).Parent.CreatedAt));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.inflate_customer_visitor_1, parent ,false);
        return new CustomerVisitHolder(view);
    }

    public class CustomerVisitHolder extends RecyclerView.ViewHolder{
        public TextView nickname, visitCount, accessTime, createdTime;
        public ImageView sexIcon;
        public SimpleDraweeView avatar;
        public View topLine, bottomLine;
        public CustomerVisitHolder(View itemView) {
            super(itemView);
            topLine = itemView.findViewById(R.id.top_line);
            bottomLine = itemView.findViewById(R.id.bottom_line);
            avatar = itemView.findViewById(R.id.avatar);
            sexIcon = itemView.findViewById(R.id.sex_icon);
            nickname = itemView.findViewById(cn.smssdk.gui.R.id.tv_nickname);
            visitCount = itemView.findViewById(R.id.visit_count);
            accessTime = itemView.findViewById(R.id.accessTime);
            createdTime = itemView.findViewById(R.id.customerVisitCreatedTime);
        }
    }
}
