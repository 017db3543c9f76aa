/*
 * Dagger module that builds a PromoCommonProvider by forwarding each operation to FileClient.
 * Reading, writing and deleting all address the same name, FileClient.PROMO_DATA_NAME.
 */
package tech.dravebex.chans.common.provider.promo;

import dagger.Module;
import dagger.Provides;

import rx.Observable;

import tech.dravebex.chans.common.clients.file.FileClient;
import tech.dravebex.chans.common.model.promo.PromoSerializableData;
import tech.dravebex.common.injection.ViewScope;

@Module
public class PromoCommonProviderImpl {

    @Provides
    @ViewScope
    PromoCommonProvider provide(final FileClient fileClient){
        return new PromoCommonProvider() {
            @Override
            public Observable<PromoSerializableData> getPromoData() {
                return fileClient.getSerializable(FileClient.PROMO_DATA_NAME);
            }

            @Override
            public Observable<Void> updatePromoData(PromoSerializableData data) {
                // FileClient takes the object first and the file name second.
                return fileClient.setSerializable(data, FileClient.PROMO_DATA_NAME);
            }

            @Override
            public Observable<Void> deletePromoData() {
                // Removes the entry under the same name constant that getPromoData and
                // updatePromoData use.
                return fileClient.deletePublicFile(FileClient.PROMO_DATA_NAME);
            }
        };
    }
}
