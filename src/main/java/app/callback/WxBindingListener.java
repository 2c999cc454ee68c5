package app.callback;

/**
 * Declares no methods; WxLoginCallback casts its target to WxAuthFailCallback instead.
 */
public interface WxBindingListener {
}
