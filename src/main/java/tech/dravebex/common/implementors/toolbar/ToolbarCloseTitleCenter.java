/*
 * Injection module whose view-scoped ToolbarImplementor controls a navigation image button and a
 * title text view, both found by fixed layout ids. One onCreate overload, on a root view or an
 * activity, must run first, since it stores both views, sets the starting icon and fills the
 * title; the other methods use the stored views. setBgAlpha and both menu methods throw
 * RuntimeException.
 */
package tech.dravebex.common.implementors.toolbar;

import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dagger.Module;
import dagger.Provides;

import tech.dravebex.common.R;
import tech.dravebex.common.injection.ViewScope;

/**
 * Тулбар с кнопкой закрытия
 */

@Module
public class ToolbarCloseTitleCenter {

    private int toolbarNavId = R.id.toolbar_nav_btn;
    private int toolbarTitleId = R.id.toolbar_title;

    private int navIconId;
    /**
     * Resource id of the title string, passed to setText at onCreate.
     */
    private int titleResId;

    public ToolbarCloseTitleCenter(int navIconId, int titleResId) {
        this.navIconId = navIconId;
        this.titleResId = titleResId;
    }

    @ViewScope
    @Provides
    ToolbarImplementor provide() {
        return new ToolbarImplementor() {

            private ImageView toolbarNav;
            private TextView toolbarTitle;

            @Override
            public void onCreate(View root) {
                // The casts fail with ClassCastException if those ids name views of other types.
                init((ImageView) root.findViewById(toolbarNavId), (TextView) root.findViewById(toolbarTitleId));
            }

            @Override
            public void onCreate(AppCompatActivity activity) {
                init((ImageView) activity.findViewById(toolbarNavId), (TextView) activity.findViewById(toolbarTitleId));
            }

            @Override
            public void setBgAlpha(float alpha) {
                throw new RuntimeException("This toolbar implementation can not have background");
            }

            @Override
            public void setNavClickListener(View.OnClickListener clickListener) {
                toolbarNav.setOnClickListener(clickListener);
            }

            @Override
            public void setIcon(int navIconId) {
                // navIconId lives on the module, so every implementor it provides shares it; an id
                // equal to the stored one leaves the image alone, for example a repeat of the
                // starting icon.
                if (ToolbarCloseTitleCenter.this.navIconId != navIconId) {
                    toolbarNav.setImageResource(navIconId);
                    ToolbarCloseTitleCenter.this.navIconId = navIconId;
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

            private void init(ImageView toolbarNav, TextView toolbarTitle) {
                this.toolbarNav = toolbarNav;
                this.toolbarNav.setImageResource(navIconId);
                this.toolbarTitle = toolbarTitle;
                // setText(int) reads titleResId as a string resource id, not as a number to print.
                this.toolbarTitle.setText(titleResId);
            }
        };
    }
}
