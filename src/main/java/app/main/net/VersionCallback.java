package app.main.net;

/**
 * Empty marker type; VersionResultHandler casts its holder to VersionChecker to deliver results.
 */
public interface VersionCallback {}
