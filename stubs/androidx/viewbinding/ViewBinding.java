// Stand-in for androidx.databinding:viewbinding (not served here): the type PermissionX's dialog bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
