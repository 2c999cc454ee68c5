/*
 * Empty type; NavigationCallback casts it to AcquisitionPostersRef to reach the activity.
 */
package app.homepage.callback;

public interface NavigationView {
}
