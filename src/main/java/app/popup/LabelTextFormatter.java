/*
 * Styles each navigation label from its bean's isChoose flag: green text on the s_home_item
 * background when chosen, and gray text on s_home_item_2 otherwise. It returns the bean's Name as
 * the label text.
 */
package app.popup;

import android.content.Context;
import android.widget.TextView;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.AcquisitionPostersNavigationBean;
import com.ralvebex.aifangjin.widget.MyLabelsView;

public class LabelTextFormatter implements MyLabelsView.LabelTextProvider {
    public final Context context;

    public LabelTextFormatter(PosterNavigationPopup popup, Context context) {
        this.context = context;
    }

    @Override
    public CharSequence getLabelText(TextView textView, int i, Object obj) {
        // Each item must be an AcquisitionPostersNavigationBean, or this cast throws
        // ClassCastException.
        AcquisitionPostersNavigationBean bean = (AcquisitionPostersNavigationBean) obj;

        if (bean.isChoose) {
            textView.setTextColor(this.context.getResources().getColor(R.color.green_100));
            textView.setBackgroundResource(R.drawable.s_home_item);
        } else {
            textView.setTextColor(this.context.getResources().getColor(R.color.gray_last_100));
            textView.setBackgroundResource(R.drawable.s_home_item_2);
        }

        return bean.Name;
    }
}
