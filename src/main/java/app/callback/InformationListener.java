package app.callback;

/**
 * Declares no methods; InformationCallback casts its target to DetailLoadedCallback.
 */
public interface InformationListener {
}
