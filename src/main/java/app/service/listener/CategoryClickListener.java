/*
 * Opens ServiceCategoryActivity from the home fragment. It passes the type fixed at construction
 * under the extra key "type", so each category button gets its own instance.
 */
package app.service.listener;

import android.content.Intent;
import android.view.View;

import com.ralvebex.aifangjin.ui.service.ServiceCategoryActivity;

/** 分类点击 */
public final class CategoryClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int type;

    public CategoryClickListener(HomeFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.context, ServiceCategoryActivity.class).putExtra("type", type);
        fragment.startActivity(intent);
    }
}
