/*
 * Builds the object graph that fills a CategoriesPageFragment's injected fields. The Builder
 * collects a required AppComponent and two optional modules, ReceiverEmpty and ToolbarEmpty.
 * build() fills in the missing modules and passes the builder to the private constructor, which
 * wires every provider once in initialize. inject() then hands the fragment to a members injector
 * that draws a Receiver, a ToolbarImplementor and an ImageHandler from those providers, so build()
 * must run before any inject().
 */
package tech.dravebex.chans.categories.injection;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.categories.view.CategoriesPageFragment;
import tech.dravebex.chans.categories.view.CategoriesPageFragment_MembersInjector;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.common.clients.image.ImageHandler;
import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty_ProvideFactory;
import tech.dravebex.common.implementors.toolbar.ToolbarEmpty;
import tech.dravebex.common.implementors.toolbar.ToolbarEmpty_ProvideFactory;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;

public final class DaggerCategoriesPageComp implements CategoriesPageComp {
  private Provider<Receiver> provideProvider;

  private Provider<ToolbarImplementor> provideProvider2;

  private Provider<ImageHandler> getImageHandlerProvider;

  private MembersInjector<CategoriesPageFragment> categoriesPageFragmentMembersInjector;

  private DaggerCategoriesPageComp(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck memoizes the module's factory, so the receiver is created once per component and
    // every later inject() through this component gets the same instance.
    this.provideProvider =
        DoubleCheck.provider(ReceiverEmpty_ProvideFactory.create(builder.receiverEmpty));

    this.provideProvider2 =
        DoubleCheck.provider(ToolbarEmpty_ProvideFactory.create(builder.toolbarEmpty));

    // This provider is not memoized: each get() asks the AppComponent again, and a null answer
    // fails through checkNotNull.
    this.getImageHandlerProvider =
        new Factory<ImageHandler>() {
          // The AppComponent is read from the builder once, here, so changing the builder after
          // build() does not affect this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ImageHandler get() {
            return Preconditions.checkNotNull(
                appComponent.getImageHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The providers must be passed in the injector's parameter order: receiver, toolbar, then
    // image handler.
    this.categoriesPageFragmentMembersInjector =
        CategoriesPageFragment_MembersInjector.create(
            provideProvider, provideProvider2, getImageHandlerProvider);
  }

  @Override
  public void inject(CategoriesPageFragment categoriesPageFragment) {
    categoriesPageFragmentMembersInjector.injectMembers(categoriesPageFragment);
  }

  public static final class Builder {
    private ReceiverEmpty receiverEmpty;

    private ToolbarEmpty toolbarEmpty;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Only the AppComponent is mandatory. For example, builder().build() with no appComponent(...)
     * call throws IllegalStateException naming that class, while missing modules are simply
     * created fresh.
     */
    public CategoriesPageComp build() {
      if (receiverEmpty == null) {
        this.receiverEmpty = new ReceiverEmpty();
      }
      if (toolbarEmpty == null) {
        this.toolbarEmpty = new ToolbarEmpty();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCategoriesPageComp(this);
    }

    /**
     * Every setter rejects null at once through checkNotNull, so build() can only find a null
     * field for a setter that was never called.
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
