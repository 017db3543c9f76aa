package tech.dravebex.chans.promo_history;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import javax.inject.Inject;

import tech.dravebex.chans.R;
import tech.dravebex.chans.common.activities.BaseMvpActivity;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.model.PromoHistoryItem;
import tech.dravebex.chans.promo_history.adapter.PromoHistoryAdapter;
import tech.dravebex.chans.promo_history.adapter.PromoHistoryListener;
import tech.dravebex.chans.promo_history.injection.DaggerPromoHistoryComp;
import tech.dravebex.chans.promo_history.injection.PromoHistoryCommon;
import tech.dravebex.common.implementors.toolbar.ToolbarNative;

/**
 * The promotions made on this device, built from the kept feed posts; a free "forever" one shows
 * its link, to share or copy.
 */
public class PromoHistoryActivity extends BaseMvpActivity
        implements PromoHistoryPresenter.View, PromoHistoryListener {

    @Inject
    PromoHistoryPresenter presenter;

    @Inject
    PromoHistoryAdapter adapter;

    private View progressBar;

    @Override
    protected int getContentResId() {
        return R.layout.activity_promo_history;
    }

    @Override
    protected void injectIntoActivity(AppComponent component) {
        DaggerPromoHistoryComp.builder()
                .appComponent(component)
                .toolbarNative(new ToolbarNative(
                        R.drawable.ic_arrow_back_black_24dp,
                        R.string.promo_history_title, 1F,
                        ContextCompat.getColor(this, R.color.toolbar_white),
                        ContextCompat.getColor(this, R.color.black)))
                .promoHistoryCommon(new PromoHistoryCommon(
                        this, getResources().getInteger(R.integer.promo_history_max_pendings), this))
                .build().inject(this);
    }

    @Override
    protected void attachView() {
        presenter.attachView(this);
    }

    @Override
    protected void detachView() {
        presenter.detachView(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbarImpl.setNavClickListener(v -> finish());

        progressBar = findViewById(R.id.promo_history_bar);
        ((RecyclerView) findViewById(R.id.promo_history_rv)).setAdapter(adapter);

        // A fresh screen rebuilds the list; a recreated one takes the list kept before.
        if (savedInstanceState == null) {
            presenter.init();
        } else {
            presenter.restore();
        }
    }

    @Override
    public void onShare(String url) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.putExtra(Intent.EXTRA_TEXT, url);
        send.setType("text/plain");
        startActivity(Intent.createChooser(send, getString(R.string.share_chooser_title)));
    }

    @Override
    public void onCopy(String url) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(url, url));
        showMessage(getString(R.string.promo_history_copied));
    }

    @Override
    public void onGetRequested() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetSuccess(List<PromoHistoryItem> items) {
        progressBar.setVisibility(View.GONE);
        adapter.replaceItems(items);
    }

    @Override
    public void onGetErrorNotMounted() {
        progressBar.setVisibility(View.GONE);
        showMessage(getString(R.string.error_not_mounted));
    }

    @Override
    public void onUnknownError(int requestCode) {
        progressBar.setVisibility(View.GONE);
        showMessage(getString(R.string.unknown_error));
    }

    @Override
    public void onNetworkServerError(int requestCode) {
        progressBar.setVisibility(View.GONE);
        showMessage(getString(R.string.code_error));
    }

    @Override
    public void onNetworkIOError(int requestCode) {
        progressBar.setVisibility(View.GONE);
        showMessage(getString(R.string.io_error));
    }
}
