/*
 * Declares the ViewScope component that supplies SplashFragment's dependencies from the
 * ReceiverEmpty and ToolbarEmpty modules and needs an AppComponent when it is built.
 */
package tech.dravebex.chans.splash;

import dagger.Component;

import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty;
import tech.dravebex.common.implementors.toolbar.ToolbarEmpty;
import tech.dravebex.common.injection.ViewScope;

@Component(modules = {ReceiverEmpty.class, ToolbarEmpty.class}, dependencies = AppComponent.class)
@ViewScope
public interface SplashComp {
  void inject(SplashFragment splashFragment);
}
