/*
 * Base fragment that inflates getLayoutId without attaching it to the container, then in
 * onViewCreated stores the context and calls initView with the root view, initData and
 * initListener in that order, so subclasses find their views before loading data or binding
 * listeners.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
  public Context context;

  /**
   * 初始化布局
   */
  public abstract void initView(View rootView);

  /**
   * 初始化数据
   */
  public abstract void initData(Bundle savedInstanceState);

  /**
   * 设置绑定事件监听
   */
  public abstract void initListener();

  /**
   * 布局文件id
   *
   * @return id
   */
  @LayoutRes
  public abstract int getLayoutId();
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(getLayoutId(), container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    // 始化界面
    this.context = getContext();

    initView(view);
    initData(savedInstanceState);
    initListener();
  }
}
