/*
 * Supplies UploadApi instances by delegating to UploadModule.provideUploadApi on the module passed
 * at construction, and fails fast when that returns null.
 */
package tech.dravebex.chans.common.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tech.dravebex.chans.common.clients.network.upload.UploadApi;

public final class UploadModule_ProvideUploadApiFactory
    implements Factory<UploadApi> {
  private final UploadModule module;

  public UploadModule_ProvideUploadApiFactory(UploadModule module) {  
    // This check runs only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public UploadApi get() {  
    // A null from the module throws NullPointerException with this message instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(
        module.provideUploadApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UploadApi> create(UploadModule module) {
    return new UploadModule_ProvideUploadApiFactory(module);
  }

  /** Proxies {@link UploadModule#provideUploadApi()}. */
  public static UploadApi proxyProvideUploadApi(UploadModule instance) {
    return instance.provideUploadApi();
  }
}
