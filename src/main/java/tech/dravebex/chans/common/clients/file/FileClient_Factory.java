/*
 * Dagger factory that builds a new FileClient on every get call. It passes in the Context that its
 * provider supplies at that moment.
 */
package tech.dravebex.chans.common.clients.file;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileClient_Factory implements Factory<FileClient> {
  private final Provider<Context> contextProvider;

  public FileClient_Factory(Provider<Context> contextProvider) {  
    // assert only runs when assertions are enabled; otherwise a null provider fails later, in get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileClient get() {  
    return new FileClient(contextProvider.get());
  }

  public static Factory<FileClient> create(Provider<Context> contextProvider) {  
    return new FileClient_Factory(contextProvider);
  }
}
