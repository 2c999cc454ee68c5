/*
 * Receives the industry category list, which is empty when no categories loaded.
 */
package app.callback;

import java.util.List;

public interface IndustryCategoriesListener {
    void onCategoriesLoaded(List list);
}
