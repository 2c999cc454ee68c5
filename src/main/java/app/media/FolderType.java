package app.media;

/** Remote folder an upload goes to. */
public enum FolderType {
    imageFolder, videoFolder
}
