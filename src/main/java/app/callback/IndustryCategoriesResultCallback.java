/*
 * Adapts a ResultBean response into the industry category list for the categories handler, so
 * onCategoriesLoaded always gets a non-null list: the server's list on Err 0, and an empty one
 * after an error code or a failed request.
 */
package app.callback;

import app.download.ResultCallback;
import app.industry.handlers.IndustryCategoriesCallback;
import com.ralvebex.aifangjin.bean.ResultBean;

import java.util.ArrayList;
import java.util.List;

public final class IndustryCategoriesResultCallback implements ResultCallback {
    /**
     * Must be an IndustryCategoriesCallback at runtime, because each callback casts to it.
     */
    public final IndustryCategoriesListener target;
    public IndustryCategoriesResultCallback(IndustryCategoriesListener target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object response, int id) {
        ResultBean resBean = (ResultBean) response;

        if(resBean.Err == 0 ) {
            // A null Result under Err 0 also yields an empty list.
            List categories = resBean.Result != null ? (List) resBean.Result : new ArrayList();
            ((IndustryCategoriesCallback) target).onCategoriesLoaded(categories);
        } else {
             List categories = new ArrayList();
            ((IndustryCategoriesCallback) target).onCategoriesLoaded(categories);
        }
    }

    @Override
    public void onFailure(Throwable e, int id) {
        List categories = new ArrayList();
        ((IndustryCategoriesCallback) target).onCategoriesLoaded(categories);
    }
}
