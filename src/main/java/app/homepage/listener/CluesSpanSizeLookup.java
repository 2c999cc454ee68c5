package app.homepage.listener;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ralvebex.aifangjin.ui.homepage.activity.CluesKingActivity;

/**
 * 适配线索王标签
 */
public class CluesSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
	public CluesSpanSizeLookup(CluesKingActivity activity) {
	}

	@Override
	public int getSpanSize(int position) {
		// Positions 1 and 2 take one column each, and every other position takes two.
		if (position == 1 || position == 2) {
			return 1; // 特定 item 占 1 列
		} else {
			return 2; // 其他 item 占 2 列
		}
	}
}
