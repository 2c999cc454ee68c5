/*
 * Handles a tap on one contact row. It stores the row's position as the adapter's selection and
 * redraws the list so only that row is checked. It then passes the chosen contact to the import
 * page and enables that page's import button.
 */
package app.customer.adapter;

import android.view.View;

import app.customer.edit.AddressBookPickerCallback;

import com.ralvebex.aifangjin.bean.ContactsBean;
import com.ralvebex.aifangjin.ui.customer.activity.AddressBookImportActivity;

/**
 * 该监听器用于响应联系人条目的点击事件
 */
public final class ContactItemClickListener implements View.OnClickListener {
    public final ContactsAdapter adapter;
    public final int position;

    public ContactItemClickListener(ContactsAdapter a, int p) {
        adapter = a;
        position = p;
    }

    @Override
    public final void onClick(View view) {
        adapter.selectedPosition = position;// 因为持有适配器，所以可以访问适配器的属性，比如刷新方法和当前选中的条目
        // All rows are rebound because the previously checked row must switch its icon off as
        // well.
        adapter.notifyDataSetChanged();
        // 将选中的联系人交给页面，并启用页面的按钮
        if (adapter.listener != null) {
            ContactsBean contact = adapter.contacts.get(position);
            // adapter.listener must be an AddressBookPickerCallback, because it is cast to reach
            // the page.
            AddressBookImportActivity activity = ((AddressBookPickerCallback) adapter.listener).activity;
            activity.selectedContact = contact;
            if (!activity.importButton.isEnabled()) {
                activity.importButton.setIsEnable(true);
            }
        }
    }
}
