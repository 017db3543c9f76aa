/*
 * Resolves a domain to a single channel. The language is first settled through SetLocaleUseCase,
 * and the source is then queried with that settled value, which can differ from the caller's lang.
 */
package tech.dravebex.chans.main.usecase;

import javax.inject.Inject;

import rx.Observable;

import tech.dravebex.chans.common.model.common.ChannelDataParcelable;
import tech.dravebex.chans.main.source.GetChannelByDomainSource;
import tech.dravebex.common.injection.ViewScope;

@ViewScope
public class GetChannelUseCase {

    private GetChannelByDomainSource getChannelByDomainSource;
    private SetLocaleUseCase setLocaleUseCase;

    @Inject
    public GetChannelUseCase(GetChannelByDomainSource getChannelByDomainSource, SetLocaleUseCase setLocaleUseCase) {
        this.getChannelByDomainSource = getChannelByDomainSource;
        this.setLocaleUseCase = setLocaleUseCase;
    }

    /**
     * Only the first list entry is used. For example, [] gives null and [a, b] gives
     * ChannelDataParcelable(a).
     */
    public Observable<ChannelDataParcelable> getChannel(String lang, String domain) {
        return setLocaleUseCase.setLang(lang)
                .concatMap(settledLang -> getChannelByDomainSource.get(settledLang, domain))
                .map(channels -> channels.size() == 0 ?
                        null
                        : new ChannelDataParcelable(channels.get(0)));
    }

}
