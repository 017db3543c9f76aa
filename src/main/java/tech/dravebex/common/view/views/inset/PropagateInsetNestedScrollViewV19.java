/*
 * Lets this NestedScrollView handle window insets on the legacy fitSystemWindows path while
 * passing them on unconsumed.
 */
package tech.dravebex.common.view.views.inset;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class PropagateInsetNestedScrollViewV19 extends NestedScrollView {

    private Rect tempInsets = new Rect();

    public PropagateInsetNestedScrollViewV19(Context context) {
        super(context);
    }

    public PropagateInsetNestedScrollViewV19(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PropagateInsetNestedScrollViewV19(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        // Super, and through it the children, receives a copy, so any changes stay out of the
        // caller's rect. Returning false keeps the parent dispatching the same insets to later
        // views.
        tempInsets.set(insets);
        super.fitSystemWindows(tempInsets);
        return false;
    }

}
