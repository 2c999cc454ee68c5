/*
 * ShowRecordsCallback calls showRecords, and AccessRecordsAppendCallback calls appendRecords, with
 * the same list type.
 */
package app.homepage.callback;

import com.ralvebex.aifangjin.bean.AccessRecordsBean;

import java.util.List;

public interface AccessRecordsListener {
    public void showRecords(List<AccessRecordsBean> data);

    public void appendRecords(List<AccessRecordsBean> data);
}
