package tech.dravebex.chans.categories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.database.FirebaseDatabase;

import io.realm.Realm;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tech.dravebex.chans.common.Chans;
import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.model.categories.CategoryItem;
import tech.dravebex.chans.common.model.common.ChannelData;
import tech.dravebex.chans.common.provider.categories.CategoriesProvider;
import tech.dravebex.chans.common.provider.categories.CategoriesProviderIOError;
import tech.dravebex.chans.common.provider.categories.CategoriesProviderImpl;
import tech.dravebex.chans.common.provider.categories.CategoriesProviderServerError;
import tech.dravebex.chans.common.provider.categories.CategoriesProviderUnknownError;
import tech.dravebex.chans.common.provider.categories.CategoriesProviderIOError_ProvideFactory;
import tech.dravebex.chans.common.provider.categories.CategoriesProviderImpl_ProvideFactory;
import tech.dravebex.chans.common.provider.categories.CategoriesProviderServerError_ProvideFactory;
import tech.dravebex.chans.common.provider.categories.CategoriesProviderUnknownError_ProvideFactory;
import tech.dravebex.chans.common.provider.locale.LocaleProvider;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl_ProvideFactory;
import tech.dravebex.chans.common.usecase.CategoriesUseCase;

/**
 * CategoriesFragment's presenter and use case as DaggerCategoriesComp wires them, on the app's
 * clients, with the real provider or the checked-in failing ones.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {
    private static String channels(int n) {
        StringBuilder out = new StringBuilder("{");
        for (int i = 1; i <= n; i++) {
            out.append(i > 1 ? "," : "").append("\"ch").append(i).append("\":{\"title\":\"C").append(i)
                    .append("\",\"followers\":").append(i * 7 % 5).append('}');
        }
        return out.append('}').toString();
    }

    private static String category(String title, int sortId, boolean visible, int channels) {
        return "{\"title\":\"" + title + "\",\"sort_id\":" + sortId + ",\"isVisible\":" + visible
                + ",\"top_channels\":" + channels(channels) + "}";
    }

    private AppComponent component;
    private LocaleProvider locale;

    @Before
    public void setUp() {
        component = ((Chans) RuntimeEnvironment.getApplication()).getComponent();
        Realm.deleteRealm(component.getRealmConfg());
        locale = LocaleProviderImpl_ProvideFactory.proxyProvide(new LocaleProviderImpl(), component.getPreferences());
        locale.setLang("en").toBlocking().single();
    }

    private Recorder get(CategoriesProvider provider) {
        Recorder view = new Recorder();
        CategoriesPresenter presenter = new CategoriesPresenter(new CategoriesUseCase(provider, locale));
        presenter.attachView(view);
        presenter.get();
        return view;
    }

    private CategoriesProvider real() {
        return CategoriesProviderImpl_ProvideFactory.proxyProvide(new CategoriesProviderImpl(),
                component.getDatabaseClient(), component.getRealmClient());
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void visibleCategoriesWithThreeChannelsComeBySortIdAndAreKeptLocally() throws Exception {
        FirebaseDatabase.getInstance().reset("{\"en\":{\"categories\":{"
                + "\"k1\":" + category("News", 2, true, 3) + ",\"k2\":" + category("Tech", 1, true, 3)
                + ",\"k3\":" + category("Hidden", 0, false, 3) + ",\"k4\":" + category("Two", 0, true, 2) + "}}}");
        Recorder view = get(real());
        await(() -> view.items != null);
        assertEquals("Tech News", view.titles());
        StringBuilder order = new StringBuilder();
        for (ChannelData ch : view.items.get(0).getChannels()) order.append(ch.getSubscribers());
        assertEquals("421", order.toString());

        // once stored, the categories come from Realm without asking the database again
        FirebaseDatabase.getInstance().reset("{}");
        Recorder again = get(real());
        await(() -> again.items != null);
        assertEquals("Tech News", again.titles());
    }

    @Test
    public void eachFailureAndAnEmptyCatalogueShowTheirOwnState() throws Exception {
        FirebaseDatabase.getInstance().reset("{\"en\":{\"categories\":{\"k4\":" + category("Two", 0, true, 2) + "}}}");
        RealmClient realm = component.getRealmClient();
        Recorder io = get(CategoriesProviderIOError_ProvideFactory.proxyProvide(new CategoriesProviderIOError(), realm));
        Recorder server = get(CategoriesProviderServerError_ProvideFactory.proxyProvide(new CategoriesProviderServerError(), realm));
        Recorder unknown = get(CategoriesProviderUnknownError_ProvideFactory.proxyProvide(new CategoriesProviderUnknownError(), realm));
        Recorder none = get(real());
        await(() -> !io.state.equals("requested") && !server.state.equals("requested")
                && !unknown.state.equals("requested") && !none.state.equals("requested"));
        assertEquals("io" + CategoriesPresenter.GET_CATEGORIES_REQUEST_CODE, io.state);
        assertEquals("server" + CategoriesPresenter.GET_CATEGORIES_REQUEST_CODE, server.state);
        assertEquals("unknown" + CategoriesPresenter.GET_CATEGORIES_REQUEST_CODE, unknown.state);
        assertEquals("none", none.state);
    }

    private static class Recorder implements CategoriesPresenter.View {
        volatile String state = "";
        volatile List<CategoryItem> items;

        String titles() {
            StringBuilder out = new StringBuilder();
            for (CategoryItem item : items) out.append(item.getTitle()).append(' ');
            return out.toString().trim();
        }

        @Override public void onGetCategoriesRequested() { state = "requested"; }
        @Override public void onGetCategories(List<CategoryItem> categories) { items = categories; state = "items"; }
        @Override public void onNoItems() { state = "none"; }
        @Override public void onNetworkIOError(int requestCode) { state = "io" + requestCode; }
        @Override public void onNetworkServerError(int requestCode) { state = "server" + requestCode; }
        @Override public void onUnknownError(int requestCode) { state = "unknown" + requestCode; }
    }
}
