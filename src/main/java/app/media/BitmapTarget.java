/*
 * Glide bitmap target that shows a loading dialog while a load runs and hands the finished bitmap
 * to a listener. Each callback casts this to BitmapLoadTarget, so the dialog, listener, context,
 * default image and fallback size all live in that subclass, and any other subclass makes the
 * casts throw. onLoadStarted shows the dialog. Success and failure both clear the target, dismiss
 * the dialog and call onBitmapReady once. The lifecycle, clear and request hooks do nothing.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Size;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import com.ralvebex.aifangjin.ui.base.MyApp;

// 加载框、回调和默认图片都由子类BitmapLoadTarget持有
public abstract class BitmapTarget implements Target<Bitmap> {
    /**
     * Size reported to Glide in getSize. The fallback bitmap in onLoadFailed uses the subclass's
     * size field instead.
     */
    public Size targetSize;

    public BitmapTarget(Size size) {
        this.targetSize = size;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) resource;
        BitmapLoadTarget target = (BitmapLoadTarget) this;
        // Clears through the application context, then dismisses the dialog, then delivers. The
        // failure path keeps the same order.
        Glide.with(MyApp.getAppContext()).clear(target);
        target.loadingDialog.dismiss();
        target.listener.onBitmapReady(bitmap);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        ((BitmapLoadTarget) this).loadingDialog.showIfAlive();
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        BitmapLoadTarget target = (BitmapLoadTarget) this;
        Glide.with(MyApp.getAppContext()).clear(target);
        target.loadingDialog.dismiss();
        // 加载失败时使用默认图片
        Bitmap bitmap = Bitmap.createScaledBitmap(
                BitmapFactory.decodeResource(target.context.getResources(), target.defaultImageRes),
                target.size.getWidth(), target.size.getHeight(), true);
        // The default resource is scaled with filtering to size, so the listener gets, for
        // example, exactly 300x200 whatever the resource's own dimensions are.
        target.listener.onBitmapReady(bitmap);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Answers at once with targetSize, so Glide never waits on a view. For example, a 720x1280
     * size is reported immediately as width 720 and height 1280.
     */
    @Override
    public void getSize(SizeReadyCallback cb) {
        int width = targetSize.getWidth();
        int height = targetSize.getHeight();

        cb.onSizeReady(width, height);
    }

    @Override
    public void removeCallback(SizeReadyCallback cb) {
    }

    @Override
    public void setRequest(Request request) {

    }

    @Override
    public Request getRequest() {
        // No request is stored. setRequest ignores it and this always returns null.
        return null;
    }
}
