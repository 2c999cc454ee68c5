/*
 * Receives a loaded housing resource detail, or null when loading failed.
 */
package app.callback;

import com.ralvebex.aifangjin.bean.HousingResourceDetail;

public interface HousingDetailListener {
    void onDetailLoaded(HousingResourceDetail detail);
}
