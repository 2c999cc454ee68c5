/*
 * Holds the AreaSelectActivity as a RegionAdapter.RegionSelectListener; the class declares a field
 * and a constructor but no methods of its own.
 */
package app.send.handler;

import com.ralvebex.aifangjin.ui.send.AreaSelectActivity;

import app.adapter.RegionAdapter;

/*
  区域选择
 */
public final class AreaSelectAdapterListener implements RegionAdapter.RegionSelectListener {

    public final AreaSelectActivity activity;

    public AreaSelectAdapterListener(AreaSelectActivity activity) {
        this.activity = activity;
    }


}
