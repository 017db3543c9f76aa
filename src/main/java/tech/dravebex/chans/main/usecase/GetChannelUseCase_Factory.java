/*
 * Dagger Factory that builds a GetChannelUseCase from a source provider and a SetLocaleUseCase
 * provider. It constructs a new object on every get(), with no members injection step.
 */
package tech.dravebex.chans.main.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.dravebex.chans.main.source.GetChannelByDomainSource;

public final class GetChannelUseCase_Factory implements Factory<GetChannelUseCase> {
  private final Provider<GetChannelByDomainSource> getChannelByDomainSourceProvider;
  private final Provider<SetLocaleUseCase> setLocaleUseCaseProvider;
  
  public GetChannelUseCase_Factory(
      Provider<GetChannelByDomainSource> getChannelByDomainSourceProvider,
      Provider<SetLocaleUseCase> setLocaleUseCaseProvider) {
    // These null checks take effect only when assertions are enabled.
    assert getChannelByDomainSourceProvider != null;
    this.getChannelByDomainSourceProvider = getChannelByDomainSourceProvider;
    assert setLocaleUseCaseProvider != null;
    this.setLocaleUseCaseProvider = setLocaleUseCaseProvider;
  }

  @Override
  public GetChannelUseCase get() {
    return new GetChannelUseCase(
        getChannelByDomainSourceProvider.get(), setLocaleUseCaseProvider.get());
  }

  public static Factory<GetChannelUseCase> create(
      Provider<GetChannelByDomainSource> getChannelByDomainSourceProvider,
      Provider<SetLocaleUseCase> setLocaleUseCaseProvider) {
    // Static shorthand that wraps the two providers in a new factory.
    return new GetChannelUseCase_Factory(
        getChannelByDomainSourceProvider, setLocaleUseCaseProvider);
  }
}
