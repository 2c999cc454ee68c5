/*
 * A verification-code sender whose button validates the number in a phone EditText, locks itself,
 * starts a 60 second countdown timer and asks SMSSDK for a code. The phone field must be supplied
 * through setPhoneInput before clicks do anything. The sending flag and countDownTimer are shared
 * by the click path, the static setSendingState that other classes can call, and the detach path.
 * The SDK event handler is registered on attach and unregistered on detach.
 */
package com.ralvebex.aifangjin.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvebex.aifangjin.R;

import app.util.CommonUtils;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import app.util.ImageLoader;
import app.widget.listener.SmsCountDownTimer;

@SuppressLint("SetTextI18n")
public class ISMCode extends LinearLayout {

    public Context context;
    public TextView sendButton;
    public EditText phoneInput;

    public boolean sending;
    public CountDownTimer countDownTimer;

    /**
     * Only results other than RESULT_COMPLETE reach the user, as a failure toast; a successful
     * send shows nothing from here.
     */
    public EventHandler eventHandler = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            if (result != SMSSDK.RESULT_COMPLETE) {
                CommonUtils.showToast("获取验证失败");
            }
        }
    };

    public ISMCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflate(context, R.layout.widget_sms_code, this);
        sendButton = findViewById(R.id.send_button);
        sendButton.setOnClickListener(this::onSendClick);
    }

    public static void setSendingState(ISMCode code, boolean sending) {
        code.setSending(sending);
    }

    /**
     * While sending, the button is disabled and grayed. Unlocking re-enables it, restores the main
     * color and resets the label text.
     */
    private void setSending(boolean value) {
        sending = value;
        if (sending) {
            sendButton.setEnabled(false);
            ImageLoader.setTextColor(context, R.color.color_text_gray, sendButton);
        } else {
            sendButton.setEnabled(true);
            ImageLoader.setTextColor(context, R.color.color_main, sendButton);
            sendButton.setText("获取验证码");
        }
    }

    public void onSendClick(View v) {
        // Clicks are ignored while sending is true, so repeated taps during the countdown send no
        // extra requests.
        if (phoneInput != null && !sending) {
            String phone = phoneInput.getText().toString();
            if (CommonUtils.isValidPhone(phone)) {
                setSending(true);
                // Any earlier timer is cancelled before the new one replaces it, so two timers
                // never drive the same button.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                // 60000 ms total with a 1000 ms tick gives 60 one-second ticks.
                countDownTimer = new SmsCountDownTimer(this, 60000, 1000);
                countDownTimer.start();
                // "86" is passed as the country-code argument together with the text of the input.
                SMSSDK.getVerificationCode("86", phone);
            } else {
                CommonUtils.showToast("手机号不正确");
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        SMSSDK.registerEventHandler(eventHandler);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SMSSDK.unregisterEventHandler(eventHandler);
        // Detaching mid-countdown cancels the timer and unlocks the button, so a re-attached view
        // starts enabled.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            setSending(false);
        }
    }

    public void setPhoneInput(EditText phoneInput) {
        this.phoneInput = phoneInput;
    }

}
