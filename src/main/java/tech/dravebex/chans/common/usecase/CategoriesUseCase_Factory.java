/*
 * Supplies CategoriesUseCase instances to Dagger, building each one from the CategoriesProvider
 * and LocaleProvider currently returned by the two injected providers. The static create method
 * returns the same factory for callers that need a Factory reference.
 */
package tech.dravebex.chans.common.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.dravebex.chans.common.provider.categories.CategoriesProvider;
import tech.dravebex.chans.common.provider.locale.LocaleProvider;

public final class CategoriesUseCase_Factory implements Factory<CategoriesUseCase> {
  private final Provider<CategoriesProvider> categoriesProvider;

  private final Provider<LocaleProvider> localeProvider;

  public CategoriesUseCase_Factory(
      Provider<CategoriesProvider> categoriesProvider, Provider<LocaleProvider> localeProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later when get dereferences it.
    assert categoriesProvider != null;
    this.categoriesProvider = categoriesProvider;
    assert localeProvider != null;
    this.localeProvider = localeProvider;
  }

  @Override
  public CategoriesUseCase get() {
    // Each call constructs a new use case and asks both providers again.
    return new CategoriesUseCase(categoriesProvider.get(), localeProvider.get());
  }

  public static Factory<CategoriesUseCase> create(
      Provider<CategoriesProvider> categoriesProvider, Provider<LocaleProvider> localeProvider) {
    return new CategoriesUseCase_Factory(categoriesProvider, localeProvider);
  }
}
