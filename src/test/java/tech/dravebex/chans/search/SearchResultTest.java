package tech.dravebex.chans.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.database.FirebaseDatabase;

import io.realm.Realm;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import rx.subjects.PublishSubject;

import tech.dravebex.chans.common.Chans;
import tech.dravebex.chans.common.clients.network.retrofit.RetrofitException;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.model.common.ChannelData;
import tech.dravebex.chans.common.model.common.ChannelDataParcelable;
import tech.dravebex.chans.common.model.search.SearchResultData;
import tech.dravebex.chans.common.provider.channel.ChannelProviderImpl;
import tech.dravebex.chans.common.provider.channel.ChannelProviderImpl_ProvideFactory;
import tech.dravebex.chans.common.provider.locale.LocaleProvider;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl_ProvideFactory;
import tech.dravebex.chans.search.provider.SearchResultProvider;
import tech.dravebex.chans.search.provider.SearchResultProviderImpl;
import tech.dravebex.chans.search.provider.SearchResultProviderImpl_ProvideFactory;

/**
 * The search as DaggerSearchResultComp wires it (provider, use case, presenter on the app's
 * clients), with the subject the fragment's text watcher feeds.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchResultTest implements SearchResultPresenter.View {
    private static final String DATA = "{\"en\":{\"channels\":{"
            + "\"c1\":{\"title\":\"Alpha\",\"title_lowercased\":\"alpha\",\"domain\":\"alpha\",\"followers\":10},"
            + "\"c2\":{\"title\":\"Alps\",\"title_lowercased\":\"alps\",\"domain\":\"alps\",\"followers\":30},"
            + "\"c3\":{\"title\":\"Beta\",\"title_lowercased\":\"beta\",\"domain\":\"beta\",\"followers\":50}}}}";

    private final PublishSubject<String> subject = PublishSubject.create();
    private final List<String> events = new ArrayList<>();
    private SearchResultData received;
    private SearchResultData restored;
    private ChannelDataParcelable channel;
    private AppComponent component;
    private SearchResultProvider provider;

    @Before
    public void setUp() {
        component = ((Chans) RuntimeEnvironment.getApplication()).getComponent();
        Realm.deleteRealm(component.getRealmConfg());
        FirebaseDatabase.getInstance().reset(DATA);
        provider = SearchResultProviderImpl_ProvideFactory.proxyProvide(new SearchResultProviderImpl(),
                component.getRealmClient(), component.getDatabaseClient());
    }

    private SearchResultPresenter presenter(SearchResultProvider resultProvider) {
        LocaleProvider locale = LocaleProviderImpl_ProvideFactory.proxyProvide(new LocaleProviderImpl(), component.getPreferences());
        locale.setLang("en").toBlocking().single();
        SearchResultPresenter presenter = new SearchResultPresenter(new SearchResultUseCase(resultProvider,
                ChannelProviderImpl_ProvideFactory.proxyProvide(new ChannelProviderImpl(), component.getRealmClient()),
                subject, locale));
        presenter.attachView(this);
        return presenter;
    }

    /**
     * What the text watcher does on each change: subscribe if needed, then emit the lowercased text
     * (once the subscription, made on the io scheduler, is in place).
     */
    private void type(SearchResultPresenter presenter, String text) throws InterruptedException {
        received = null;
        presenter.trySubscribeToSubject();
        await(subject::hasObservers);
        subject.onNext(text.toLowerCase());
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    private static String titles(SearchResultData data) {
        StringBuilder out = new StringBuilder();
        for (ChannelData ch : data.getChannels()) out.append(ch.getTitle()).append(' ');
        return out.toString().trim();
    }

    @Test
    public void typingListsTheChannelsWhoseTitleStartsWithItMostSubscribedFirst() throws Exception {
        SearchResultPresenter presenter = presenter(provider);
        type(presenter, "AL");
        await(() -> received != null);
        assertEquals("Alps Alpha", titles(received));

        // a row's tap looks the channel up by uuid, for the channel profile
        presenter.getChannel(received.getChannels().get(1).getUuid());
        await(() -> channel != null);
        assertEquals("alpha", channel.getDomain());

        // the emptied field (hideSearch sets null text) searches for "" and so lists every channel
        type(presenter, "");
        await(() -> received != null);
        assertEquals("Beta Alps Alpha", titles(received));

        // the last result is kept for restore()
        presenter.restore();
        await(() -> restored != null);
        assertEquals("Beta Alps Alpha", titles(restored));
    }

    @Test
    public void aFailedSearchShowsItsErrorAndTheNextTextSearchesAgain() throws Exception {
        int[] failures = {1};
        SearchResultProvider failingOnce = (SearchResultProvider) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SearchResultProvider.class}, (proxy, method, args) ->
                        method.getName().equals("getRemoteChannels") && failures[0]-- > 0
                                ? Observable.error(RetrofitException.networkError(new IOException()))
                                : method.invoke(provider, args));
        SearchResultPresenter presenter = presenter(failingOnce);
        type(presenter, "b");
        await(() -> events.contains("io" + SearchResultPresenter.SEARCH_REQUEST_CODE));
        assertEquals(null, received);

        type(presenter, "be");
        await(() -> received != null);
        assertEquals("Beta", titles(received));
    }

    @Override
    public void onGetSearchResultRequested() {
        events.add("requested");
    }

    @Override
    public void onSearchResultReceived(SearchResultData data) {
        received = data;
    }

    @Override
    public void onGetChannelSuccess(ChannelDataParcelable data) {
        channel = data;
    }

    @Override
    public void onRestoreSearchResult(SearchResultData data) {
        restored = data;
    }

    @Override
    public void onNetworkIOError(int requestCode) {
        events.add("io" + requestCode);
    }

    @Override
    public void onNetworkServerError(int requestCode) {
        events.add("server" + requestCode);
    }

    @Override
    public void onUnknownError(int requestCode) {
        events.add("unknown" + requestCode);
    }
}
