package app.callback;

/**
 * Declares no methods; CustomerListCallback casts its target to CustomerPageCallback.
 */
public interface ListListener {
}
