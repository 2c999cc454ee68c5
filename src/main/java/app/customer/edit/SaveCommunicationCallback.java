/*
 * Handles the result code of saving a communication record. On 0 it shows a toast, broadcasts a
 * communication-added intent carrying the selected type index as the "Type" extra, and finishes;
 * any other code shows a failure toast.
 */
package app.customer.edit;

import android.content.Intent;

import com.ralvebex.aifangjin.ui.customer.activity.AddCommunicationRecordActivity;

import app.callback.ErrCodeListener;

public final class SaveCommunicationCallback implements ErrCodeListener {

    public final AddCommunicationRecordActivity activity;

    public SaveCommunicationCallback(AddCommunicationRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSaveResult(int errCode) {
        if(errCode == 0) {
            activity.showToast("已保存");
            // selectedIndex is read again at result time, so it matches the Type that
            // AddCommunicationConfirm sent only if the selection has not changed since.
            activity.sendBroadcast(new Intent("com.ralvebex.aifangjin.addCustomerCommunication").putExtra("Type", activity.selectedIndex));
            activity.finish();
        } else {
            activity.showToast("保存失败");
        }
    }
}
