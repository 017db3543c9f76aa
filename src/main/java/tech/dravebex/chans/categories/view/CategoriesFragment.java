/*
 * Shows the categories in a swipeable pager, with CategoriesPresenter supplying the data.
 * Injection builds a DaggerCategoriesComp from the app component and a CategoriesCommon made with
 * this fragment's child fragment manager. The attach and detach hooks register and unregister the
 * fragment as the presenter's View. onViewCreated binds the views, restores the last page index
 * and asks the presenter to load. Each presenter callback then makes exactly one of six views
 * visible and hides the other five.
 */
package tech.dravebex.chans.categories.view;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

import javax.inject.Inject;

import tech.dravebex.chans.R;
import tech.dravebex.chans.categories.CategoriesAdapter;
import tech.dravebex.chans.categories.CategoriesPresenter;
import tech.dravebex.chans.categories.injection.CategoriesCommon;
import tech.dravebex.chans.categories.injection.DaggerCategoriesComp;
import tech.dravebex.chans.common.fragments.BaseMvpFragment;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.model.categories.CategoryItem;

public class CategoriesFragment extends BaseMvpFragment implements CategoriesPresenter.View {

    /**
     * Bundle key under which the pager's current page index is saved and restored.
     */
    private static final String LAST_PAGE_KEY = "lastPageKey";

    @Inject
    CategoriesPresenter presenter;

    @Inject
    CategoriesAdapter adapter;

    private ViewPager pager;
    private View bar;
    private View ioError;
    private View codeError;
    private View unknownError;
    private View noItems;

    /**
     * Page to select once categories arrive; it stays 0 on a first start because no state was
     * saved.
     */
    private int lastPage;

    @Override
    protected void attachView() {
        presenter.attachView(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_categories;
    }

    @Override
    protected void detachView() {
        presenter.detachView(this);
    }

    @Override
    protected void injectIntoFragment(AppComponent appComponent) {
        // The child fragment manager is passed rather than the activity's, so fragments added
        // through it are tied to this fragment's lifecycle.
        DaggerCategoriesComp.builder()
            .appComponent(appComponent)
            .categoriesCommon(new CategoriesCommon(getChildFragmentManager()))
            .build()
            .inject(this);
    }

    public static CategoriesFragment newInstance() {

        // The bundle is empty but is still set, so getArguments() does not return null for this
        // fragment.
        Bundle args = new Bundle();

        CategoriesFragment fragment = new CategoriesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pager = view.findViewById(R.id.search_categories_pager);
        bar = view.findViewById(R.id.search_categories_bar);
        ioError = view.findViewById(R.id.search_categories_io_error);
        codeError = view.findViewById(R.id.search_categories_code_error);
        unknownError = view.findViewById(R.id.search_categories_unknown_error);
        noItems = view.findViewById(R.id.search_categories_no_items);

        // savedInstanceState is null on first creation, and lastPage then keeps its default of 0.
        if (savedInstanceState != null) {
            lastPage = savedInstanceState.getInt(LAST_PAGE_KEY);
        }

        // The request goes out only after every view field is assigned, because all the callbacks
        // below dereference these fields.
        presenter.get();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Records the visible page. For example, page 2 saved here is read back into lastPage on
        // recreation and reapplied in onGetCategories.
        outState.putInt(LAST_PAGE_KEY, pager.getCurrentItem());
    }

    /**
     * requestCode is ignored. Unlike the two network error paths, this one also shows a message.
     */
    @Override
    public void onUnknownError(int requestCode) {

        unknownError.setVisibility(View.VISIBLE);

        bar.setVisibility(View.GONE);
        ioError.setVisibility(View.GONE);
        codeError.setVisibility(View.GONE);
        pager.setVisibility(View.GONE);
        noItems.setVisibility(View.GONE);

        showMessage(getString(R.string.unknown_error));
    }

    @Override
    public void onNetworkServerError(int requestCode) {

        codeError.setVisibility(View.VISIBLE);

        bar.setVisibility(View.GONE);
        ioError.setVisibility(View.GONE);
        unknownError.setVisibility(View.GONE);
        pager.setVisibility(View.GONE);
        noItems.setVisibility(View.GONE);
    }

    @Override
    public void onNetworkIOError(int requestCode) {

        ioError.setVisibility(View.VISIBLE);

        bar.setVisibility(View.GONE);
        unknownError.setVisibility(View.GONE);
        codeError.setVisibility(View.GONE);
        pager.setVisibility(View.GONE);
        noItems.setVisibility(View.GONE);
    }

    @Override
    public void onGetCategoriesRequested() {

        // Loading state: only the progress bar is visible.
        bar.setVisibility(View.VISIBLE);

        codeError.setVisibility(View.GONE);
        ioError.setVisibility(View.GONE);
        unknownError.setVisibility(View.GONE);
        pager.setVisibility(View.GONE);
        noItems.setVisibility(View.GONE);
    }

    @Override
    public void onGetCategories(List<CategoryItem> categories) {

        pager.setVisibility(View.VISIBLE);

        codeError.setVisibility(View.GONE);
        ioError.setVisibility(View.GONE);
        unknownError.setVisibility(View.GONE);
        bar.setVisibility(View.GONE);
        noItems.setVisibility(View.GONE);

        // The items are replaced before the adapter is attached, and the page is selected after
        // setAdapter because ViewPager ignores setCurrentItem while it has no adapter. An index
        // past the end is clamped, so lastPage 5 with 3 categories selects page 2. Passing false
        // jumps to the page without the scroll animation.
        adapter.replaceItems(categories);

        pager.setAdapter(adapter);
        pager.setCurrentItem(lastPage, false);
    }

    @Override
    public void onNoItems() {

        // Empty-result state: only the no-items view stays visible.
        noItems.setVisibility(View.VISIBLE);

        codeError.setVisibility(View.GONE);
        ioError.setVisibility(View.GONE);
        unknownError.setVisibility(View.GONE);
        bar.setVisibility(View.GONE);
        pager.setVisibility(View.GONE);
    }
}
