/*
 * Hands the graph the Gson from TelegramModule on each get(), rejecting a null result with a
 * NullPointerException. The static proxy calls the module without the check.
 */
package tech.dravebex.chans.common.injection;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TelegramModule_ProvideGsonFactory implements Factory<Gson> {
  private final TelegramModule module;

  public TelegramModule_ProvideGsonFactory(TelegramModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(TelegramModule module) {
    return new TelegramModule_ProvideGsonFactory(module);
  }

  /** Proxies {@link TelegramModule#provideGson()}. */
  public static Gson proxyProvideGson(TelegramModule instance) {
    return instance.provideGson();
  }
}
