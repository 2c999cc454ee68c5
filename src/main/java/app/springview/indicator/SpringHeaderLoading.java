package app.springview.indicator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ralvebex.aifangjin.R;

/**
 * Header that switches between a static image and a spinning progress bar. The fields are set only
 * in getView.
 */
public class SpringHeaderLoading extends SpringViewDefaults {
    public ImageView imageView;
    public Context context;
    public ProgressBar progressBar;

    public SpringHeaderLoading(Context context) {
        this.context = context;
    }

    /**
     * Shows the image and hides the spinner. getView must have run first, or the fields are null.
     */
    @Override
    public void onFinishAnim() {
        imageView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        // Because attachToRoot is true, inflate returns container itself, so the lookups search
        // the whole container.
        View header = inflater.inflate(R.layout.view_header, container, true);
        imageView = header.findViewById(R.id.header_image);
        progressBar = header.findViewById(R.id.header_progress_bar);
        // Context.getDrawable(int) needs API 21 or higher.
        progressBar.setIndeterminateDrawable(context.getDrawable(R.drawable.loading));
        return header;
    }

    /**
     * Shows the spinner in the image's place. INVISIBLE keeps the layout size unchanged.
     */
    @Override
    public void onStartAnim() {
        imageView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDropAnim(View view, int currentTarget) {
    }

    @Override
    public void onLimitDes(View view, boolean reachTarget) {
    }

    @Override
    public void onPreDrag(View view) {
    }
}
