/*
 * Writes the remaining seconds into the label of the SMS code send button; SmsCountDownTimer posts
 * one of these per tick to the main looper.
 */
package app.widget.listener;

/**
 * 显示剩余等待时间。
 */
public final class CountdownTextRunnable implements Runnable {

    public final SmsCountDownTimer owner;

    public final int second;

    public CountdownTextRunnable(SmsCountDownTimer owner, int second) {
        this.owner = owner;
        this.second = second;
    }

    @Override
    public void run() {
        owner.code.sendButton.setText(second + "秒后重新获取");
    }
}
