/*
 * Dagger module supplying the purchase screen's view-scoped objects, all built from the Activity
 * given to the constructor. It provides the row divider, a purchase list adapter wired to the
 * given listener, an in-app API and a resource-backed string client. DaggerPurchaseComp caches
 * each of these providers, so a component creates each object once.
 */
package tech.dravebex.chans.purchase.injection;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import dagger.Provides;

import tech.dravebex.chans.R;
import tech.dravebex.chans.common.clients.in_app.InAppApi;
import tech.dravebex.chans.common.clients.in_app.InAppApiImpl;
import tech.dravebex.chans.common.clients.strings.ResourcesStringClient;
import tech.dravebex.chans.common.clients.strings.StringClient;
import tech.dravebex.chans.purchase.adapter.PurchaseAdapter;
import tech.dravebex.chans.purchase.adapter.PurchaseListener;
import tech.dravebex.common.injection.ViewScope;
import tech.dravebex.common.view.adapters.DividerItemDecoration;

@dagger.Module
public class Common {

    private Activity activity;
    /**
     * Handed to the PurchaseAdapter this module creates; it receives the payment types of tapped
     * rows.
     */
    private PurchaseListener listener;

    public Common(Activity activity, PurchaseListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Provides
    @ViewScope
    RecyclerView.ItemDecoration provideDecoration() {
        return new DividerItemDecoration(activity, R.drawable.purchase_divider);
    }

    @Provides
    @ViewScope
    PurchaseAdapter provideAdapter() {
        return new PurchaseAdapter(activity, listener);
    }

    @Provides
    @ViewScope
    InAppApi provideInAppApi() {
        return new InAppApiImpl(activity);
    }

    @Provides
    @ViewScope
    StringClient provideStringClient() {
        return new ResourcesStringClient(activity);
    }
}
