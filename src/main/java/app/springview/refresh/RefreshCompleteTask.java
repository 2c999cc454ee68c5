/*
 * Runnable that, when run, calls the finish callback first and only then tells the SpringView to
 * end its refresh.
 */
package app.springview.refresh;

import com.ralvebex.aifangjin.springview.widget.SpringView;

/**
 * 完成刷新：先通知回调，再让SpringView结束刷新
 */
public class RefreshCompleteTask implements Runnable {
  public final SpringView springView;
  public final SpringView.FinishCallback callback;

  public RefreshCompleteTask(SpringView springView, SpringView.FinishCallback callback
  ) {
    this.springView = springView;
    this.callback = callback;
  }

  @Override public void run() {
    callback.onFinish();
    springView.finishRefresh();
  }
}
