/*
 * Shows one potential customer's stored details read-only, taken from a static customer object
 * that is shared with the edit screen. On start, showDetail fills the ID-card image strip and the
 * text fields, using a fixed placeholder wherever a value is missing. A broadcast receiver
 * re-renders the page after an edit, and on a communication-added broadcast it resets the
 * customer's communication entry and sends a refresh broadcast. Click handlers open the edit,
 * access-record and communication screens, passing the customer or its Id. The receiver is
 * registered in initView and unregistered in onDestroy.
 */
package com.ralvebex.aifangjin.ui.customer.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.v.t;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.CustomerDetailBean;
import com.ralvebex.aifangjin.bean.ResPotentialCustomer;

import app.base.BaseActivity;
import app.customer.edit.IdCardBackPreviewClick;
import app.customer.edit.IdCardFrontPreviewClick;
import app.customer.edit.ImagePreviewClick;
import app.media.BaseReceiver;

public class PotentialCustomersDetailActivity extends BaseActivity implements View.OnClickListener {

    public TextView editButton;
    public LinearLayout idImageContainer;
    public TextView noIdImageText;
    public LinearLayout accessRecordsLayout;
    public LinearLayout communicationLayout;
    /**
     * Read on every render and on every click, and each of those paths returns early when it is
     * null. Because it is static, it is shared by all instances of this screen and outlives any
     * single one.
     */
    public static ResPotentialCustomer currentCustomer;

    /**
     * Two actions are handled: an edit action re-runs showDetail from the shared object, so
     * changes made on the edit screen appear without reloading, and a communication action updates
     * the shared object.
     */
    public BroadcastReceiver customerReceiver = new BaseReceiver() {
        @Override
        public void onReceiveAction(String action, Intent intent) {
            if (action.equals("com.ralvebex.aifangjin.editCustomer")) {
                showDetail();
            } else if (action.equals("com.ralvebex.aifangjin.addCustomerCommunication")) {
                if (currentCustomer != null) {
                    // Replaces any earlier communication entry with a new one that holds only the
                    // Type extra, which falls back to 0 when absent. The refresh broadcast is sent
                    // only when a customer is loaded.
                    currentCustomer.CustomerCommunication = new ResPotentialCustomer.CustomerCommunicationBean();
                    currentCustomer.CustomerCommunication.Type = intent.getIntExtra("Type", 0);
                    sendBroadcast(new Intent("com.ralvebex.aifangjin.freshCustomCommunication"));
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_potential_customer_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The first render happens here, so the views bound in initView must already exist.
        showDetail();
    }

    @Override
    public void initListener() {
        editButton.setOnClickListener(this);
        accessRecordsLayout.setOnClickListener(this);
        communicationLayout.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // The receiver registered here is removed in onDestroy; the two calls must stay paired, or
        // the receiver will leak or unregistering will fail.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ralvebex.aifangjin.editCustomer");
        filter.addAction("com.ralvebex.aifangjin.addCustomerCommunication");
        registerReceiver(customerReceiver, filter);

        editButton = findViewById(R.id.edit);
        idImageContainer = findViewById(R.id.id_image_container);
        noIdImageText = findViewById(R.id.no_id_image_text);
        accessRecordsLayout = findViewById(R.id.access_records_report);
        communicationLayout = findViewById(R.id.customer_communication);
    }

    /**
     * Safe to call more than once because the image strip is cleared before it is rebuilt and
     * every text view is overwritten. It does nothing when no customer is set.
     */
    public final void showDetail() {
        if (currentCustomer == null) {
            return;
        }
        // imageUrl ends up as the last present id card image
        int imageCount = 0;
        String imageUrl = null;
        if (currentCustomer.Detail != null) {
            if (!TextUtils.isEmpty(currentCustomer.Detail.IdCardFrontUrl)) {
                imageCount++;
                imageUrl = currentCustomer.Detail.IdCardFrontUrl;
            }
            if (!TextUtils.isEmpty(currentCustomer.Detail.IdCardBackUrl)) {
                imageCount++;
                imageUrl = currentCustomer.Detail.IdCardBackUrl;
            }
        }

        // Needed because each edit broadcast calls showDetail again; without this line the image
        // views from each render would pile up in the container.
        idImageContainer.removeAllViews();

        if (imageCount == 0) {
            noIdImageText.setVisibility(View.VISIBLE);
        } else {
            noIdImageText.setVisibility(View.GONE);

            int w = getResources().getDimensionPixelSize(R.dimen.w_683);
            int h = getResources().getDimensionPixelSize(R.dimen.h_366);

            // Exactly one of the two URLs is present, for example front only: imageCount is 1 and
            // imageUrl is the front URL, so a single view is added with a w_15 left margin.
            if (imageCount == 1) {
                SimpleDraweeView simpleDraweeView = (SimpleDraweeView)
                        LayoutInflater.from(activity).inflate(R.layout.image_view_nature, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
                params.leftMargin = getResources().getDimensionPixelSize(R.dimen.w_15);
                simpleDraweeView.setLayoutParams(params);
                idImageContainer.addView(simpleDraweeView);

                // The single-image case passes its URL to the preview listener, while the
                // two-image case below uses front- and back-specific listeners that take no URL.
                simpleDraweeView.setOnClickListener(new ImagePreviewClick(this, imageUrl));
                t.loadImage(simpleDraweeView, imageUrl, w, h);
            } else {
                SimpleDraweeView idCardFrontImage = (SimpleDraweeView)
                        LayoutInflater.from(activity).inflate(R.layout.image_view_nature, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
                params.leftMargin = getResources().getDimensionPixelSize(R.dimen.w_15);
                idCardFrontImage.setLayoutParams(params);
                idImageContainer.addView(idCardFrontImage);

                idCardFrontImage.setOnClickListener(new IdCardFrontPreviewClick(this));
                t.loadImage(
                        idCardFrontImage,
                        currentCustomer.Detail.IdCardFrontUrl,
                        w,
                        h
                );

                SimpleDraweeView idCardBackImage = (SimpleDraweeView)
                        LayoutInflater.from(activity).inflate(R.layout.image_view_nature, null);
                params = new LinearLayout.LayoutParams(w, h);
                // The back image gets a w_12 left margin, not w_15, which sets the gap between the
                // two side-by-side images.
                params.leftMargin = getResources().getDimensionPixelSize(R.dimen.w_12);
                idCardBackImage.setLayoutParams(params);
                idImageContainer.addView(idCardBackImage);

                idCardBackImage.setOnClickListener(new IdCardBackPreviewClick(this));
                t.loadImage(
                        idCardBackImage,
                        currentCustomer.Detail.IdCardBackUrl,
                        w,
                        h
                );
            }
        }

        TextView nameText = findViewById(R.id.name);
        // Fallback order is RealName, then Name, then the placeholder; an empty RealName counts as
        // missing.
        if (currentCustomer.Detail != null && !TextUtils.isEmpty(currentCustomer.Detail.RealName)) {
            nameText.setText(currentCustomer.Detail.RealName);
        } else {
            nameText.setText(
                    currentCustomer.Detail != null && !TextUtils.isEmpty(currentCustomer.Detail.Name) ?
                            currentCustomer.Detail.Name : "无"
            );
        }

        TextView birthday = findViewById(R.id.customer_birthday);
        birthday.setText(
                currentCustomer.Detail != null && !TextUtils.isEmpty(currentCustomer.Detail.BirthDay) ?
                        currentCustomer.Detail.BirthDay : "无"
        );

        TextView idNumber = findViewById(R.id.id_number);
        idNumber.setText(
                currentCustomer.Detail != null && !TextUtils.isEmpty(currentCustomer.Detail.IdCard) ?
                        currentCustomer.Detail.IdCard : "无"
        );

        TextView wechat = findViewById(R.id.wechat_number);
        wechat.setText(
                currentCustomer.Detail != null && !TextUtils.isEmpty(currentCustomer.Detail.WeixinId) ?
                        currentCustomer.Detail.WeixinId : "无"
        );

        TextView mobile = findViewById(R.id.customer_mobile);
        // When Detail exists, only Detail.Mobile is used, so an empty value shows the placeholder
        // even if the top-level Mobile is set. The top-level Mobile is read only when Detail is
        // null.
        if (currentCustomer.Detail != null) {
            mobile.setText(
                    TextUtils.isEmpty(currentCustomer.Detail.Mobile) ?
                            "无" : currentCustomer.Detail.Mobile
            );
        } else {
            mobile.setText(
                    TextUtils.isEmpty(currentCustomer.Mobile) ?
                            "无" : currentCustomer.Mobile
            );
        }

        TextView email = findViewById(R.id.email_address);
        email.setText(
                currentCustomer.Detail != null && !TextUtils.isEmpty(currentCustomer.Detail.Email) ?
                        currentCustomer.Detail.Email : "无"
        );

        TextView source = findViewById(R.id.source);
        // Reads the top-level From field, so it is filled even when Detail is null.
        source.setText(t.customerSource(currentCustomer.From));

        TextView region = findViewById(R.id.region);
        // Only Province is checked; for example, "A" and "B" render as "A  B" with two spaces.
        region.setText(
                currentCustomer.Detail != null && !TextUtils.isEmpty(currentCustomer.Detail.Province) ?
                        currentCustomer.Detail.Province + "  " + currentCustomer.Detail.City : "无"
        );

        TextView address = findViewById(R.id.detail_address);
        address.setText(
                currentCustomer.Detail != null && !TextUtils.isEmpty(currentCustomer.Detail.Addr) ?
                        currentCustomer.Detail.Addr : "无"
        );

        TextView career = findViewById(R.id.career);
        career.setText(
                currentCustomer.Detail != null && !TextUtils.isEmpty(currentCustomer.Detail.Job) ?
                        currentCustomer.Detail.Job : "无"
        );
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit:
                if (currentCustomer == null) {
                    return;
                }
                // Hands over the same object reference, so changes the edit screen makes to it are
                // seen here when the edit broadcast triggers showDetail. An empty Detail is
                // created first because the edit screen reads Detail fields without a null check.
                PotentialCustomersEditActivity.currentCustomer = currentCustomer;
                if (currentCustomer.Detail == null) {
                    currentCustomer.Detail = new CustomerDetailBean();
                }
                startActivity(new Intent(activity, PotentialCustomersEditActivity.class));
                break;
            case R.id.access_records_report:
                if (currentCustomer == null) {
                    return;
                }
                // The record screens receive only the customer Id as the "Id" extra, not the
                // object.
                startActivity(
                        new Intent(activity, CustomAccessRecordsActivity.class)
                        .putExtra("Id", currentCustomer.Id)
                );
                break;
            case R.id.customer_communication:
                if (currentCustomer == null) {
                    return;
                }
                startActivity(
                        new Intent(activity, CustomCommunicationRecordActivity.class)
                        .putExtra("Id", currentCustomer.Id)
                );
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is initialised at construction and never cleared, so this always unregisters
        // what initView registered.
        if (customerReceiver != null) {
            unregisterReceiver(customerReceiver);
        }
    }

}
