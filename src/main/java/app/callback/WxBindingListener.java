/*
 * Notified when the WeChat token step or user-info step fails.
 */
package app.callback;

public interface WxBindingListener {
    void onWxAuthFailed();
}
