/*
 * Shows one multi-channel feed post and its channel list, driven by FeedProfileMultiplePresenter.
 * onCreate reads the post's uuid from the intent, binds the views and asks the presenter to load
 * it, fresh or after a recreate; the presenter answers with onGetProfileRequested, then
 * onInitProfile, onRestoreProfile or one of the error callbacks. Taps in the list arrive through
 * the ChannelsListener methods, which pass channel lookups and favorite toggles to the presenter,
 * or hand a subscription off to an outside app.
 */
package tech.dravebex.chans.feed_profile_multiple;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import tech.dravebex.chans.R;
import tech.dravebex.chans.channel_profile.ChannelProfileActivity;
import tech.dravebex.chans.common.activities.BaseMvpActivity;
import tech.dravebex.chans.common.adapter.channels.ChannelsAdapter;
import tech.dravebex.chans.common.adapter.channels.ChannelsListener;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.model.common.ChannelDataParcelable;
import tech.dravebex.chans.common.model.feed.profile_multiple.FavData;
import tech.dravebex.chans.common.model.feed.profile_multiple.FeedProfileMultipleData;
import tech.dravebex.chans.feed_profile_multiple.injection.DaggerFeedProfileMultipleComp;
import tech.dravebex.chans.feed_profile_multiple.injection.FeedProfileMultipleCommon;
import tech.dravebex.common.clients.image.ImageHandler;
import tech.dravebex.common.implementors.toolbar.ToolbarClose;

/**
 * Screen for a feed post with several channels: the post's image, title and description over the
 * list of its channels. Only one of the progress bar, the three error views or the list shows.
 */
public class FeedProfileMultipleActivity extends BaseMvpActivity implements FeedProfileMultiplePresenter.View,
                                                                             ChannelsListener {
  /**
   * Intent extra holding the post's uuid; if a caller leaves it out, profileUuid is null and is
   * still passed to the presenter.
   */
  public static final String FEED_PROFILE_MULTIPLE_UUID_KEY = "feedProfileMultipleUuidKey";

  @Inject
  FeedProfileMultiplePresenter presenter;
  @Inject
  ChannelsAdapter adapter;
  @Inject
  RecyclerView.ItemDecoration decorator;
  @Inject
  ImageHandler imageHandler;

  private String profileUuid;
  private ImageView image;
  private TextView title;
  private TextView description;
  private RecyclerView rv;
  private View bar;
  private View errorCode;
  private View errorIo;
  private View errorUnknown;

  @Override
  protected int getContentResId() {
    return R.layout.activity_feed_profile_multiple;
  }

  @Override
  protected void injectIntoActivity(AppComponent component) {
    // Builds a component around the app component, this activity (given twice to
    // FeedProfileMultipleCommon) and a close-icon toolbar, then fills the @Inject fields above.
    DaggerFeedProfileMultipleComp.builder()
                                 .appComponent(component)
                                 .feedProfileMultipleCommon(new FeedProfileMultipleCommon(this, this))
                                 .toolbarClose(new ToolbarClose(R.drawable.ic_cancel_white_35dp, 0))
                                 .build()
                                 .inject(this);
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
    profileUuid = getIntent().getStringExtra(FEED_PROFILE_MULTIPLE_UUID_KEY);

    toolbarImpl.setNavClickListener(view -> finish());

    image = findViewById(R.id.feed_profile_multiple_image);
    title = findViewById(R.id.feed_profile_multiple_title);
    description = findViewById(R.id.feed_profile_multiple_description);
    rv = findViewById(R.id.feed_profile_multiple_rv);
    rv.setAdapter(adapter);
    rv.addItemDecoration(decorator);

    bar = findViewById(R.id.feed_profile_multiple_bar);
    errorCode = findViewById(R.id.feed_profile_multiple_error_code);
    errorIo = findViewById(R.id.feed_profile_multiple_error_io);
    errorUnknown = findViewById(R.id.feed_profile_multiple_error_unknown);

    // The views must be bound before this point: the presenter calls onGetProfileRequested
    // synchronously, and that touches bar, the error views and rv. A first start loads with init;
    // a recreated activity uses restore.
    if (savedInstanceState == null) {
      presenter.init(profileUuid);
    } else {
      presenter.restore(profileUuid);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    adapter.detachListener();
  }

  @Override
  public void getChannel(String channelId) {
    presenter.getChannel(channelId);
  }

  @Override
  public void toggleFavorite(String channelId) {
    // Passes the post's uuid along with the channel id; the outcome comes back through
    // onToggleFav.
    presenter.toggleFav(profileUuid, channelId);
  }

  @Override
  public void subscribe(String domain) {
    // Tries the tg: app link first so an installed app can take it, then the https web address for
    // a browser, and only shows a message when neither one resolves to an activity on the device.
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse("tg://resolve?domain=" + domain));
    if (intent.resolveActivity(getPackageManager()) != null) {
      startActivity(intent);
    } else {
      intent.setData(Uri.parse("https://telegram.me/" + domain));
      if (intent.resolveActivity(getPackageManager()) != null) {
        startActivity(intent);
      } else {
        showMessage(getString(R.string.no_corresponding_app_on_device));
      }
    }
  }

  @Override
  public void onUnknownError(int requestCode) {
    // Any request code lands here, so a failed favorite toggle or channel lookup also hides the
    // list; only this error also shows a message.
    showError(errorUnknown);
    showMessage(getString(R.string.unknown_error));
  }

  @Override
  public void onNetworkServerError(int requestCode) {
    showError(errorCode);
  }

  @Override
  public void onNetworkIOError(int requestCode) {
    showError(errorIo);
  }

  private void showError(View error) {
    // Picks the shown error by reference, so the argument has to be one of the three error fields;
    // the bar and the list are hidden either way.
    errorUnknown.setVisibility(error == errorUnknown ? View.VISIBLE : View.GONE);
    errorCode.setVisibility(error == errorCode ? View.VISIBLE : View.GONE);
    errorIo.setVisibility(error == errorIo ? View.VISIBLE : View.GONE);
    bar.setVisibility(View.GONE);
    rv.setVisibility(View.GONE);
  }

  @Override
  public void onGetProfileRequested() {
    // Shows only the progress bar while a load runs; image, title and description are never
    // toggled and keep whatever they showed.
    bar.setVisibility(View.VISIBLE);
    errorUnknown.setVisibility(View.GONE);
    errorCode.setVisibility(View.GONE);
    errorIo.setVisibility(View.GONE);
    rv.setVisibility(View.GONE);
  }

  @Override
  public void onInitProfile(FeedProfileMultipleData data) {
    rv.setVisibility(View.VISIBLE);
    bar.setVisibility(View.GONE);
    errorUnknown.setVisibility(View.GONE);
    errorCode.setVisibility(View.GONE);
    errorIo.setVisibility(View.GONE);

    imageHandler.loadFromPathCenterCrop(data.getImage(), image, false);
    title.setText(data.getTitle());
    description.setText(data.getDescription());
    adapter.replaceItems(data.getChannels());
  }

  @Override
  public void onRestoreProfile(FeedProfileMultipleData data) {
    // A restored load is shown exactly like a fresh one.
    onInitProfile(data);
  }

  @Override
  public void onToggleFav(FavData favData) {
    // Only the adapter is told; the list is not reloaded.
    adapter.toggleFav(favData);
  }

  @Override
  public void onGetChannelSuccess(ChannelDataParcelable data) {
    // The extra key is written as a literal here and has to match the key the channel screen
    // reads.
    Intent intent = new Intent(this, ChannelProfileActivity.class)
        .putExtra("channelProfileDataKey", data);
    startActivity(intent);
  }
}
