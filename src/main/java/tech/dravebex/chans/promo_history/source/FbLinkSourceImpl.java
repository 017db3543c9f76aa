/*
 * Dagger module supplying an FbLinkSource whose getLink joins githubDeepLink, promotingPostfix and
 * the caller's domain into one string. It sends that string, with fbDeepLinkDomain and the
 * injected Dynamic Link parameter objects, to DeepLinkApi.getLink and logs each emitted result.
 */
package tech.dravebex.chans.promo_history.source;

import android.util.Log;

import com.google.firebase.dynamiclinks.DynamicLink;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import rx.Observable;

import tech.dravebex.chans.common.clients.network.deep_link.DeepLinkApi;
import tech.dravebex.common.injection.ViewScope;

@Module
public class FbLinkSourceImpl {

    /**
     * Tag under which each emitted link is logged at debug level.
     */
    public static final String TAG = "FbLinkSourceImpl";

    @Provides
    @ViewScope
    FbLinkSource provide(@Named("fbDeepLinkDomain") String fbDeepLinkDomain,
                          @Named("githubDeepLink") String githubDeepLink,
                          @Named("promotingPostfix") String promotingPostfix,
                          DeepLinkApi deepLinkApi,
                          DynamicLink.AndroidParameters androidParameters,
                          DynamicLink.IosParameters iosParameters,
                          DynamicLink.NavigationInfoParameters navInfoParameters,
                          DynamicLink.SocialMetaTagParameters metaTagParameters) {
        return new FbLinkSource() {

            @Override
            public Observable<String> getLink(String domain) {
                // The base here is githubDeepLink, while fbDeepLinkDomain goes in the second
                // argument; for example "base/" + "?d=" + "shop" gives "base/?d=shop", and a null
                // domain is appended as "null".
                return deepLinkApi.getLink(githubDeepLink + promotingPostfix + domain, fbDeepLinkDomain,
                        androidParameters, iosParameters, navInfoParameters, metaTagParameters, true)
                        .doOnNext(gLink -> Log.d(TAG, gLink));
            }

        };
    }

}
