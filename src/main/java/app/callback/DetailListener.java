package app.callback;

/**
 * Declares no methods, so this type alone gives no callable members.
 */
public interface DetailListener {
}
