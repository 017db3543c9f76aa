/*
 * Injection module whose view-scoped ToolbarImplementor controls a support-library Toolbar with a
 * title view and a separate background view, found by fixed layout ids. One onCreate overload must
 * run first: it stores the Toolbar, applies the navigation icon, title text and title colour, then
 * sets the background alpha and colour. Navigation clicks, icons and menus go through the
 * Toolbar's own API.
 */
package tech.dravebex.common.implementors.toolbar;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import dagger.Module;
import dagger.Provides;

import tech.dravebex.common.R;
import tech.dravebex.common.injection.ViewScope;

@Module
public class ToolbarNative {

    /**
     * A value of -1 in toolbarId, toolbarBgId or titleId makes onCreate skip that view; as set
     * here none is -1.
     */
    private int toolbarId = R.id.toolbar;
    private int titleId;
    private int toolbarBgId = R.id.toolbar_background;

    /**
     * A value of -1 in navIconId or titleStringId leaves the Toolbar's icon or the title text
     * untouched at onCreate.
     */
    private int navIconId;
    private float bgAlpha;
    private int bgColor;
    private int titleStringId;
    /**
     * Applied to the title view even when titleStringId is -1.
     */
    private int titleTextColor;

    public ToolbarNative(int navIconId, int titleStringId, float bgAlpha, int bgColor, int titleTextColor) {
        this.navIconId = navIconId;
        this.titleId = R.id.toolbar_title;

        this.titleStringId = titleStringId;
        this.titleTextColor = titleTextColor;
        this.bgAlpha = bgAlpha;
        this.bgColor = bgColor;
    }

    @ViewScope
    @Provides
    ToolbarImplementor provide() {
        return new ToolbarImplementor() {

            private Toolbar toolbar;
            private TextView toolbarTitle;
            private View toolbarBg;

            @Override
            public void onCreate(View root) {
                if (toolbarId != -1) initToolbar(root.findViewById(toolbarId));
                if (toolbarBgId != -1) initToolbarBg(root.findViewById(toolbarBgId));
            }

            @Override
            public void onCreate(AppCompatActivity activity) {
                if (toolbarId != -1) initToolbar(activity.findViewById(toolbarId));
                if (toolbarBgId != -1) initToolbarBg(activity.findViewById(toolbarBgId));
            }

            @Override
            public void setBgAlpha(float alpha) {
                if (toolbarBg != null) toolbarBg.setAlpha(alpha);
            }

            @Override
            public void setNavClickListener(View.OnClickListener clickListener) {
                toolbar.setNavigationOnClickListener(clickListener);
            }

            @Override
            public void setIcon(int navIconId) {
                // navIconId lives on the module, so every implementor it provides shares it; after
                // setIcon(A), a second setIcon(A) leaves the Toolbar alone.
                if (ToolbarNative.this.navIconId != navIconId) {
                    toolbar.setNavigationIcon(navIconId);
                    ToolbarNative.this.navIconId = navIconId;
                }
            }

            @Override
            public MenuItem findMenuItem(int menuResId) {
                // Sees only items already inflated into the Toolbar, for example by setMenu; an
                // unknown id gives null.
                return toolbar.getMenu().findItem(menuResId);
            }

            @Override
            public void setMenu(int menuResId) {
                toolbar.inflateMenu(menuResId);
            }

            private void initToolbar(View toolbar) {
                // The cast fails with ClassCastException unless the toolbar id names a support
                // Toolbar.
                this.toolbar = (Toolbar) toolbar;
                if (navIconId != -1) this.toolbar.setNavigationIcon(navIconId);
                if (titleId != -1) {
                    toolbarTitle = this.toolbar.findViewById(titleId);
                    if (titleStringId != -1) {
                        toolbarTitle.setText(titleStringId);
                    }
                    toolbarTitle.setTextColor(titleTextColor);
                }
            }

            private void initToolbarBg(View toolbarBg) {
                this.toolbarBg = toolbarBg;
                this.toolbarBg.setAlpha(bgAlpha);
                this.toolbarBg.setBackgroundColor(bgColor);
            }
        };
    }
}
