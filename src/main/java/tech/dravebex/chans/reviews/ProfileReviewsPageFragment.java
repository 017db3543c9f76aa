/*
 * Shows one review: newInstance stores the name, text and rating in the fragment arguments, and
 * onViewCreated reads them back into a name view, a text view and a star host. Injection uses a
 * per-fragment component built from the app component.
 */
package tech.dravebex.chans.reviews;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import javax.inject.Inject;

import tech.dravebex.chans.R;
import tech.dravebex.chans.common.fragments.BaseFragment;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.view.views.stars.StarsShowHost;
import tech.dravebex.common.clients.image.ImageHandler;
import tech.dravebex.common.utils.ConvertUtils;

public class ProfileReviewsPageFragment extends BaseFragment {

    /**
     * These keys tie newInstance to onViewCreated; renaming one side alone breaks the lookup.
     */
    public static final String NAME_KEY = "nameKey";
    public static final String TEXT_KEY = "textKey";
    public static final String RATING_KEY = "ratingKey";

    private TextView name;
    private TextView text;
    private StarsShowHost starsHost;

    /**
     * Package-private so the generated members injector can assign it directly.
     */
    @Inject
    ImageHandler imageHandler;

    @Override
    protected int getContentResId() {
        return R.layout.fragment_channel_profile_reviews_page;
    }

    @Override
    protected void injectIntoFragment(AppComponent appComponent) {
        // Only appComponent is set; build creates the ReceiverEmpty and ToolbarEmpty modules
        // itself.
        DaggerProfileReviewsPageComp.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    /**
     * The values go into the arguments Bundle rather than fields, because Android keeps a
     * fragment's arguments when it recreates the fragment.
     */
    public static ProfileReviewsPageFragment newInstance(String name, String text, float rating) {
        Bundle args = new Bundle();
        args.putString(NAME_KEY, name);
        args.putString(TEXT_KEY, text);
        args.putFloat(RATING_KEY, rating);
        ProfileReviewsPageFragment fragment = new ProfileReviewsPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        name = view.findViewById(R.id.channel_profile_reviews_page_name);
        text = view.findViewById(R.id.channel_profile_reviews_page_text);
        starsHost = view.findViewById(R.id.channel_profile_reviews_page_stars_host);

        // getSimpleString receives the stored name together with the no-name string resource.
        name.setText(ConvertUtils.getSimpleString(getArguments().getString(NAME_KEY), getString(R.string.profile_review_no_name)));
        text.setText(getArguments().getString(TEXT_KEY));
        // If the rating key is absent, getFloat returns 0.
        starsHost.setRating(getArguments().getFloat(RATING_KEY));
    }

}
