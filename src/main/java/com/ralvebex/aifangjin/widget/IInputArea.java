/*
 * Labelled text field with a character counter. The constructor reads the title, hint, maximum
 * length and required flag from XML attributes, and prefixes the title with an asterisk when
 * required. It limits typed text to maxLength with a length filter and starts the counter at
 * "0/max". Text changes go to a watcher object that holds this view, and the listener set here is
 * kept in a public field.
 */
package com.ralvebex.aifangjin.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvebex.aifangjin.R;

import app.widget.listener.InputAreaTextWatcher;

@SuppressLint("SetTextI18n")
public class IInputArea extends LinearLayout {

  public InputAreaListener listener;

  // 文本信息
  public String title;
  public String hint;
  public int maxLength;
  public boolean required = false;

  // UI 组件
  public TextView titleView;
  public TextView countView;
  public EditText editText;

  /**
   * 构造函数
   */
  public IInputArea (Context context, AttributeSet attrs) {
    super(context, attrs);

    LinearLayout.inflate(context, R.layout.widget_input_area, this);

    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IInputArea);
    // Attributes are read by their index in the IInputArea styleable.
    this.title = ta.getString(3);
    this.hint = ta.getString(2);
    // Without the attribute, maxLength is 0, so the length filter accepts no typed characters and
    // the counter reads "0/0".
    this.maxLength = ta.getInt(1, 0);
    this.required = ta.getBoolean(0, false);
    ta.recycle();

    // 绑定组件
    this.titleView = findViewById(R.id.title);
    this.countView = findViewById(R.id.input_count_text);
    this.editText = findViewById(R.id.input_edit_text);

    // A required field titled "姓名" shows "*姓名".
    this.titleView.setText(this.required ? "*" + this.title : this.title);
    this.countView.setText("0/" + this.maxLength);

    this.editText.setHint(this.hint);
    this.editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
    this.editText.addTextChangedListener(new InputAreaTextWatcher(this));
  }

  /**
   * 获取输入内容
   */
  public String getInput () {
    return this.editText.getText().toString();
  }

  /**
   * 设置输入框内容
   */
  public void setInput (String content) {
    // Null or empty content is ignored, so setInput cannot clear the field.
    if (!TextUtils.isEmpty(content)) {
      this.editText.setText(content);
      // The cursor is placed after the last character of the new text.
      this.editText.setSelection(content.length());
    }
  }

  /**
   * 设置输入回调
   */
  public void setInputListener (InputAreaListener listener) {
    this.listener = listener;
  }

  /**
   * 输入监听器
   */
  public interface InputAreaListener {
  }

}
