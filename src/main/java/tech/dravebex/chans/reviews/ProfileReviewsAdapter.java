/*
 * Pages through ReviewData items, building one review page fragment per position.
 */
package tech.dravebex.chans.reviews;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import tech.dravebex.chans.common.model.common.ReviewData;
import tech.dravebex.common.view.adapters.BasePagerAdapter;

public class ProfileReviewsAdapter extends BasePagerAdapter<ReviewData> {

    public ProfileReviewsAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // The position must be a valid index into items. Each call builds a new fragment from that
        // review's name, text and rating.
        ReviewData item = items.get(position);
        return ProfileReviewsPageFragment.newInstance(item.getName(), item.getText(), item.getRating());
    }

}
