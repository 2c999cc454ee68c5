package app.widget.listener;

import android.util.Rational;
import android.util.Size;

import b.d.b.g2;
import b.d.b.h1;
import b.d.b.i2.n1;
import b.d.b.i2.r0;
import b.d.b.u1;
import b.d.b.z0;
import b.d.c.b_2;

import com.ralvebex.aifangjin.widget.ICameraView;

import e.g.b.a.a.a_2;

/**
 * 绑定相机。
 */
public final class CameraBindRunnable implements Runnable {

    public final ICameraView view;

    public final a_2 cameraFuture;

    public final int width;

    public final int height;

    public final z0 config;

    public CameraBindRunnable(ICameraView view, a_2 cameraFuture, int width, int height, z0 config) {
        this.view = view;
        this.cameraFuture = cameraFuture;
        this.width = width;
        this.height = height;
        this.config = config;
    }

    /**
     * Blocks on cameraFuture.get(). Any failure is only printed, which can leave the view
     * half-set, e.g. camera assigned but imageAnalysis unset.
     */
    @Override
    public void run() {
        try {
            b_2 provider = (b_2) cameraFuture.get();

            // All three configs use width × height and the ratio of that size, e.g. 1280 × 720
            // gives Rational 1280/720.
            u1.c_2 builder = new u1.c_2(b.d.b.i2.z0.c());
            Size previewSize = new Size(width, height);
            builder.a.v.put(r0.g, previewSize);
            builder.a.v.put(r0.d, new Rational(previewSize.getWidth(), previewSize.getHeight()));
            view.camera = builder.c();

            b.d.b.i2.z0 captureOptions = b.d.b.i2.z0.c();
            h1.d_2 builder2 = new h1.d_2(captureOptions);
            // This goes into captureOptions, the store builder2 was created from.
            captureOptions.v.put(b.d.b.i2.o0.w, 1);
            Size captureSize = new Size(width, height);
            builder2.a_5.v.put(r0.g, captureSize);
            builder2.a_5.v.put(r0.d, new Rational(captureSize.getWidth(), captureSize.getHeight()));
            view.imageCapture = builder2.c();

            n1.a_2 imageCaptureConfigBuilder = new n1.a_2(b.d.b.i2.z0.c());
            Size videoSize = new Size(width, height);
            imageCaptureConfigBuilder.a.v.put(r0.g, videoSize);
            imageCaptureConfigBuilder.a.v.put(r0.d, new Rational(videoSize.getWidth(), videoSize.getHeight()));
            imageCaptureConfigBuilder.a.v.put(n1.w, 25);
            // 3 * 1024 * 1024 = 3,145,728.
            imageCaptureConfigBuilder.a.v.put(n1.x, 3 * 1024 * 1024);
            // Rejects a config that holds both r0.e and r0.g; r0.g is always set just above.
            if (imageCaptureConfigBuilder.a.m(r0.e, null) != null && imageCaptureConfigBuilder.a.m(r0.g, null) != null) {
                throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
            }
            view.imageAnalysis = new g2(imageCaptureConfigBuilder.b());

            // Runs before binding; the three use cases must already be built for the call below.
            provider.b();

            view.cameraSelector = provider.a(view.activity, config, view.camera, view.imageCapture, view.imageAnalysis);

            // Needs the cameraSelector returned by the bind above, so it must come after it.
            view.camera.v(view.previewView.a(view.cameraSelector.b()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
