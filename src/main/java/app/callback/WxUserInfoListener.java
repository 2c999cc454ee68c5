package app.callback;

/**
 * Declares no methods; InformationListCallback casts its target to ListLoadCallback.
 */
public interface WxUserInfoListener {
}
