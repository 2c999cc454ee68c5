/*
 * Shows local contacts, a name and phone per row, with single selection. selectedPosition holds
 * the chosen index. onBindViewHolder compares it to each bound position to pick the checked or
 * unchecked icon, and attaches a ContactItemClickListener that updates it. The contacts list is
 * the caller's own list, assigned by reference in the constructor. The caller also sets listener.
 */
package app.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.smssdk.gui.R;

import com.ralvebex.aifangjin.bean.ContactsBean;

import java.util.List;

/**
 * 该适配器用于展示选中本地联系人时的联系人列表
 */
public class ContactsAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ContactsBean> contacts;
    public OnContactClickListener listener;
    /**
     * NO_POSITION (-1) never equals a bound position, so every row starts unchecked until a tap
     * sets a real index.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    public ContactsAdapter(Context context, List<ContactsBean> contacts) {
        this.context = context;
        this.contacts = contacts;
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactViewHolder viewHolder = (ContactViewHolder) holder;
        ContactsBean item = contacts.get(position);
        viewHolder.nameView.setText(item.name); // 设置名字
        viewHolder.phoneView.setText(item.phone); // 设置电话
        // 设置是否是被选中的
        viewHolder.checkIcon.setImageResource(selectedPosition == position?R.mipmap.check_box_on:R.mipmap.check_box_off);
        // 为条目设置点击事件监听器
        viewHolder.itemView.setOnClickListener(new ContactItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_contact,parent,false));
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        public ImageView checkIcon;
        public TextView nameView;
        public TextView phoneView;

        public ContactViewHolder(View root) {
            super(root);
            this.checkIcon = root.findViewById(R.id.contact_check_icon);
            this.nameView = root.findViewById(R.id.tv_name);
            this.phoneView = root.findViewById(R.id.tv_phone);
        }
    }

    /**
     * 联系人条目被选中时使用的监听器
     */
    public interface OnContactClickListener {
    }
}
