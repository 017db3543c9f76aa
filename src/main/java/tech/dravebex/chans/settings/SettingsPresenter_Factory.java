/*
 * Creates a new SettingsPresenter on every get(), taking a use case from its provider and then
 * running the supplied members injector on the result before returning it. The component passes a
 * no-op injector and wraps this factory in DoubleCheck, so a single presenter is reused within one
 * component.
 */
package tech.dravebex.chans.settings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final MembersInjector<SettingsPresenter> settingsPresenterMembersInjector;

  private final Provider<SettingsUseCase> settingsUseCaseProvider;

  public SettingsPresenter_Factory(
      MembersInjector<SettingsPresenter> settingsPresenterMembersInjector,
      Provider<SettingsUseCase> settingsUseCaseProvider) {
    assert settingsPresenterMembersInjector != null;
    this.settingsPresenterMembersInjector = settingsPresenterMembersInjector;
    assert settingsUseCaseProvider != null;
    this.settingsUseCaseProvider = settingsUseCaseProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Construction happens before member injection, so the constructor never sees injected fields.
    return MembersInjectors.injectMembers(
        settingsPresenterMembersInjector, new SettingsPresenter(settingsUseCaseProvider.get()));
  }

  public static Factory<SettingsPresenter> create(
      MembersInjector<SettingsPresenter> settingsPresenterMembersInjector,
      Provider<SettingsUseCase> settingsUseCaseProvider) {
    return new SettingsPresenter_Factory(
        settingsPresenterMembersInjector, settingsUseCaseProvider);
  }
}
