/*
 * Supplies the deep link API as a new FBDynamicLinksClient, created once per app component through
 * the singleton binding.
 */
package tech.dravebex.chans.common.injection;

import dagger.Provides;

import javax.inject.Singleton;

import tech.dravebex.chans.common.clients.network.deep_link.DeepLinkApi;
import tech.dravebex.chans.common.clients.network.deep_link.FBDynamicLinksClient;

@dagger.Module
public class DeepLinkModule {
  @Provides
  @Singleton
  DeepLinkApi provide() {
    return new FBDynamicLinksClient();
  }
}
