/*
 * A full-width region picker dropped under the settings' anchor when constructed, with a top row
 * and a label list built from settings.regions. The settings object is shared: the click listeners
 * write selectedType and selectedId into it, call refreshSelection to redraw, then notify the
 * callback. Mode 0 comes from the top row, mode 1 from the first label, and mode 2 from any other
 * label.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.RegionsBean;
import com.ralvebex.aifangjin.widget.MyLabelsView;

import java.util.List;

public class RegionPopup extends PopupWindow {
    public static class RegionSettings {
        public RegionCallback callback;
        public LinearLayout anchorView;
        public List<RegionsBean> regions;
        public int selectedType;
        public int selectedId;
    }

    public interface RegionCallback {
        /**
         * mode is 0, 1 or 2, as set by the listeners; countText carries the display text for the
         * choice.
         */
        void onSelectionChanged(int mode, int regionId, String countText);
    }

    public RegionSettings settings;
    /**
     * The same list object as settings.regions; label index i maps to regions.get(i).
     */
    public List<RegionsBean> regions;
    public ImageView allCheck;
    public MyLabelsView labelsView;
    public RelativeLayout allRow;
    public View contentView;

    public RegionPopup(Context context, RegionSettings settings) {
        super(context, null, 0);

        final LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.popup_acquisition_posters_region, null);
        setContentView(contentView);
        this.settings = settings;
        regions = settings.regions;
        View view = contentView;
        View close = view.findViewById(R.id.close);
        close.setOnClickListener(new RegionCloseListener(this));
        allCheck = view.findViewById(R.id.all_check);
        allRow = view.findViewById(R.id.region_all);
        labelsView = view.findViewById(R.id.labels);
        labelsView.setOnLabelClickListener(new RegionLabelClickListener(this));
        labelsView.setLabels(regions, new RegionLabelFormatter(this));
        allRow.setOnClickListener(new PublishedClickListener(this));
        // Runs before the popup is shown, so the caller's initial selectedType and selectedId
        // decide the first highlight.
        refreshSelection();
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setFocusable(false);
        setOutsideTouchable(false);
        setBackgroundDrawable(new BitmapDrawable());
        showAsDropDown(this.settings.anchorView);
        setOnDismissListener(new RegionDismissListener(this));
    }

    /**
     * Type 0 shows the check on the top row; otherwise the label whose region id matches is selected.
     */
    public final void refreshSelection() {
        if (settings.selectedType == 0) {
            allCheck.setVisibility(View.VISIBLE);
        } else {
            allCheck.setVisibility(View.GONE);
            // A linear search for the first region whose Id equals selectedId. For example, with
            // Ids [0, 11, 27] and id 27, label 2 is selected. With no match, setSelects is not
            // called and the previous selection stays.
            for (int i = 0; i < regions.size(); i++) {
                if (regions.get(i).Id == settings.selectedId) {
                    int[] select = new int[]{i};
                    labelsView.setSelects(select);
                    break;
                }
            }
        }
    }
}
