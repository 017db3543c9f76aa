/*
 * Builds the settings screen's object graph and fills a SettingsFragment's injected fields from
 * it. The Builder collects four module or dependency objects, initialize wires them into providers
 * in dependency order, and inject hands the fragment to a members injector. That injector pulls a
 * receiver, a toolbar and a presenter from those providers. Most providers are wrapped in
 * DoubleCheck, so within one component instance they yield a single shared object; only the
 * preferences provider asks the app component again on every call.
 */
package tech.dravebex.chans.settings;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.preferences.PreferencesClient;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.provider.locale.LocaleProvider;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl_ProvideFactory;
import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty_ProvideFactory;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;
import tech.dravebex.common.implementors.toolbar.ToolbarNative;
import tech.dravebex.common.implementors.toolbar.ToolbarNative_ProvideFactory;

public final class DaggerSettingsComp implements SettingsComp {
  private Provider<PreferencesClient> preferencesProvider;

  private Provider<LocaleProvider> localeProvider;

  private Provider<SettingsUseCase> settingsUseCaseProvider;

  private Provider<SettingsPresenter> settingsPresenterProvider;

  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

  private Provider<Receiver> receiverProvider;

  private Provider<ToolbarImplementor> toolbarProvider;

  /**
   * Reached only through Builder.build, which has already checked or defaulted every field; the
   * assert runs only when assertions are enabled.
   */
  private DaggerSettingsComp(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must exist before it is passed to the factory that depends on it.
   * Preferences precedes locale, locale precedes the use case, the use case precedes the
   * presenter, and all three fragment providers precede the members injector.
   */
  private void initialize(final Builder builder) {
    this.receiverProvider =
        DoubleCheck.provider(
            ReceiverEmpty_ProvideFactory.create(builder.receiverEmpty));

    this.toolbarProvider =
        DoubleCheck.provider(
            ToolbarNative_ProvideFactory.create(builder.toolbarNative));

    // Not cached: each get() calls appComponent.getPreferences() again and throws a
    // NullPointerException with this message if that returns null.
    this.preferencesProvider =
      new Factory<PreferencesClient>() {
        private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferencesClient get() {
            return Preconditions.checkNotNull(
            appComponent.getPreferences(),
                "Cannot return null from a non-@Nullable component method");
          }
      };

    // Cached after the first get(), so the use case and anything else in this component share one
    // LocaleProvider.
    this.localeProvider =
        DoubleCheck.provider(
          LocaleProviderImpl_ProvideFactory.create(
            builder.localeProviderImpl, preferencesProvider));

    this.settingsUseCaseProvider =
        DoubleCheck.provider(SettingsUseCase_Factory.create(localeProvider));

    // The noOp injector means the presenter receives nothing beyond its constructor argument;
    // DoubleCheck keeps the first presenter, so repeated inject calls on one component hand out
    // the same instance.
    this.settingsPresenterProvider =
        DoubleCheck.provider(
          SettingsPresenter_Factory.create(
            MembersInjectors.<SettingsPresenter>noOp(), settingsUseCaseProvider));

    this.settingsFragmentMembersInjector =
        SettingsFragment_MembersInjector.create(
          receiverProvider, toolbarProvider, settingsPresenterProvider);
  }

  /**
   * A null fragment makes the members injector throw NullPointerException.
   */
  @Override
  public void inject(SettingsFragment fragment) {
    settingsFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ReceiverEmpty receiverEmpty;

    private ToolbarNative toolbarNative;

    private LocaleProviderImpl localeProviderImpl;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * receiverEmpty and localeProviderImpl fall back to fresh default instances, whereas
     * toolbarNative and appComponent have no default and make build throw IllegalStateException
     * naming the missing class.
     */
    public SettingsComp build() {
      if (receiverEmpty == null) {
        this.receiverEmpty = new ReceiverEmpty();
      }
      if (toolbarNative == null) {
        throw new IllegalStateException(ToolbarNative.class.getCanonicalName() + " must be set");
      }
      if (localeProviderImpl == null) {
        this.localeProviderImpl = new LocaleProviderImpl();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsComp(this);
    }

    /**
     * Each setter rejects null with a NullPointerException and returns the builder for chaining;
     * calling one twice keeps the last value.
     */
    public Builder localeProviderImpl(LocaleProviderImpl localeProviderImpl) {
      this.localeProviderImpl = Preconditions.checkNotNull(localeProviderImpl);
      return this;
    }

    public Builder receiverEmpty(ReceiverEmpty receiverEmpty) {
      this.receiverEmpty = Preconditions.checkNotNull(receiverEmpty);
      return this;
    }

    public Builder toolbarNative(ToolbarNative toolbarNative) {
      this.toolbarNative = Preconditions.checkNotNull(toolbarNative);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
