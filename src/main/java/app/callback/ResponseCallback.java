package app.callback;

/**
 * Declares no methods; RegionListCallback casts its target to AreaRegionLoadCallback.
 */
public interface ResponseCallback {
}
