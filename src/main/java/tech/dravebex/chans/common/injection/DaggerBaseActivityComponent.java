/*
 * Provides one PreferencesClient for an activity-level graph. The builder requires a
 * BaseActivityModule, and the client is created through that module on the first
 * getPreferencesClient() call and then cached for this component's lifetime.
 */
package tech.dravebex.chans.common.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.preferences.PreferencesClient;

public final class DaggerBaseActivityComponent implements BaseActivityComponent {
  private Provider<PreferencesClient> providePreferencesProvider;

  private DaggerBaseActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.providePreferencesProvider =
        DoubleCheck.provider(
            BaseActivityModule_ProvidePreferencesFactory.create(builder.baseActivityModule));
  }

  @Override
  public PreferencesClient getPreferencesClient() {
    return providePreferencesProvider.get();
  }

  public static final class Builder {
    private BaseActivityModule baseActivityModule;

    private Builder() {}

    /**
     * BaseActivityModule has no default, so build() throws IllegalStateException if its setter was
     * never called.
     */
    public BaseActivityComponent build() {
      if (baseActivityModule == null) {
        throw new IllegalStateException(
            BaseActivityModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerBaseActivityComponent(this);
    }

    /**
     * Rejects null with a NullPointerException; a later call replaces the earlier module.
     */
    public Builder baseActivityModule(BaseActivityModule baseActivityModule) {
      this.baseActivityModule = Preconditions.checkNotNull(baseActivityModule);
      return this;
    }
  }
}
