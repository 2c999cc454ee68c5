// Stand-in for PhotoDraweeView's tap listener: x and y are fractions of the shown photo.
package me.relex.photodraweeview;

import android.view.View;

public interface OnPhotoTapListener {
    void onPhotoTap(View view, float x, float y);
}
