/*
 * Declares the view-scoped Dagger component that injects PermissionsFragment, with AppComponent as
 * a dependency and the empty receiver and toolbar modules; DaggerPermissionsComp implements it.
 */
package tech.dravebex.chans.permissions;

import dagger.Component;

import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty;
import tech.dravebex.common.implementors.toolbar.ToolbarEmpty;
import tech.dravebex.common.injection.ViewScope;

@ViewScope
@Component(
  dependencies = { AppComponent.class },
  modules = { ReceiverEmpty.class, ToolbarEmpty.class }
)
public interface PermissionsComp {
  void inject(PermissionsFragment fragment);
}
