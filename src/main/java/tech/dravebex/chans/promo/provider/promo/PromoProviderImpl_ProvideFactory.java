/*
 * Dagger factory that produces a PromoProvider by calling the module's provide method on every get
 * and turning a null result into a failure; proxyProvide calls provide directly without that null
 * check.
 */
package tech.dravebex.chans.promo.provider.promo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link dagger.internal.Factory} implementation for methods annotated with {@link Provides}.
 */
public final class PromoProviderImpl_ProvideFactory implements Factory<PromoProvider> {
  private final PromoProviderImpl module;

  public PromoProviderImpl_ProvideFactory(PromoProviderImpl module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PromoProvider get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if provide
    // returns null.
    return Preconditions.checkNotNull(
        module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PromoProvider> create(PromoProviderImpl module) {
    return new PromoProviderImpl_ProvideFactory(module);
  }

  /** Proxies {@link PromoProviderImpl#provide} */
  public static PromoProvider proxyProvide(PromoProviderImpl instance) {
    return instance.provide();
  }
}
