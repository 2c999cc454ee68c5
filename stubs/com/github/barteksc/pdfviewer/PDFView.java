// Stand-in for android-pdf-viewer's PDFView: shows a PDF file's pages (PdfRenderer, or blank pages counted from the file where that fails).
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends ListView {
    private PdfRenderer renderer;
    private int pageCount;
    private boolean swipe = true, doubletap = true;
    private final GestureDetector gestures;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!doubletap) return false;
                // Double tap flips the whole view between 1x and 2x scale about the tap point
                // instead of zooming the rendered pages.
                float s = getScaleX() > 1 ? 1 : 2;
                setPivotX(e.getX());
                setPivotY(e.getY());
                setScaleX(s);
                setScaleY(s);
                return true;
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        gestures.onTouchEvent(ev);
        // With swipe off, touches are consumed without reaching the list, so pages don't scroll.
        return !swipe || super.onTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (renderer != null) renderer.close();
        renderer = null;
    }

    private void open(File file) {
        if (renderer != null) renderer.close();
        renderer = null;
        try {
            renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
            pageCount = renderer.getPageCount();
        } catch (Exception | LinkageError e) {
            pageCount = 0;
            try {
                // When PdfRenderer fails, pages are counted from "/Type /Page" entries not
                // followed by a letter ("/Pages" is skipped) and shown blank.
                Matcher m = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])").matcher(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1));
                while (m.find()) pageCount++;
            } catch (Exception ignored) {
            }
            if (pageCount == 0) Log.e("PDFView", "load pdf error", e);
        }
        setAdapter(new BaseAdapter() {
            public int getCount() {
                return pageCount;
            }

            public Object getItem(int i) {
                return i;
            }

            public long getItemId(int i) {
                return i;
            }

            public View getView(int i, View v, ViewGroup parent) {
                ImageView iv = v instanceof ImageView ? (ImageView) v : new ImageView(getContext());
                iv.setAdjustViewBounds(true);
                int w = Math.max(1, getWidth() > 0 ? getWidth() : 595);
                PdfRenderer.Page page = renderer != null ? renderer.openPage(i) : null;
                // Blank pages use 595:842, so a width of 1190 gives a height of 1684.
                Bitmap b = Bitmap.createBitmap(w, page != null ? w * page.getHeight() / page.getWidth() : w * 842 / 595, Bitmap.Config.ARGB_8888);
                b.eraseColor(Color.WHITE);
                if (page != null) {
                    page.render(b, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    page.close();
                }
                iv.setImageBitmap(b);
                return iv;
            }
        });
    }

    public class Configurator {
        private final File file;
        private boolean swipe = true, doubletap = true;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator enableSwipe(boolean enable) {
            swipe = enable;
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            doubletap = enable;
            return this;
        }

        /**
         * Annotation rendering is ignored.
         */
        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public void load() {
            PDFView.this.swipe = swipe;
            PDFView.this.doubletap = doubletap;
            open(file);
        }
    }
}
