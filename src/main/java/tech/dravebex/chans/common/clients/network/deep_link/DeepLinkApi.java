/*
 * Contract for turning a target link and a link domain prefix into a shareable deep-link URL,
 * emitted as a string.
 */
package tech.dravebex.chans.common.clients.network.deep_link;

import com.google.firebase.dynamiclinks.DynamicLink;

import javax.annotation.Nonnull;

import rx.Observable;

public interface DeepLinkApi {

    /**
     * In FBDynamicLinksClient any of the four parameter groups may be null to leave it unset, and
     * shorten picks an asynchronous short link over a locally built long one.
     */
    Observable<String> getLink(@Nonnull String link,
                               @Nonnull String dynamicLinkDomain,
                               DynamicLink.AndroidParameters androidParameters,
                               DynamicLink.IosParameters iosParameters,
                               DynamicLink.NavigationInfoParameters navigationParameters,
                               DynamicLink.SocialMetaTagParameters socialMetaTagParameters,
                               boolean shorten);
}
