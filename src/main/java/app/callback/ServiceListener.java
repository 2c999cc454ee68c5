package app.callback;

/**
 * Declares no methods; ServiceCallback casts its target to ServiceDetailCallback.
 */
public interface ServiceListener {
}
