/*
 * Hosts one of two fragments in R.id.container: first a CommentFragment given the intent's user
 * id, and then, once loading starts, a DismissFragment. As a LoadListener, it switches to the
 * second page in onLoadStart and closes the screen in onLoadEnd.
 */
package com.ralvebex.aifangjin.ui.homepage.activity;

import android.os.Bundle;

import app.base.BaseFragment;
import app.base.BaseActivity;
import app.util.callback.LoadListener;
import app.ui.home.fragment.CommentFragment;
import app.ui.home.fragment.DismissFragment;

import com.ralvebex.aifangjin.R;

import java.util.HashMap;

/**
 * 报名
 */
public class SignUpActivity extends BaseActivity implements LoadListener {

    public int userId;// 用户id

    /**
     * Keys are strings built from the page position; each page's fragment is built once.
     */
    public HashMap<String, BaseFragment> fragmentCache = new HashMap<>();// 缓存

    /**
     * 加载布局文件
     *
     * @return 布局id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_up;
    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState 保存的数据
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing "id" extra gives 0, and that 0 is still passed on to the comment page.
        userId = getIntent().getIntExtra("id", 0);
        showFragment(0);
    }

    /**
     * Pages are created lazily and then reused from fragmentCache, so each position keeps the same
     * instance and arguments across switches. A position other than 0 or 1 leaves fragment null,
     * and nothing is committed.
     */
    public final void showFragment(int position) {
        BaseFragment fragment = fragmentCache.get(position + "");// 获取缓存fragment
        if (fragment == null) {
            if (position == 0) {
                fragment = new CommentFragment();
                Bundle arguments = new Bundle();
                arguments.putInt("id", userId);
                fragment.setArguments(arguments);// 传入用户id
                fragmentCache.put(position + "", fragment);
            } else if (position == 1) {// 离场页面
                fragment = new DismissFragment();// 创建实例
                fragmentCache.put(position + "", fragment);// 存入缓存
            }
        }

        // replace removes whatever fragment the container holds before adding this one, so only
        // one page is ever attached there.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction()// 开始事务
                    .replace(R.id.container, fragment)// 切换
                    .commit();// 提交
        }
    }

    /**
     * 初始化监听
     */
    @Override
    public void initListener() {

    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
    }

    @Override
    public void onLoadStart() {
        // Loading start always leads to page 1, the DismissFragment, whatever page is showing.
        showFragment(1);
    }

    @Override
    public void onLoadEnd() {
        finish();
    }
}
