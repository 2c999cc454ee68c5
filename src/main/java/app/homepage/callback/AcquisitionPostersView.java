package app.homepage.callback;

/**
 * An empty interface. The poster callback casts it to PosterView, so implementations must be that
 * type.
 */
public interface AcquisitionPostersView {
}
