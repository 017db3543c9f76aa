/*
 * Each child view is expected to be an ImageView whose picture follows the rating. onFinishInflate
 * hooks a click listener onto every child and draws the current rating. setRating redraws all
 * children. The rating and the LinearLayout's own state are saved and restored together in one
 * Bundle.
 */
package tech.dravebex.chans.view.views.stars;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import tech.dravebex.chans.R;

/**
 * Five tappable stars: tapping the n-th star sets a rating of n. The rating is kept across
 * recreation.
 */
public class StarsTakeHost extends LinearLayout {

  private static final String SUPER_STATE_KEY = "superState";
  private static final String RATING_KEY = "rating";

  private int rating;

  public StarsTakeHost(Context context) {
    super(context);
  }

  public StarsTakeHost(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Child i sets the rating i + 1, so the third child (index 2) sets 3; the number of stars is
    // however many children were inflated.
    for (int i = 0; i < getChildCount(); i++) {
      final int value = i + 1;
      getChildAt(i).setOnClickListener(v -> setRating(value));
    }
    // The rating field starts at 0, so a fresh view draws every star empty.
    setRating(rating);
  }

  public int getRating() {
    return rating;
  }

  public void setRating(int rating) {
    this.rating = rating;
    // A child is full when its index is below the rating: a rating of 3 fills indexes 0 to 2 and
    // empties 3 and 4. A rating of 0 or less empties them all, and one above the child count fills
    // them all. A child that is not an ImageView throws ClassCastException.
    for (int i = 0; i < getChildCount(); i++) {
      ((ImageView) getChildAt(i)).setImageDrawable(ContextCompat.getDrawable(getContext(),
          i < rating ? R.drawable.star_full : R.drawable.star_empty));
    }
  }

  @Override
  protected Parcelable onSaveInstanceState() {
    Bundle state = new Bundle();
    state.putParcelable(SUPER_STATE_KEY, super.onSaveInstanceState());
    state.putInt(RATING_KEY, rating);
    return state;
  }

  @Override
  protected void onRestoreInstanceState(Parcelable state) {
    // The cast holds only for state produced by onSaveInstanceState here.
    Bundle bundle = (Bundle) state;
    super.onRestoreInstanceState(bundle.getParcelable(SUPER_STATE_KEY));
    setRating(bundle.getInt(RATING_KEY));
  }
}
