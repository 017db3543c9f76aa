/*
 * Holds a Receiver provider and a ToolbarImplementor provider. On each injectMembers call it takes
 * one value from each and stores them in the fragment's receiver and toolbarImpl fields.
 * DaggerSplashComp builds it through create and calls it from inject.
 */
package tech.dravebex.chans.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<Receiver> receiverProvider;

  private final Provider<ToolbarImplementor> toolbarImplProvider;

  public SplashFragment_MembersInjector(
      Provider<Receiver> receiverProvider, Provider<ToolbarImplementor> toolbarImplProvider) {
    // These asserts check the providers only when the JVM runs with assertions enabled.
    assert receiverProvider != null;
    this.receiverProvider = receiverProvider;
    assert toolbarImplProvider != null;
    this.toolbarImplProvider = toolbarImplProvider;
  }

  public static MembersInjector<SplashFragment> create(
      Provider<Receiver> receiverProvider, Provider<ToolbarImplementor> toolbarImplProvider) {
    return new SplashFragment_MembersInjector(receiverProvider, toolbarImplProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly, so both must stay accessible from this package.
    instance.receiver = receiverProvider.get();
    instance.toolbarImpl = toolbarImplProvider.get();
  }
}
