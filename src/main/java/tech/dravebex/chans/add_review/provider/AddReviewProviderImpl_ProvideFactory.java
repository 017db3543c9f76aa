/*
 * Dagger Factory that resolves a DatabaseApi from its provider and passes it to
 * AddReviewProviderImpl.provide().
 */
package tech.dravebex.chans.add_review.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.network.database.DatabaseApi;

public final class AddReviewProviderImpl_ProvideFactory implements Factory<AddReviewProvider> {
  private final AddReviewProviderImpl module;

  private final Provider<DatabaseApi> clientProvider;

  /**
   * Both arguments are required; the asserts catch a null module or client provider only when JVM
   * assertions are enabled.
   */
  public AddReviewProviderImpl_ProvideFactory(
      final AddReviewProviderImpl module, final Provider<DatabaseApi> clientProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public AddReviewProvider get() {
    // Resolves a DatabaseApi and builds a new AddReviewProvider on every call. In
    // DaggerAddReviewComp this factory is wrapped in DoubleCheck, so it runs once per component,
    // and clientProvider.get() asks AppComponent.getDatabaseClient() then.
    return Preconditions.checkNotNull(
        module.provide(clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddReviewProvider> create(
      final AddReviewProviderImpl module, final Provider<DatabaseApi> clientProvider) {
    return new AddReviewProviderImpl_ProvideFactory(module, clientProvider);
  }

  /**
   * Calls the module directly with a caller-supplied client, without the null check that get()
   * applies.
   */
  public static AddReviewProvider proxyProvide(final AddReviewProviderImpl instance, final DatabaseApi client) {
    return instance.provide(client);
  }
}
