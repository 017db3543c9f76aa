/*
 * Dagger factory that supplies a FileProvider from the FileProviderImpl module. On each get() it
 * pulls a FileClient from its provider and passes it to the module's provide method. create wraps
 * construction, and proxyProvide calls the module method directly.
 */
package tech.dravebex.chans.common.provider.file;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.file.FileClient;

public final class FileProviderImpl_ProvideFactory implements Factory<FileProvider> {
  /**
   * The module whose provide method wraps the FileClient in a FileProvider.
   */
  private final FileProviderImpl module;
  
  /**
   * Asked for a FileClient each time get() runs, so this factory keeps no client of its own.
   */
  private final Provider<FileClient> fileClientProvider;
  
  public FileProviderImpl_ProvideFactory(FileProviderImpl module, Provider<FileClient> fileClientProvider) {  
    // These asserts only run with assertions enabled; otherwise null arguments are accepted.
    assert module != null;
    this.module = module;
    assert fileClientProvider != null;
    this.fileClientProvider = fileClientProvider;
  }
  
  @Override 
  public FileProvider get() {  
    // Each call builds a new provider, with no caching here; a null result throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provide(fileClientProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<FileProvider> create(FileProviderImpl module, Provider<FileClient> fileClientProvider) {  
    return new FileProviderImpl_ProvideFactory(module, fileClientProvider);
  }

  /**
   * Calls provide directly on the given module and client, without the null check that get()
   * applies.
   */
  public static FileProvider proxyProvide(FileProviderImpl instance, FileClient fileClient) {  
    return instance.provide(fileClient);
  }
}
