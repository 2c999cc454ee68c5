package app.callback;

/**
 * Declares no methods; MyServicesCallback casts its target to ServiceListCallback.
 */
public interface MyServicesListener {
}
