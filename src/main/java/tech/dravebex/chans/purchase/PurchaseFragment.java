/*
 * Shows purchase offers in a RecyclerView and lets the user buy one, with PurchasePresenter doing
 * the work and reporting back through the View callbacks. Dagger fills the adapter, the item
 * decoration and the presenter when injectIntoFragment runs. onViewCreated then wires the list and
 * asks the presenter for offers, and onGetSuccess replaces the adapter's items with the result. A
 * purchase passes its product id to presenter.post. A successful post shows a message and asks the
 * host, held as Listener between onAttach and onDetach, to pop the back stack.
 */
package tech.dravebex.chans.purchase;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import javax.inject.Inject;

import tech.dravebex.chans.R;
import tech.dravebex.chans.common.fragments.BaseMvpFragment;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.model.purchase.PurchaseGetItem;
import tech.dravebex.chans.purchase.adapter.PurchaseAdapter;
import tech.dravebex.chans.purchase.adapter.PurchaseListener;
import tech.dravebex.chans.purchase.injection.Common;
import tech.dravebex.chans.purchase.injection.DaggerPurchaseComp;
import tech.dravebex.common.implementors.toolbar.ToolbarCloseTitleCenter;

public class PurchaseFragment extends BaseMvpFragment implements PurchasePresenter.View, PurchaseListener {

    @Inject
    PurchaseAdapter adapter;

    @Inject
    RecyclerView.ItemDecoration decoration;

    @Inject
    PurchasePresenter presenter;

    /**
     * Implemented by the host activity so the fragment can leave the screen both from the toolbar
     * close button and after a successful purchase.
     */
    public interface Listener {
        void popBackStack();
    }

    private Listener listener;

    private RecyclerView rv;

    @Override
    protected int getContentResId() {
        return R.layout.fragment_purchase;
    }

    @Override
    protected void injectIntoFragment(AppComponent appComponent) {
        // Builds a component from the app component, a toolbar with a cancel icon and a centered
        // title, and a Common module that carries the activity and this fragment. The injected
        // fields stay null until inject(this) runs.
        DaggerPurchaseComp.builder()
                .appComponent(appComponent)
                .toolbarCloseTitleCenter(new ToolbarCloseTitleCenter(R.drawable.ic_cancel_grey_35dp, R.string.promo_purchase_title))
                .common(new Common(getActivity(), this))
                .build()
                .inject(this);
    }

    @Override
    protected void attachView() {
        presenter.attachView(this);
    }

    @Override
    protected void detachView() {
        presenter.detachView(this);
    }

    public static PurchaseFragment newInstance() {

        Bundle args = new Bundle();

        PurchaseFragment fragment = new PurchaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement Listener; otherwise this cast throws ClassCastException during
        // attach.
        listener = (Listener) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbarImpl.setNavClickListener(v -> listener.popBackStack());

        rv = view.findViewById(R.id.purchase_rv);

        // The decoration and adapter are set before presenter.get() so the offers passed to
        // onGetSuccess go into an adapter that is already attached to the list.
        rv.addItemDecoration(decoration);
        rv.setAdapter(adapter);

        presenter.get();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once the view is gone, this runs the presenter's destroy request and drops the adapter's
        // listener.
        presenter.destroy();
        adapter.detachListener();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void purchase(String productId) {
        // The product id is handed to post as its payment type argument.
        presenter.post(productId);
    }

    @Override
    public void onUnknownError(int requestCode) {

    }

    @Override
    public void onNetworkServerError(int requestCode) {

    }

    @Override
    public void onNetworkIOError(int requestCode) {

    }

    @Override
    public void onGetRequested() {

    }

    @Override
    public void onGetSuccess(List<PurchaseGetItem> offers) {
        adapter.replaceItems(offers);
    }

    @Override
    public void onPostRequested() {

    }

    @Override
    public void onPostSuccess() {
        showMessage(getString(R.string.purchase_success));
        // listener is only set between onAttach and onDetach, so this relies on the post finishing
        // while the fragment is attached.
        listener.popBackStack();
    }

    @Override
    public void onPostErrorDomainNotFound() {
        showMessage(getString(R.string.error_bad_domain));
    }

    @Override
    public void onPostErrorNotMounted() {
        showMessage(getString(R.string.error_not_mounted));
    }

    @Override
    public void onPostErrorFeedItemCreated() {
        showMessage(getString(R.string.promo_post_error_feed_item_created));
    }

}
