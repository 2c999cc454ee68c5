/*
 * Takes the poster list that AcquisitionPostersListCallback delivers on success.
 */
package app.homepage.callback;

import com.ralvebex.aifangjin.bean.AcquisitionPostersBean;

import java.util.List;

public interface AcquisitionPostersView {
    void showPosters(List<AcquisitionPostersBean> posters);
}
