/*
 * Works the same way as NestedScrollViewTopPadding but for a RecyclerView: every constructor calls
 * init to fix the padding from the shorter display side, and onMeasure sets it before measuring.
 */
package tech.dravebex.chans.view.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import tech.dravebex.chans.R;

/**
 * RecyclerView that, when it has no top padding, pads its top by the shorter
 * screen side minus rv_top_padding_offset.
 */
@SuppressWarnings("unused")
public class RecyclerViewTopPadding extends RecyclerView {

  private int screenMinWidth;

  public RecyclerViewTopPadding(Context context) {
    super(context);
    init();
  }

  public RecyclerViewTopPadding(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public RecyclerViewTopPadding(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
    screenMinWidth =
      Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) -
        (int) getResources().getDimension(R.dimen.rv_top_padding_offset);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // setPadding also sets left, right and bottom to zero. After it runs the top is non-zero
    // unless the computed value is zero, so later measure passes keep whatever padding is then
    // set.
    if (getPaddingTop() == 0) setPadding(0, screenMinWidth, 0, 0);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
