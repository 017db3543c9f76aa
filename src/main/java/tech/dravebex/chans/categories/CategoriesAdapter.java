/*
 * Pager adapter that turns each CategoryItem in the inherited items list into a
 * CategoriesPageFragment, built from the category's uuid, title and image and its first channels'
 * small images.
 */
package tech.dravebex.chans.categories;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

import tech.dravebex.chans.categories.view.CategoriesPageFragment;
import tech.dravebex.chans.common.model.categories.CategoryItem;
import tech.dravebex.chans.common.model.common.ChannelData;
import tech.dravebex.common.view.adapters.BasePagerAdapter;

public class CategoriesAdapter extends BasePagerAdapter<CategoryItem> {

    public CategoriesAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        // Position i indexes items directly. Each category needs at least three channels: channels
        // 0, 1 and 2 supply the small images, and a list of two throws IndexOutOfBoundsException.
        final CategoryItem item = items.get(i);
        final List<ChannelData> channels = item.getChannels();
        return CategoriesPageFragment.newInstance(item.getUuid(), item.getTitle(), item.getImage(),
                channels.get(0).getSmallImage(), channels.get(1).getSmallImage(), channels.get(2).getSmallImage());
    }
}
