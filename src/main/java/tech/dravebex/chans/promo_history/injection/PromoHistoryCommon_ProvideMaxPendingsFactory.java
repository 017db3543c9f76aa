/*
 * Exposes PromoHistoryCommon.provideMaxPendings as Factory<Long>, so the component can supply the
 * maxPendings limit to the code that injects it.
 */
package tech.dravebex.chans.promo_history.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromoHistoryCommon_ProvideMaxPendingsFactory implements Factory<Long> {
  private final PromoHistoryCommon module;

  public PromoHistoryCommon_ProvideMaxPendingsFactory(PromoHistoryCommon module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Long get() {
    // The module returns a primitive long, which is autoboxed to Long here, so this null check can
    // never fail.
    return Preconditions.checkNotNull(
        module.provideMaxPendings(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Long> create(PromoHistoryCommon module) {
    return new PromoHistoryCommon_ProvideMaxPendingsFactory(module);
  }

  /** Proxies {@link PromoHistoryCommon#provideMaxPendings()}. */
  public static long proxyProvideMaxPendings(PromoHistoryCommon instance) {
    // Returns the primitive value directly and avoids the boxing that get() performs.
    return instance.provideMaxPendings();
  }
}
