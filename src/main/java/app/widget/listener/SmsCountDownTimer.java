/*
 * Counts down the wait before an SMS code can be resent, posting each label update and the final
 * reset to the main looper.
 */
package app.widget.listener;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import com.ralvebex.aifangjin.widget.ISMCode;

/**
 * 验证码倒计时更新器。
 */
public class SmsCountDownTimer extends CountDownTimer {

    public final ISMCode code;

    public SmsCountDownTimer(ISMCode code, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.code = code;
    }

    @Override
    public void onFinish() {
        new Handler(Looper.getMainLooper()).post(new SmsCodeResetRunnable(this));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up to whole seconds, so a partly elapsed second still counts: 59001 ms gives 60
        // and 59000 ms gives 59.
        int second = (int) ((millisUntilFinished + 999) / 1000);
        new Handler(Looper.getMainLooper()).post(new CountdownTextRunnable(this, second));
    }
}
