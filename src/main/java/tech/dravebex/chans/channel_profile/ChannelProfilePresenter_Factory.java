/*
 * Builds a new ChannelProfilePresenter on each get(). It takes one use case from each of its two
 * providers, passes both to the constructor, then runs the members injector over the new object
 * before returning it. create is a static shortcut to the constructor.
 */
package tech.dravebex.chans.channel_profile;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import tech.dravebex.chans.promo_history.usecase.DeepLinkUseCase;

public final class ChannelProfilePresenter_Factory implements Factory<ChannelProfilePresenter> {
  private final MembersInjector<ChannelProfilePresenter> channelProfilePresenterMembersInjector;

  private final Provider<ChannelProfileUseCase> channelProfileUseCaseProvider;

  private final Provider<DeepLinkUseCase> deepLinkUseCaseProvider;

  public ChannelProfilePresenter_Factory(
      MembersInjector<ChannelProfilePresenter> channelProfilePresenterMembersInjector,
      Provider<ChannelProfileUseCase> channelProfileUseCaseProvider,
      Provider<DeepLinkUseCase> deepLinkUseCaseProvider) {
    // These asserts check the three arguments only when assertions are enabled.
    assert channelProfilePresenterMembersInjector != null;
    this.channelProfilePresenterMembersInjector = channelProfilePresenterMembersInjector;
    assert channelProfileUseCaseProvider != null;
    this.channelProfileUseCaseProvider = channelProfileUseCaseProvider;
    assert deepLinkUseCaseProvider != null;
    this.deepLinkUseCaseProvider = deepLinkUseCaseProvider;
  }

  @Override
  public ChannelProfilePresenter get() {
    // Construction comes first and member injection second, so any injected field is set on an
    // object whose two use cases are already in place.
    return MembersInjectors.injectMembers(
        channelProfilePresenterMembersInjector,
        new ChannelProfilePresenter(channelProfileUseCaseProvider.get(), deepLinkUseCaseProvider.get()));
  }

  public static Factory<ChannelProfilePresenter> create(
      MembersInjector<ChannelProfilePresenter> channelProfilePresenterMembersInjector,
      Provider<ChannelProfileUseCase> channelProfileUseCaseProvider,
      Provider<DeepLinkUseCase> deepLinkUseCaseProvider) {
    return new ChannelProfilePresenter_Factory(
        channelProfilePresenterMembersInjector, channelProfileUseCaseProvider, deepLinkUseCaseProvider);
  }
}
