/*
 * Contract for an Observable link built from a domain and a second link string.
 */
package tech.dravebex.chans.promo_history.source;

import rx.Observable;

public interface FbPostfixLinkSource {

    Observable<String> getLink(String domain, String fbFirstLink);

}
