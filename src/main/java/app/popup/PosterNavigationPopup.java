/*
 * A full-width dropdown that lists navigation beans as labels and is shown under the settings'
 * anchor as soon as it is built. Close and cancel both dismiss it. A label tap goes to
 * PosterLabelClickListener, which reads the callback from the shared settings.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.AcquisitionPostersNavigationBean;
import com.ralvebex.aifangjin.widget.MyLabelsView;

import java.util.List;

public class PosterNavigationPopup extends PopupWindow {

    public static class PosterSettings {
        public PosterCallback callback;
        public LinearLayout anchorView;
        public List<AcquisitionPostersNavigationBean> items;
    }

    /**
     * Declares no methods; PosterLabelClickListener casts it to PosterPopupCallback to reach that
     * callback's activity.
     */
    public interface PosterCallback {
    }

    public PosterSettings settings;
    public View contentView;

    public PosterNavigationPopup(Context context, PosterSettings settings) {
        super(context, null, 0);
        final LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.popup_acquisition_posters_navigation, null);
        setContentView(contentView);
        this.settings = settings;
        View view = contentView;
        View close = view.findViewById(R.id.close);
        View cancel = view.findViewById(R.id.cancel);
        MyLabelsView labelsView = view.findViewById(R.id.labels);
        close.setOnClickListener(new PopupCloseListener(this));
        cancel.setOnClickListener(new PopupCancelListener(this));
        // Labels are built from settings.items here, so items must be filled in before the popup
        // is constructed.
        labelsView.setLabels(this.settings.items, new LabelTextFormatter(this, context));
        labelsView.setOnLabelClickListener(new PosterLabelClickListener(this));
        // MATCH_PARENT makes the popup span the full width instead of sizing to its content.
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setFocusable(false);
        setOutsideTouchable(false);
        setBackgroundDrawable(new BitmapDrawable());
        showAsDropDown(this.settings.anchorView);
    }

    public void setData(List<AcquisitionPostersNavigationBean> items, int selected) {
        settings.items = items;
    }
}
