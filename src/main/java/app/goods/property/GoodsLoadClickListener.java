/*
 * Click handler that sends the gift sign-in request for a HomeFragment without an indicator. The
 * result goes to a LuckyDrawCallback wrapping a HomeLuckyDrawCallback for the same fragment.
 */
package app.goods.property;

import android.view.View;

import b.v.t;

import app.base.BaseActivity;
import app.download.ApiClient;
import app.homepage.callback.LuckyDrawCallback;

public final class GoodsLoadClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public GoodsLoadClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        t.request(
                (BaseActivity) fragment.context,
                false,
                0,
                ApiClient.apiService.getGiftSignIn(),
                new LuckyDrawCallback(
                        new HomeLuckyDrawCallback(fragment)
                )
        );
    }
}
