/*
 * Handles a tap on one resource row of ResourceListDialog. It walks from the adapter's item
 * listener back to the dialog and dismisses it, then reaches the PickerLauncher through the
 * dialog's ResourceListener and sends a permission request to PermissionHelper. Row id 0 sets
 * CameraLauncher as the request callback and row id 1 sets SelectPhotoLauncher.
 */
package app.dialog;

import android.view.View;

import app.media.CameraLauncher;
import app.media.PermissionHelper;
import app.media.PickerCallbackHolder;
import app.media.PickerLauncher;
import app.media.Permissions;
import app.media.SelectPhotoLauncher;

import com.ralvebex.aifangjin.bean.ResourceBean;

import java.util.ArrayList;
import java.util.Arrays;

public final class PermissionRequestClickListener implements View.OnClickListener{
    public final ResourceListDialog.ResourceAdapter listener;
    public final ResourceBean resource;

    public PermissionRequestClickListener(ResourceListDialog.ResourceAdapter listener, ResourceBean resource){
        this.listener = listener;
        this.resource = resource;
    }

    @Override
    public final void onClick(View v){

        ResourceListDialog.ResourceAdapter.ItemClickListener listener = this.listener.listener;
        // When the adapter has no item listener, nothing happens, not even dismissal; the item
        // listener must be a DialogCallbackAdapter.
        if(listener != null){
            ResourceListDialog dialog = ((DialogCallbackAdapter) listener).dialog;
            dialog.dismiss();
            ResourceListDialog.ResourceListener resourceListener = dialog.data.listener;
            // The dialog is already dismissed even when no ResourceListener is set; the
            // ResourceListener must be a PickerCallbackHolder.
            if(resourceListener != null){
                PickerLauncher launcher = ((PickerCallbackHolder) resourceListener).owner;
                PermissionHelper helper = PermissionHelper.INSTANCE;
                String[] basic = Permissions.BASIC;
                // Ids other than 0 and 1 stop after the dismissal without any request.
                switch(resource.id){
                    case 0: {
                        // the first option needs the extra permission groups as well
                        ArrayList<String> permissions = new ArrayList<>();
                        permissions.addAll(Arrays.asList(basic));
                        permissions.addAll(Arrays.asList(Permissions.CAPTURE));
                        // Video permissions are added only when the launcher's mediaType is 1, so
                        // a video capture asks for BASIC plus CAPTURE plus VIDEO.
                        if(launcher.config.mediaType == 1){
                            permissions.addAll(Arrays.asList(Permissions.VIDEO));
                        }
                        PermissionHelper.PermissionRequest request = new PermissionHelper.PermissionRequest();
                        request.permissions.addAll(permissions);
                        request.callback = new CameraLauncher(launcher);
                        helper.request(request);
                        break;
                    }
                    case 1: {
                        PermissionHelper.PermissionRequest request = new PermissionHelper.PermissionRequest();
                        // Photo selection asks for the basic group alone.
                        request.addPermissions(new String[][]{basic});
                        request.callback = new SelectPhotoLauncher(launcher);
                        helper.request(request);
                        break;
                    }
                }
            }
        }
    }
}
