/*
 * Implements SplashComp by wiring two cached providers, one for Receiver and one for
 * ToolbarImplementor, into a members injector that fills a SplashFragment. Builder collects the
 * modules and the AppComponent and fills in any missing module with a new default. It then passes
 * itself to the private constructor, which calls initialize once. After that, inject only hands
 * the fragment to that injector.
 */
package tech.dravebex.chans.splash;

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

public final class DaggerSplashComp implements SplashComp {
  private Provider<Receiver> provideProvider;

  private Provider<ToolbarImplementor> provideProvider2;

  private MembersInjector<SplashFragment> splashFragmentMembersInjector;

  private DaggerSplashComp(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck wraps the factory so the first get() creates the Receiver and every later call
    // returns that same object, giving one instance per component rather than one per injection.
    this.provideProvider =
      DoubleCheck.provider(ReceiverEmpty_ProvideFactory.create(builder.receiverEmpty));

    this.provideProvider2 =
      DoubleCheck.provider(ToolbarEmpty_ProvideFactory.create(builder.toolbarEmpty));

    // This must run after both providers are assigned, because the injector stores the provider
    // references it is given here.
    this.splashFragmentMembersInjector =
      SplashFragment_MembersInjector.create(provideProvider, provideProvider2);
  }

  @Override
  public void inject(SplashFragment splashFragment) {
    splashFragmentMembersInjector.injectMembers(splashFragment);
  }

  public static final class Builder {
    private ReceiverEmpty receiverEmpty;

    private ToolbarEmpty toolbarEmpty;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Missing modules are created with their no-argument constructors, but a missing AppComponent
     * has no default, so build throws IllegalStateException naming AppComponent.
     */
    public SplashComp build() {
      if (receiverEmpty == null) {
        this.receiverEmpty = new ReceiverEmpty();
      }
      if (toolbarEmpty == null) {
        this.toolbarEmpty = new ToolbarEmpty();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComp(this);
    }

    public Builder receiverEmpty(ReceiverEmpty receiverEmpty) {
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
