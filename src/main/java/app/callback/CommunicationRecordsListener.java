package app.callback;

/**
 * Declares no methods; CommunicationRecordsCallback casts its target to
 * CustomCommunicationRecordsLoad.
 */
public interface CommunicationRecordsListener {
}
