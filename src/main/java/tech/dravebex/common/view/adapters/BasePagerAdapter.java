package tech.dravebex.common.view.adapters;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a list of items, one page each; replacing the items rebuilds every page.
 */
public abstract class BasePagerAdapter<T> extends FragmentStatePagerAdapter {

    protected List<T> items = new ArrayList<>();

    public BasePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void replaceItems(List<T> items) {
        // A copy, so later changes to the caller's list do not reach the pages without another
        // replaceItems.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * No page is kept across a change of items, so the pager asks for each page anew.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
