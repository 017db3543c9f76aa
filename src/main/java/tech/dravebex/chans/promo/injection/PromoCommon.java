/*
 * Module for the promo screen that supplies a view-scoped PublishSubject and a TextWatcher that
 * emits onto it. On every text change the watcher asks the listener given to the constructor to
 * subscribe, and then emits the listener's current data.
 */
package tech.dravebex.chans.promo.injection;

import android.text.Editable;
import android.text.TextWatcher;

import dagger.Module;
import dagger.Provides;

import rx.subjects.PublishSubject;

import tech.dravebex.chans.common.model.promo.PromoEtData;
import tech.dravebex.common.injection.ViewScope;

@Module
public class PromoCommon {

    /**
     * Supplied by the caller and used on every text change; the constructor accepts null, which
     * would fail only on the first change.
     */
    private PromoSubjectListener subjectListener;

    public PromoCommon(PromoSubjectListener subjectListener) {
        this.subjectListener = subjectListener;
    }

    @Provides
    @ViewScope
    PublishSubject<PromoEtData> provideSubject(){
        // Each call makes a new subject; the single instance per component comes from DoubleCheck
        // in DaggerPromoComp.
        return PublishSubject.create();
    }

    @Provides
    @ViewScope
    TextWatcher provideTextWatcher(final PublishSubject<PromoEtData> subject){
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs before onNext because a PublishSubject delivers only to current
                // subscribers, so an emission made before subscribing would be lost.
                subjectListener.trySubscribeToSubject();

                subject.onNext(subjectListener.getEtData());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }
}
