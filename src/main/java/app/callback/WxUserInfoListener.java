/*
 * Declares onListLoaded for a loaded list; InformationListCallback takes this type.
 */
package app.callback;

import java.util.List;

public interface WxUserInfoListener {
    void onListLoaded(List list);
}
