/*
 * An image picker tile that shows its title area until an image URL is set, then hides that area
 * and shows the placeholder layout beside a Fresco picture view. Loading needs the view size.
 * setImage loads at once only after onSizeChanged has stored a positive width and height, and
 * onSizeChanged reloads the stored imageUrl on each size change, so a URL set before layout still
 * loads later. A positive displayMode from XML rounds the picture corners.
 */
package com.ralvebex.aifangjin.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.CommonUtils;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvebex.aifangjin.R;

public class ISelectPicture extends LinearLayout {

    public int imageWidth = 0;
    public int imageHeight = 0;

    public LinearLayout titleLayout;
    public RelativeLayout placeholderLayout;
    public SimpleDraweeView pictureView;

    public String titleText;
    public int displayMode;
    public String imageUrl;

    public ISelectPicture(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.widget_select_picture, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ISelectPicture);
        titleText = typedArray.getString(0);
        // The default of 0 skips the rounding block and keeps the view's own hierarchy.
        displayMode = typedArray.getInt(1, 0);
        typedArray.recycle();

        titleLayout = findViewById(R.id.picture_title_layout);
        placeholderLayout = findViewById(R.id.placeholder);
        pictureView = findViewById(R.id.picture);

        if (TextUtils.isEmpty(titleText)) {
            // Child 0 of the title layout is the title text; it is hidden rather than left blank
            // when no title is given.
            titleLayout.getChildAt(0).setVisibility(View.GONE);
        } else {
            titleLayout.getChildAt(0).setVisibility(View.VISIBLE);
            ((TextView) titleLayout.getChildAt(0)).setText(titleText);
        }

        // A positive mode is also the corner radius in dp
        if (displayMode > 0) {
            // Mode 5 also swaps the title area background, and like any positive mode it sets the
            // radius, here 5 dp converted to pixels by dpToPx.
            if (displayMode == 5) {
                titleLayout.setBackgroundResource(R.drawable.bg_item_normal);
            }
            Resources resources = getResources();
            GenericDraweeHierarchyBuilder builder =
                    new GenericDraweeHierarchyBuilder(resources);
            GenericDraweeHierarchy hierarchy =
                    builder
                            .setRoundingParams(RoundingParams.fromCornersRadius(CommonUtils.dpToPx(displayMode)))
                            .build();
            pictureView.setHierarchy(hierarchy);
        }

        // Null shows the title area and hides the placeholder; with no size recorded yet, no load
        // is attempted.
        setImage(null);
    }

    public String getImage() {
        return imageUrl;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        imageWidth = w;
        imageHeight = h;
        // An empty URL skips the reload, so resizing an empty tile does no image work.
        if (!TextUtils.isEmpty(imageUrl)) {
            CommonUtils.loadImage(pictureView, imageUrl, imageWidth, imageHeight);
        }
    }

    public void setImage(String value) {
        imageUrl = value;
        if (TextUtils.isEmpty(value)) {
            titleLayout.setVisibility(VISIBLE);
            placeholderLayout.setVisibility(GONE);
        } else {
            titleLayout.setVisibility(GONE);
            placeholderLayout.setVisibility(VISIBLE);
        }
        // Before the first layout both sizes are 0 and loading waits for onSizeChanged. After
        // layout, even an empty value is passed to loadImage.
        if (imageWidth > 0 && imageHeight > 0) {
            CommonUtils.loadImage(pictureView, value, imageWidth, imageHeight);
        }
    }

}
