// Stand-in for CameraX's SurfaceRequest: a preview's request for a surface of a resolution.
package androidx.camera.core;

import android.util.Size;

public final class SurfaceRequest {
    private final Size resolution;

    SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public Size getResolution() {
        return resolution;
    }
}
