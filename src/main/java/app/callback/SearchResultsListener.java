package app.callback;

/**
 * Declares no methods; SearchResultsCallback casts its target to SearchResultsLoad.
 */
public interface SearchResultsListener {
}
