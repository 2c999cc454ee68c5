/*
 * Selects option 1 of the IRadioMenu on click; it pairs with RadioSelectZeroListener, which
 * selects option 0.
 */
package app.widget.listener;

import android.view.View;

import com.ralvebex.aifangjin.widget.IRadioMenu;

/**
 * 单选按钮选中监听器。
 */
public final class RadioSelectOneListener implements View.OnClickListener {

    public final IRadioMenu radioMenu;

    public RadioSelectOneListener(IRadioMenu radioMenu) {
        this.radioMenu = radioMenu;
    }

    @Override
    public void onClick(View view) {
        radioMenu.setSelect(1);
    }
}
