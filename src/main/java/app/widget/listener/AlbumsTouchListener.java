/*
 * Hides the albums pull-down on any touch, returning true so the event is consumed and not passed
 * on to other handlers.
 */
package app.widget.listener;

import android.view.MotionEvent;
import android.view.View;

import com.ralvebex.aifangjin.widget.AlbumsPullDownView;

/**
 * 相册选择触摸事件处理器。
 */
public final class AlbumsTouchListener implements View.OnTouchListener {

    public final AlbumsPullDownView view;

    public AlbumsTouchListener(AlbumsPullDownView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        view.hide();
        return true;
    }
}
