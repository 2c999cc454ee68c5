package app.widget.listener;

import com.ralvebex.aifangjin.widget.ISMCode;

/**
 * 重置短信验证码发送状态。
 */
public final class SmsCodeResetRunnable implements Runnable {

    public final SmsCountDownTimer owner;

    public SmsCodeResetRunnable(SmsCountDownTimer owner) {
        this.owner = owner;
    }

    /**
     * Passes false to ISMCode.setSendingState once the countdown finishes.
     */
    @Override
    public void run() {
        ISMCode.setSendingState(owner.code, false);
    }
}
