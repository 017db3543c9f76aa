/*
 * Dagger module that supplies a BranchLinkSource whose getLink builds one long link from injected
 * named strings plus the caller's domain. It passes that link, with fbDeepLinkDomain and the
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
public class BranchLinkSourceImpl {

    /**
     * Log tag used for every link the returned source emits.
     */
    public static final String TAG = "BranchLinkSourceImpl";

    @Provides
    @ViewScope
    BranchLinkSource provide(@Named("branchDeepLink") String branchDeepLink,
                          @Named("fbDeepLinkDomain") String fbDeepLinkDomain,
                          @Named("promotingPostfix") String promotingPostfix,
                          DeepLinkApi deepLinkApi,
                          DynamicLink.AndroidParameters androidParameters,
                          DynamicLink.IosParameters iosParameters,
                          DynamicLink.NavigationInfoParameters navInfoParameters,
                          DynamicLink.SocialMetaTagParameters metaTagParameters) {
        return new BranchLinkSource() {
            @Override
            public Observable<String> getLink(String domain) {
                // Parts are joined with no separator: branchDeepLink "base/" plus promotingPostfix
                // "?d=" plus domain "shop" gives "base/?d=shop", and a null domain becomes the
                // text "null".
                return deepLinkApi.getLink(branchDeepLink + promotingPostfix + domain, fbDeepLinkDomain,
                        androidParameters, iosParameters, navInfoParameters, metaTagParameters, true)
                        .doOnNext(gLink -> Log.d(TAG, gLink));
            }
        };
    }

}
