/*
 * Shows a category picker panel that starts hidden and is built from layout_news_category, which
 * has a header, a content area, a collapse area and a tag flow. setData turns ResourceBean items
 * into tags, colouring the one whose id matches checkId, and passes tag clicks to a listener built
 * with this view and the same list. setCheckId re-renders the tags when the selection changes.
 * collapse slides the content up and, after the same duration, runs a runnable given this view.
 */
package com.ralvebex.aifangjin.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.v.t;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.ResourceBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.widget.listener.NewsCategoryClickListener;
import app.widget.listener.NewsCategoryHideRunnable;
import app.widget.listener.NewsCategoryNoopClickListener;
import app.widget.listener.NewsCategoryTagListener;
import app.widget.listener.NewsCategoryTouchListener;

import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class NewsCategoryView extends LinearLayout {

    public static final int DEFAULT_ID = 0;

    public Context context;

    public RelativeLayout headerLayout;
    public LinearLayout contentLayout;
    public LinearLayout collapseLayout;
    public TagFlowLayout tagLayout;

    public int checkId;

    public TagAdapter adapter;

    /**
     * How far contentLayout travels upward during collapse.
     */
    public int slideDistance = t.dpToPx(206);
    public long animDuration = 300;

    /**
     * This flag guards collapse, which clears it before the animation starts, so a second call
     * during or after the slide returns at once.
     */
    public boolean expanded = false;

    public OnCategoryOptionListener optionListener;

    public NewsCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        setVisibility(GONE);
        inflate(context, R.layout.layout_news_category, this);

        headerLayout = findViewById(R.id.optionHeader);
        contentLayout = findViewById(R.id.optionContent);
        collapseLayout = findViewById(R.id.optionCollapse);
        tagLayout = findViewById(R.id.optionTag);
        tagLayout.setNestedScrollingEnabled(false);

        headerLayout.setOnTouchListener(new NewsCategoryTouchListener(this));

        collapseLayout.setOnClickListener(new NewsCategoryClickListener(this));
        // Giving the content its own click listener makes it clickable, so taps on it are consumed
        // by the content rather than passing to views beneath it.
        contentLayout.setOnClickListener(NewsCategoryNoopClickListener.INSTANCE);
    }

    public void collapse() {
        if (!expanded) {
            return;
        }

        expanded = false;

        ObjectAnimator animator = ObjectAnimator.ofFloat(contentLayout,
                View.TRANSLATION_Y, 0, -slideDistance);
        animator.setDuration(animDuration);
        animator.start();

        // This Handler uses the calling thread's looper, and the delay equals animDuration, so the
        // runnable runs once the 300 ms slide has had time to finish.
        new Handler().postDelayed(new NewsCategoryHideRunnable(this), animDuration);
    }

    public void setCheckId(int checkId) {
        this.checkId = checkId;

        // Before setData there is no adapter, but the new id is still kept and used when setData
        // builds the tags.
        if (adapter != null) {
            adapter.notifyDataChanged();
        }
    }

    /**
     * Listener for category option events.
     */
    public interface OnCategoryOptionListener {
        void onOptionSelected(ResourceBean item);
    }

    public void setData(final List<ResourceBean> categories) {
        adapter = new TagAdapter<ResourceBean>(categories) {
            @Override
            public View getView(FlowLayout parent, int position, ResourceBean item) {
                TextView tag = (TextView) LayoutInflater.from(context).inflate(R.layout.item_category_tag, parent, false);
                tag.setText(item.name);
                // checkId starts at 0, the same as DEFAULT_ID, so an item with id 0 is highlighted
                // until setCheckId picks another.
                tag.setTextColor(getResources().getColor(item.id == checkId ? R.color.color_main : R.color.color_text_dark));
                return tag;
            }
        };
        tagLayout.setAdapter(adapter);

        tagLayout.setOnTagClickListener(new NewsCategoryTagListener(this, categories));
    }

    /**
     * Register a listener for category option events.
     *
     * @param optionListener The listener to register
     */
    public void setOptionListener(OnCategoryOptionListener optionListener) {
        this.optionListener = optionListener;
    }
}
