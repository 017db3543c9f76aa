/*
 * Dagger factory that builds a RealmClient from a RealmConfiguration taken from an injected
 * provider.
 */
package tech.dravebex.chans.common.clients.realm;

import dagger.internal.Factory;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class RealmClient_Factory implements Factory<RealmClient> {
  private final Provider<RealmConfiguration> realmConfigProvider;

  public RealmClient_Factory(Provider<RealmConfiguration> realmConfigProvider) {
    // Java assertions run only when they are enabled, so otherwise a null provider is stored and
    // fails at get().
    assert realmConfigProvider != null;
    this.realmConfigProvider = realmConfigProvider;
  }

  @Override
  public RealmClient get() {
    // Each call asks the provider again and constructs a new RealmClient.
    return new RealmClient(realmConfigProvider.get());
  }

  public static Factory<RealmClient> create(Provider<RealmConfiguration> realmConfigProvider) {
    return new RealmClient_Factory(realmConfigProvider);
  }
}
