/*
 * Declares one transform step that takes a PromoSerializableData and a PromoEtData and emits a
 * PromoSerializableData through an Observable.
 */
package tech.dravebex.chans.promo.provider.promo;

import rx.Observable;

import tech.dravebex.chans.common.model.promo.PromoEtData;
import tech.dravebex.chans.common.model.promo.PromoSerializableData;

public interface PromoProvider {
    Observable<PromoSerializableData> transform(PromoSerializableData sData,
                                                PromoEtData etData);
}
