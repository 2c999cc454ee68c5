/*
 * Empty type; LuckyDrawStartCallback casts its instance to LuckyDrawRef to reach the activity.
 */
package app.homepage.callback;

public interface LuckyDrawView {
}
