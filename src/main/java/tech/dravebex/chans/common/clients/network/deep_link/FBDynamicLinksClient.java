/*
 * Implements the deep-link contract with Firebase Dynamic Links: each subscription assembles a
 * builder from the given parts and emits one URL before completing. Long links are built
 * synchronously inside the subscription. Short links come from a Firebase task whose completion
 * listener later feeds the emitter, either with the URL or with the task's exception.
 */
package tech.dravebex.chans.common.clients.network.deep_link;

import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import javax.annotation.Nonnull;

import rx.Emitter;
import rx.Observable;

public class FBDynamicLinksClient implements DeepLinkApi {

    private static final String TAG = "MainActivity";

    /**
     * Firebase Dynamic Links singleton, fetched once at construction and reused for every link
     * built by this client.
     */
    private FirebaseDynamicLinks instance;

    public FBDynamicLinksClient() {
        instance = FirebaseDynamicLinks.getInstance();
    }

    @Override
    public Observable<String> getLink(@Nonnull String link,
                                      @Nonnull String domain,
                                      DynamicLink.AndroidParameters androidParameters,
                                      DynamicLink.IosParameters iosParameters,
                                      DynamicLink.NavigationInfoParameters navigationParameters,
                                      DynamicLink.SocialMetaTagParameters socialMetaTagParameters,
                                      boolean shorten) {
        // fromEmitter runs this block on each subscription, so every subscriber causes a fresh
        // build and, for short links, a fresh request; BUFFER keeps the single URL until
        // downstream requests it.
        return Observable.fromEmitter(emitter -> {
            Log.d(TAG, "andro - " + androidParameters + ", ios - " + iosParameters);
            DynamicLink.Builder builder = instance.createDynamicLink();
            // Link and domain prefix are always set; the optional groups below are applied only
            // when non-null.
            builder = builder
                    .setLink(Uri.parse(link))
                    .setDomainUriPrefix(domain);

            if (androidParameters != null) {
                builder = builder.setAndroidParameters(androidParameters);
            }

            if (iosParameters != null) {
                builder = builder.setIosParameters(iosParameters);
            }

            if (navigationParameters != null) {
                builder = builder.setNavigationInfoParameters(navigationParameters);
            }

            if (socialMetaTagParameters != null) {
                builder = builder.setSocialMetaTagParameters(socialMetaTagParameters);
            }

            if (shorten) {
                builder.buildShortDynamicLink().addOnCompleteListener((task) -> {
                    if (task.isSuccessful()) {
                        ShortDynamicLink res = task.getResult();
                        // A successful task without a result completes the stream without
                        // emitting, so subscribers see an empty stream rather than an error.
                        if (res == null) {
                            emitter.onCompleted();
                        } else {
                            String url = res.getShortLink().toString();
                            Log.d(TAG, "shortened link - " + url);
                            emitter.onNext(url);
                            emitter.onCompleted();
                        }
                    } else {
                        // Any failure of the shortening task is forwarded as the stream's error.
                        emitter.onError(task.getException());
                    }
                });
            } else {
                // No network call is involved here, so the URL is emitted and the stream completed
                // before subscribe returns.
                String url = builder.buildDynamicLink().getUri().toString();
                Log.d(TAG, "normal link - " + url);
                emitter.onNext(url);
                emitter.onCompleted();
            }
        }, Emitter.BackpressureMode.BUFFER);
    }
}
