/*
 * Opens the IdCard's intent from the card's context on click; if the intent is null, the click
 * does nothing.
 */
package app.widget.listener;

import android.view.View;

import com.ralvebex.aifangjin.widget.IdCard;

public final class IdCardIntentClickListener implements View.OnClickListener {

    public final IdCard card;

    public IdCardIntentClickListener(IdCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        if (card.intent != null) {
            card.context.startActivity(card.intent);
        }
    }
}
