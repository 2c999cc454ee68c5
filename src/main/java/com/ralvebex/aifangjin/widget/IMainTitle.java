/*
 * Title bar that reads a title, a style and a background colour from XML and applies them to the
 * inflated views. A click listener object holding this view is attached to the back button. Style
 * 1 hides the back button, style 2 swaps its icon, and any other value leaves it as laid out.
 * addRightView pins extra views to the right edge, and setTitle ignores empty titles.
 */
package com.ralvebex.aifangjin.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvebex.aifangjin.R;

import app.widget.listener.MainTitleClickListener;

public class IMainTitle extends LinearLayout {

  public Activity activity;

  public String title;
  public int style;
  public int backgroundColor;

  public RelativeLayout contentLayout;
  public RelativeLayout titleBar;
  public ImageView backButton;
  public TextView titleView;

  public BackListener backListener;

  /**
   * 构造函数
   */
  @SuppressLint("ResourceAsColor")
  public IMainTitle(Context context, AttributeSet attrs) {
    super(context, attrs);

    // If the context is not an Activity, the cast failure is printed and activity stays null.
    try { this.activity = (Activity) context; } catch (Exception e) { e.printStackTrace(); }

    LinearLayout.inflate(context, R.layout.widget_main_title, this);

    // 加载 XML 属性
    final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IMainTitle);
    this.title = ta.getString(2);
    this.style = ta.getInteger(0, 0);
    // Without the attribute, the bar uses the colour parsed from "#C90A0F".
    this.backgroundColor = ta.getColor(1, Color.parseColor("#C90A0F"));
    ta.recycle();

    // 绑定控件
    this.titleView = findViewById(R.id.title);
    this.contentLayout = findViewById(R.id.content);
    this.backButton = findViewById(R.id.main_title_back);
    this.titleBar = findViewById(R.id.main_title_layout);

    // 设置组件
    if (!TextUtils.isEmpty(this.title)) this.titleView.setText(this.title);
    // Style 1 hides the back button and style 2 replaces its image. Other styles leave it
    // unchanged.
    switch (this.style) {
      case 1:
        this.backButton.setVisibility(View.GONE);
        break;
      case 2:
        this.backButton.setImageResource(R.mipmap.title_back_alt);
        break;
    }
    switch (style) {
      case 1:
        this.backButton.setVisibility(View.GONE);
        break;
      case 2:
        this.backButton.setImageResource(R.mipmap.title_back_alt);
        break;
    }
    this.titleBar.setBackgroundColor(this.backgroundColor);

    // 绑定事件
    if (this.backButton != null) this.backButton.setOnClickListener(new MainTitleClickListener(this));

  }

  /**
   * 添加右侧按钮
   */
  public void addRightView(View button) {
    // The view is added first so that contentLayout gives it RelativeLayout params, which the cast
    // on the next line depends on. The right-edge and vertical-centre rules are then added to
    // those same params.
    contentLayout.addView(button);
    RelativeLayout.LayoutParams buttonLp = (RelativeLayout.LayoutParams) button.getLayoutParams();
    buttonLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    buttonLp.addRule(RelativeLayout.CENTER_VERTICAL);
  }

  /**
   * 添加返回监听器
   */
  public void setBackListener(BackListener backListener) {
    this.backListener = backListener;
  }

  /**
   * 设置标题
   */
  public void setTitle (String title) {
    // Null or empty titles are ignored, so the current title stays.
    if (!TextUtils.isEmpty(title)) {
      this.titleView.setText(title);
    }
  }

  /**
   * 返回事件监听器
   */
  public interface BackListener {

  }
}
