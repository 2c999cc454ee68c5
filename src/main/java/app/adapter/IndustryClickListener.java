/*
 * Opens the industry detail screen for a tapped InformationAdapter row, passing only the item's Id
 * as the "Id" extra.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.ralvebex.aifangjin.bean.InformationBean;
import com.ralvebex.aifangjin.ui.mine.business.IndustryDetailActivity;

public final class IndustryClickListener implements View.OnClickListener {
    public final InformationAdapter owner;
    public final InformationBean information;

    @Override
    public final void onClick(View view) {
        this.owner.context.startActivity(new Intent(this.owner.context, IndustryDetailActivity.class).putExtra("Id", this.information.Id));
    }

    public IndustryClickListener(InformationAdapter owner, InformationBean information) {
        this.owner = owner;
        this.information = information;
    }
}
