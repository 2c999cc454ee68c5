/*
 * Click handler for the first poster tab; it calls activity.dismissLoading with index 0.
 */
package ui.mine.poster.click;

import android.view.View;

import com.ralvebex.aifangjin.ui.mine.poster.PosterActivity;

public final class FirstTabClick implements View.OnClickListener {
        public final PosterActivity activity;

        public FirstTabClick(PosterActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // 0 is the index of the first tab; SecondTabClick passes 1.
            activity.dismissLoading(0);
        }
    }
