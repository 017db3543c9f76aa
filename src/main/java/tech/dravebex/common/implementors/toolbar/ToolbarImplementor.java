/*
 * An onCreate overload binds a variant to views under a root or in an activity; the icon, click,
 * alpha and menu calls that follow act on those views.
 */
package tech.dravebex.common.implementors.toolbar;

import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

/**
 * Общий интерфейс для работы с тулбаром
 */

public interface ToolbarImplementor {
    void onCreate(View root);

    void onCreate(AppCompatActivity activity);

    void setBgAlpha(float alpha);

    void setNavClickListener(View.OnClickListener clickListener);

    void setIcon(int navIconId);

    MenuItem findMenuItem(int menuResId);

    void setMenu(int menuResId);
}
