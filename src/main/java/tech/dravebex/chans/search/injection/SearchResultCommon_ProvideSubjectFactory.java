/*
 * Adapts SearchResultCommon.provideSubject to a Provider; each get() on this unwrapped factory
 * would create a new PublishSubject, so the component's DoubleCheck wrapper is what makes the text
 * watcher and use case share one.
 */
package tech.dravebex.chans.search.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.subjects.PublishSubject;

public final class SearchResultCommon_ProvideSubjectFactory implements Factory<PublishSubject<String>> {
  private final SearchResultCommon module;

  public SearchResultCommon_ProvideSubjectFactory(SearchResultCommon module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public PublishSubject<String> get() {  
    return Preconditions.checkNotNull(module.provideSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PublishSubject<String>> create(SearchResultCommon module) {  
    return new SearchResultCommon_ProvideSubjectFactory(module);
  }

  /** Proxies {@link SearchResultCommon#provideSubject()}. */
  public static PublishSubject<String> proxyProvideSubject(SearchResultCommon instance) {  
    // No null check here, unlike get().
    return instance.provideSubject();
  }

}
