package app.callback;

/**
 * Declares no methods; ServicePageCallback casts its target to ServiceListCallback.
 */
public interface ServicePageListener {
}
