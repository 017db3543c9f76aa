/*
 * Contract for obtaining a link for a domain, emitted through an Observable.
 */
package tech.dravebex.chans.promo_history.source;

import rx.Observable;

public interface FbLinkSource {

    Observable<String> getLink(String domain);

}
