/*
 * Dagger module binding GetChannelByDomainSource to a lambda that forwards lang and domain
 * unchanged to DatabaseApi.getChannelsByDomain.
 */
package tech.dravebex.chans.main.source;

import dagger.Provides;

import tech.dravebex.chans.common.clients.network.database.DatabaseApi;
import tech.dravebex.common.injection.ViewScope;

@dagger.Module
public class GetChannelByDomainSourceImpl {

    @Provides
    @ViewScope
    GetChannelByDomainSource provideSource(DatabaseApi databaseApi) {
        return (lang, domain) -> databaseApi.getChannelsByDomain(lang, domain);
    }

}
