package app.callback;

/**
 * Declares no methods; IndustryCategoriesResultCallback casts its target to
 * IndustryCategoriesCallback.
 */
public interface IndustryCategoriesListener {
}
