/*
 * Gets the parsed head detail that AccessRecordsDetailCallback delivers on success.
 */
package app.homepage.callback;

import com.ralvebex.aifangjin.bean.AccessRecordsHeadDetailBean;

public interface AccessRecordsDetailListener {
    public void showDetail(AccessRecordsHeadDetailBean headDetail);
}
