/*
 * Flips the IdCard's hideCard flag on each click, then updateToggle redraws so the view matches
 * the new value.
 */
package app.widget.listener;

import android.view.View;

import com.ralvebex.aifangjin.widget.IdCard;

public final class IdCardToggleListener implements View.OnClickListener {

    public final IdCard card;

    public IdCardToggleListener(IdCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        card.hideCard = !card.hideCard;
        card.updateToggle();
    }
}
