/*
 * Contract for fetching a string by integer id as an Observable.
 */
package tech.dravebex.chans.common.clients.strings;

import rx.Observable;

public interface StringClient {
    Observable<String> getStringById(int id);
}
