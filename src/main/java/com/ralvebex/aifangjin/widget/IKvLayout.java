/*
 * Key/value row. The key text comes from the first XML attribute and is set once in the
 * constructor. The value is set later through setValue, which shows "无" when the value is null or
 * empty.
 */
package com.ralvebex.aifangjin.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvebex.aifangjin.R;

public class IKvLayout extends LinearLayout {

  public String key;

  public TextView keyView;
  public TextView valueView;

  // 构造函数
  public IKvLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    LinearLayout.inflate(context, R.layout.widget_kv_layout, this);

    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IKvLayout);
    this.key = ta.getString(0);
    ta.getString(1);
    ta.recycle();

    // 捕获视图组件
    this.keyView = findViewById(R.id.kv_key_text);
    // Both text views must exist in the inflated layout before setKey runs below.
    this.valueView = findViewById(R.id.kv_value_text);

    // 设置组件属性
    this.setKey(this.key);

  }

  private void setKey(String key) {
    this.keyView.setText(key);
  }

  public void setValue(String value) {
    // Null and empty strings both show the "无" placeholder.
    if (TextUtils.isEmpty(value)) {
      this.valueView.setText("无");
    } else {
      this.valueView.setText(value);
    }
  }

}
