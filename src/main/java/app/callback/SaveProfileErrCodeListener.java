package app.callback;

/**
 * Declares no methods; SaveProfileErrCodeCallback casts its target to SaveProfileCallback.
 */
public interface SaveProfileErrCodeListener {
}
