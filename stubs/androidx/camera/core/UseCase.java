// Stand-in for CameraX's UseCase: a use case bound to the stand-in camera, which draws its frames itself.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.format.DateFormat;
import android.util.Rational;
import android.util.Size;

public abstract class UseCase {
    final Size resolution;
    private Camera camera;
    int lensFacing;

    UseCase(Size resolution, Rational aspect) {
        // With no target resolution this stub uses a fixed width of 640 and takes the height from
        // the aspect (16/9 gives 360) or 480, while CameraX chooses among the camera's supported
        // sizes.
        this.resolution = resolution != null ? resolution
                : new Size(640, aspect != null ? Math.round(640 / aspect.floatValue()) : 480);
    }

    public Camera getCamera() {
        return camera;
    }

    public void onAttach(Camera camera, int lensFacing) {
        this.camera = camera;
        this.lensFacing = lensFacing;
    }

    public void onDetach() {
        camera = null;
    }

    static Bitmap frame(Size s, int lensFacing, long time, boolean mirror) {
        Bitmap b = Bitmap.createBitmap(s.getWidth(), s.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.HSVToColor(new float[]{time / 100 % 360, .5f, .6f}));
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.WHITE);
        p.setTextSize(s.getHeight() / 12f);
        p.setTextAlign(Paint.Align.CENTER);
        if (mirror) c.scale(-1, 1, s.getWidth() / 2f, 0);
        c.drawText((lensFacing == CameraSelector.LENS_FACING_FRONT ? "front " : "back ")
                + DateFormat.format("HH:mm:ss", time), s.getWidth() / 2f, s.getHeight() / 2f, p);
        return b;
    }
}
