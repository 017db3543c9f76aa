/*
 * Each settings row has a text view and an image view that share one click handler, so both
 * trigger the same action. Injection builds a fresh component per call with a required toolbar
 * configuration. The presenter it supplies performs the language change and reports back through
 * onLanSet. The promotion and history entries go through a child PermissionsFragment keyed by
 * request code, which is removed again before either result is acted on, and the hosting context
 * must implement Listener.
 */
package tech.dravebex.chans.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;

import javax.inject.Inject;

import tech.dravebex.chans.R;
import tech.dravebex.chans.add_channel.AddChannelActivity;
import tech.dravebex.chans.common.fragments.BaseMvpFragment;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.permissions.PermissionsFragment;
import tech.dravebex.chans.promo.view.PromoActivity;
import tech.dravebex.chans.promo_history.PromoHistoryActivity;
import tech.dravebex.common.implementors.toolbar.ToolbarNative;
import tech.dravebex.common.view.dialogs.LanguageDialog;

/**
 * Settings screen: rate, share, support, add channel, language, promote and promotion history
 * actions; a language change recreates the host through Listener, and the two promotion screens
 * open once the storage permission is granted.
 */
public class SettingsFragment extends BaseMvpFragment implements View.OnClickListener,
        LanguageDialog.Listener, SettingsPresenter.View, PermissionsFragment.Listener {

    /**
     * Distinct codes let onPermissionGranted pick the destination activity once the shared
     * permission fragment answers; any other code only removes that fragment.
     */
    public static final int PROMO_ACTIVITY_REQUEST_CODE = 101;
    public static final int HISTORY_ACTIVITY_REQUEST_CODE = 102;

    private static final String RATE_APP_URL =
        "https://play.google.com/store/apps/details?id=tech.dravebex.chans";
    private static final String SUPPORT_CHAN = "ChansTechnicalSupport";

    @Inject
    SettingsPresenter presenter;

    private Listener listener;

    @Override
    protected void attachView() {
        presenter.attachView(this);
    }

    @Override
    protected void detachView() {
        presenter.detachView(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_settings;
    }

    @Override
    protected void injectIntoFragment(AppComponent component) {
      // Builds a new component on each call; toolbarNative and appComponent must be given here
      // because build throws without them, and getContext must be non-null for the colour lookups.
      DaggerSettingsComp.builder()
        .appComponent(component)
        .toolbarNative(new ToolbarNative(
          -1,
          R.string.settings_title,
          1.0f,
          ContextCompat.getColor(getContext(), R.color.toolbar_white),
          ContextCompat.getColor(getContext(), R.color.black)))
        .build().inject(this);
    }

    public static SettingsFragment newInstance() {
        Bundle args = new Bundle();
        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement Listener; that reference is how
        // a language change reaches the host.
        listener = (Listener) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.settings_rate_tv).setOnClickListener(this);
        view.findViewById(R.id.settings_rate_img).setOnClickListener(this);
        view.findViewById(R.id.settings_share_tv).setOnClickListener(this);
        view.findViewById(R.id.settings_share_img).setOnClickListener(this);
        view.findViewById(R.id.settings_support_tv).setOnClickListener(this);
        view.findViewById(R.id.settings_support_img).setOnClickListener(this);
        view.findViewById(R.id.settings_add_channel_tv).setOnClickListener(this);
        view.findViewById(R.id.settings_add_channel_img).setOnClickListener(this);
        view.findViewById(R.id.settings_language_tv).setOnClickListener(this);
        view.findViewById(R.id.settings_language_img).setOnClickListener(this);
        view.findViewById(R.id.settings_promo_tv).setOnClickListener(this);
        view.findViewById(R.id.settings_promo_img).setOnClickListener(this);
        view.findViewById(R.id.settings_history_tv).setOnClickListener(this);
        view.findViewById(R.id.settings_history_img).setOnClickListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment keeps no reference to a host it is no longer attached
        // to.
        listener = null;
    }

    @Override
    public void onClick(View v) {
        // Each case pairs a row's text and image ids, so either view starts the same action.
        switch (v.getId()) {
            case R.id.settings_rate_tv:
            case R.id.settings_rate_img:
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(RATE_APP_URL));
                // resolveActivity returns null when nothing can handle the intent; checking it
                // avoids an ActivityNotFoundException, and in that case the tap does nothing.
                if (i.resolveActivity(getContext().getPackageManager()) != null) {
                    startActivity(i);
                }
                break;
            case R.id.settings_share_tv:
            case R.id.settings_share_img:
                Intent send = new Intent(Intent.ACTION_SEND);
                send.putExtra(Intent.EXTRA_TEXT, "https://t34xy.app.goo.gl/mQs2AeJZZ51Ple813");
                send.setType("text/plain");
                if (send.resolveActivity(getContext().getPackageManager()) != null) {
                    // The chooser lets the user pick the target app each time instead of a
                    // remembered default.
                    startActivity(Intent.createChooser(send, getString(R.string.share_chooser_title)));
                }
                break;
            case R.id.settings_support_tv:
            case R.id.settings_support_img:
                // Tries the app URI first, then the web URL, and shows a message only when neither
                // resolves; with no context the tap is ignored.
                Context context = getContext();
                if (context != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("tg://resolve?domain=" + SUPPORT_CHAN));
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        // No Telegram app installed: fall back to the web link
                        intent.setData(Uri.parse("https://telegram." +
                            "me/" + SUPPORT_CHAN));
                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                            startActivity(intent);
                        } else {
                            showMessage(getString(R.string.no_corresponding_app_on_device));
                        }
                    }
                }
                break;
            case R.id.settings_add_channel_tv:
            case R.id.settings_add_channel_img:
                Intent addChannel = new Intent(getContext(), AddChannelActivity.class);
                startActivity(addChannel);
                break;
            case R.id.settings_language_tv:
            case R.id.settings_language_img:
                // Shown through the child fragment manager; the fragment implements
                // LanguageDialog.Listener, whose three selection callbacks forward a language code
                // to the presenter.
                LanguageDialog.newInstance()
                        .show(getChildFragmentManager(), "LanguageDialog");
                break;
            case R.id.settings_promo_tv:
            case R.id.settings_promo_img:
                // The activity opens only from onPermissionGranted, once PermissionsFragment
                // reports back with this code.
                addPermissionsFragment(PROMO_ACTIVITY_REQUEST_CODE);
                break;
            case R.id.settings_history_tv:
            case R.id.settings_history_img:
                addPermissionsFragment(HISTORY_ACTIVITY_REQUEST_CODE);
                break;
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Removed first so that a later tap can add a new permission fragment; otherwise
        // addPermissionsFragment would find the old one and do nothing.
        removePermissionsFragment();
        switch (requestCode) {
            case PROMO_ACTIVITY_REQUEST_CODE:
                Intent promoIntent = new Intent(getContext(), PromoActivity.class);
                startActivity(promoIntent);
                break;
            case HISTORY_ACTIVITY_REQUEST_CODE:
                Intent historyIntent = new Intent(getContext(), PromoHistoryActivity.class);
                startActivity(historyIntent);
                break;
        }
    }

    @Override
    public void onPermissionDeclined(int requestCode) {
        removePermissionsFragment();
    }

    @Override
    public void onSelectedRu() {
        // Each selection passes a two-letter code to the presenter, which ignores it while an
        // earlier change is still running.
        presenter.setLan("ru");
    }

    @Override
    public void onSelectedEn() {
        presenter.setLan("en");
    }

    @Override
    public void onSelectedFa() {
        presenter.setLan("fa");
    }

    @Override
    public void onUnknownError(int requestCode) {

    }

    @Override
    public void onNetworkServerError(int requestCode) {

    }

    @Override
    public void onNetworkIOError(int requestCode) {

    }

    @Override
    public void onLanSet() {
        // Called by the presenter once the language change has emitted; asks the host to recreate
        // itself.
        listener.recreate();
    }

    private void addPermissionsFragment(int requestCode) {
        // At most one permission fragment exists under TAG, so a request made while one is pending
        // is dropped along with its code. For example, tapping promotion and then history before
        // answering opens only the promotion screen.
        Fragment frag = getChildFragmentManager().findFragmentByTag(PermissionsFragment.TAG);
        if (frag == null) {
            getChildFragmentManager().beginTransaction().add(PermissionsFragment
                    .newInstance(requestCode), PermissionsFragment.TAG).commit();
        }
    }

    private void removePermissionsFragment() {
        // Does nothing when no fragment with TAG is attached, so both permission callbacks can
        // call it unconditionally.
        Fragment frag = getChildFragmentManager().findFragmentByTag(PermissionsFragment.TAG);
        if (frag != null) {
            getChildFragmentManager().beginTransaction().remove(frag).commit();
        }
    }

    /**
     * Implemented by the host context; recreate is invoked after a language change.
     */
    public interface Listener {
        void recreate();
    }
}
