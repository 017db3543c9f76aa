/*
 * Resolves Android string resources through a held Context and returns each result as a lazy
 * Observable.
 */
package tech.dravebex.chans.common.clients.strings;

import android.content.Context;

import rx.Observable;

public class ResourcesStringClient implements StringClient {

    private Context context;

    public ResourcesStringClient(Context context) {
        this.context = context;
    }

    @Override
    public Observable<String> getStringById(int id) {
        // fromCallable looks up the string only on subscription, and a lookup failure such as an
        // unknown id reaches subscribers as onError.
        return Observable.fromCallable(() -> context.getString(id));
    }
}
