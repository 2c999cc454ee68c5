package app.callback;

/**
 * Declares no methods; ErrCodeCallback casts its target to SaveCommunicationCallback.
 */
public interface ErrCodeListener {
}
