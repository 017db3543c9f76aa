/*
 * Dagger module supplying an FbPostfixLinkSource that embeds a caller-supplied link inside a
 * longer one. getLink appends domain, fbLinkPostfix and that link to githubDeepLink and
 * promotingPostfix. It then passes the result, with fbDeepLinkDomain and the Dynamic Link
 * parameter objects, to DeepLinkApi.getLink and logs each result.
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
public class FbPostfixLinkSourceImpl {

    /**
     * Debug log tag for emitted links.
     */
    public static final String TAG = "FbPostfixLinkSourceImpl";

    @Provides
    @ViewScope
    FbPostfixLinkSource provide(@Named("fbDeepLinkDomain") String fbDeepLinkDomain,
                          @Named("githubDeepLink") String githubDeepLink,
                          @Named("fbLinkPostfix") String fbLinkPostfix,
                          @Named("promotingPostfix") String promotingPostfix,
                          DeepLinkApi deepLinkApi,
                          DynamicLink.AndroidParameters androidParameters,
                          DynamicLink.IosParameters iosParameters,
                          DynamicLink.NavigationInfoParameters navInfoParameters,
                          DynamicLink.SocialMetaTagParameters metaTagParameters) {
        return new FbPostfixLinkSource() {
            @Override
            public Observable<String> getLink(String domain, String fbLink) {
                // Five parts are joined without separators: "base/" + "?d=" + "shop" + "&f=" + "L"
                // gives "base/?d=shop&f=L". fbLink is inserted exactly as given, with no encoding
                // here, and a null argument becomes the text "null".
                return deepLinkApi.getLink(githubDeepLink + promotingPostfix + domain + fbLinkPostfix + fbLink,
                        fbDeepLinkDomain, androidParameters, iosParameters, navInfoParameters, metaTagParameters, true)
                        .doOnNext(gLink -> Log.d(TAG, gLink));
            }
        };
    }

}
