/*
 * Wires ProfileReviewsPageFragment's receiver, toolbar implementor and image handler from two
 * local modules and a required AppComponent. The Builder fills in default modules, then the
 * constructor builds the providers once. After that, each inject call pulls from them. Receiver
 * and toolbar values are cached per component; the image handler is fetched from AppComponent on
 * every injection.
 */
package tech.dravebex.chans.reviews;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.common.clients.image.ImageHandler;
import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty_ProvideFactory;
import tech.dravebex.common.implementors.toolbar.ToolbarEmpty;
import tech.dravebex.common.implementors.toolbar.ToolbarEmpty_ProvideFactory;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;

public final class DaggerProfileReviewsPageComp implements ProfileReviewsPageComp {
  /**
   * These three providers are set only in initialize and are then used only to build the members
   * injector.
   */
  private Provider<Receiver> provideProvider;

  private Provider<ToolbarImplementor> provideProvider2;

  private Provider<ImageHandler> getImageHandlerProvider;

  private MembersInjector<ProfileReviewsPageFragment> profileReviewsPageFragmentMembersInjector;

  private DaggerProfileReviewsPageComp(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck.provider caches the first value, so each component instance hands out one
    // Receiver; provideProvider2 does the same for the toolbar.
    this.provideProvider =
        DoubleCheck.provider(ReceiverEmpty_ProvideFactory.create(builder.receiverEmpty));
    this.provideProvider2 =
        DoubleCheck.provider(ToolbarEmpty_ProvideFactory.create(builder.toolbarEmpty));
    // The image handler is not cached here: each get asks AppComponent again and throws
    // NullPointerException if it returns null.
    this.getImageHandlerProvider =
        new Factory<ImageHandler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ImageHandler get() {
            return Preconditions.checkNotNull(
                appComponent.getImageHandler(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The injector keeps these provider objects, so it depends on the three assignments above
    // having run first.
    this.profileReviewsPageFragmentMembersInjector =
        ProfileReviewsPageFragment_MembersInjector.create(
            provideProvider, provideProvider2, getImageHandlerProvider);
  }

  @Override
  public void inject(ProfileReviewsPageFragment fragment) {
    profileReviewsPageFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ReceiverEmpty receiverEmpty;

    private ToolbarEmpty toolbarEmpty;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Missing modules get default instances, but AppComponent has no default, so build throws
     * IllegalStateException until appComponent is set.
     */
    public ProfileReviewsPageComp build() {
      if (receiverEmpty == null) {
        this.receiverEmpty = new ReceiverEmpty();
      }
      if (toolbarEmpty == null) {
        this.toolbarEmpty = new ToolbarEmpty();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProfileReviewsPageComp(this);
    }

    /**
     * Passing null to any setter throws NullPointerException at once instead of falling back to a
     * default.
     */
    public Builder receiverEmpty(ReceiverEmpty receiverEmpty) {
      this.receiverEmpty = Preconditions.checkNotNull(receiverEmpty);
      return this;
    }

    public Builder toolbarEmpty(ToolbarEmpty toolbarEmpty) {
      this.toolbarEmpty = Preconditions.checkNotNull(toolbarEmpty);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
