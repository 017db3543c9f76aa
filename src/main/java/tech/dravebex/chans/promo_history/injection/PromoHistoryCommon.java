/*
 * Dagger module built from values passed in by its creator: a Context, a listener and a pending
 * limit. It exposes them to the component as a PromoHistoryAdapter and a long qualified as
 * maxPendings. Because it has a constructor with arguments, an instance must be handed to the
 * component builder.
 */
package tech.dravebex.chans.promo_history.injection;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import tech.dravebex.chans.promo_history.adapter.PromoHistoryAdapter;
import tech.dravebex.chans.promo_history.adapter.PromoHistoryListener;
import tech.dravebex.common.injection.ViewScope;

@Module
public class PromoHistoryCommon {

    private Context context;
    private PromoHistoryListener listener;
    /**
     * Stored as given with no range check, so zero or negative values pass straight through to
     * anything that injects maxPendings.
     */
    private final long maxPendings;

    public PromoHistoryCommon(Context context, long maxPendings, PromoHistoryListener listener) {
        this.context = context;
        this.maxPendings = maxPendings;
        this.listener = listener;
    }

    @Provides
    @ViewScope
    PromoHistoryAdapter provide() {
        // Each call builds a new adapter that shares the same context and listener, and @ViewScope
        // makes the component reuse the first one.
        return new PromoHistoryAdapter(context, listener);
    }

    @Provides
    @Named( "maxPendings" )
    @ViewScope
    long provideMaxPendings() {
        return maxPendings;
    }
}
