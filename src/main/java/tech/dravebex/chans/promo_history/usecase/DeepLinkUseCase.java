/*
 * Turns a partial link into a full deep link by asking the Branch source first, then choosing one
 * of the two Fb sources for each value it emits.
 */
package tech.dravebex.chans.promo_history.usecase;

import javax.inject.Inject;

import rx.Observable;

import tech.dravebex.chans.promo_history.source.BranchLinkSource;
import tech.dravebex.chans.promo_history.source.FbLinkSource;
import tech.dravebex.chans.promo_history.source.FbPostfixLinkSource;
import tech.dravebex.common.injection.ViewScope;

@ViewScope
public class DeepLinkUseCase {
    private BranchLinkSource branchLinkSource;
    private FbLinkSource fbLinkSource;
    private FbPostfixLinkSource fbPostfixLinkSource;

    @Inject
    public DeepLinkUseCase(BranchLinkSource branchLinkSource,
                           FbLinkSource fbLinkSource,
                           FbPostfixLinkSource fbPostfixLinkSource) {
        this.branchLinkSource = branchLinkSource;
        this.fbLinkSource = fbLinkSource;
        this.fbPostfixLinkSource = fbPostfixLinkSource;
    }

    public Observable<String> getDeepLink(String partLink) {
        return branchLinkSource
                .getLink(partLink)
                .concatMap(fbFirstLink -> {
                    // A non-null Branch value goes to the postfix source together with the
                    // original partLink, and a null value falls back to the plain Fb source with
                    // partLink alone. concatMap subscribes to each inner observable only after the
                    // previous one completes, so the output keeps the order of the Branch
                    // emissions.
                    if (fbFirstLink != null) {
                        return fbPostfixLinkSource.getLink(partLink, fbFirstLink);
                    }
                    else {
                        return fbLinkSource.getLink(partLink);
                    }
                });
    }
}
