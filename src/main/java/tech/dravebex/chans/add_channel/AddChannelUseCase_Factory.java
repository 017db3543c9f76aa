/*
 * Builds AddChannelUseCase instances from five providers. Each get call takes one value from every
 * provider and passes them to a new use case. The argument order must match the constructor's
 * parameter order: add-channel provider, file, upload, locale, then channel source. The static
 * create method only wraps the constructor.
 */
package tech.dravebex.chans.add_channel;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.dravebex.chans.add_channel.provider.AddChannelProvider;
import tech.dravebex.chans.add_channel.source.GetChannelSource;
import tech.dravebex.chans.common.provider.file.FileProvider;
import tech.dravebex.chans.common.provider.locale.LocaleProvider;
import tech.dravebex.chans.common.provider.upload.UploadProvider;

public final class AddChannelUseCase_Factory implements Factory<AddChannelUseCase> {
    private final Provider<AddChannelProvider> addChannelProvider;
    private final Provider<FileProvider> fileProvider;
    private final Provider<UploadProvider> uploadProvider;
    private final Provider<LocaleProvider> localeProvider;
    private final Provider<GetChannelSource> getChannelSourceProvider;

    public AddChannelUseCase_Factory(
            Provider<AddChannelProvider> addChannelProvider,
            Provider<FileProvider> fileProvider,
            Provider<UploadProvider> uploadProvider,
            Provider<LocaleProvider> localeProvider,
            Provider<GetChannelSource> getChannelSourceProvider) {
        // The null checks are asserts, so they only take effect when Java assertions are enabled.
        // With assertions off, a null provider is stored and fails later, in get.
        assert addChannelProvider != null;
        this.addChannelProvider = addChannelProvider;
        assert fileProvider != null;
        this.fileProvider = fileProvider;
        assert uploadProvider != null;
        this.uploadProvider = uploadProvider;
        assert localeProvider != null;
        this.localeProvider = localeProvider;
        assert getChannelSourceProvider != null;
        this.getChannelSourceProvider = getChannelSourceProvider;
    }

    @Override
    public AddChannelUseCase get() {
        // A new use case is built on every call, and each provider's get is called once per call.
        return new AddChannelUseCase(
                addChannelProvider.get(),
                fileProvider.get(),
                uploadProvider.get(),
                localeProvider.get(),
                getChannelSourceProvider.get());
    }

    public static Factory<AddChannelUseCase> create(
            Provider<AddChannelProvider> addChannelProvider,
            Provider<FileProvider> fileProvider,
            Provider<UploadProvider> uploadProvider,
            Provider<LocaleProvider> localeProvider,
            Provider<GetChannelSource> getChannelSourceProvider) {
        return new AddChannelUseCase_Factory(
                addChannelProvider,
                fileProvider,
                uploadProvider,
                localeProvider,
                getChannelSourceProvider);
    }
}
