/*
 * Builds the object graph for PermissionsFragment. The Builder collects module instances and the
 * AppComponent, and build() fills in defaults. initialize() then wires memoized providers for the
 * Receiver and the ToolbarImplementor into a members injector, and inject() writes their instances
 * into the fragment's fields. Each component instance holds its own DoubleCheck providers, so it
 * hands one Receiver and one toolbar to every fragment injected through it.
 */
package tech.dravebex.chans.permissions;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty_ProvideFactory;
import tech.dravebex.common.implementors.toolbar.ToolbarEmpty;
import tech.dravebex.common.implementors.toolbar.ToolbarEmpty_ProvideFactory;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;

public final class DaggerPermissionsComp implements PermissionsComp {
  private Provider<Receiver> receiverProvider;

  private Provider<ToolbarImplementor> toolbarImplProvider;

  private MembersInjector<PermissionsFragment> permissionsFragmentMembersInjector;

  private DaggerPermissionsComp(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck makes the provider create its value on the first get() and return that same
    // instance afterwards, so repeated injections through this component share it.
    this.receiverProvider =
        DoubleCheck.provider(ReceiverEmpty_ProvideFactory.create(builder.receiverEmpty));

    this.toolbarImplProvider =
        DoubleCheck.provider(ToolbarEmpty_ProvideFactory.create(builder.toolbarEmpty));

    // The injector keeps the provider references it is given, so both providers must be assigned
    // before this line runs.
    this.permissionsFragmentMembersInjector =
        PermissionsFragment_MembersInjector.create(receiverProvider, toolbarImplProvider);
  }

  @Override
  public void inject(PermissionsFragment fragment) {
    permissionsFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ReceiverEmpty receiverEmpty;

    private ToolbarEmpty toolbarEmpty;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Optional modules get a new default instance when unset, but the AppComponent has no default,
     * so build() throws IllegalStateException unless appComponent(...) was called first.
     */
    public PermissionsComp build() {
      if (receiverEmpty == null) {
        this.receiverEmpty = new ReceiverEmpty();
      }
      if (toolbarEmpty == null) {
        this.toolbarEmpty = new ToolbarEmpty();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPermissionsComp(this);
    }

    public Builder receiverEmpty(ReceiverEmpty receiverEmpty) {
      // checkNotNull throws NullPointerException on null, so a null argument fails here instead of
      // falling back to the default in build().
      this.receiverEmpty = Preconditions.checkNotNull(receiverEmpty);
      return this;
    }

    public Builder toolbarEmpty(ToolbarEmpty toolbarEmpty) {
      this.toolbarEmpty = Preconditions.checkNotNull(toolbarEmpty);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
