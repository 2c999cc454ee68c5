package app.callback;

/**
 * Declares no methods; AccessRecordsCallback casts its target to CustomAccessRecordsLoad.
 */
public interface AccessRecordsListener {
}
