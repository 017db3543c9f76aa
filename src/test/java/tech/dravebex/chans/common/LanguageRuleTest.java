/*
 * Checks the locale rules through a LocaleProvider built by the generated factory on the
 * component's preferences. processLang maps a device language to one the catalogue has, and
 * SetLocaleUseCase keeps a stored language over later calls.
 */
package tech.dravebex.chans.common;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tech.dravebex.chans.common.provider.locale.LocaleProvider;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl_ProvideFactory;
import tech.dravebex.chans.main.usecase.SetLocaleUseCase;

@RunWith(RobolectricTestRunner.class)
public class LanguageRuleTest {
    private LocaleProvider localeProvider;

    @Before
    public void setUp() {
        Chans app = (Chans) RuntimeEnvironment.getApplication();
        localeProvider = LocaleProviderImpl_ProvideFactory.proxyProvide(
                new LocaleProviderImpl(), app.getComponent().getPreferences());
    }

    @Test
    public void deviceLanguagesMapToTheCatalogueLanguages() {
        // ru, kz, by and ua all fold into ru; fa stays itself, and other codes such as de become
        // en.
        for (String lang : new String[]{"ru", "kz", "by", "ua"}) {
            assertEquals("ru", localeProvider.processLang(lang).toBlocking().single());
        }
        assertEquals("fa", localeProvider.processLang("fa").toBlocking().single());
        assertEquals("en", localeProvider.processLang("de").toBlocking().single());
        assertEquals("en", localeProvider.processLang("en").toBlocking().single());
    }

    @Test
    public void theSavedLanguageWinsOverTheDevicesOne() {
        SetLocaleUseCase useCase = new SetLocaleUseCase(localeProvider);
        // The first call stores ru, from ua. The second asks for fa and still gets ru, so a saved
        // language is not replaced.
        assertEquals("ru", useCase.setLang("ua").toBlocking().single());
        assertEquals("ru", useCase.setLang("fa").toBlocking().single());
        assertEquals("ru", localeProvider.getLang().toBlocking().single());
    }
}
