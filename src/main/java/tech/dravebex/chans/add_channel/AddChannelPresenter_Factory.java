/*
 * Builds AddChannelPresenter instances for the injection graph. Each get call creates a new
 * presenter from a use case taken from the provider. The members injector is then applied to it
 * before it is returned.
 */
package tech.dravebex.chans.add_channel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddChannelPresenter_Factory implements Factory<AddChannelPresenter> {
    private final MembersInjector<AddChannelPresenter> addChannelPresenterMembersInjector;
    private final Provider<AddChannelUseCase> useCaseProvider;

    public AddChannelPresenter_Factory(
            MembersInjector<AddChannelPresenter> addChannelPresenterMembersInjector,
            Provider<AddChannelUseCase> useCaseProvider) {
        // These asserts are only checked when Java assertions are enabled.
        assert addChannelPresenterMembersInjector != null;
        this.addChannelPresenterMembersInjector = addChannelPresenterMembersInjector;
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public AddChannelPresenter get() {
        // The constructor injection happens first. Field and method injection follow through the
        // members injector, which returns the same instance.
        return MembersInjectors.injectMembers(
                addChannelPresenterMembersInjector, new AddChannelPresenter(useCaseProvider.get()));
    }

    /**
     * Static entry point; it is the same as calling the constructor.
     */
    public static Factory<AddChannelPresenter> create(
            MembersInjector<AddChannelPresenter> addChannelPresenterMembersInjector,
            Provider<AddChannelUseCase> useCaseProvider) {
        return new AddChannelPresenter_Factory(
                addChannelPresenterMembersInjector, useCaseProvider);
    }
}
