package app.callback;

/**
 * Declares no methods; ServiceCategoriesCallback casts its target to ServiceCategoryListCallback.
 */
public interface ServiceCategoriesListener {
}
