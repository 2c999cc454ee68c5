package app.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Size;

import com.ralvebex.aifangjin.ui.base.MyApp;

// 加载框、回调和默认图片都由子类BitmapLoadTarget持有
public abstract class BitmapTarget implements e.c.a.p.h.h_2 {
    public Size targetSize;

    public BitmapTarget(Size size) {
        this.targetSize = size;
    }

    /**
     * Every instance must be a BitmapLoadTarget, or the casts in these callbacks throw.
     */
    @Override
    public void c(Object resource, e.c.a.p.i.b_2 transition) {
        Bitmap bitmap = (Bitmap) resource;
        BitmapLoadTarget target = (BitmapLoadTarget) this;
        e.c.a.b_2.d(MyApp.getContext()).k(target);
        target.loadingDialog.dismiss();
        target.listener.onLoaded(bitmap);
    }

    @Override
    public void f(Drawable placeholder) {
        ((BitmapLoadTarget) this).loadingDialog.showLoading();
    }

    @Override
    public void d(Drawable errorDrawable) {
        BitmapLoadTarget target = (BitmapLoadTarget) this;
        e.c.a.b_2.d(MyApp.getContext()).k(target);
        target.loadingDialog.dismiss();
        // 加载失败时使用默认图片
        Bitmap bitmap = Bitmap.createScaledBitmap(
                BitmapFactory.decodeResource(target.context.getResources(), target.defaultImageRes),
                target.size.getWidth(), target.size.getHeight(), true);
        // A failed load still delivers a bitmap: the default image scaled to target.size, which is
        // a separate field from targetSize.
        target.listener.onLoaded(bitmap);
    }

    @Override
    public void h(Drawable placeholder) {
    }

    @Override
    public void b() {

    }

    @Override
    public void e() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void i(e.c.a.p.h.g_2 cb) {
        // The size handed to the callback is always targetSize, fixed at construction.
        int width = targetSize.getWidth();
        int height = targetSize.getHeight();

        ((e.c.a.p.g_2) cb).e(width, height);
    }

    @Override
    public void a(e.c.a.p.h.g_2 cb) {
    }

    @Override
    public void j(e.c.a.p.b_2 request) {

    }

    @Override
    public e.c.a.p.b_2 g() {
        // No request is stored. j ignores it and this always returns null.
        return null;
    }
}
