/*
 * Callbacks from PromoCommon's TextWatcher on each change: a subscribe attempt first, then a data
 * read.
 */
package tech.dravebex.chans.promo.injection;

import tech.dravebex.chans.common.model.promo.PromoEtData;

public interface PromoSubjectListener {
    void trySubscribeToSubject();

    PromoEtData getEtData();
}
