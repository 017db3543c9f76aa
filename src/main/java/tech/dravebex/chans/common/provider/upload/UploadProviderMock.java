/*
 * Dagger module whose UploadProvider ignores every argument, including the file, and emits the
 * fixed string "mock_url".
 */
package tech.dravebex.chans.common.provider.upload;

import dagger.Module;
import dagger.Provides;

import rx.Observable;

import tech.dravebex.common.injection.ViewScope;

@Module
public class UploadProviderMock {
    @ViewScope
    @Provides
    UploadProvider provide() {
        return (chanID, prefix, postfix, file) -> Observable.just("mock_url");
    }
}
