/*
 * Receives the service category list, which is empty when loading failed.
 */
package app.callback;

import java.util.List;

public interface ServiceCategoriesListener {
    void onCategoriesLoaded(List list);
}
