/*
 * Dagger module that holds a FragmentManager passed in by its creator and uses it to build the
 * categories screen's CategoriesAdapter.
 */
package tech.dravebex.chans.categories.injection;

import android.support.v4.app.FragmentManager;

import dagger.Module;
import dagger.Provides;

import tech.dravebex.chans.categories.CategoriesAdapter;
import tech.dravebex.common.injection.ViewScope;

@Module
public class CategoriesCommon {

    private FragmentManager fragmentManager;

    /**
     * The FragmentManager has no default, which is why this module must be supplied when its
     * component is built.
     */
    public CategoriesCommon(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    @Provides
    @ViewScope
    CategoriesAdapter provideAdapter() {
        return new CategoriesAdapter(fragmentManager);
    }
}
