/*
 * Creates PurchaseUseCase instances from four providers. Every call to get calls each provider's
 * get and passes the results in the order the constructor expects: purchase, upload, file, locale.
 * create wraps the constructor.
 */
package tech.dravebex.chans.purchase;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.dravebex.chans.common.provider.file.FileProvider;
import tech.dravebex.chans.common.provider.locale.LocaleProvider;
import tech.dravebex.chans.common.provider.upload.UploadProvider;
import tech.dravebex.chans.purchase.provider.PurchaseProvider;

public final class PurchaseUseCase_Factory implements Factory<PurchaseUseCase> {
  private final Provider<PurchaseProvider> purchaseProvider;
  private final Provider<UploadProvider> uploadProvider;
  private final Provider<FileProvider> fileProvider;
  private final Provider<LocaleProvider> localeProvider;

  public PurchaseUseCase_Factory(
      Provider<PurchaseProvider> purchaseProvider,
      Provider<UploadProvider> uploadProvider,
      Provider<FileProvider> fileProvider,
      Provider<LocaleProvider> localeProvider) {
    // These null checks only apply when Java assertions are enabled.
    assert purchaseProvider != null;
    this.purchaseProvider = purchaseProvider;
    assert uploadProvider != null;
    this.uploadProvider = uploadProvider;
    assert fileProvider != null;
    this.fileProvider = fileProvider;
    assert localeProvider != null;
    this.localeProvider = localeProvider;
  }

  @Override
  public PurchaseUseCase get() {
    // Builds a new use case on each call; sharing one instance is left to whatever holds this
    // factory.
    return new PurchaseUseCase(
        purchaseProvider.get(), uploadProvider.get(), fileProvider.get(), localeProvider.get());
  }

  public static Factory<PurchaseUseCase> create(
      Provider<PurchaseProvider> purchaseProvider,
      Provider<UploadProvider> uploadProvider,
      Provider<FileProvider> fileProvider,
      Provider<LocaleProvider> localeProvider) {
    return new PurchaseUseCase_Factory(
        purchaseProvider, uploadProvider, fileProvider, localeProvider);
  }
}
