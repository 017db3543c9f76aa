/*
 * Adapts PromoHistoryCommon.provide to Factory<PromoHistoryAdapter>, so the component can build
 * the adapter from the module's stored context and listener.
 */
package tech.dravebex.chans.promo_history.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tech.dravebex.chans.promo_history.adapter.PromoHistoryAdapter;

public final class PromoHistoryCommon_ProvideFactory implements Factory<PromoHistoryAdapter> {
  private final PromoHistoryCommon module;

  public PromoHistoryCommon_ProvideFactory(PromoHistoryCommon module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PromoHistoryAdapter get() {
    // Produces a new adapter through the module on every call, and throws NullPointerException if
    // the module ever returns null.
    return Preconditions.checkNotNull(
        module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PromoHistoryAdapter> create(PromoHistoryCommon module) {
    return new PromoHistoryCommon_ProvideFactory(module);
  }

  /** Proxies {@link PromoHistoryCommon#provide()}. */
  public static PromoHistoryAdapter proxyProvide(PromoHistoryCommon instance) {
    // Calls the module directly without the non-null check, handing back whatever adapter it
    // creates.
    return instance.provide();
  }
}
