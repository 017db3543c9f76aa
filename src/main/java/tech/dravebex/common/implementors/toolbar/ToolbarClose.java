/*
 * Injection module whose view-scoped ToolbarImplementor controls a toolbar with an image
 * navigation button and a background view, found by fixed layout ids. One onCreate overload must
 * run first: it looks up the views, sets the starting icon and applies the starting background
 * alpha, and the remaining methods act on what it found. Both menu methods throw RuntimeException.
 */
package tech.dravebex.common.implementors.toolbar;

import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import dagger.Module;
import dagger.Provides;

import tech.dravebex.common.R;
import tech.dravebex.common.injection.ViewScope;

/**
 * Тулбар с кнопкой закрытия
 */

@Module
public class ToolbarClose {

    /**
     * A value of -1 makes onCreate skip that lookup; as set here none is -1.
     */
    private int toolbarId = R.id.toolbar;
    private int toolbarNavId = R.id.toolbar_nav_btn;
    private int toolbarBgId = R.id.toolbar_background;

    /**
     * navIconId is shared by every implementor this module provides, and setIcon overwrites it
     * with the icon last applied.
     */
    private int navIconId;
    private float bgAlpha;

    public ToolbarClose(int navIconId, float bgAlpha) {
        this.navIconId = navIconId;
        this.bgAlpha = bgAlpha;
    }

    @ViewScope
    @Provides
    ToolbarImplementor provide() {
        return new ToolbarImplementor() {

            private ImageView toolbarNav;
            private View toolbarBg;

            @Override
            public void onCreate(View root) {
                // Both views are searched for under the given root, so they must lie inside it.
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
                toolbarNav.setOnClickListener(clickListener);
            }

            @Override
            public void setIcon(int navIconId) {
                // Reloads only on a change: after setIcon(X), a second setIcon(X) does nothing.
                if (ToolbarClose.this.navIconId != navIconId) {
                    toolbarNav.setImageResource(navIconId);
                    ToolbarClose.this.navIconId = navIconId;
                }
            }

            @Override
            public MenuItem findMenuItem(int menuResId) {
                throw new RuntimeException("Close toolbar implementation can not have a menu");
            }

            @Override
            public void setMenu(int menuResId) {
                throw new RuntimeException("Close toolbar implementation can not have a menu");
            }

            private void initToolbar(View toolbar) {
                // The nav button is searched for inside the toolbar view, not the whole root.
                toolbarNav = toolbar.findViewById(toolbarNavId);
                toolbarNav.setImageResource(navIconId);
            }

            private void initToolbarBg(View toolbarBg) {
                this.toolbarBg = toolbarBg;
                this.toolbarBg.setAlpha(bgAlpha);
            }
        };
    }
}
