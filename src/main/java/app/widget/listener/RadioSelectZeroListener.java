/*
 * Selects option 0 of the IRadioMenu on click; it pairs with RadioSelectOneListener, which selects
 * option 1.
 */
package app.widget.listener;

import android.view.View;

import com.ralvebex.aifangjin.widget.IRadioMenu;

/**
 * 单选按钮选中监听器。
 */
public final class RadioSelectZeroListener implements View.OnClickListener {

    public final IRadioMenu radioMenu;

    public RadioSelectZeroListener(IRadioMenu radioMenu) {
        this.radioMenu = radioMenu;
    }

    @Override
    public void onClick(View view) {
        radioMenu.setSelect(0);
    }
}
