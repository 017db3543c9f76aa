package tech.dravebex.chans.category_profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.database.FirebaseDatabase;

import io.realm.Realm;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tech.dravebex.chans.category_profile.provider.CategoryProfileProvider;
import tech.dravebex.chans.category_profile.provider.CategoryProfileProviderIOError;
import tech.dravebex.chans.category_profile.provider.CategoryProfileProviderIOError_ProvideFactory;
import tech.dravebex.chans.category_profile.provider.CategoryProfileProviderImpl;
import tech.dravebex.chans.category_profile.provider.CategoryProfileProviderImpl_ProvideFactory;
import tech.dravebex.chans.common.Chans;
import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.model.FavoritesItem;
import tech.dravebex.chans.common.model.categories.CategoryItem;
import tech.dravebex.chans.common.model.categories.CategoryProfileData;
import tech.dravebex.chans.common.model.common.ChannelData;
import tech.dravebex.chans.common.model.common.ChannelDataParcelable;
import tech.dravebex.chans.common.model.feed.profile_multiple.FavData;
import tech.dravebex.chans.common.provider.channel.ChannelProviderImpl;
import tech.dravebex.chans.common.provider.channel.ChannelProviderImpl_ProvideFactory;
import tech.dravebex.chans.common.provider.locale.LocaleProvider;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl_ProvideFactory;
import tech.dravebex.chans.favorites.provider.FavoritesProviderImpl;
import tech.dravebex.chans.favorites.provider.FavoritesProviderImpl_ProvideFactory;

/**
 * The category profile's presenter and use case as DaggerCategoryProfileComp wires them, on the
 * app's clients and the sample data (the activity itself waits for ChannelProfileActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryProfileTest implements CategoryProfilePresenter.View {
    private static final String TECH = "-L0cat01";

    private AppComponent component;
    private RealmClient realm;
    private volatile String state = "";
    private volatile CategoryProfileData profile;
    private volatile FavData fav;
    private volatile ChannelDataParcelable channel;

    @Before
    public void setUp() {
        component = ((Chans) RuntimeEnvironment.getApplication()).getComponent();
        realm = component.getRealmClient();
        Realm.deleteRealm(component.getRealmConfg());
        FirebaseDatabase.getInstance().reset(null);
        // what the categories pager stored before its cover was tapped
        CategoryItem item = new CategoryItem();
        item.setUuid(TECH);
        item.setTitle("Technology");
        realm.copyToRealm(item).toBlocking().single();
    }

    private CategoryProfilePresenter presenter(CategoryProfileProvider provider) {
        LocaleProvider locale = LocaleProviderImpl_ProvideFactory.proxyProvide(new LocaleProviderImpl(), component.getPreferences());
        locale.setLang("en").toBlocking().single();
        CategoryProfilePresenter presenter = new CategoryProfilePresenter(new CategoryProfileUseCase(provider,
                FavoritesProviderImpl_ProvideFactory.proxyProvide(new FavoritesProviderImpl(), realm),
                ChannelProviderImpl_ProvideFactory.proxyProvide(new ChannelProviderImpl(), realm), locale));
        presenter.attachView(this);
        return presenter;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    private String rows() {
        StringBuilder out = new StringBuilder();
        for (ChannelData ch : profile.getChannels()) out.append(ch.getTitle()).append(ch.isFav() ? "*" : "").append(", ");
        return out.toString();
    }

    private FavoritesItem favorite(String uuid) {
        return realm.getFirstEquals(FavoritesItem.class, "uuid", uuid).toBlocking().single();
    }

    private void toggle(CategoryProfilePresenter presenter, String channelUuid) throws InterruptedException {
        fav = null;
        presenter.toggleFav(TECH, channelUuid);
        await(() -> fav != null);
    }

    @Test
    public void theCategorysChannelsComeMostSubscribedFirstAndTheirFavoritesToggle() throws Exception {
        FavoritesItem saved = new FavoritesItem();
        saved.setUuid("-L0ch05");
        realm.copyToRealm(saved).toBlocking().single();
        CategoryProfilePresenter presenter = presenter(
                CategoryProfileProviderImpl_ProvideFactory.proxyProvide(new CategoryProfileProviderImpl(), realm,
                        component.getDatabaseClient()));

        presenter.init(TECH);
        await(() -> profile != null);
        assertEquals("Technology", profile.getTitle());
        assertEquals("Gadget Lab, Android Dev*, Code Notes, ", rows());

        toggle(presenter, "-L0ch04");
        assertTrue(fav.isFav());
        assertEquals("Code Notes", favorite("-L0ch04").getTitle());
        toggle(presenter, "-L0ch05");
        assertEquals(false, fav.isFav());
        assertNull(favorite("-L0ch05"));

        profile = null;
        presenter.restore(TECH);
        await(() -> profile != null);
        assertEquals("Gadget Lab, Android Dev, Code Notes*, ", rows());

        // a row's tap looks the channel up, for the channel profile
        presenter.getChannel("-L0ch03");
        await(() -> channel != null);
        assertEquals("gadgetlab", channel.getDomain());
    }

    @Test
    public void aFailedLoadShowsTheNetworkError() throws Exception {
        presenter(CategoryProfileProviderIOError_ProvideFactory.proxyProvide(new CategoryProfileProviderIOError(), realm))
                .init(TECH);
        await(() -> state.startsWith("io"));
        assertEquals("io" + CategoryProfilePresenter.GET_PROFILE_REQUEST_CODE, state);
        assertNull(profile);
    }

    @Override public void onGetProfileRequested() { state = "requested"; }
    @Override public void onInitProfile(CategoryProfileData data) { profile = data; }
    @Override public void onRestoreProfile(CategoryProfileData data) { profile = data; }
    @Override public void onToggleFav(FavData favData) { fav = favData; }
    @Override public void onGetChannelSuccess(ChannelDataParcelable data) { channel = data; }
    @Override public void onNetworkIOError(int requestCode) { state = "io" + requestCode; }
    @Override public void onNetworkServerError(int requestCode) { state = "server" + requestCode; }
    @Override public void onUnknownError(int requestCode) { state = "unknown" + requestCode; }
}
