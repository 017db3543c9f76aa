package tech.dravebex.chans.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
import tech.dravebex.chans.common.model.FavoritesItem;
import tech.dravebex.chans.common.model.common.ChannelDataParcelable;
import tech.dravebex.chans.favorites.provider.FavoritesProviderImpl;
import tech.dravebex.chans.favorites.provider.FavoritesProviderImpl_ProvideFactory;

/**
 * The Favorites tab's presenter and use case as DaggerFavoritesComp wires them, on the app's Realm.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest implements FavoritesPresenter.View {
    private RealmClient realm;
    private FavoritesPresenter presenter;
    private volatile String state = "";
    private volatile List<FavoritesItem> items;
    private volatile String removed;
    private volatile ChannelDataParcelable channel;

    @Before
    public void setUp() {
        AppComponent component = ((Chans) RuntimeEnvironment.getApplication()).getComponent();
        Realm.deleteRealm(component.getRealmConfg());
        realm = component.getRealmClient();
        presenter = new FavoritesPresenter(new FavoritesUseCase(
                FavoritesProviderImpl_ProvideFactory.proxyProvide(new FavoritesProviderImpl(), realm)));
        presenter.attachView(this);
    }

    private void save(String uuid, String title) {
        FavoritesItem item = new FavoritesItem();
        item.setUuid(uuid);
        item.setTitle(title);
        item.setDomain(uuid + "_domain");
        realm.copyToRealm(item).toBlocking().single();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void savedChannelsListByTitleAndARowCanBeOpenedOrRemoved() throws Exception {
        presenter.get();
        await(() -> state.equals("none"));

        save("z", "Zeta");
        save("a", "alpha");
        save("b", "Beta");
        presenter.get();
        await(() -> items != null);
        StringBuilder titles = new StringBuilder();
        for (FavoritesItem item : items) titles.append(item.getTitle()).append(' ');
        // String.compareTo: capitals before lower case
        assertEquals("Beta Zeta alpha ", titles.toString());

        presenter.getChannel("z");
        await(() -> channel != null);
        assertEquals("z_domain", channel.getDomain());

        presenter.remove("b");
        await(() -> removed != null);
        assertEquals("b", removed);
        assertNull(realm.getFirstEquals(FavoritesItem.class, "uuid", "b").toBlocking().single());
    }

    @Override public void onGetFavoritesRequested() { state = "requested"; }
    @Override public void onGetFavorites(List<FavoritesItem> list) { items = list; state = "items"; }
    @Override public void onNoItems() { state = "none"; }
    @Override public void onFavRemoved(String uuid) { removed = uuid; }
    @Override public void onGetChannelSuccess(ChannelDataParcelable data) { channel = data; }
    @Override public void onUnknownError(int requestCode) { state = "unknown" + requestCode; }
}
