/*
 * Crop view that draws a bitmap through a matrix built from scale and a centre offset, then
 * darkens the area outside a centred frame of frameSize. getCaptureBitmap cuts that frame out of
 * the view's drawing cache. Scale and move gesture detectors feed listener objects holding this
 * view, and after every touch event updateMatrix rebuilds the matrix and redraws. onSizeChanged
 * recentres the offset, and onDraw recomputes cropRect on each pass. As a result getCaptureBitmap
 * returns null until a frame has been drawn with a non-zero frame height.
 */
package com.ralvebex.aifangjin.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.almeros.android.multitouch.MoveGestureDetector;
import com.ralvebex.aifangjin.bean.RectSize;

import app.widget.listener.CaptureScaleListener;
import app.widget.listener.CaptureCallback;

public class CaptureView extends View {

  public Context context;

  public ScaleGestureDetector scaleDetector;
  public MoveGestureDetector gestureDetector;

  public Bitmap bitmap;

  public Rect cropRect;
  public RectSize frameSize;

  public Paint bitmapPaint;
  public Paint linePaint;
  public Paint borderPaint;
  public Paint maskPaint;

  /**
   * offsetX and offsetY are the view coordinates where the image centre is placed. scale
   * multiplies both image dimensions.
   */
  public float scale = 1.0f;
  public float offsetX = 0;
  public float offsetY = 0;

  public final Matrix matrix = new Matrix();

  /**
   * updateMatrix does nothing unless both image dimensions are positive.
   */
  public int imageWidth;
  public int imageHeight;
  public int viewWidth;
  public int viewHeight;

  /**
   * 构造函数
   */
  public CaptureView(Context context, AttributeSet attrs) {
    super(context, attrs);

    this.context = context;

    this.scaleDetector = new ScaleGestureDetector(context, new CaptureScaleListener(this));
    this.gestureDetector = new MoveGestureDetector(context, new CaptureCallback(this));

    this.bitmapPaint = new Paint();
    this.bitmapPaint.setAntiAlias(true);

    this.linePaint = new Paint();
    this.linePaint.setAntiAlias(true);
    this.linePaint.setColor(Color.WHITE);
    this.linePaint.setStrokeWidth(2);

    this.borderPaint = new Paint();
    this.borderPaint.setAntiAlias(true);
    this.borderPaint.setColor(Color.WHITE);
    this.borderPaint.setStrokeWidth(2);
    this.borderPaint.setStyle(Paint.Style.STROKE);

    this.maskPaint = new Paint();
    this.maskPaint.setAntiAlias(true);
    this.maskPaint.setColor(Color.BLACK);
    this.maskPaint.setAlpha(153);
  }

  /**
   * 更新矩阵
   */
  public final void updateMatrix() {
    // While no image size is known, the matrix and the drawing stay as they were.
    if (imageWidth > 0 && imageHeight > 0) {
      matrix.reset();
      float image_width = imageWidth;
      float image_height = imageHeight;
      matrix.postScale(scale, scale);
      // Example: a 1000x500 image at scale 0.5 with offset (540, 960) is scaled to 500x250 and
      // translated by (290, 835), which puts its centre at (540, 960).
      matrix.postTranslate(offsetX - image_width * scale / 2, offsetY - image_height * scale / 2);
      invalidate();
    }
  }

  /**
   * 获取截图
   */
  public Bitmap getCaptureBitmap() {
    if (cropRect == null) { return null; }
    // The old cache is dropped first so the capture reflects the current frame and not an earlier
    // one.
    this.destroyDrawingCache();
    this.setDrawingCacheEnabled(true);
    this.buildDrawingCache();
    Bitmap image = this.getDrawingCache();
    // cropRect is in view pixels, which matches the drawing cache because the cache has the view's
    // size.
    Bitmap cropBitmap = Bitmap.createBitmap(
        image,
        cropRect.left,
        cropRect.top,
        cropRect.width(),
        cropRect.height()
      );
    // The output is three times the crop size on each side. For example, a 1080x600 crop becomes
    // 3240x1800.
    Bitmap hrBitmap = Bitmap.createScaledBitmap(
        cropBitmap,
        cropRect.width() * 3,
        cropRect.height() * 3, true
      );
    // Only the intermediate bitmap is recycled here. The caller owns the returned one.
    cropBitmap.recycle();
    return hrBitmap;
  }

  @SuppressLint("DrawAllocation")
  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The bitmap is drawn first so that the masks and frame lines end up on top of it.
    if (bitmap != null) {
      canvas.drawBitmap(bitmap, matrix, bitmapPaint);
    }

    // With no frameSize, no mask is drawn and cropRect keeps its last value.
    if (frameSize != null) {

      // A zero frame height skips all masks and leaves cropRect unchanged, possibly still null.
      if (frameSize.height == 0) {
        return;
      }

      if (frameSize.width == 0) { // 如果宽度等于0，裁剪区域为全屏宽度

        // 上部遮罩
        Rect top_rect = new Rect(0, 0, viewWidth, (viewHeight - frameSize.height) / 2);
        // Width 0 gives a full-width band. Example: a 600 px frame in a 1080x1920 view masks 0–660
        // at the top and 1260–1920 at the bottom, and cropRect becomes (0, 660, 1080, 1260).
        // Measuring the bottom edge as viewHeight minus the top margin keeps both margins equal
        // after integer division.
        canvas.drawRect(top_rect, maskPaint);

        // 底部遮罩
        Rect bottom_rect = new Rect(0, viewHeight - (viewHeight - frameSize.height) / 2, viewWidth, viewHeight);
        canvas.drawRect(bottom_rect, maskPaint);

        // 上边框
        canvas.drawLine(
            0, (viewHeight - frameSize.height) / 2f,
            viewWidth, (viewHeight - frameSize.height) / 2f,
            linePaint
          );

        // 下边框
        canvas.drawLine(
            0, viewHeight - (viewHeight - frameSize.height) / 2f,
            viewWidth, viewHeight - (viewHeight - frameSize.height) / 2f,
            linePaint
          );

        // 裁剪区域
        cropRect = new Rect(
            0,
            (viewHeight - frameSize.height) / 2,
            viewWidth,
            viewHeight - (viewHeight - frameSize.height) / 2
          );

      } else {

        // 上部遮罩
        Rect top_rect = new Rect(0, 0, viewWidth, (viewHeight - frameSize.height) / 2);
        // In this branch the frame is centred both ways. Example: an 800x600 frame in a 1080x1920
        // view leaves 140 px on each side and 660 px above and below, which gives cropRect (140,
        // 660, 940, 1260). The side masks only cover the band between the top and bottom masks, so
        // no area is darkened twice.
        canvas.drawRect(top_rect, maskPaint);

        // 底部遮罩
        Rect bottom_rect = new Rect(0, viewHeight - (viewHeight - frameSize.height) / 2, viewWidth, viewHeight);
        canvas.drawRect(bottom_rect, maskPaint);

        // 左侧遮罩
        Rect left_rect = new Rect(
            0, (viewHeight - frameSize.height) / 2,
            (viewWidth - frameSize.width) / 2,
            viewHeight - (viewHeight - frameSize.height) / 2);
        canvas.drawRect(left_rect, maskPaint);

        // 右侧遮罩
        Rect right_rect = new Rect(
            viewWidth - (viewWidth - frameSize.width) / 2,
            (viewHeight - frameSize.height) / 2,
            viewWidth,
            viewHeight- (viewHeight - frameSize.height) / 2
          );
        canvas.drawRect(right_rect, maskPaint);

        // 裁剪区域
        cropRect = new Rect(
            (viewWidth - frameSize.width) / 2,
            (viewHeight - frameSize.height) / 2,
            viewWidth - (viewWidth - frameSize.width) / 2,
            viewHeight - (viewHeight - frameSize.height) / 2
          );

        // 裁剪区域边框
        canvas.drawRect(cropRect, borderPaint);

      }

    }

  }

  @Override
  public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    super.onSizeChanged(width, height, oldWidth, oldHeight);
    // onDraw uses these sizes for the masks. The offset is reset to the view centre on every
    // resize, which discards any earlier drag.
    viewWidth = width;
    viewHeight = height;
    offsetX = width / 2f;
    offsetY = height / 2f;
    updateMatrix();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Both detectors receive every event, with the scale detector first.
    scaleDetector.onTouchEvent(event);

    // 拖动手势：按下时记录起点，移动时按焦点位移平移图片，抬起或取消时结束
    gestureDetector.onTouchEvent(event);

    // The matrix is rebuilt after every event. Returning true consumes the gesture so that the
    // following move and up events keep arriving.
    updateMatrix();
    return true;
  }

}
