// Stand-in for com.google.firebase.dynamiclinks.DynamicLink (Firebase Dynamic Links), this
// project's own code. The long link is the domain prefix + "/?link=" + the encoded deep link,
// followed by the set parameters as query parameters (apn, ibi, isi, ius, efr, st, sd, si). The
// short link is the domain prefix + "/" + 12 characters derived from a SHA-256 of the long link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Builds links entirely in memory: the nested parameter builders fill package-visible fields,
 * buildDynamicLink reads them to append query parameters to the long link, and
 * buildShortDynamicLink reuses that long link to derive its short code.
 */
public class DynamicLink {

    private final Uri uri;

    private DynamicLink(Uri uri) { this.uri = uri; }
    public Uri getUri() { return uri; }

    public static class Builder {
        private Uri link;
        private String domainUriPrefix;
        private AndroidParameters android;
        private IosParameters ios;
        private NavigationInfoParameters navigation;
        private SocialMetaTagParameters social;

        Builder() { }

        public Builder setLink(Uri link) { this.link = link; return this; }
        public Builder setDomainUriPrefix(String domainUriPrefix) { this.domainUriPrefix = domainUriPrefix; return this; }
        public Builder setAndroidParameters(AndroidParameters parameters) { android = parameters; return this; }
        public Builder setIosParameters(IosParameters parameters) { ios = parameters; return this; }
        public Builder setNavigationInfoParameters(NavigationInfoParameters parameters) { navigation = parameters; return this; }
        public Builder setSocialMetaTagParameters(SocialMetaTagParameters parameters) { social = parameters; return this; }

        /** Throws IllegalArgumentException when the link or the domain prefix is missing. */
        public DynamicLink buildDynamicLink() {
            if (link == null) throw new IllegalArgumentException("Link is not set");
            if (domainUriPrefix == null || !domainUriPrefix.matches("https?://[^/?#]+(/[^?#]*)?")) {
                throw new IllegalArgumentException("Invalid domain URI prefix: " + domainUriPrefix);
            }
            StringBuilder sb = new StringBuilder(stripSlash(domainUriPrefix)).append("/?link=").append(Uri.encode(link.toString()));
            if (android != null) append(sb, "apn", android.packageName);
            if (ios != null) {
                append(sb, "ibi", ios.bundleId);
                append(sb, "isi", ios.appStoreId);
                append(sb, "ius", ios.customScheme);
            }
            if (navigation != null && navigation.forcedRedirect) append(sb, "efr", "1");
            if (social != null) {
                append(sb, "st", social.title);
                append(sb, "sd", social.description);
                append(sb, "si", social.imageUrl == null ? null : social.imageUrl.toString());
            }
            return new DynamicLink(Uri.parse(sb.toString()));
        }

        /** An already complete task: the short link, or the failure of buildDynamicLink(). */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            final String longLink;
            try {
                longLink = buildDynamicLink().getUri().toString();
            } catch (IllegalArgumentException e) {
                return Tasks.forException(e);
            }
            // Unlike the Firebase library, which asks the Dynamic Links service over the network
            // for a short link and completes the task later, this stub derives the code locally
            // from the long link and returns a finished task, so equal long links always give the
            // same short link.
            final Uri shortLink = Uri.parse(stripSlash(domainUriPrefix) + "/" + shortCode(longLink));
            return Tasks.<ShortDynamicLink>forResult(() -> shortLink);
        }

        private static void append(StringBuilder sb, String name, String value) {
            if (value != null) sb.append('&').append(name).append('=').append(Uri.encode(value));
        }

        private static String stripSlash(String s) { return s.endsWith("/") ? s.substring(0, s.length() - 1) : s; }

        private static String shortCode(String longLink) {
            String alphabet = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
            try {
                byte[] hash = MessageDigest.getInstance("SHA-256").digest(longLink.getBytes(StandardCharsets.UTF_8));
                StringBuilder code = new StringBuilder();
                for (int i = 0; i < 12; i++) code.append(alphabet.charAt((hash[i] & 0xff) % alphabet.length()));
                return code.toString();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static class AndroidParameters {
        String packageName;

        public static class Builder {
            private final AndroidParameters p = new AndroidParameters();

            /** For the running app's package (ActivityThread's, as under Robolectric); none found: apn is left out. */
            public Builder() {
                try {
                    p.packageName = android.app.ActivityThread.currentPackageName();
                } catch (Throwable noAndroidRuntime) {
                    p.packageName = null;
                }
            }

            public AndroidParameters build() { return p; }
        }
    }

    public static class IosParameters {
        String bundleId, appStoreId, customScheme;

        public static class Builder {
            private final IosParameters p = new IosParameters();

            public Builder(String bundleId) { p.bundleId = bundleId; }
            public Builder setAppStoreId(String appStoreId) { p.appStoreId = appStoreId; return this; }
            public Builder setCustomScheme(String customScheme) { p.customScheme = customScheme; return this; }
            public IosParameters build() { return p; }
        }
    }

    public static class NavigationInfoParameters {
        boolean forcedRedirect;

        public static class Builder {
            private final NavigationInfoParameters p = new NavigationInfoParameters();

            public Builder setForcedRedirectEnabled(boolean enabled) { p.forcedRedirect = enabled; return this; }
            public NavigationInfoParameters build() { return p; }
        }
    }

    public static class SocialMetaTagParameters {
        String title, description;
        Uri imageUrl;

        public static class Builder {
            private final SocialMetaTagParameters p = new SocialMetaTagParameters();

            public Builder setTitle(String title) { p.title = title; return this; }
            public Builder setDescription(String description) { p.description = description; return this; }
            public Builder setImageUrl(Uri imageUrl) { p.imageUrl = imageUrl; return this; }
            public SocialMetaTagParameters build() { return p; }
        }
    }
}
