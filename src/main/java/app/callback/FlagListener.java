package app.callback;

/**
 * Declares no methods; FlagCallback casts its target to PublishResultCallback.
 */
public interface FlagListener {
}
