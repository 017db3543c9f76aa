/*
 * Dagger module that supplies PromoProvider as a lambda, which copies domain, title, description
 * and account from the PromoEtData onto the given PromoSerializableData and then emits that same
 * object.
 */
package tech.dravebex.chans.promo.provider.promo;

import dagger.Provides;

import rx.Observable;

import tech.dravebex.chans.common.model.promo.PromoEtData;
import tech.dravebex.chans.common.model.promo.PromoSerializableData;
import tech.dravebex.common.injection.ViewScope;

@dagger.Module
public class PromoProviderImpl {
    @Provides @ViewScope PromoProvider provide() {
        return (sData, eData) -> Observable.just(sData)
            .doOnNext(dat -> {
                dat.setDomain(eData.getDomain());
                dat.setTitle(eData.getTitle());
                dat.setDescription(eData.getDescription());
                dat.setAccount(eData.getAccount());
            });
    }
}
