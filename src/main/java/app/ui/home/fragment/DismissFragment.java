/*
 * Shows a single button whose click is handed to DismissClickListener, which calls onLoadEnd on
 * the stored listener when it is not null.
 */
package app.ui.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvebex.aifangjin.R;

import app.base.BaseFragment;
import app.util.callback.LoadListener;

/**
 * Fragment whose button asks the host activity to dismiss.
 */

public class DismissFragment extends BaseFragment {

    public TextView dismissButton;

    /**
     * Set from the host activity in onAttach; DismissClickListener reads it at click time, so a
     * null here makes clicks do nothing.
     */
    public LoadListener listener;

    public DismissFragment() {
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless getActivity() returns a LoadListener or null.
        listener = (LoadListener) getActivity();
    }

    @Override
    public void initListener() {
        dismissButton.setOnClickListener(new DismissClickListener(DismissFragment.this));
    }

    @Override
    public void initView(View rootView) {
        dismissButton = rootView.findViewById(R.id.dismiss_textView);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dismiss;
    }
}
