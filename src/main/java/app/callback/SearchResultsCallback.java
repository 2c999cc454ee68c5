/*
 * Delivers search results from a ResultBean to the search results loader, always as a non-null
 * list: the server's list on Err 0, empty otherwise.
 */
package app.callback;

import app.download.ResultCallback;
import app.customer.edit.SearchResultsLoad;
import com.ralvebex.aifangjin.bean.ResultBean;

import java.util.ArrayList;
import java.util.List;

public final class SearchResultsCallback implements ResultCallback {
    /**
     * Must be a SearchResultsLoad at runtime, because each callback casts to it.
     */
    public final SearchResultsListener target;
    public SearchResultsCallback(SearchResultsListener target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object response, int id) {
        ResultBean resBean = (ResultBean) response;
        if(resBean.Err == 0 ) {
            // Err 0 with a null Result also yields an empty list.
            List records = resBean.Result != null ? (List) resBean.Result : new ArrayList();
            ((SearchResultsLoad) target).onLoaded(records);
        } else {
            List records = new ArrayList();
            ((SearchResultsLoad) target).onLoaded(records);
        }
    }

    @Override
    public void onFailure(Throwable e, int id) {
        List records = new ArrayList();
        ((SearchResultsLoad) target).onLoaded(records);
    }
}
