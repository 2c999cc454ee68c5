/*
 * Click handler that only dismisses the ResourceListDialog it was built with, and reports nothing
 * to any listener.
 */
package app.dialog;

import android.view.View;

public final class CancelDialogClickListener implements View.OnClickListener{
    public final ResourceListDialog dialog;

    public CancelDialogClickListener(ResourceListDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v){
        dialog.dismiss();
    }
}
