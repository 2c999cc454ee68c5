/*
 * Provides the form for editing a potential customer, pre-filled from a static customer object
 * that the detail screen assigns before starting it. initData copies the stored values into the
 * inputs, places each caret at the end of its text, and locks the name and ID-number fields once a
 * real name exists. Clicks open a save confirmation or one of several picker dialogs, each given a
 * helper object that wraps this activity. On destroy, an open loading dialog is dismissed and
 * pending uploads are cancelled.
 */
package com.ralvebex.aifangjin.ui.customer.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.MediaBean;
import com.ralvebex.aifangjin.bean.ResPotentialCustomer;

import b.v.t;

import app.base.BaseActivity;
import app.customer.edit.BackPhotoClick;
import app.customer.edit.CustomerSourceListener;
import app.customer.edit.EditActivityAware;
import app.customer.edit.EditActivityHolder;
import app.customer.edit.EditDialogDismissListener;
import app.customer.edit.FrontPhotoClick;
import app.customer.edit.SaveCustomerConfirm;
import app.dialog.ConfirmDialog;
import app.dialog.DateWheelDialog;
import app.dialog.LocationPickerDialog;
import app.dialog.LoadingMessageDialog;
import app.dialog.SingleWheelDialog;

import java.util.ArrayList;
import java.util.List;

public class PotentialCustomersEditActivity extends BaseActivity implements View.OnClickListener {

    public EditText nameInput;
    public EditText idCardInput;
    public EditText weixinInput;
    public EditText mobileInput;
    public EditText emailInput;
    public EditText addressInput;
    public TextView birthDayText;
    public EditText jobInput;

    public TextView fromText;
    public TextView regionText;

    /**
     * Starts as the customer's From value in initData and is shown through fromText.
     */
    public int fromSource;

    public SimpleDraweeView idFrontImage;
    public SimpleDraweeView idBackImage;

    public RelativeLayout fromLayout;
    public RelativeLayout genderLayout;
    public RelativeLayout optionLayout;

    public RelativeLayout regionLayout;

    public TextView saveButton;

    public RelativeLayout birthDayLayout;

    /**
     * Assigned by the detail screen, which makes sure Detail is non-null first; initData
     * dereferences Detail with no null check, so any other launcher must keep that rule.
     */
    public static ResPotentialCustomer currentCustomer;
    public LoadingMessageDialog popupDialog;
    /**
     * Guards the cleanup in onDestroy: dismissal and upload cancellation happen only while this is
     * true.
     */
    public boolean isDialogShowing = false;
    public List<MediaBean> frontMedia = new ArrayList<>();
    public List<MediaBean> backMedia = new ArrayList<>();

    public interface Callback {
        void save();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_potential_customer;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Created here because initListener attaches a dismiss listener to it, so this must run
        // before initListener.
        popupDialog = new LoadingMessageDialog(activity);
        if (currentCustomer != null) {
            // A non-empty RealName makes the name and ID-number inputs read-only and greys both
            // the inputs and their titles. In that case Name is never shown.
            if (!TextUtils.isEmpty(currentCustomer.Detail.RealName)) {
                nameInput.setText(currentCustomer.Detail.RealName);
                // Places the caret at the end of the pre-filled text; the same pattern repeats for
                // every text field below.
                nameInput.setSelection(currentCustomer.Detail.RealName.length());
                nameInput.setEnabled(false);
                nameInput.setTextColor(getResources().getColor(R.color.color_A4A4A4));
                ((TextView) findViewById(R.id.name_title)).setTextColor(getResources().getColor(R.color.color_A4A4A4));
                idCardInput.setEnabled(false);
                idCardInput.setTextColor(getResources().getColor(R.color.color_A4A4A4));
                ((TextView) findViewById(R.id.id_number_title)).setTextColor(getResources().getColor(R.color.color_A4A4A4));
            } else {
                // Name is used only when RealName is empty. A null Name leaves the field blank,
                // while an empty Name sets empty text.
                if (currentCustomer.Detail.Name != null) {
                    nameInput.setText(currentCustomer.Detail.Name);
                    nameInput.setSelection(currentCustomer.Detail.Name.length());
                }
            }
            if (currentCustomer.Detail.IdCard != null) {
                idCardInput.setText(currentCustomer.Detail.IdCard);
                idCardInput.setSelection(currentCustomer.Detail.IdCard.length());
            }
            t.loadImage(
                    idFrontImage,
                    currentCustomer.Detail.IdCardFrontUrl,
                    t.dpToPx(160.0F),
                    t.dpToPx(100.0F)
            );
            t.loadImage(
                    idBackImage,
                    currentCustomer.Detail.IdCardBackUrl,
                    t.dpToPx(160.0F),
                    t.dpToPx(100.0F)
            );
            // An empty birthday passes "" so setBirthDay shows the grey arrow.
            setBirthDay(TextUtils.isEmpty(currentCustomer.Detail.BirthDay) ? "" : currentCustomer.Detail.BirthDay);
            if (currentCustomer.Detail.WeixinId != null) {
                weixinInput.setText(currentCustomer.Detail.WeixinId);
                weixinInput.setSelection(currentCustomer.Detail.WeixinId.length());
            }
            // Any non-null Detail.Mobile wins, even an empty one. Unlike the detail screen, this
            // also falls back to the top-level Mobile when Detail.Mobile is null.
            if (currentCustomer.Detail.Mobile != null) {
                String m = t.cleanPhone(currentCustomer.Detail.Mobile);
                mobileInput.setText(m);
                mobileInput.setSelection(m.length());
            } else {
                if (currentCustomer.Mobile != null) {
                    String m = t.cleanPhone(currentCustomer.Mobile);
                    mobileInput.setText(m);
                    mobileInput.setSelection(m.length());
                }
            }
            if (currentCustomer.Detail.Email != null) {
                emailInput.setText(currentCustomer.Detail.Email);
                emailInput.setSelection(currentCustomer.Detail.Email.length());
            }
            fromSource = currentCustomer.From;
            fromText.setText(t.customerSource(fromSource));
            // Joins with one space, whereas the detail screen uses two; an empty Province gives ""
            // and a grey arrow.
            setRegion(TextUtils.isEmpty(currentCustomer.Detail.Province) ? "" :
                    currentCustomer.Detail.Province + " " + currentCustomer.Detail.City);
            if (currentCustomer.Detail.Addr != null) {
                addressInput.setText(currentCustomer.Detail.Addr);
                addressInput.setSelection(currentCustomer.Detail.Addr.length());
            }
            if (currentCustomer.Detail.Job != null) {
                jobInput.setText(currentCustomer.Detail.Job);
                jobInput.setSelection(currentCustomer.Detail.Job.length());
            }
        }
    }

    @Override
    public void initListener() {
        saveButton.setOnClickListener(this);
        fromLayout.setOnClickListener(this);
        genderLayout.setOnClickListener(this);
        optionLayout.setOnClickListener(this);
        birthDayLayout.setOnClickListener(new FrontPhotoClick(this));
        regionLayout.setOnClickListener(new BackPhotoClick(this));
        popupDialog.setOnDismissListener(new EditDialogDismissListener(this));
    }

    @Override
    public void initView() {
        saveButton = findViewById(R.id.save);

        fromLayout = findViewById(R.id.source_layout);
        genderLayout = findViewById(R.id.gender_layout);
        birthDayText = findViewById(R.id.birthday);
        optionLayout = findViewById(R.id.option_layout);

        fromText = findViewById(R.id.customer_source);
        regionText = findViewById(R.id.region_text);

        nameInput = findViewById(R.id.name_input);
        nameInput = findViewById(R.id.name_input);
        idCardInput = findViewById(R.id.id_card_number);
        weixinInput = findViewById(R.id.wechat);
        mobileInput = findViewById(R.id.mobile);
        emailInput = findViewById(R.id.email);
        addressInput = findViewById(R.id.detail_address_input);
        jobInput = findViewById(R.id.career_input);

        idFrontImage = findViewById(R.id.id_card_front_img);
        birthDayLayout = findViewById(R.id.birthday_layout);

        idBackImage = findViewById(R.id.id_card_back_img);
        regionLayout = findViewById(R.id.region_layout);
    }

    /**
     * The arrow reflects whether a value is set: for example, "" shows the grey right arrow and "A
     * B" shows the blue one.
     */
    public final void setRegion(String region) {
        regionText.setText(region);
        ((ImageView) findViewById(R.id.region_arrow)).
                setImageResource(TextUtils.isEmpty(region) ?
                        R.mipmap.right_arrow_gray : R.mipmap.right_arrow_blue);
    }

    public final void setBirthDay(String birthday) {
        birthDayText.setText(birthday);
        ((ImageView) findViewById(R.id.birthday_arrow)).
                setImageResource(TextUtils.isEmpty(birthday) ?
                        R.mipmap.right_arrow_gray : R.mipmap.right_arrow_blue);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Saving goes only through the confirmation dialog, whose choice listener receives
            // this activity.
            case R.id.save:
                ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder();
                builder.message = "确定保存?";
                builder.choiceListener = new SaveCustomerConfirm(this);
                builder.build(activity).showSafely();
                break;

            // Each picker is cancelable and gets a helper built around this activity, so picker
            // results reach the activity through those helpers rather than through this method.
            case R.id.source_layout:
                DateWheelDialog.DateOptions dateOptions = new DateWheelDialog.DateOptions();
                dateOptions.callback = new EditActivityAware(this);
                dateOptions.cancelable = true;
                new DateWheelDialog(activity, dateOptions).show();
                break;

            case R.id.gender_layout:
                LocationPickerDialog.LocationPickerConfig config = new LocationPickerDialog.LocationPickerConfig();
                config.listener = new EditActivityHolder(this);
                config.cancelable = true;
                new LocationPickerDialog(activity, config).show();
                break;

            case R.id.option_layout:
                SingleWheelDialog.SingleWheelDialogConfig wheelDialogConfig = new SingleWheelDialog.SingleWheelDialogConfig();
                wheelDialogConfig.listener = new CustomerSourceListener(this);
                wheelDialogConfig.cancelable = true;
                new SingleWheelDialog(activity, wheelDialogConfig).show();
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is reset before cleanup, so a later call does nothing.
        if(isDialogShowing){
            isDialogShowing = false;
            if(popupDialog != null){
                popupDialog.dismiss();
            }
            t.cancelUploads();
        }
    }
}
