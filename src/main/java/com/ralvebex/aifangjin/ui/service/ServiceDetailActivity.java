/*
 * Shows one service's details, a list of images and a list of related PDFs inside a scroll view
 * that starts out invisible. The service id and an isAppointment flag come from the intent. When
 * the flag is set, a booking panel is added and filled from the static serviceCache if another
 * screen has set it. A positive id starts a detail request whose result is handled by
 * ServiceDetailCallback, which receives this activity. initData and initListener use views
 * assigned in initView, so initView has to run first.
 */
package com.ralvebex.aifangjin.ui.service;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ImageAdapter;
import app.adapter.PdfAdapter;
import app.callback.ServiceCallback;
import app.download.ApiClient;
import app.base.BaseActivity;
import app.service.listener.OpenAppointmentClickListener;
import app.service.listener.ServiceDetailCallback;
import app.service.listener.ShareClickListener;

import b.v.t;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.MyServiceBean;
import com.ralvebex.aifangjin.bean.ProfileBean;
import com.ralvebex.aifangjin.bean.ServiceBean;
import com.ralvebex.aifangjin.widget.AppBtn;
import com.ralvebex.aifangjin.widget.IdCard;

/**
 * 服务详情
 */
public class ServiceDetailActivity extends BaseActivity {
    public int serviceId;
    public boolean isAppointment;
    public ProfileBean profile;
    public ServiceBean service;

    public NestedScrollView scrollView;
    public TextView descriptionText, nameText, featuresText;
    public IdCard idCardView;
    public LinearLayout appointmentContainer;
    public AppBtn contactButton, submitButton;

    public ImageAdapter infoAdapter;
    public PdfAdapter relatedAdapter;
    public RecyclerView infoList, relatedList;
    /**
     * Static and shared by every instance; it is only read here, and only when isAppointment is
     * true.
     */
    public static MyServiceBean serviceCache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        profile = t.getProfile();
        // Missing extras give id 0 and isAppointment false.
        serviceId = getIntent().getIntExtra("Id", 0);
        isAppointment = getIntent().getBooleanExtra("isAppointment", false);
        if (isAppointment) {
            // Inflated with a null parent, so the panel is attached only by the addView call that
            // follows.
            View reserveView = LayoutInflater.from(activity).inflate(R.layout.item_reservation_detail, null);
            appointmentContainer.addView(reserveView);
            // When no cache is set, the booking panel is still added but its fields stay empty.
            if (serviceCache!=null){
                TextView timeText = reserveView.findViewById(R.id.reservation_time);
                // Shows the creation time as year/month/day followed by 24-hour time, for example
                // 2020/01/31 14:05.
                timeText.setText(t.formatTime(serviceCache.CreatedAt, "yyyy/MM/dd HH:mm"));
                TextView phoneText = reserveView.findViewById(R.id.reservation_mobile);
                phoneText.setText(serviceCache.Mobile);
                TextView commentView = reserveView.findViewById(R.id.input_area);
                commentView.setText(serviceCache.Comment);
            }
        }
        // An id of 0 (no extra) or below sends no request, so nothing fills the page.
        if (serviceId > 0) {
            ServiceDetailCallback callback = new ServiceDetailCallback(this);
            t.request(activity, true, 0, ApiClient.apiService.getServiceDetail(serviceId), new ServiceCallback(callback));
        }
    }

    @Override
    public void initListener() {
        contactButton.setOnClickListener(new ShareClickListener(this));
        submitButton.setOnClickListener(new OpenAppointmentClickListener(this));
    }

    @Override
    public void initView() {
        scrollView = findViewById(R.id.scroll_layout);
        // INVISIBLE keeps the layout's space while hiding the content until it is made visible
        // again.
        scrollView.setVisibility(View.INVISIBLE);
        idCardView = findViewById(R.id.idCardView);
        nameText = findViewById(R.id.name_text);
        featuresText = findViewById(R.id.features_text);
        descriptionText = findViewById(R.id.description_text);
        appointmentContainer = findViewById(R.id.appointment_container);
        infoList = findViewById(R.id.info_list);
        contactButton = findViewById(R.id.contact_button);
        submitButton = findViewById(R.id.btn_submit);
        // List
        infoList.setFocusable(false);
        infoList.setNestedScrollingEnabled(false);
        infoList.setLayoutManager(new LinearLayoutManager(this.activity));
        relatedList = findViewById(R.id.related_list);
        relatedList.setFocusable(false);
        relatedList.setNestedScrollingEnabled(false);
        relatedList.setLayoutManager(new LinearLayoutManager(this.activity));
        infoAdapter = new ImageAdapter();
        infoList.setAdapter(infoAdapter);
        relatedAdapter = new PdfAdapter();
        relatedList.setAdapter(relatedAdapter);
    }
}
