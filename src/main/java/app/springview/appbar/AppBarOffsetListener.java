/*
 * Turns AppBarLayout offsets into three states and calls onStateChanged only when the state
 * differs from the last one. With a scroll range of 300, offsets 0, -150 and -300 give EXPANDED,
 * IDLE and COLLAPSED.
 */
package app.springview.appbar;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 根据AppBarLayout的偏移量记录其展开/折叠状态，状态变化时回调
 */
public abstract class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

  /**
   * Starts as IDLE, so a first offset in the middle reports nothing, while a first offset of 0
   * reports EXPANDED.
   */
  public AppBarState state = AppBarState.IDLE;

  @Override public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
    if (offset == 0) {
      if (state != AppBarState.EXPANDED) {
        onStateChanged(appBarLayout, AppBarState.EXPANDED);
      }
      state = AppBarState.EXPANDED;
    } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
      if (state != AppBarState.COLLAPSED) {
        onStateChanged(appBarLayout, AppBarState.COLLAPSED);
      }
      state = AppBarState.COLLAPSED;
    } else {
      if (state != AppBarState.IDLE) {
        onStateChanged(appBarLayout, AppBarState.IDLE);
      }
      state = AppBarState.IDLE;

    }
  }

  public abstract void onStateChanged(AppBarLayout appBarLayout, AppBarState state);

  public enum AppBarState {
    EXPANDED, COLLAPSED, IDLE
  }
}
