/*
 * Dagger module that supplies the view-scoped GetChannelSource as a method reference to
 * TelegramApi's getChannel, so each lookup by domain goes straight to that client.
 */
package tech.dravebex.chans.add_channel.source;

import dagger.Module;
import dagger.Provides;

import tech.dravebex.chans.common.clients.network.DownloadApi;
import tech.dravebex.chans.common.clients.network.TelegramApi;
import tech.dravebex.common.injection.ViewScope;

@Module
public class GetChannelSourceImpl
{
    @Provides @ViewScope
    GetChannelSource provide(TelegramApi telegramApi, DownloadApi downloadApi)
    {
        return telegramApi::getChannel;
    }
}
