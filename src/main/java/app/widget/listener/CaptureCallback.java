package app.widget.listener;

import com.ralvebex.aifangjin.widget.CaptureView;

import e.a.a.a.b_2;

public class CaptureCallback extends b_2.b_3 {

    /**
     * Holds the capture view for b_2.b_3 and adds no overrides.
     */
    public final CaptureView view;

    public CaptureCallback(CaptureView view) {
        this.view = view;
    }
}
