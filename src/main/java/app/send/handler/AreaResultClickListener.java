/*
 * Returns AreaSelectActivity's current region to the caller under the "area" key, the key
 * AreaPickClickListener sends, and then finishes.
 */
package app.send.handler;

import android.content.Intent;
import android.view.View;

import com.ralvebex.aifangjin.ui.send.AreaSelectActivity;

/*
  发送界面返回选中地区
 */
public final class AreaResultClickListener implements View.OnClickListener {

    public final AreaSelectActivity activity;

    public AreaResultClickListener(AreaSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.setResult(0, new Intent().putExtra("area", this.activity.region));
        this.activity.finish();
    }
}
