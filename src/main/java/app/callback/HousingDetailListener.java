package app.callback;

/**
 * Declares no methods; HousingDetailCallback casts its target to DetailLoadCallback.
 */
public interface HousingDetailListener {
}
