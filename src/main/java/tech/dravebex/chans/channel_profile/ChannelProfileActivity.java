/*
 * Renders one channel from the parcelable passed by the caller. The presenter loads or restores
 * its profile, and the activity draws the header, the reviews pager and the favourite label,
 * switching between loading, error and content states. Clicks are routed by view id to share,
 * favourite, subscribe or the add-review flow, which goes through a headless permissions fragment
 * before showing AddReviewFragment on the back stack. The current review page survives recreation
 * through the saved state.
 */
package tech.dravebex.chans.channel_profile;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import javax.inject.Inject;

import tech.dravebex.chans.R;
import tech.dravebex.chans.add_review.AddReviewFragment;
import tech.dravebex.chans.channel_profile.injection.ChannelProfileCommon;
import tech.dravebex.chans.channel_profile.injection.DaggerChannelProfileComp;
import tech.dravebex.chans.common.activities.BaseMvpActivity;
import tech.dravebex.chans.common.adapter.reviews.AddReviewListener;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.model.ChannelProfileData;
import tech.dravebex.chans.common.model.common.ChannelDataParcelable;
import tech.dravebex.chans.common.model.common.ReviewData;
import tech.dravebex.chans.common.model.common.ReviewParcelable;
import tech.dravebex.chans.permissions.PermissionsFragment;
import tech.dravebex.chans.reviews.ProfileReviewsAdapter;
import tech.dravebex.chans.view.views.stars.StarsShowHost;
import tech.dravebex.common.clients.image.ImageHandler;
import tech.dravebex.common.implementors.receiver.ReceiverImpl;
import tech.dravebex.common.implementors.toolbar.ToolbarClose;
import tech.dravebex.common.utils.ConvertUtils;

/**
 * Screen for one channel, from the channel in the channelProfileDataKey extra: its image, title,
 * subscribers and description, the reviews pager with the average rating, a favourite toggle, and
 * share, subscribe and add-review actions. The twin of FeedProfileSingleActivity without the post.
 */
public class ChannelProfileActivity extends BaseMvpActivity implements ChannelProfilePresenter.View, View.OnClickListener, AddReviewFragment.Listener,
                                                                        AddReviewListener, PermissionsFragment.Listener {
  /**
   * A sentinel for the two scroll offsets meaning not yet computed; both are filled lazily on the
   * first scroll event, once layout and padding are known.
   */
  private static final float DEFAULT_OFFSET = -1f;
  private static final String CHANNEL_PROFILE_DATA_KEY = "channelProfileDataKey";
  /**
   * Saved-state key for the review page on screen; it is read back into lastPage and applied after
   * the restored profile is drawn.
   */
  private static final String LAST_PAGE_KEY = "lastPageKey";

  @Inject
  ProfileReviewsAdapter adapter;
  @Inject
  ImageHandler imageHandler;
  @Inject
  ChannelProfilePresenter presenter;

  private ChannelDataParcelable channel;
  private NestedScrollView sv;
  private ImageView image;
  private ImageView avatar;
  private TextView title;
  private TextView description;
  private TextView subscribers;
  private TextView favBtn;
  private ViewPager pager;
  private View noReviews;
  private TextView averageRating;
  private StarsShowHost starsHost;
  private View errorCode;
  private View errorIo;
  private View errorUnknown;
  private View bar;

  /**
   * Set only when a profile is drawn; share, subscribe and the add-review fragment all read it
   * from here.
   */
  private String domain;
  private int lastPage;

  /**
   * Running sum of scroll deltas, which tracks the vertical scroll distance from the first event
   * on.
   */
  private float curOffset = DEFAULT_OFFSET;
  /**
   * Scroll distance over which the toolbar fades in: the scroll view's top padding minus the
   * action bar height.
   */
  private float maxOffset = DEFAULT_OFFSET;

  @Override
  protected void attachView() {
    presenter.attachView(this);
  }

  @Override
  protected int getContentResId() {
    return R.layout.activity_channel_profile;
  }

  @Override
  protected void detachView() {
    presenter.detachView(this);
  }

  @Override
  protected void injectIntoActivity(AppComponent component) {
    DaggerChannelProfileComp.builder()
                            .appComponent(component)
                            .channelProfileCommon(new ChannelProfileCommon(getSupportFragmentManager(), this))
                            .toolbarClose(new ToolbarClose(R.drawable.ic_cancel_white_35dp, 0))
                            .receiverImpl(new ReceiverImpl(this))
                            .build()
                            .inject(this);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    channel = getIntent().getParcelableExtra(CHANNEL_PROFILE_DATA_KEY);

    toolbarImpl.setNavClickListener(view -> finish());

    sv = findViewById(R.id.channel_profile_scroll_view);
    image = findViewById(R.id.channel_profile_image);
    avatar = findViewById(R.id.channel_profile_avatar);
    title = findViewById(R.id.channel_profile_title);
    description = findViewById(R.id.channel_profile_description);
    subscribers = findViewById(R.id.channel_profile_subscribers);
    favBtn = findViewById(R.id.channel_profile_fav);

    findViewById(R.id.channel_profile_share).setOnClickListener(this);
    favBtn.setOnClickListener(this);
    findViewById(R.id.channel_profile_subscribe).setOnClickListener(this);
    findViewById(R.id.channel_profile_reviews_add_review).setOnClickListener(this);

    pager = findViewById(R.id.channel_profile_reviews_pager);
    noReviews = findViewById(R.id.channel_profile_no_reviews);
    averageRating = findViewById(R.id.channel_profile_reviews_rating);
    starsHost = findViewById(R.id.channel_profile_reviews_stars_host);

    bar = findViewById(R.id.channel_profile_bar);
    errorCode = findViewById(R.id.channel_profile_error_code);
    errorIo = findViewById(R.id.channel_profile_error_io);
    errorUnknown = findViewById(R.id.channel_profile_error_unknown);

    // lastPage must be read before restore is called, because onRestoreProfile uses it to
    // reposition the pager.
    if (savedInstanceState == null) {
      presenter.init(channel);
    } else {
      lastPage = savedInstanceState.getInt(LAST_PAGE_KEY);
      presenter.restore(channel);
    }

    // Fades in the toolbar background as the content scrolls under it
    sv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
      int dy = scrollY - oldScrollY;

      if (curOffset == DEFAULT_OFFSET) {
        curOffset = 0f;
      }

      if (maxOffset == DEFAULT_OFFSET) {
        maxOffset = sv.getPaddingTop();
        TypedValue tv = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
          // Example: a top padding of 400 px and a 56 dp action bar at density 3 (168 px) give a
          // maxOffset of 232; if the attribute does not resolve, the full padding is used.
          maxOffset = maxOffset - TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }
      }

      curOffset += dy;
      // Past maxOffset the toolbar is fully opaque with the grey close icon; below it the alpha is
      // curOffset/maxOffset with the white icon, so with a maxOffset of 232 a scroll of 116 gives
      // an alpha of 0.5.
      if (curOffset > maxOffset) {
        toolbarImpl.setBgAlpha(1f);
        toolbarImpl.setIcon(R.drawable.ic_cancel_grey_35dp);
      } else {
        toolbarImpl.setBgAlpha(curOffset / maxOffset);
        toolbarImpl.setIcon(R.drawable.ic_cancel_white_35dp);
      }
    });
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Only the pager page is saved; the profile itself comes back through the presenter's restore.
    outState.putInt(LAST_PAGE_KEY, pager.getCurrentItem());
  }

  @Override
  public void onClick(View v) {
    int viewId = v.getId();
    if (viewId == R.id.channel_profile_share) {
      // domain is the value stored by the last drawn profile; the link comes back through
      // onGetDeepLinkSuccess.
      presenter.getDeepLink(domain);
    } else if (viewId == R.id.channel_profile_fav) {
      // The channel UUID comes from the intent extra, not from the loaded profile.
      presenter.toggleFav(channel.getUuid());
    } else if (viewId == R.id.channel_profile_subscribe) {
      // The same app-then-web fallback as on the category screen: the tg scheme first, then the
      // web address, otherwise a message.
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
    } else if (viewId == R.id.channel_profile_reviews_add_review) {
      // The review form opens only after the permissions fragment reports back through
      // onPermissionGranted or onPermissionDeclined.
      addPermissionsFragment(AddReviewFragment.REVIEW_FRAGMENT_REQUEST_CODE);
    }
  }

  @Override
  public void popBackStack() {
    getSupportFragmentManager().popBackStack();
  }

  //Listener for add review
  @Override
  public void onReviewAdded(ReviewParcelable revData) {
    // Posts the review for the channel from the intent extra.
    presenter.addReview(channel.getUuid(), revData);
  }

  @Override
  public void onPermissionGranted(int requestCode) {
    // The permissions fragment is removed first in both outcomes, so a later tap can add a new
    // one. The form goes into the add-review container and onto the back stack, so popping the
    // stack closes it.
    removePermissionsFragment();
    getSupportFragmentManager().beginTransaction()
                               .replace(R.id.channel_profile_add_review_content, AddReviewFragment.newInstance(domain))
                               .addToBackStack(null)
                               .commit();
  }

  @Override
  public void onPermissionDeclined(int requestCode) {
    removePermissionsFragment();
  }
  //End of listener

  @Override
  public void onUnknownError(int requestCode) {
    // The request code is not consulted: whatever request reports an error here replaces the
    // screen with the matching error view.
    showOnly(errorUnknown);
    showMessage(getString(R.string.unknown_error));
  }

  @Override
  public void onNetworkServerError(int requestCode) {
    showOnly(errorCode);
  }

  @Override
  public void onNetworkIOError(int requestCode) {
    showOnly(errorIo);
  }

  @Override
  public void onGetProfileRequested() {
    showOnly(bar);
  }

  /**
   * Shows one of the progress bar and the error views and hides the content.
   */
  private void showOnly(View shown) {
    // Both the scroll view and the header image are hidden, and onInitProfile shows both again.
    for (View view : new View[]{bar, errorIo, errorUnknown, errorCode}) {
      view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
    }
    sv.setVisibility(View.GONE);
    image.setVisibility(View.GONE);
  }

  @Override
  public void onInitProfile(ChannelProfileData data) {
    sv.setVisibility(View.VISIBLE);
    image.setVisibility(View.VISIBLE);
    bar.setVisibility(View.GONE);
    errorUnknown.setVisibility(View.GONE);
    errorCode.setVisibility(View.GONE);
    errorIo.setVisibility(View.GONE);

    imageHandler.loadFromPathCenterCrop(data.getOriginImage(), image, false);
    imageHandler.loadRoundImage(data.getSmallImage(), avatar, false);
    title.setText(data.getTitle());
    int subs = data.getSubscribers();
    Resources resources = getResources();
    // The plural form is chosen by the count, and the count is also the format argument, so counts
    // such as 1 and 5 may pick different wordings, each showing its own number.
    subscribers.setText(resources.getQuantityString(R.plurals.common_subscribers, subs, subs));
    description.setText(data.getDescription());
    onToggleFav(data.isFav());

    domain = data.getDomain();
    showReviews(data);
  }

  @Override
  public void onRestoreProfile(ChannelProfileData data) {
    onInitProfile(data);
    // Must follow onInitProfile, which sets the pager's adapter; before that there are no pages to
    // move to.
    pager.setCurrentItem(lastPage);
  }

  @Override
  public void onToggleFav(boolean fav) {
    if (fav) {
      favBtn.setText(getString(R.string.profile_remove_from_fav));
    } else {
      favBtn.setText(getString(R.string.profile_add_to_fav));
    }
  }

  @Override
  public void onAddReviewSuccess(ChannelProfileData data) {
    showReviews(data);
    pager.setCurrentItem(0);
  }

  private void showReviews(ChannelProfileData data) {
    // The label shows the rounded average, while the stars get the unrounded value.
    averageRating.setText(String.valueOf(ConvertUtils.roundRating(data.getAverageRating())));
    starsHost.setRating(data.getAverageRating());

    List<ReviewData> reviews = data.getReviews();
    if (reviews.size() > 0) {
      pager.setVisibility(View.VISIBLE);
      noReviews.setVisibility(View.GONE);

      // Items are replaced before the adapter is set again, so the pager rebuilds its pages from
      // the new list; with an empty list the adapter is left as it was and the pager is only
      // hidden.
      adapter.replaceItems(reviews);
      pager.setAdapter(adapter);
    } else {
      pager.setVisibility(View.GONE);
      noReviews.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onGetDeepLinkSuccess(String url) {
    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
    sharingIntent.putExtra(Intent.EXTRA_TEXT, url);
    sharingIntent.setType("text/plain");
    // If no app can take plain-text shares, nothing is shown and no message appears.
    if (sharingIntent.resolveActivity(getPackageManager()) != null) {
      startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_chooser_title)));
    }
  }

  private void addPermissionsFragment(int requestCode) {
    // Adds the tagged permissions fragment, with no container, only when the manager holds none
    // under that tag.
    Fragment frag = getSupportFragmentManager().findFragmentByTag(PermissionsFragment.TAG);
    if (frag == null) {
      getSupportFragmentManager().beginTransaction()
                                 .add(PermissionsFragment.newInstance(requestCode), PermissionsFragment.TAG)
                                 .commit();
    }
  }

  private void removePermissionsFragment() {
    Fragment frag = getSupportFragmentManager().findFragmentByTag(PermissionsFragment.TAG);
    if (frag != null) {
      getSupportFragmentManager().beginTransaction()
                                 .remove(frag)
                                 .commit();
    }
  }
}
