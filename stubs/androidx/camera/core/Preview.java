// Stand-in for CameraX's Preview: asks its surface provider for a surface once bound.
package androidx.camera.core;

import android.util.Rational;
import android.util.Size;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    Preview(Size resolution, Rational aspect) {
        super(resolution, aspect);
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
        request();
    }

    @Override
    public void onAttach(Camera camera, int lensFacing) {
        super.onAttach(camera, lensFacing);
        request();
    }

    private void request() {
        // The request carries only a resolution, and no Surface is ever provided or filled, unlike
        // CameraX, where the provider must supply a Surface for frames.
        if (surfaceProvider != null && getCamera() != null) surfaceProvider.onSurfaceRequested(new SurfaceRequest(resolution));
    }

    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    public static final class Builder {
        private Size resolution;
        private Rational aspect;

        public Builder setTargetResolution(Size resolution) {
            this.resolution = resolution;
            return this;
        }

        public Builder setTargetAspectRatioCustom(Rational aspect) {
            this.aspect = aspect;
            return this;
        }

        public Preview build() {
            return new Preview(resolution, aspect);
        }
    }
}
