/*
 * Click handler for the second poster tab; it calls activity.dismissLoading with index 1.
 */
package ui.mine.poster.click;

import android.view.View;

import com.ralvebex.aifangjin.ui.mine.poster.PosterActivity;

public final class SecondTabClick implements View.OnClickListener {
        public final PosterActivity activity;

        public SecondTabClick(PosterActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // 1 is the second tab's index, matching the 0 used by FirstTabClick.
            activity.dismissLoading(1);
        }
    }
