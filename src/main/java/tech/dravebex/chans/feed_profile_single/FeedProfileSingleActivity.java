/*
 * Shows one feed profile screen. The activity reads a profile id from its launch intent and asks
 * the injected presenter to load it, or to restore it after recreation. The presenter calls back
 * through the View methods, which switch between a progress bar, three error views and the
 * content. Share and favourite clicks go to the presenter, subscribe opens an intent, and adding a
 * review first passes through a permissions fragment and then a review fragment whose result
 * returns to the presenter. The domain used by share, subscribe and review is set only once a
 * profile has been shown.
 */
package tech.dravebex.chans.feed_profile_single;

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
import tech.dravebex.chans.common.activities.BaseMvpActivity;
import tech.dravebex.chans.common.adapter.reviews.AddReviewListener;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.model.common.ChannelData;
import tech.dravebex.chans.common.model.common.ReviewData;
import tech.dravebex.chans.common.model.common.ReviewParcelable;
import tech.dravebex.chans.common.model.feed.profile_single.FeedProfileSingleData;
import tech.dravebex.chans.feed_profile_single.injection.DaggerFeedProfileSingleComp;
import tech.dravebex.chans.feed_profile_single.injection.FeedProfileSingleCommon;
import tech.dravebex.chans.permissions.PermissionsFragment;
import tech.dravebex.chans.reviews.ProfileReviewsAdapter;
import tech.dravebex.chans.view.views.stars.StarsShowHost;
import tech.dravebex.common.clients.image.ImageHandler;
import tech.dravebex.common.implementors.receiver.ReceiverImpl;
import tech.dravebex.common.implementors.toolbar.ToolbarClose;
import tech.dravebex.common.utils.ConvertUtils;

public class FeedProfileSingleActivity extends BaseMvpActivity implements FeedProfileSinglePresenter.View, View.OnClickListener, AddReviewFragment.Listener,
                                                                           AddReviewListener, PermissionsFragment.Listener {
  /**
   * Marks curOffset and maxOffset as not yet computed; the scroll listener replaces them on its
   * first call.
   */
  private static final float DEFAULT_OFFSET = -1f;
  private static final String TAG = "FeedProfileSingleTAG";
  public static final String FEED_PROFILE_SINGLE_UUID_KEY = "feedProfileSingleUuidKey";
  /**
   * Bundle key for the review page saved in onSaveInstanceState and read back in onCreate.
   */
  private static final String LAST_PAGE_KEY = "lastPageKey";

  @Inject
  ProfileReviewsAdapter adapter;
  @Inject
  ImageHandler imageHandler;
  @Inject
  FeedProfileSinglePresenter presenter;

  private String profileUuid;
  private NestedScrollView sv;
  private ImageView image;
  private ImageView avatar;
  private TextView feedTitle;
  private TextView channelTitle;
  private TextView feedDescription;
  private TextView channelDescription;
  private TextView subscribers;
  private View shareBtn;
  private TextView favBtn;
  private View subscribeBtn;
  private View addReview;
  private ViewPager pager;
  private View noReviews;
  private TextView averageRating;
  private TextView category;
  private TextView categoryRating;
  private StarsShowHost starsHost;
  private View errorCode;
  private View errorIo;
  private View errorUnknown;
  private View bar;

  private String domain;
  /**
   * Review page taken from saved state; it is applied in onRestoreProfile, after onInitProfile has
   * set the pager adapter.
   */
  private int lastPage;

  /**
   * Scroll distance in pixels summed from every scroll event since the first one.
   */
  private float curOffset = DEFAULT_OFFSET;
  /**
   * Scroll distance at which the toolbar background becomes fully opaque.
   */
  private float maxOffset = DEFAULT_OFFSET;

  @Override
  protected void attachView() {
    presenter.attachView(this);
  }

  @Override
  protected int getContentResId() {
    return R.layout.activity_feed_profile_single;
  }

  @Override
  protected void detachView() {
    presenter.detachView(this);
  }

  @Override
  protected void injectIntoActivity(AppComponent component) {
    // The white cancel icon given here matches the icon the scroll listener shows while the
    // toolbar is still transparent.
    DaggerFeedProfileSingleComp.builder()
                               .appComponent(component)
                               .feedProfileSingleCommon(new FeedProfileSingleCommon(getSupportFragmentManager(), this))
                               .toolbarClose(new ToolbarClose(R.drawable.ic_cancel_white_35dp, 0))
                               .receiverImpl(new ReceiverImpl(this))
                               .build()
                               .inject(this);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Null when the intent has no such extra; it is passed on to the presenter as is.
    profileUuid = getIntent().getStringExtra(FEED_PROFILE_SINGLE_UUID_KEY);

    toolbarImpl.setNavClickListener(view -> finish());

    sv = findViewById(R.id.feed_profile_single_scroll_view);
    image = findViewById(R.id.feed_profile_single_image);
    avatar = findViewById(R.id.feed_profile_single_avatar);
    feedTitle = findViewById(R.id.feed_profile_single_feed_title);
    channelTitle = findViewById(R.id.feed_profile_single_channel_title);
    feedDescription = findViewById(R.id.feed_profile_single_feed_description);
    channelDescription = findViewById(R.id.feed_profile_single_channel_description);
    subscribers = findViewById(R.id.feed_profile_single_subscribers);
    shareBtn = findViewById(R.id.feed_profile_single_share);
    favBtn = findViewById(R.id.feed_profile_single_fav);
    subscribeBtn = findViewById(R.id.feed_profile_single_subscribe);
    addReview = findViewById(R.id.feed_profile_single_reviews_add_review);

    shareBtn.setOnClickListener(this);
    favBtn.setOnClickListener(this);
    subscribeBtn.setOnClickListener(this);
    addReview.setOnClickListener(this);


    pager = findViewById(R.id.feed_profile_single_reviews_pager);
    noReviews = findViewById(R.id.feed_profile_single_no_reviews);
    averageRating = findViewById(R.id.feed_profile_single_reviews_rating);
    category = findViewById(R.id.feed_profile_single_reviews_category);
    categoryRating = findViewById(R.id.feed_profile_single_reviews_category_rating);
    starsHost = findViewById(R.id.feed_profile_single_reviews_stars_host);

    bar = findViewById(R.id.feed_profile_single_bar);
    errorCode = findViewById(R.id.feed_profile_single_error_code);
    errorIo = findViewById(R.id.feed_profile_single_error_io);
    errorUnknown = findViewById(R.id.feed_profile_single_error_unknown);

    // A fresh start loads the profile; after recreation the presenter restores it and the saved
    // page waits in lastPage until onRestoreProfile.
    if (savedInstanceState == null) {
      presenter.init(profileUuid);
    } else {
      lastPage = savedInstanceState.getInt(LAST_PAGE_KEY);
      presenter.restore(profileUuid);
    }

    // Fades in the toolbar background as the content scrolls under it
    sv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
      // Positive when the content moves up, negative when it moves back down.
      int dy = scrollY - oldScrollY;

      if (curOffset == DEFAULT_OFFSET) {
        curOffset = 0f;
      }

      // Computed on the first scroll: the scroll view's top padding minus the action bar height.
      // For example, a padding of 600px and a bar of 168px give 432px.
      if (maxOffset == DEFAULT_OFFSET) {
        maxOffset = sv.getPaddingTop();
        TypedValue tv = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
          maxOffset = maxOffset - TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }
      }

      // With maxOffset 432, a total scroll of 216px gives alpha 0.5 with the white icon; past
      // 432px the toolbar is opaque with the grey icon.
      curOffset += dy;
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
    // Saves the shown review page so it can be restored after recreation.
    outState.putInt(LAST_PAGE_KEY, pager.getCurrentItem());
  }

  @Override
  public void onClick(View v) {
    int viewId = v.getId();
    if (viewId == R.id.feed_profile_single_share) {
      // The presenter answers through onGetDeepLinkSuccess.
      presenter.getDeepLink(domain);
    } else if (viewId == R.id.feed_profile_single_fav) {
      // The presenter answers through onToggleFav with the new state.
      presenter.toggleFav(profileUuid);
    } else if (viewId == R.id.feed_profile_single_subscribe) {
      // Tries the Telegram app scheme first, then the telegram.me web link, and shows a message if
      // no app can open either.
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
    } else if (viewId == R.id.feed_profile_single_reviews_add_review) {
      // The review form is not opened here; the permissions fragment calls back
      // onPermissionGranted or onPermissionDeclined.
      addPermissionsFragment(AddReviewFragment.REVIEW_FRAGMENT_REQUEST_CODE);
    }
  }


  @Override
  public void popBackStack() {
    // Closes the top back stack entry, such as the review form added in onPermissionGranted.
    getSupportFragmentManager().popBackStack();
  }


  //Listener for add review
  @Override
  public void onReviewAdded(ReviewParcelable revData) {
    // The presenter answers through onAddReviewSuccess with updated rating and reviews.
    presenter.addReview(profileUuid, revData);
  }

  @Override
  public void onPermissionGranted(int requestCode) {
    // The permissions fragment is removed before the form is shown; requestCode is not checked.
    removePermissionsFragment();
    // Adding to the back stack lets the back key or popBackStack close the form.
    getSupportFragmentManager().beginTransaction()
                               .replace(R.id.feed_profile_single_add_review_content, AddReviewFragment.newInstance(domain))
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
    // This handler, the other two error handlers and onGetProfileRequested each show exactly one
    // of the bar and the three error views. They also hide the scroll view, title, description and
    // image.
    errorUnknown.setVisibility(View.VISIBLE);
    bar.setVisibility(View.GONE);
    errorIo.setVisibility(View.GONE);
    errorCode.setVisibility(View.GONE);
    sv.setVisibility(View.GONE);
    feedTitle.setVisibility(View.GONE);
    feedDescription.setVisibility(View.GONE);
    image.setVisibility(View.GONE);

    // Of the error handlers, only this one also shows a message.
    showMessage(getString(R.string.unknown_error));
  }

  @Override
  public void onNetworkServerError(int requestCode) {
    errorCode.setVisibility(View.VISIBLE);
    bar.setVisibility(View.GONE);
    errorIo.setVisibility(View.GONE);
    errorUnknown.setVisibility(View.GONE);
    sv.setVisibility(View.GONE);
    feedTitle.setVisibility(View.GONE);
    feedDescription.setVisibility(View.GONE);
    image.setVisibility(View.GONE);
  }

  @Override
  public void onNetworkIOError(int requestCode) {
    errorIo.setVisibility(View.VISIBLE);
    bar.setVisibility(View.GONE);
    errorUnknown.setVisibility(View.GONE);
    errorCode.setVisibility(View.GONE);
    sv.setVisibility(View.GONE);
    feedTitle.setVisibility(View.GONE);
    feedDescription.setVisibility(View.GONE);
    image.setVisibility(View.GONE);
  }


  @Override
  public void onGetProfileRequested() {
    bar.setVisibility(View.VISIBLE);
    errorIo.setVisibility(View.GONE);
    errorUnknown.setVisibility(View.GONE);
    errorCode.setVisibility(View.GONE);
    sv.setVisibility(View.GONE);
    feedTitle.setVisibility(View.GONE);
    feedDescription.setVisibility(View.GONE);
    image.setVisibility(View.GONE);
  }

  /**
   * Sets profile data to views
   *
   * @param data - {@link FeedProfileSingleData} with data
   */
  @Override
  public void onInitProfile(FeedProfileSingleData data) {
    // Undoes the hiding done by the loading and error handlers before filling in the views.
    ChannelData channel = data.getChannel();
    sv.setVisibility(View.VISIBLE);
    feedTitle.setVisibility(View.VISIBLE);
    feedDescription.setVisibility(View.VISIBLE);
    image.setVisibility(View.VISIBLE);
    bar.setVisibility(View.GONE);
    errorUnknown.setVisibility(View.GONE);
    errorCode.setVisibility(View.GONE);
    errorIo.setVisibility(View.GONE);

    imageHandler.loadRoundImage(channel.getOriginImage(), avatar, false);
    imageHandler.loadFromPathCenterCrop(data.getImage(), image, false);
    feedTitle.setText(data.getFeedTitle());
    channelTitle.setText(channel.getTitle());
    int subs = channel.getSubscribers();
    Resources resources = getResources();
    // The count picks the plural form and also fills the number into the text.
    subscribers.setText(resources.getQuantityString(R.plurals.common_subscribers, subs, subs));
    feedDescription.setText(data.getFeedDescription());
    channelDescription.setText(channel.getDescription());

    if (channel.isFav()) {
      favBtn.setText(getString(R.string.profile_remove_from_fav));
    } else {
      favBtn.setText(getString(R.string.profile_add_to_fav));
    }

    // Kept for the share, subscribe and add review actions.
    domain = channel.getDomain();
    averageRating.setText(String.valueOf(ConvertUtils.roundRating(data.getAverageRating())));
    starsHost.setRating(data.getAverageRating());

    List<ReviewData> reviews = data.getReviews();
    // An empty list hides the pager and shows the no-reviews placeholder.
    if (reviews.size() > 0) {
      pager.setVisibility(View.VISIBLE);
      noReviews.setVisibility(View.GONE);

      adapter.replaceItems(reviews);
      // The adapter is set again after replaceItems so the pager builds its pages from the new
      // list.
      pager.setAdapter(adapter);

    } else {
      pager.setVisibility(View.GONE);
      noReviews.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Sets restored profile data to views and returns to the last shown review page
   *
   * @param data - {@link FeedProfileSingleData} with data
   */
  @Override
  public void onRestoreProfile(FeedProfileSingleData data) {
    onInitProfile(data);
    // Runs after onInitProfile has given the pager its adapter, so the saved page can be selected.
    pager.setCurrentItem(lastPage);
  }

  /**
   * Sets correct fav
   *
   * @param fav - true if isFav
   */
  @Override
  public void onToggleFav(boolean fav) {
    if (fav) {
      favBtn.setText(getString(R.string.profile_remove_from_fav));
    } else {
      favBtn.setText(getString(R.string.profile_add_to_fav));
    }
  }

  /**
   * Updates rating and reviews info, then resets pager to the first page
   *
   * @param data {@link FeedProfileSingleData} with data
   */
  @Override
  public void onAddReviewSuccess(FeedProfileSingleData data) {
    averageRating.setText(String.valueOf(ConvertUtils.roundRating(data.getAverageRating())));
    starsHost.setRating(data.getAverageRating());

    List<ReviewData> reviews = data.getReviews();
    if (reviews.size() > 0) {
      pager.setVisibility(View.VISIBLE);
      noReviews.setVisibility(View.GONE);

      adapter.replaceItems(reviews);
      pager.setAdapter(adapter);

    } else {
      pager.setVisibility(View.GONE);
      noReviews.setVisibility(View.VISIBLE);
    }

    // Always returns to the first page; with no reviews the pager is hidden anyway.
    pager.setCurrentItem(0);

  }

  /**
   * Share provided url
   * @param url - url to share
   */
  @Override
  public void onGetDeepLinkSuccess(String url) {
    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
    sharingIntent.putExtra(Intent.EXTRA_TEXT, url);
    sharingIntent.setType("text/plain");
    // If no app accepts plain text sharing, the click does nothing.
    if (sharingIntent.resolveActivity(getPackageManager()) != null) {
      startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_chooser_title)));
    }
  }
  //End of share

  private void addPermissionsFragment(int requestCode) {
    // Checking by tag keeps repeated taps from adding a second permissions fragment.
    Fragment frag = getSupportFragmentManager().findFragmentByTag(PermissionsFragment.TAG);
    if (frag == null) {
      getSupportFragmentManager().beginTransaction()
                                 .add(PermissionsFragment.newInstance(requestCode), PermissionsFragment.TAG)
                                 .commit();
    }
  }

  private void removePermissionsFragment() {
    // Does nothing when no permissions fragment is attached.
    Fragment frag = getSupportFragmentManager().findFragmentByTag(PermissionsFragment.TAG);
    if (frag != null) {
      getSupportFragmentManager().beginTransaction()
                                 .remove(frag)
                                 .commit();
    }
  }
}
