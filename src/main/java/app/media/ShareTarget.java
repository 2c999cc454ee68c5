package app.media;

/** The share choice handed on to ShareScreenshotTask. */
public interface ShareTarget {
}
