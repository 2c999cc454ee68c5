// Stand-in for CameraX's VideoCaptureConfig: the settings a VideoCapture is built with.
package androidx.camera.core.impl;

import android.util.Rational;
import android.util.Size;

import androidx.camera.core.VideoCapture;

/**
 * Unlike CameraX, whose getters throw when an option was never set, an unset resolution or aspect
 * ratio reads as null here, and no audio or keyframe settings are kept.
 */
public final class VideoCaptureConfig {
    private final Size resolution;
    private final Rational aspect;
    private final int frameRate, bitRate;

    VideoCaptureConfig(Size resolution, Rational aspect, int frameRate, int bitRate) {
        this.resolution = resolution;
        this.aspect = aspect;
        this.frameRate = frameRate;
        this.bitRate = bitRate;
    }

    public Size getTargetResolution() {
        return resolution;
    }

    public Rational getTargetAspectRatioCustom() {
        return aspect;
    }

    public int getVideoFrameRate() {
        return frameRate;
    }

    public int getBitRate() {
        return bitRate;
    }

    public static final class Builder {
        private Size resolution;
        private Rational aspect;
        private int frameRate = 30, bitRate = 8 * 1024 * 1024;

        public Builder setTargetResolution(Size resolution) {
            this.resolution = resolution;
            return this;
        }

        public Builder setTargetAspectRatioCustom(Rational aspect) {
            this.aspect = aspect;
            return this;
        }

        public Builder setVideoFrameRate(int frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        public Builder setBitRate(int bitRate) {
            this.bitRate = bitRate;
            return this;
        }

        public VideoCapture build() {
            return new VideoCapture(new VideoCaptureConfig(resolution, aspect, frameRate, bitRate));
        }
    }
}
