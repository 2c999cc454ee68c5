/*
 * Single-line labelled input whose keyboard type and maximum length come from an inputType
 * attribute. The title gets an asterisk when the field is required. Text changes go to a forwarder
 * object that holds this view. InputMenuListener declares onInputChanged(String) for receiving the
 * input.
 */
package com.ralvebex.aifangjin.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvebex.aifangjin.R;

import app.widget.listener.InputMenuTextForwarder;

public class IInputMenu extends LinearLayout {

  public InputMenuListener listener;

  public String title;
  public String hint;
  public boolean required = false;
  public int inputType;

  public TextView titleView;
  public EditText editText;

  /**
   * 构造函数
   */
  public IInputMenu (Context context, AttributeSet attrs) {
    super(context, attrs);

    LinearLayout.inflate(context, R.layout.widget_input_menu, this);

    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IInputMenu);
    this.title = ta.getString(3);
    this.hint = ta.getString(2);
    // inputType defaults to 0, which falls into the default branch below.
    this.inputType = ta.getInt(0, 0);
    this.required = ta.getBoolean(1, false);
    ta.recycle();

    // 绑定组件
    this.titleView = findViewById(R.id.title);
    this.editText = findViewById(R.id.input_edit_text);

    this.titleView.setText(this.required ? "*" + this.title : this.title);

    this.editText.setHint(this.hint);
    // 1 gives digits limited to 11 characters, 2 gives decimal numbers limited to 20, and 3 gives
    // email text limited to 50. Any other value, including 0, gives plain text limited to 100.
    // Placing default first does not change this, because it only matches unlisted values.
    switch (this.inputType) {
      default:
        this.editText.setInputType(InputType.TYPE_CLASS_TEXT);
        this.editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(100) });
        break;
      case 1:
        this.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        this.editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(11) });
        break;
      case 2:
        this.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        this.editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
        break;
      case 3:
        this.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        this.editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(50) });
        break;
    }
    this.editText.addTextChangedListener(new InputMenuTextForwarder(this));
  }

  /**
   * 获取输入内容
   */
  public String getInput () {
    return this.editText.getText().toString();
  }

  /**
   * 设置输入内容
   */
  public void setInput (String content) {
    // Null or empty content is ignored, so the field cannot be cleared through this method.
    if (!TextUtils.isEmpty(content)) {
      this.editText.setText(content);
      this.editText.setSelection(content.length());
    }
  }

  /**
   * 设置输入监听器
   */
  public void setInputListener (InputMenuListener listener) {
    this.listener = listener;
  }

  /**
   * 输入监听器
   */
  public interface InputMenuListener {
    void onInputChanged(String content);
  }

}
