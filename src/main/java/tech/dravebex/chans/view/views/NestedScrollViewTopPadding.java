/*
 * All three constructors end in init, which computes the top padding once from the display
 * metrics. onMeasure then applies it before the parent measures, so the first layout pass already
 * sees it.
 */
package tech.dravebex.chans.view.views;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import tech.dravebex.chans.R;

/**
 * NestedScrollView that, when it has no top padding, pads its top by the shorter
 * screen side minus rv_top_padding_offset.
 */
@SuppressWarnings("unused")
public class NestedScrollViewTopPadding extends NestedScrollView {

  private int screenMinWidth;

  public NestedScrollViewTopPadding(Context context) {
    super(context);
    init();
  }

  public NestedScrollViewTopPadding(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public NestedScrollViewTopPadding(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
    // Example: a 1080 by 1920 pixel display with a 200 px offset gives 1080 - 200 = 880, and the
    // cast truncates the float returned by getDimension.
    screenMinWidth =
      Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) -
        (int) getResources().getDimension(R.dimen.rv_top_padding_offset);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (getPaddingTop() == 0) setPadding(0, screenMinWidth, 0, 0);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
