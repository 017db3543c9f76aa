/*
 * Supplies the injection graph with MetaDataClient instances: each get builds a new one from the
 * Application its provider yields, and create wraps a provider in this factory.
 */
package tech.dravebex.common.clients.manifest;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetaDataClient_Factory implements Factory<MetaDataClient> {
  private final Provider<Application> applicationProvider;

  public MetaDataClient_Factory(Provider<Application> applicationProvider) {  
    // Runs only when Java assertions are enabled.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MetaDataClient get() {  
    return new MetaDataClient(applicationProvider.get());
  }

  public static Factory<MetaDataClient> create(Provider<Application> applicationProvider) {  
    return new MetaDataClient_Factory(applicationProvider);
  }
}
