/*
 * Click handler that closes the poster screen.
 */
package ui.mine.poster.click;

import android.view.View;

import com.ralvebex.aifangjin.ui.mine.poster.PosterActivity;

public final class CloseClick implements View.OnClickListener {
        public final PosterActivity activity;

        public CloseClick(PosterActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // Calling finish() closes the PosterActivity.
            activity.finish();
        }
    }
