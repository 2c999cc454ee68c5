/*
 * TextView used as a button whose background drawable and enabled flag are switched together. The
 * initial state comes from the first attribute of its styleable and defaults to false, which means
 * disabled.
 */
package com.ralvebex.aifangjin.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ralvebex.aifangjin.R;

@SuppressLint("AppCompatCustomView")
public class AppBtn extends TextView {

  /**
   * 构造函数
   */
  public AppBtn (Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AppBtn);
    boolean enable = ta.getBoolean(0, false);
    ta.recycle();
    setIsEnable(enable);
  }

  /**
   * 设置是否可用
   */
  public void setIsEnable (boolean enable) {
    // Calling setIsEnable keeps the background and the enabled flag in step. Calling setEnabled
    // directly changes only the flag.
    if (enable) {
      setBackgroundResource(R.drawable.bg_button_enabled);
    } else {
      setBackgroundResource(R.drawable.bg_button_disabled);
    }
    setEnabled(enable);
  }

}
