/*
 * Marker interface with no methods; CluesKingCallback casts its target to CluesKingRef.
 */
package app.homepage.callback;

public interface CluesKingTarget {
}
