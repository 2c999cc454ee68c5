/*
 * Declares no methods, so any class can implement it purely as a type tag.
 */
package app.homepage.callback;

public interface DialogView {
}
