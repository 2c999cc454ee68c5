/*
 * Validates the comment form on each click and, if it passes, posts ActivityId, Comment and Mobile
 * as a JSON body through postActivity. Checks run in order: mobile present, mobile matching the
 * pattern, then comment present. The first failure shows its toast and nothing is sent.
 */
package app.ui.home.fragment;

import app.util.ImageLoader;

import android.view.View;

import app.download.ApiClient;
import app.homepage.callback.SignUpCallback;
import b.v.t;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.regex.Pattern;

public final class CommentSubmitListener implements View.OnClickListener {

    public final CommentFragment fragment;

    public CommentSubmitListener(CommentFragment commentFragment) {
        this.fragment = commentFragment;
    }

    @Override
    public final void onClick(View view) {
        CommentFragment fragment1 = this.fragment;
        boolean valid = false;
        if (ImageLoader.textLength(fragment1.mobileInput) <= 0) {
            t.toast("请输入手机号");
        } else {
            // The pattern accepts exactly 11 digits that begin with 1 followed by a digit from 3
            // to 9; a 10-digit value or one starting with 12 fails.
            if (ImageLoader.textLength(fragment1.mobileInput) > 0 && !Pattern.compile("^1(3|4|5|6|7|8|9)\\d{9}$").matcher(fragment1.mobileInput.getText().toString()).matches()) {
                t.toast("手机号错误");
            } else {
                if (ImageLoader.textLength(fragment1.commentInput) > 0) {
                    valid = true;
                } else {
                    t.toast("请输入备注");
                }
            }
        }
        if (valid) {
            String mobile = fragment1.mobileInput.getText().toString();
            String comment = fragment1.commentInput.getText().toString();
            SignUpCallback presenter = fragment1.presenter;
            int activityId = fragment1.activityId;
            HashMap map = new HashMap<>();
            map.put("ActivityId", activityId);
            map.put("Comment", comment);
            map.put("Mobile", mobile);
            // The presenter's presenter field is passed as the request's first argument, and the
            // presenter itself handles the reply.
            t.request(presenter.presenter, true, 0, ApiClient.apiService.postActivity(ApiClient.toJsonBody(new Gson().toJson(map))), presenter);
        }
    }
}
