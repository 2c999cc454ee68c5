/*
 * Opens AreaSelectActivity for a result with request code 0 and passes the current region under
 * the "area" key. AreaResultClickListener returns the choice under the same key.
 */
package app.send.handler;

import android.content.Intent;
import android.view.View;

import com.ralvebex.aifangjin.ui.send.AreaSelectActivity;
import com.ralvebex.aifangjin.ui.send.SendActivity;

/*
  发送界面选择地区
 */
public final class AreaPickClickListener implements View.OnClickListener {

    public final SendActivity activity;

    public AreaPickClickListener(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivityForResult(new Intent(activity.activity, AreaSelectActivity.class)
                .putExtra("area", this.activity.region), 0);
    }
}
