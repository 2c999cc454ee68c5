/*
 * Hosts a form for booking a service and a result panel, and shows only one of the two at a time.
 * Views are looked up in initView and listeners are attached in initListener, so initView must run
 * first or those fields are still null. The close, menu, text-area and submit listeners each
 * receive this activity. Through it they can reach showResult and updateSubmitState. appointmentId
 * comes from the "Id" intent extra.
 */
package com.ralvebex.aifangjin.ui.service;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import app.base.BaseActivity;
import app.service.listener.AppointmentCloseClickListener;
import app.service.listener.AppointmentSubmitClickListener;
import app.service.listener.ReservationInputAreaListener;
import app.service.listener.ReservationInputMenuListener;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.widget.AppBtn;
import com.ralvebex.aifangjin.widget.IInputArea;
import com.ralvebex.aifangjin.widget.IInputMenu;

/**
 * 预约服务
 */
public class AppointmentActivity extends BaseActivity {
    public int appointmentId;
    public LinearLayout formLayout, resultLayout;
    public IInputMenu inputMenu;
    public IInputArea inputArea;
    public AppBtn submitButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_appointment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing "Id" extra leaves appointmentId at 0.
        appointmentId = getIntent().getIntExtra("Id", 0);
    }

    @Override
    public void initListener() {
        findViewById(R.id.close_btn).setOnClickListener(new AppointmentCloseClickListener(this));
        inputMenu.setInputListener(new ReservationInputMenuListener(this));
        inputArea.setInputListener(new ReservationInputAreaListener(this));
        submitButton.setOnClickListener(new AppointmentSubmitClickListener(this));
    }

    @Override
    public void initView() {
        formLayout = findViewById(R.id.form_layout);
        resultLayout = findViewById(R.id.result_layout);
        inputMenu = findViewById(R.id.input_menu);
        inputArea = findViewById(R.id.input_area);
        submitButton = findViewById(R.id.btn_submit);
        // Starts with the form visible and the result hidden.
        showResult(false);
    }

    /**
     * Sets the two layouts to opposite states: true shows the result and hides the form with GONE,
     * so the hidden one takes no space.
     */
    public final void showResult(boolean isResult) {
        if (isResult) {
            formLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
        } else {
            formLayout.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Enables submit only when both inputs have text; TextUtils.isEmpty counts both null and "" as
     * empty, so either blank field disables the button.
     */
    public final void updateSubmitState() {
        submitButton.setIsEnable(!TextUtils.isEmpty(inputMenu.getInput())
                && !TextUtils.isEmpty(inputArea.getInput()));
    }
}
