/*
 * Wraps PromoCommon.provideTextWatcher as a Factory. On each get it asks subjectProvider for a
 * subject and builds a new watcher around it, rejecting a null result. In DaggerPromoComp both
 * this factory and subjectProvider are scoped, so one watcher exists per component, bound to the
 * shared subject.
 */
package tech.dravebex.chans.promo.injection;

import android.text.TextWatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subjects.PublishSubject;

import tech.dravebex.chans.common.model.promo.PromoEtData;

public final class PromoCommon_ProvideTextWatcherFactory implements Factory<TextWatcher> {
  private final PromoCommon module;

  /**
   * Read on every get rather than at construction, so the watcher binds to whatever subject the
   * provider returns at that moment.
   */
  private final Provider<PublishSubject<PromoEtData>> subjectProvider;

  public PromoCommon_ProvideTextWatcherFactory(
      PromoCommon module, Provider<PublishSubject<PromoEtData>> subjectProvider) {
    assert module != null;
    this.module = module;
    assert subjectProvider != null;
    this.subjectProvider = subjectProvider;
  }

  @Override
  public TextWatcher get() {
    return Preconditions.checkNotNull(
        module.provideTextWatcher(subjectProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TextWatcher> create(
      PromoCommon module, Provider<PublishSubject<PromoEtData>> subjectProvider) {
    return new PromoCommon_ProvideTextWatcherFactory(module, subjectProvider);
  }

  /** Proxies {@link PromoCommon#provideTextWatcher(PublishSubject)}. */
  public static TextWatcher proxyProvideTextWatcher(
      PromoCommon instance, PublishSubject<PromoEtData> subject) {
    return instance.provideTextWatcher(subject);
  }
}
