/*
 * Click handler that opens GoodPropertiesActivity from a HomeFragment's context.
 */
package app.goods.property;

import android.content.Intent;
import android.view.View;

import com.ralvebex.aifangjin.ui.homepage.activity.GoodPropertiesActivity;

import app.base.BaseFragment;

public final class PropertiesClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public PropertiesClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The HomeFragment is used through its BaseFragment type to reach the context field.
        BaseFragment base = fragment;
        base.context.startActivity(new Intent(base.context, GoodPropertiesActivity.class));
    }
}
