package app.widget.listener;

import b.d.b.h1;

import com.ralvebex.aifangjin.widget.ICameraView;

import java.io.File;

public class ImageSavedCallback implements h1.k {

    /**
     * Keeps the callback and target file for an h1.k result.
     */
    public final ICameraView.CameraCallback listener;

    public final File file;

    public ImageSavedCallback(ICameraView view, ICameraView.CameraCallback listener, File file) {
        this.listener = listener;
        this.file = file;
    }
}
