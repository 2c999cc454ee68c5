/*
 * Lets the user enter a mobile number and a comment for the activity whose id arrives in the
 * fragment arguments under "id". Typing updates a character counter. The submit button is handled
 * by CommentSubmitListener, which validates the input and posts it through the SignUpCallback
 * presenter built here.
 */
package app.ui.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvebex.aifangjin.R;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.homepage.callback.SignUpCallback;
import app.ui.home.dialog.SignUpDialog;
import app.util.callback.LoadListener;

/**
 * Comment fragment
 */

public class CommentFragment extends BaseFragment implements SignUpCallback.SignUpView {

    public TextView submitButton;
    public EditText mobileInput, commentInput;
    public TextView counter;

    /**
     * Read from the arguments in initData; Bundle.getInt gives 0 when "id" is absent, and
     * getArguments() must not be null.
     */
    public int activityId;
    public SignUpCallback presenter;
    public SignUpDialog signUpDialog;
    /**
     * This is set in onAttach by casting getActivity() to LoadListener; any other type throws
     * ClassCastException.
     */
    public LoadListener host;

    public CommentFragment() {

    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        host = (LoadListener) getActivity();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        activityId = getArguments().getInt("id");
        // The host activity must be a BaseActivity. CommentSubmitListener later uses this
        // presenter's presenter field as the request's first argument and the presenter itself as
        // the reply callback.
        presenter = new SignUpCallback((BaseActivity) getActivity(), this);
        signUpDialog = new SignUpDialog(this);
    }

    @Override
    public void initListener() {
        submitButton.setOnClickListener(new CommentSubmitListener(this));
        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Shows the current length against 500, e.g. "42/500"; this code only displays the
                // count.
                counter.setText(charSequence.length() + "/500");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initView(View rootView) {
        submitButton = rootView.findViewById(R.id.submitButton_textView);
        mobileInput = rootView.findViewById(R.id.mobile_editText);
        commentInput = rootView.findViewById(R.id.comment_editText);
        counter = rootView.findViewById(R.id.commentCounter_textView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comment;
    }
}
