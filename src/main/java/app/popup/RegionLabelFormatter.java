/*
 * Supplies each label's text as the RegionsBean's Name, with no styling; items must be
 * RegionsBean, or the cast throws.
 */
package app.popup;

import android.widget.TextView;

import com.ralvebex.aifangjin.bean.RegionsBean;
import com.ralvebex.aifangjin.widget.MyLabelsView;

public class RegionLabelFormatter implements MyLabelsView.LabelTextProvider {

    public RegionLabelFormatter(RegionPopup popup) {
    }

    @Override
    public CharSequence getLabelText(TextView textView, int i, Object obj) {
        return ((RegionsBean) obj).Name;
    }
}
