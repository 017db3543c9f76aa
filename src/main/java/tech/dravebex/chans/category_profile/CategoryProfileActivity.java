/*
 * Shows one category. The presenter loads its profile by the UUID from the launching intent, and
 * the activity renders the cover, title and channel list, reacting to the adapter's channel
 * clicks, favourite toggles and subscribe taps. Presenter callbacks move the screen between a
 * loading state, three error states and the content. A chosen channel is fetched through the
 * presenter and opened in ChannelProfileActivity.
 */
package tech.dravebex.chans.category_profile;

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
import tech.dravebex.chans.category_profile.injection.CategoryProfileCommon;
import tech.dravebex.chans.category_profile.injection.DaggerCategoryProfileComp;
import tech.dravebex.chans.channel_profile.ChannelProfileActivity;
import tech.dravebex.chans.common.activities.BaseMvpActivity;
import tech.dravebex.chans.common.adapter.channels.ChannelsAdapter;
import tech.dravebex.chans.common.adapter.channels.ChannelsListener;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.model.categories.CategoryProfileData;
import tech.dravebex.chans.common.model.common.ChannelDataParcelable;
import tech.dravebex.chans.common.model.feed.profile_multiple.FavData;
import tech.dravebex.common.clients.image.ImageHandler;
import tech.dravebex.common.implementors.toolbar.ToolbarClose;

/**
 * A category's cover and title over the list of its channels. Only one of the progress bar, the
 * three error views or the content is visible at a time.
 */
public class CategoryProfileActivity extends BaseMvpActivity implements CategoryProfilePresenter.View, ChannelsListener {
  /**
   * Intent extra key for the category UUID; a missing extra leaves the UUID null, and that null is
   * then passed to every presenter call that uses it.
   */
  public static final String CATEGORY_PROFILE_UUID_KEY = "categoryProfileUuidKey";

  @Inject
  CategoryProfilePresenter presenter;
  @Inject
  ChannelsAdapter adapter;
  @Inject
  RecyclerView.ItemDecoration decorator;
  @Inject
  ImageHandler imageHandler;

  private String profileUuid;
  private ImageView image;
  private TextView title;
  private RecyclerView rv;
  private View bar;
  private View errorCode;
  private View errorIo;
  private View errorUnknown;

  @Override
  protected void attachView() {
    presenter.attachView(this);
  }

  @Override
  protected int getContentResId() {
    return R.layout.activity_category_profile;
  }

  @Override
  protected void detachView() {
    presenter.detachView(this);
  }

  @Override
  protected void injectIntoActivity(AppComponent component) {
    // Builds the screen's component from the shared app component and two screen modules, then
    // fills the injected fields.
    DaggerCategoryProfileComp.builder()
                             .appComponent(component)
                             .categoryProfileCommon(new CategoryProfileCommon(this, this))
                             .toolbarClose(new ToolbarClose(R.drawable.ic_cancel_white_35dp, 0))
                             .build()
                             .inject(this);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    profileUuid = getIntent().getStringExtra(CATEGORY_PROFILE_UUID_KEY);

    toolbarImpl.setNavClickListener(view -> finish());

    image = findViewById(R.id.category_profile_image);
    title = findViewById(R.id.category_profile_title);
    rv = findViewById(R.id.category_profile_rv);
    rv.setAdapter(adapter);
    rv.addItemDecoration(decorator);
    bar = findViewById(R.id.category_profile_bar);
    errorCode = findViewById(R.id.category_profile_error_code);
    errorIo = findViewById(R.id.category_profile_error_io);
    errorUnknown = findViewById(R.id.category_profile_error_unknown);

    // A fresh start asks for a full load, and a recreated activity takes the presenter's restore
    // path instead; the results arrive through onInitProfile or onRestoreProfile.
    if (savedInstanceState == null) {
      presenter.init(profileUuid);
    } else {
      presenter.restore(profileUuid);
    }
  }

  @Override
  public void getChannel(String uuid) {
    presenter.getChannel(uuid);
  }

  @Override
  public void toggleFavorite(String channelUuid) {
    // The favourite change is scoped to this category's UUID as well as the channel's.
    presenter.toggleFav(profileUuid, channelUuid);
  }

  @Override
  public void subscribe(String domain) {
    // Tries the Telegram app scheme first, falls back to the web address for the same domain, and
    // shows a message only when neither resolves to an installed activity.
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

  /**
   * The request code is not consulted, so every request kind that reports here gets the same
   * full-screen error; only this case also shows a message.
   */
  @Override
  public void onUnknownError(int requestCode) {
    errorUnknown.setVisibility(View.VISIBLE);
    bar.setVisibility(View.GONE);
    errorIo.setVisibility(View.GONE);
    errorCode.setVisibility(View.GONE);
    rv.setVisibility(View.GONE);
    showMessage(getString(R.string.unknown_error));
  }

  @Override
  public void onNetworkServerError(int requestCode) {
    errorCode.setVisibility(View.VISIBLE);
    bar.setVisibility(View.GONE);
    errorIo.setVisibility(View.GONE);
    errorUnknown.setVisibility(View.GONE);
    rv.setVisibility(View.GONE);
  }

  @Override
  public void onNetworkIOError(int requestCode) {
    errorIo.setVisibility(View.VISIBLE);
    bar.setVisibility(View.GONE);
    errorUnknown.setVisibility(View.GONE);
    errorCode.setVisibility(View.GONE);
    rv.setVisibility(View.GONE);
  }

  @Override
  public void onGetProfileRequested() {
    bar.setVisibility(View.VISIBLE);
    errorIo.setVisibility(View.GONE);
    errorUnknown.setVisibility(View.GONE);
    errorCode.setVisibility(View.GONE);
    rv.setVisibility(View.GONE);
  }

  @Override
  public void onInitProfile(CategoryProfileData data) {
    // Showing content hides the progress bar and all three error views; no state ever hides the
    // cover or the title.
    rv.setVisibility(View.VISIBLE);
    bar.setVisibility(View.GONE);
    errorUnknown.setVisibility(View.GONE);
    errorCode.setVisibility(View.GONE);
    errorIo.setVisibility(View.GONE);

    imageHandler.loadFromPathCenterCrop(data.getImage(), image, false);
    title.setText(data.getTitle());
    adapter.replaceItems(data.getChannels());
  }

  @Override
  public void onRestoreProfile(CategoryProfileData data) {
    // A restore renders exactly like a first load; no list position is kept here.
    onInitProfile(data);
  }

  @Override
  public void onToggleFav(FavData favData) {
    adapter.toggleFav(favData);
  }

  @Override
  public void onGetChannelSuccess(ChannelDataParcelable data) {
    // This literal key must match the one ChannelProfileActivity reads its channel from, where it
    // is a private constant.
    Intent intent = new Intent(this, ChannelProfileActivity.class)
        .putExtra("channelProfileDataKey", data);
    startActivity(intent);
  }
}
