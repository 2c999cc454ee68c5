/*
 * Declares no methods, so any class can implement it.
 */
package app.homepage.callback;

public interface GuestCluesTarget {

}
