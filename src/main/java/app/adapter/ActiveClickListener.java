/*
 * Opens the detail screen for one row of MyActiveAdapter when that row is tapped.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.ralvebex.aifangjin.bean.MyActiveBean;
import com.ralvebex.aifangjin.ui.mine.active.MyActiveDetailActivity;

public final class ActiveClickListener implements View.OnClickListener {
    public final MyActiveAdapter owner;
    public final MyActiveBean activeItem;

    @Override
    public final void onClick(View view) {
        // The intent carries no extras, so the tapped bean reaches the detail screen only through
        // this static field, and it has to be set before the activity is started.
        MyActiveDetailActivity.activeBean = this.activeItem;
        this.owner.context.startActivity(new Intent(this.owner.context, MyActiveDetailActivity.class));
    }

    public ActiveClickListener(MyActiveAdapter owner, MyActiveBean activeItem) {
        this.owner = owner;
        this.activeItem = activeItem;
    }
}
