package app.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import b.v.t;

/**
 * Keeps the full width and the top part of the source. Only height is stored, as a fraction of the
 * source height.
 */
public class CropTransformation extends e.d.i.p.a_2 {
    public float height;

    public CropTransformation(float x, float y, float width, float height) {
        this.height = height;
    }

    @Override
    public e.d.d.h.a_2<Bitmap> b(Bitmap source, e.d.i.b.b_2 bitmapFactory) {
        // 从顶部开始，按整宽和高度比例裁剪
        float sourceWidth = source.getWidth();
        float sourceHeight = source.getHeight();
        int cropX = (int) (0.0F * sourceWidth);
        int cropY = (int) (0.0F * sourceHeight);
        int cropWidth = (int) (1.0F * sourceWidth);
        // Example: height 0.5 on a 400x800 source gives a 400x400 crop taken from the top.
        int cropHeight = (int) (this.height * sourceHeight);

        t.n(source, "Source bitmap cannot be null");
        t.j(cropX >= 0, "x must be >= 0");
        t.j(cropY >= 0, "y must be >= 0");
        e.d.i.b.b_2.a(cropWidth, cropHeight);
        int right = cropX + cropWidth;
        t.j(right <= source.getWidth(), "x + width must be <= bitmap.width()");
        int bottom = cropY + cropHeight;
        // A height fraction above 1 makes bottom exceed the source height and fails here.
        t.j(bottom <= source.getHeight(), "y + height must be <= bitmap.height()");
        Rect srcRect = new Rect(cropX, cropY, right, bottom);
        RectF dstRect = new RectF(0.0F, 0.0F, cropWidth, cropHeight);

        // RGB_565 and ALPHA_8 sources keep their config. Any other config, or a null one, becomes
        // ARGB_8888.
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap.Config sourceConfig = source.getConfig();
        if (sourceConfig != null) {
            switch (sourceConfig) {
                case RGB_565:
                    config = Bitmap.Config.RGB_565;
                    break;
                case ALPHA_8:
                    config = Bitmap.Config.ALPHA_8;
                    break;
                default:
                    config = Bitmap.Config.ARGB_8888;
                    break;
            }
        }

        e.d.d.h.a_2<Bitmap> bitmapRef = bitmapFactory.b(cropWidth, cropHeight, config, source.hasAlpha(), null);
        Bitmap target = bitmapRef.r();
        // Density, alpha and premultiplication are copied so the crop draws like the source.
        target.setDensity(source.getDensity());
        target.setHasAlpha(source.hasAlpha());
        target.setPremultiplied(source.isPremultiplied());
        Canvas canvas = new Canvas(bitmapRef.r());
        canvas.drawBitmap(source, srcRect, dstRect, null);
        canvas.setBitmap(null);
        return e.d.d.h.a_2.m(bitmapRef);
    }
}
