/*
 * Lets this AppCompatImageView handle window insets on the legacy fitSystemWindows path without
 * consuming them for other views.
 */
package tech.dravebex.common.view.views.inset;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class PropagateInsetImageViewV19 extends AppCompatImageView {

    private Rect tempInsets = new Rect();

    public PropagateInsetImageViewV19(Context context) {
        super(context);
    }

    public PropagateInsetImageViewV19(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PropagateInsetImageViewV19(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        // The reused copy keeps super from altering the caller's insets. Returning false tells the
        // parent they were not consumed, so its other children still receive them.
        tempInsets.set(insets);
        super.fitSystemWindows(tempInsets);
        return false;
    }

}
