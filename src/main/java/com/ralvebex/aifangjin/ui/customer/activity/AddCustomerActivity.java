/*
 * Form for creating a customer: a name, a phone number and a type chosen from a wheel dialog. Both
 * text fields feed the same check, and that check enables the confirm button only when neither
 * field is empty. The type plays no part in that check. Confirm opens a confirmation dialog whose
 * choice listener receives this activity. Tapping the type row opens a new wheel dialog each time,
 * and the choice is stored in selectedType and typeView.
 */
package com.ralvebex.aifangjin.ui.customer.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvebex.aifangjin.R;

import app.base.BaseActivity;
import app.customer.edit.AddCustomerConfirm;
import app.dialog.ConfirmDialog;
import app.dialog.SingleWheelDialog;

public class AddCustomerActivity extends BaseActivity implements View.OnClickListener {

    public TextView confirmButton;
    public EditText nameInput;
    public EditText phoneInput;
    public TextView typeView;
    public RelativeLayout typeSelector;

    /**
     * Index chosen in the wheel dialog. It stays 0 if the user never opens the selector, and
     * typeView text is left unchanged in that case.
     */
    public int selectedType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_addcustomer;
    }

    @Override
    public void initView() {
        confirmButton = findViewById(R.id.confirm);
        nameInput = findViewById(R.id.namedit);
        phoneInput = findViewById(R.id.phoneedit);
        typeView = findViewById(R.id.typevalue);
        typeSelector = findViewById(R.id.typesel);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {
        // Both watchers call the same check, so an edit to either field re-evaluates both lengths.
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateConfirmState(AddCustomerActivity.this);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateConfirmState(AddCustomerActivity.this);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        confirmButton.setOnClickListener(this);
        // Disabled until updateConfirmState finds text in both fields.
        confirmButton.setClickable(false);
        typeSelector.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                ConfirmDialog.ConfirmDialogBuilder fix_info_builder = new ConfirmDialog.ConfirmDialogBuilder();
                fix_info_builder.message = "确定添加客户?";
                // The confirmation listener gets this activity, so it can read the inputs and
                // selectedType when the user accepts.
                fix_info_builder.choiceListener = new AddCustomerConfirm(this);
                ConfirmDialog fixInfoDialog = fix_info_builder.build(activity);
                fixInfoDialog.showSafely();
                break;
            case R.id.typesel:
                SingleWheelDialog.SingleWheelDialogConfig conf = new SingleWheelDialog.SingleWheelDialogConfig();
                conf.listener = new SingleWheelDialog.ItemChosenListener() {
                    @Override
                    public void onItemChosen(String str, int index) {
                        // Keeps the chosen index and shows its label; the confirm button state is
                        // not touched here.
                        selectedType = index;
                        typeView.setText(str);
                    }
                };
                // The dialog can be dismissed without a choice, which leaves the previous
                // selectedType and text as they were.
                conf.cancelable = true;
                SingleWheelDialog wheelTypeDialog = new SingleWheelDialog(activity, conf);
                wheelTypeDialog.show();
                break;
        }
    }

    /**
     * 更新是否可以点击确定按钮
     */
    public static void updateConfirmState(AddCustomerActivity activity) {
        int namecount = activity.nameInput.getText().length();
        int phonecount = activity.phoneInput.getText().length();
        // For example, name "A" with an empty phone leaves the button grey and unclickable; typing
        // one digit into phone enables it.
        if (namecount > 0 && phonecount > 0) {
            activity.confirmButton.setBackgroundResource(R.drawable.background_btn_ff5749);
            activity.confirmButton.setClickable(true);
        } else {
            activity.confirmButton.setBackgroundResource(R.drawable.background_btn_d8d8d8);
            activity.confirmButton.setClickable(false);
        }
    }
}
