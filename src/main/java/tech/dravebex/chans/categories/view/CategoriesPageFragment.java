/*
 * Displays one category page: a title, a cover image and three round logos, all read from the
 * fragment's arguments. Tapping the cover opens CategoryProfileActivity for that category.
 * newInstance stores six strings in the arguments bundle under fixed keys, and onViewCreated reads
 * them back with the same keys and passes the image strings to the injected ImageHandler. The
 * component is built with only the app component set, so the receiver and toolbar come from the
 * builder's default empty modules.
 */
package tech.dravebex.chans.categories.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import tech.dravebex.chans.R;
import tech.dravebex.chans.categories.injection.DaggerCategoriesPageComp;
import tech.dravebex.chans.category_profile.CategoryProfileActivity;
import tech.dravebex.chans.common.fragments.BaseFragment;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.common.clients.image.ImageHandler;

public class CategoriesPageFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Each key must match between newInstance and the reads below; if either side is renamed,
     * getString returns null for that value.
     */
    private static final String CATEGORY_UUID_KEY   = "categoryUuidKey";
    private static final String CATEGORY_TITLE_KEY  = "categoryTitleKey";
    private static final String CATEGORY_IMAGE_KEY  = "categoryImageKey";
    private static final String CATEGORY_LOGO_1_KEY = "categoryLogo1Key";
    private static final String CATEGORY_LOGO_2_KEY = "categoryLogo2Key";
    private static final String CATEGORY_LOGO_3_KEY = "categoryLogo3Key";

    @Inject
    ImageHandler imageHandler;

    @Override
    protected int getContentResId() {
        return R.layout.fragment_categories_page;
    }

    @Override
    protected void injectIntoFragment(AppComponent appComponent) {
        DaggerCategoriesPageComp.builder()
            .appComponent(appComponent)
            .build()
            .inject(this);
    }

    /**
     * Any argument may be null. Bundle stores a null string and returns null when it is read back.
     */
    public static CategoriesPageFragment newInstance(
            String categoryUuid,
            String categoryTitle,
            String categoryImage,
            String categoryLogo1,
            String categoryLogo2,
            String categoryLogo3
    ) {
        Bundle args = new Bundle();

        args.putString(CATEGORY_UUID_KEY  , categoryUuid);
        args.putString(CATEGORY_TITLE_KEY , categoryTitle);
        args.putString(CATEGORY_IMAGE_KEY , categoryImage);
        args.putString(CATEGORY_LOGO_1_KEY, categoryLogo1);
        args.putString(CATEGORY_LOGO_2_KEY, categoryLogo2);
        args.putString(CATEGORY_LOGO_3_KEY, categoryLogo3);

        CategoriesPageFragment fragment = new CategoriesPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((TextView) view.findViewById(R.id.search_categories_page_title))
            .setText(getArguments().getString(CATEGORY_TITLE_KEY));

        // The cover is loaded center-cropped, while the three logos below go through
        // loadRoundImage.
        imageHandler.loadFromPathCenterCrop(
            getArguments().getString(CATEGORY_IMAGE_KEY),
            (ImageView) view.findViewById(R.id.search_categories_page_image),
            false
        );

        imageHandler.loadRoundImage(
            getArguments().getString(CATEGORY_LOGO_1_KEY),
            (ImageView) view.findViewById(R.id.search_categories_page_logo_1),
            false
        );

        imageHandler.loadRoundImage(
            getArguments().getString(CATEGORY_LOGO_2_KEY),
            (ImageView) view.findViewById(R.id.search_categories_page_logo_2),
            false
        );

        imageHandler.loadRoundImage(
            getArguments().getString(CATEGORY_LOGO_3_KEY),
            (ImageView) view.findViewById(R.id.search_categories_page_logo_3),
            false
        );

        // Only the cover gets this listener, so onClick only ever receives this view's id.
        view.findViewById(R.id.search_categories_page_image).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.search_categories_page_image:
                // The category uuid is sent under the profile activity's own extra key. A click
                // arrives only while the fragment is attached, so getContext() has a value here.
                Intent intent = new Intent(getContext(), CategoryProfileActivity.class)
                    .putExtra(
                        CategoryProfileActivity.CATEGORY_PROFILE_UUID_KEY,
                        getArguments().getString(CATEGORY_UUID_KEY)
                    );
                startActivity(intent);
                break;
        }
    }
}
