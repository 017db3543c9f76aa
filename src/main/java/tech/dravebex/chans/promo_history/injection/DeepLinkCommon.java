/*
 * Dagger module that supplies the fixed strings and Firebase Dynamic Link parameter objects used
 * to build promotional links. Five String bindings share one type, so only their @Named qualifiers
 * tell them apart. The four parameter objects are bound by type alone. Under @ViewScope, the
 * component keeps the first value each method returns and reuses it for the life of that
 * component.
 */
package tech.dravebex.chans.promo_history.injection;

import android.net.Uri;

import com.google.firebase.dynamiclinks.DynamicLink;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import tech.dravebex.common.injection.ViewScope;

@Module
public class DeepLinkCommon {

    @Provides
    @Named("branchDeepLink")
    @ViewScope
    String provideBranchDeepLink() {
        return "https://branch-link.example/8eBdDgD3pI/?";
    }

    @Provides
    @Named("githubDeepLink")
    @ViewScope
    String provideGithubDeepLink() {
        return "https://promo-site.example/";
    }

    @Provides
    @Named("fbDeepLinkDomain")
    @ViewScope
    String provideFbDeepLinkDomain() {
        return "https://dynamic-link.example";
    }

    @Provides
    @Named("promotingPostfix")
    @ViewScope
    String providePromotingPostfix() {
        // Ends with an equals sign, so any text appended right after it becomes the value of the
        // domain query parameter.
        return "promoting?domain=";
    }

    @Provides
    @Named("fbLinkPostfix")
    @ViewScope
    String provideFbLinkPostfix() {
        // Starts with an ampersand, so appending it to an existing query string adds one more
        // parameter, whose value is whatever follows the equals sign.
        return "&firebaselink=";
    }


    @Provides
    @ViewScope
    DynamicLink.AndroidParameters provideAndroidParams() {
        // The builder is given no settings, yet the empty object is still bound so that callers
        // can inject it like the other parameter types.
        return new DynamicLink.AndroidParameters.Builder().build();
    }

    @Provides
    @ViewScope
    DynamicLink.IosParameters provideIosParams() {
        // The bundle identifier, store id and custom scheme together tell the link how to open the
        // app on iOS.
        return new DynamicLink.IosParameters.Builder("com.sample-developer.canalgram")
                .setAppStoreId("YOUR_APP_STORE_ID")
                .setCustomScheme("chans")
                .build();
    }

    @Provides
    @ViewScope
    DynamicLink.NavigationInfoParameters provideNavInfoParams() {
        // With forced redirect on, Firebase Dynamic Links skips its preview page and sends the
        // user straight to the target.
        return new DynamicLink.NavigationInfoParameters.Builder()
                .setForcedRedirectEnabled(true)
                .build();
    }

    @Provides
    @ViewScope
    DynamicLink.SocialMetaTagParameters provideMetaTagParams() {
        // The title, description and image appear when the link is previewed on social sites;
        // Uri.parse does not validate the address it is given.
        return new DynamicLink.SocialMetaTagParameters
                .Builder()
                .setTitle("Chans - channels and bots of the Telegram")
                .setDescription("Editorial selection of the best channels and bots of the Telegram")
                .setImageUrl(Uri.parse("https://promo-site.example/promoting/favicon-96x96.png"))
                .build();
    }

}
