/*
 * Registers as the contacts adapter's click listener for the address-book import screen, keeping
 * only a reference to that activity and declaring no methods of its own.
 */
package app.customer.edit;

import app.customer.adapter.ContactsAdapter;

import com.ralvebex.aifangjin.ui.customer.activity.AddressBookImportActivity;

public final class AddressBookPickerCallback implements ContactsAdapter.OnContactClickListener {
    public final AddressBookImportActivity activity;

    public AddressBookPickerCallback(AddressBookImportActivity activity) {
        this.activity = activity;
    }
}
