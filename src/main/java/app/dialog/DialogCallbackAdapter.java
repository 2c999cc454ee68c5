/*
 * Item-click listener that just holds its ResourceListDialog, which PermissionRequestClickListener
 * casts back to for dismissal.
 */
package app.dialog;

public final class DialogCallbackAdapter implements ResourceListDialog.ResourceAdapter.ItemClickListener{
    public final ResourceListDialog dialog;

    public DialogCallbackAdapter(ResourceListDialog dialog){
        this.dialog = dialog;
    }
}
