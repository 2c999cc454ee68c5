/*
 * Lists the phone entries from the device contacts so they can be imported. initData creates the
 * adapter over the contacts list, then fills that same list from the contacts provider.
 * initListener hands the adapter a pick callback and gives the import button a click handler; both
 * receive this activity.
 */
package com.ralvebex.aifangjin.ui.customer.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.ContactsBean;
import com.ralvebex.aifangjin.widget.AppBtn;

import app.base.BaseActivity;
import app.customer.adapter.ContactsAdapter;
import app.customer.edit.AddressBookImportClick;
import app.customer.edit.AddressBookPickerCallback;

import java.util.ArrayList;
import java.util.List;

public class AddressBookImportActivity extends BaseActivity  {

    public RecyclerView contactsList;
    /**
     * Holds the same contacts list instance, so rows added to contacts appear once
     * notifyDataSetChanged is called.
     */
    public ContactsAdapter contactsAdapter;
    public ContactsBean selectedContact;
    public List<ContactsBean> contacts = new ArrayList<>();
    public AppBtn importButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_addressbookimport;
    }

    @Override
    public void initView() {
        importButton = findViewById(R.id.confirm);
        contactsList = findViewById(R.id.recyclerview);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        contactsList.setLayoutManager(linearLayoutManager);
        contactsAdapter = new ContactsAdapter(this, contacts);
        contactsList.setAdapter(contactsAdapter);
        // Empties the list before reading, so only what this query returns is shown.
        contacts.clear();
        Cursor cursor = null;
        try {
            // 创建游标
            cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    String phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    contacts.add(new ContactsBean(displayName, phoneNumber));
                }
                contactsAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including after an exception, so the cursor is always closed
            // once opened.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void initListener() {
        // Relies on contactsAdapter already existing, which initData creates.
        contactsAdapter.listener = new AddressBookPickerCallback(this);
        importButton.setOnClickListener(new AddressBookImportClick(this));
    }
}
