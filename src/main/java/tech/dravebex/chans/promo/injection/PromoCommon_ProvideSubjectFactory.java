/*
 * Wraps PromoCommon.provideSubject as a Factory: each get calls the module again without caching,
 * and a null result throws NullPointerException. DaggerPromoComp wraps it in DoubleCheck so one
 * subject is reused per component.
 */
package tech.dravebex.chans.promo.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.subjects.PublishSubject;

import tech.dravebex.chans.common.model.promo.PromoEtData;

public final class PromoCommon_ProvideSubjectFactory
    implements Factory<PublishSubject<PromoEtData>> {
  private final PromoCommon module;

  public PromoCommon_ProvideSubjectFactory(PromoCommon module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PublishSubject<PromoEtData> get() {
    return Preconditions.checkNotNull(
        module.provideSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PublishSubject<PromoEtData>> create(PromoCommon module) {
    return new PromoCommon_ProvideSubjectFactory(module);
  }

  /** Proxies {@link PromoCommon#provideSubject()}. */
  public static PublishSubject<PromoEtData> proxyProvideSubject(PromoCommon instance) {
    // Calls the module directly, without the null check that get applies.
    return instance.provideSubject();
  }
}
