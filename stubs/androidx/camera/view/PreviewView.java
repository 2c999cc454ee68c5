// Stand-in for CameraX's PreviewView: shows the surface the bound preview asks for.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Size;
import android.widget.FrameLayout;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    private Size resolution;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public Preview.SurfaceProvider createSurfaceProvider(CameraInfo cameraInfo) {
        return request -> {
            resolution = request.getResolution();
            postInvalidate();
        };
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the requested resolution is drawn, as text on gray, never camera frames; until a
        // request arrives the view draws nothing.
        if (resolution == null) return;
        canvas.drawColor(Color.DKGRAY);
        paint.setTextSize(getHeight() / 24f);
        canvas.drawText(resolution.getWidth() + "x" + resolution.getHeight(), getWidth() / 2f, getHeight() / 2f, paint);
    }
}
