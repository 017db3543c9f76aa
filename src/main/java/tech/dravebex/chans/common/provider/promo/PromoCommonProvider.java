/*
 * Declares reactive operations to read, replace and delete a stored promo data object.
 */
package tech.dravebex.chans.common.provider.promo;

import rx.Observable;

import tech.dravebex.chans.common.model.promo.PromoSerializableData;

public interface PromoCommonProvider {
    Observable<PromoSerializableData> getPromoData();
    Observable<Void> updatePromoData(PromoSerializableData data);
    Observable<Void> deletePromoData();
}
