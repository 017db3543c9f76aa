/*
 * Adapts SearchResultCommon.provideTextWatcher to a Provider: get() first pulls the subject from
 * subjectProvider, then builds the watcher around it, rejecting a null result with
 * NullPointerException.
 */
package tech.dravebex.chans.search.injection;

import android.text.TextWatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subjects.PublishSubject;

public final class SearchResultCommon_ProvideTextWatcherFactory implements Factory<TextWatcher> {
  private final SearchResultCommon module;

  private final Provider<PublishSubject<String>> subjectProvider;

  public SearchResultCommon_ProvideTextWatcherFactory(SearchResultCommon module, Provider<PublishSubject<String>> subjectProvider) {  
    assert module != null;
    this.module = module;
    assert subjectProvider != null;
    this.subjectProvider = subjectProvider;
  }

  @Override
  public TextWatcher get() {  
    // Because subjectProvider is the component's cached subject provider, the subject passed here
    // is the same instance the use case receives; a plain factory would give the watcher its own
    // subject.
    return Preconditions.checkNotNull(module.provideTextWatcher(subjectProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TextWatcher> create(SearchResultCommon module, Provider<PublishSubject<String>> subjectProvider) {  
    return new SearchResultCommon_ProvideTextWatcherFactory(module, subjectProvider);
  }

  /** Proxies {@link SearchResultCommon#provideTextWatcher(PublishSubject)}. */
  public static TextWatcher proxyProvideTextWatcher(SearchResultCommon instance, PublishSubject<String> subject) {  
    return instance.provideTextWatcher(subject);
  }

}
