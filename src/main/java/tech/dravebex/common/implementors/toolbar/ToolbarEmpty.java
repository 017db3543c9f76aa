/*
 * Injection module supplying a view-scoped ToolbarImplementor whose methods do nothing, so callers
 * can make every toolbar call when no toolbar views are present.
 */
package tech.dravebex.common.implementors.toolbar;

import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import dagger.Module;
import dagger.Provides;

import tech.dravebex.common.injection.ViewScope;

@Module
public class ToolbarEmpty {

    @ViewScope
    @Provides
    ToolbarImplementor provide() {
        return new ToolbarImplementor() {
            @Override
            public void onCreate(View root) {}

            @Override
            public void onCreate(AppCompatActivity activity) {}

            @Override
            public void setBgAlpha(float alpha) {}

            @Override
            public void setNavClickListener(View.OnClickListener clickListener) {}

            @Override
            public void setIcon(int navIconId) {}

            // Returns null for any id, so a caller using the result must check it.
            @Override
            public MenuItem findMenuItem(int menuResId) {return null;}

            @Override
            public void setMenu(int menuResId) {}
        };
    }
}
