/*
 * Fills the activity's injected fields from three providers. Each injectMembers call invokes every
 * provider's get once and assigns the results to receiver, toolbarImpl and presenter.
 * injectPresenter sets only the presenter.
 */
package tech.dravebex.chans.add_channel;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;

public final class AddChannelActivity_MembersInjector
        implements MembersInjector<AddChannelActivity>
{
    private final Provider<Receiver> receiverProvider;
    private final Provider<ToolbarImplementor> toolbarImplProvider;
    private final Provider<AddChannelPresenter> presenterProvider;

    public AddChannelActivity_MembersInjector(
            Provider<Receiver> receiverProvider,
            Provider<ToolbarImplementor> toolbarImplProvider,
            Provider<AddChannelPresenter> presenterProvider)
    {
        // These asserts only run when Java assertions are enabled. Otherwise a null provider is
        // accepted here and fails later, in injectMembers.
        assert receiverProvider != null;
        this.receiverProvider = receiverProvider;
        assert toolbarImplProvider != null;
        this.toolbarImplProvider = toolbarImplProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AddChannelActivity> create(
            Provider<Receiver> receiverProvider,
            Provider<ToolbarImplementor> toolbarImplProvider,
            Provider<AddChannelPresenter> presenterProvider) {
        return new AddChannelActivity_MembersInjector(
        receiverProvider, toolbarImplProvider, presenterProvider);
    }

    @Override
    public void injectMembers(AddChannelActivity instance) {
        // A null target fails at once with an explicit message instead of on the first field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are assigned directly, so they must not be private in the activity or its
        // base class.
        instance.receiver = receiverProvider.get();
        instance.toolbarImpl = toolbarImplProvider.get();
        instance.presenter = presenterProvider.get();
    }

    /**
     * Sets the presenter alone, leaving receiver and toolbarImpl untouched.
     */
    public static void injectPresenter(
            AddChannelActivity instance, Provider<AddChannelPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

}
