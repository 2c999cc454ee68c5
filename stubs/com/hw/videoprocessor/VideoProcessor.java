// Stand-in for VideoProcessor: the transcoder copies the input to the output, reporting progress.
package com.hw.videoprocessor;

import android.content.Context;

import com.hw.videoprocessor.util.VideoProgressListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoProcessor {
    public static Processor processor(Context context) {
        return new Processor(context);
    }

    public static class MediaSource {
        public final String inputPath;

        public MediaSource(String inputPath) {
            this.inputPath = inputPath;
        }
    }

    public static class Processor {
        private final Context context;
        private MediaSource input;
        private String output;
        private Integer bitrate, frameRate;
        private VideoProgressListener listener;

        public Processor(Context context) {
            this.context = context;
        }

        public Processor input(String path) {
            input = new MediaSource(path);
            return this;
        }

        public Processor output(String path) {
            output = path;
            return this;
        }

        public Processor bitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        public Processor frameRate(int frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        public Processor progressListener(VideoProgressListener listener) {
            this.listener = listener;
            return this;
        }

        public void process() throws Exception {
            File in = new File(input.inputPath);
            long total = in.length(), done = 0;
            // Bitrate and frame rate are ignored; the input is copied byte for byte, not
            // re-encoded.
            try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(output)) {
                byte[] buf = new byte[64 * 1024];
                for (int n; (n = is.read(buf)) > 0; ) {
                    os.write(buf, 0, n);
                    done += n;
                    // For 100 KB the loop reports 0.64, then 1 is reported once after the copy.
                    if (listener != null && done < total) listener.onProgress((float) done / total);
                }
            }
            if (listener != null) listener.onProgress(1f);
        }
    }
}
