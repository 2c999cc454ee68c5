/*
 * Screen for adding a communication record for the customer whose id arrives in the Id extra. The
 * user picks one of three fixed communication types, shown as labels, and types free text. The
 * save button becomes clickable only when a type is selected and the text is non-empty.
 * updateConfirmState makes that check and is called both from label clicks and from every text
 * change. Save opens a confirmation dialog whose choice listener receives this activity.
 */
package com.ralvebex.aifangjin.ui.customer.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.CommunicationBean;
import com.ralvebex.aifangjin.widget.IMainTitle;
import com.ralvebex.aifangjin.widget.MyLabelsView;

import app.base.BaseActivity;
import app.customer.edit.AddCommunicationConfirm;
import app.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public class AddCommunicationRecordActivity extends BaseActivity implements View.OnClickListener {

    public EditText contentInput;
    public TextView countView;
    public TextView confirmButton;
    public MyLabelsView labelsView;

    /**
     * Filled in the order the label text provider is called, one entry per call; onLabelClick
     * treats position i here as label i when recolouring.
     */
    public List<TextView> labelViews = new ArrayList<>();
    /**
     * Taken from the Id extra; 0 when the extra is absent.
     */
    public int recordId;
    /**
     * -1 means no type has been picked yet; updateConfirmState requires a value of 0 or more.
     */
    public int selectedIndex = -1;
    public List<CommunicationBean> communicationTypes = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_addcommunicationrecord;
    }

    @Override
    public void initView() {
        IMainTitle titleBar = findViewById(R.id.imaintitle);
        confirmButton = findViewById(R.id.save);
        countView = findViewById(R.id.textcount);
        contentInput = findViewById(R.id.textedit);
        labelsView = findViewById(R.id.labels);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recordId = getIntent().getIntExtra("Id", 0);
        // The order of these three entries fixes the index that onLabelClick reports for each
        // label: 0, 1 and 2.
        communicationTypes.add(new CommunicationBean("微信沟通"));
        communicationTypes.add(new CommunicationBean("电话沟通"));
        communicationTypes.add(new CommunicationBean("见面带看"));
        labelsView.setLabels(communicationTypes, new MyLabelsView.LabelTextProvider() {
            @Override
            public CharSequence getLabelText(TextView textView, int i, Object o) {
                CommunicationBean bean = (CommunicationBean) o;
                labelViews.add(textView);
                return bean.text;
            }
        });
        labelsView.setOnLabelClickListener(new MyLabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView textView, Object o, int selectIndex) {
                // Stored before updateConfirmState runs, so the check sees the new selection.
                selectedIndex = selectIndex;
                updateConfirmState(AddCommunicationRecordActivity.this);
                // Every collected label is repainted, so only the clicked one looks selected. For
                // example, clicking index 1 turns label 1 blue and resets labels 0 and 2 to the
                // normal style.
                for (int i = 0; i < labelViews.size(); i++) {
                    if (i == selectIndex) {
                        labelViews.get(i).setTextColor(getResources().getColor(R.color.colorBlue001));
                        labelViews.get(i).setBackgroundResource(R.drawable.background_btn_selected);
                    } else {
                        labelViews.get(i).setTextColor(getResources().getColor(R.color.textthin));
                        labelViews.get(i).setBackgroundResource(R.drawable.background_btn_normal);
                    }
                }
            }
        });
    }

    @Override
    public void initListener() {
        confirmButton.setOnClickListener(this);
        // Starts unclickable; only updateConfirmState can enable it.
        confirmButton.setClickable(false);
        contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each edit recounts the text, refreshes the counter and rechecks whether save is
                // allowed.
                updateConfirmState(AddCommunicationRecordActivity.this);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save:
                ConfirmDialog.ConfirmDialogBuilder fix_info_builder = new ConfirmDialog.ConfirmDialogBuilder();
                fix_info_builder.message = "确定保存?";
                // The confirmation listener gets this activity, so it can read the selection and
                // the text when the user accepts.
                fix_info_builder.choiceListener = new AddCommunicationConfirm(this);
                ConfirmDialog fixInfoDialog = fix_info_builder.build(activity);
                fixInfoDialog.showSafely();
                break;
        }
    }

    /**
     * 更新是否可以点击确定按钮
     */
    public static void updateConfirmState(AddCommunicationRecordActivity activity) {
        int textcount = activity.contentInput.getText().length();
        // The counter shows the current length against 500, for example 12 characters gives
        // "12/500". The limit is only displayed here and is not enforced.
        activity.countView.setText(textcount + "/500");

        boolean enabled = activity.selectedIndex >= 0;
        // Both conditions must hold: text with no type picked, or a type with empty text, leaves
        // the button grey and unclickable.
        if (textcount > 0 && enabled) {
            activity.confirmButton.setClickable(true);
            activity.confirmButton.setBackgroundResource(R.drawable.background_btn_ff5749);
        } else {
            activity.confirmButton.setBackgroundResource(R.drawable.background_btn_d8d8d8);
            activity.confirmButton.setClickable(false);
        }
    }
}
