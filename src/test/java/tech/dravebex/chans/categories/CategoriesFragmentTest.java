/*
 * Checks the Search tab's category pager. With the seeded data it holds three pages, opens on
 * Technology and shows Travel at index 2. A catalogue whose sort_id is text shows the error view,
 * and an empty one shows the no-items view. shownTitle picks the visible page as the child whose
 * left edge equals the pager's scroll offset.
 */
package tech.dravebex.chans.categories;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tech.dravebex.chans.R;
import tech.dravebex.chans.main.Screen;

@RunWith(RobolectricTestRunner.class)
public class CategoriesFragmentTest {

    @Before
    public void setUp() {
        Screen.seed();
    }

    @After
    public void tearDown() {
        Screen.close();
    }

    @Test
    public void theSearchTabPagesThroughTheVisibleCategoriesBySortId() {
        View tab = Screen.openTab(Screen.startFeed(), R.id.main_tab_search);
        ViewPager pager = (ViewPager) tab.findViewById(R.id.search_categories_pager);
        // Categories arrive after the tab opens, so the wait lasts until a laid-out page is in
        // view.
        Screen.until(() -> pager.isShown() && shownTitle(pager) != null);

        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Technology", shownTitle(pager));
        // Passing false jumps to the page without a smooth scroll, so the wait only has to cover
        // layout.
        pager.setCurrentItem(2, false);
        Screen.until(() -> "Travel".equals(shownTitle(pager)));
    }

    @Test
    public void anUnreadableCatalogueShowsTheErrorAndAnEmptyOneSaysItHasNone() {
        // The only category has text where the sort_id number belongs.
        FirebaseDatabase.getInstance().reset("{\"en\":{\"categories\":{\"k1\":{\"title\":\"Odd\",\"sort_id\":\"first\"}}}}");
        View tab = Screen.openTab(Screen.startApp(null), R.id.main_tab_search);
        Screen.until(() -> tab.findViewById(R.id.search_categories_unknown_error).isShown());
        // The first app is closed before the second one starts, so the two runs share no screens.
        Screen.close();

        FirebaseDatabase.getInstance().reset("{}");
        View empty = Screen.openTab(Screen.startApp(null), R.id.main_tab_search);
        Screen.until(() -> empty.findViewById(R.id.search_categories_no_items).isShown());
    }

    /** The title of the page the pager shows. */
    public static String shownTitle(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // When pages are as wide as the pager, page i sits at left i × width, and the one
            // whose left equals scrollX is in view. Requiring width > 0 skips pages that have not
            // been measured yet, whose left would also read 0.
            if (page.getLeft() == pager.getScrollX() && page.getWidth() > 0) {
                return ((TextView) page.findViewById(R.id.search_categories_page_title)).getText().toString();
            }
        }
        return null;
    }
}
