/*
 * Shows a five-star rating using five ImageView children from the inflated layout. onFinishInflate
 * caches them, detach clears the array and attach fills it again. setRating picks an empty, half
 * or full drawable for each star from a rounded rating.
 */
package tech.dravebex.chans.view.views.stars;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import tech.dravebex.chans.R;
import tech.dravebex.common.utils.ConvertUtils;

@SuppressWarnings("unused")
public class StarsShowHost extends LinearLayout {

  private static final String TAG = "StarsHostTAG";

  private ImageView[] children;

  public StarsShowHost(Context context) {
    super(context);
  }

  public StarsShowHost(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public StarsShowHost(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onFinishInflate() {
    // Assumes the layout inflates at least five children and that each is an ImageView, since any
    // other view type makes the cast throw ClassCastException.
    children = new ImageView[]{
      (ImageView) getChildAt(0),
      (ImageView) getChildAt(1),
      (ImageView) getChildAt(2),
      (ImageView) getChildAt(3),
      (ImageView) getChildAt(4)
    };
    super.onFinishInflate();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Takes the stars again that a detach released.
    for (int i = 0; i < children.length; i++) children[i] = (ImageView) getChildAt(i);
  }

  @Override
  protected void onDetachedFromWindow() {
    // After detach the array holds nulls until the view is attached again, so setRating in
    // between would throw.
    for (int i = 0; i < children.length; i++) children[i] = null;
    super.onDetachedFromWindow();
  }

  public void setRating(float rating) {
    float roundRating = ConvertUtils.roundRating(rating);

    for (ImageView star : children) {
      // Each star looks at the remaining value, and then one is subtracted. For example, 3.5 gives
      // full, full, full (3.5, 2.5, 1.5), then half (0.5), then empty (-0.5). Values above 4.5
      // fill all five stars, and values of 0 or less leave all five empty.
      if (roundRating <= 0f) {
        star.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.star_empty));
      } else if (roundRating <= 0.5) {
        star.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.star_half));
      } else {
        star.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.star_full));
      }
      roundRating--;
    }
  }
}
