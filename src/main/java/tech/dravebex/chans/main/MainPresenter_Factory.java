/*
 * Dagger Factory that builds a MainPresenter on every get() call. It pulls one instance from each
 * of the four use case providers and passes them to the constructor in its parameter order: feed,
 * categories, locale, channel. It then hands the new object to the members injector for any
 * remaining field or method injection. create() wraps the same five arguments into a factory, and
 * each get() constructs a fresh instance rather than reusing one.
 */
package tech.dravebex.chans.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import tech.dravebex.chans.common.usecase.CategoriesUseCase;
import tech.dravebex.chans.common.usecase.FeedUseCase;
import tech.dravebex.chans.main.usecase.GetChannelUseCase;
import tech.dravebex.chans.main.usecase.SetLocaleUseCase;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;
  private final Provider<FeedUseCase> feedUseCaseProvider;
  private final Provider<CategoriesUseCase> categoriesUseCaseProvider;
  private final Provider<SetLocaleUseCase> setLocaleUseCaseProvider;
  private final Provider<GetChannelUseCase> getChannelUseCaseProvider;
  
  public MainPresenter_Factory(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<FeedUseCase> feedUseCaseProvider,
      Provider<CategoriesUseCase> categoriesUseCaseProvider,
      Provider<SetLocaleUseCase> setLocaleUseCaseProvider,
      Provider<GetChannelUseCase> getChannelUseCaseProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, inside get().
    assert mainPresenterMembersInjector != null;
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    assert feedUseCaseProvider != null;
    this.feedUseCaseProvider = feedUseCaseProvider;
    assert categoriesUseCaseProvider != null;
    this.categoriesUseCaseProvider = categoriesUseCaseProvider;
    assert setLocaleUseCaseProvider != null;
    this.setLocaleUseCaseProvider = setLocaleUseCaseProvider;
    assert getChannelUseCaseProvider != null;
    this.getChannelUseCaseProvider = getChannelUseCaseProvider;
  }

  @Override
  public MainPresenter get() {
    // injectMembers returns the same presenter it was given, after injecting it.
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector,
        new MainPresenter(
            feedUseCaseProvider.get(),
            categoriesUseCaseProvider.get(),
            setLocaleUseCaseProvider.get(),
            getChannelUseCaseProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<FeedUseCase> feedUseCaseProvider,
      Provider<CategoriesUseCase> categoriesUseCaseProvider,
      Provider<SetLocaleUseCase> setLocaleUseCaseProvider,
      Provider<GetChannelUseCase> getChannelUseCaseProvider) {
    return new MainPresenter_Factory(
        mainPresenterMembersInjector,
        feedUseCaseProvider,
        categoriesUseCaseProvider,
        setLocaleUseCaseProvider,
        getChannelUseCaseProvider);
  }
}
