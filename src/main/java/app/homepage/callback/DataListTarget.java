/*
 * Marker interface with no methods; DataListCallback casts its target to GoodsListHolder.
 */
package app.homepage.callback;

public interface DataListTarget {
}
