package app.callback;

/**
 * Declares no methods; SaveDetailErrCodeCallback casts its target to SaveDetailResult.
 */
public interface SaveDetailErrCodeListener {
}
