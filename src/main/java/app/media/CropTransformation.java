/*
 * Fresco postprocessor that keeps the top part of each decoded bitmap: the full width and the
 * source height times the stored fraction.
 */
package app.media;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.request.BasePostprocessor;

public class CropTransformation extends BasePostprocessor {
    /**
     * Fraction of the source height to keep, for example 0.5 for the top half.
     */
    public float height;

    public CropTransformation(float x, float y, float width, float height) {
        this.height = height;
    }

    @Override
    public CloseableReference<Bitmap> process(Bitmap source, PlatformBitmapFactory bitmapFactory) {
        // 从顶部开始，按整宽和高度比例裁剪
        float sourceWidth = source.getWidth();
        float sourceHeight = source.getHeight();
        int cropX = (int) (0.0F * sourceWidth);
        int cropY = (int) (0.0F * sourceHeight);
        int cropWidth = (int) (1.0F * sourceWidth);
        // The cast truncates toward zero. Height 0.5 on an 800x601 source gives 300.5, so 300 rows
        // are kept and the result is 800x300.
        int cropHeight = (int) (this.height * sourceHeight);

        // A height fraction above 1 makes bottom exceed the source height and createBitmap fails.
        CloseableReference<Bitmap> bitmapRef = bitmapFactory.createBitmap(source, cropX, cropY, cropWidth, cropHeight);
        // cloneOrNull gives the caller its own reference, and the finally closes the local one, so
        // the new bitmap stays alive only through the returned reference.
        try {
            return CloseableReference.cloneOrNull(bitmapRef);
        } finally {
            CloseableReference.closeSafely(bitmapRef);
        }
    }
}
