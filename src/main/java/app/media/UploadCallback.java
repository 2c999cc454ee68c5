package app.media;

import java.util.List;

/** Progress of an upload of local files: onStart first, then onSuccess with the remote names or onFailure. */
public interface UploadCallback {
    void onStart();

    void onFailure();

    void onSuccess(List<String> urls);
}
