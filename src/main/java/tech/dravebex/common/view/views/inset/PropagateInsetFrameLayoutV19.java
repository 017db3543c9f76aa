/*
 * Lets window insets pass through this FrameLayout on the legacy fitSystemWindows path without
 * being stopped there.
 */
package tech.dravebex.common.view.views.inset;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PropagateInsetFrameLayoutV19 extends FrameLayout {

    private Rect tempInsets = new Rect();

    public PropagateInsetFrameLayoutV19(Context context) {
        super(context);
    }

    public PropagateInsetFrameLayoutV19(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PropagateInsetFrameLayoutV19(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        // Super works on a copy, so it cannot change the caller's rect. Returning false reports
        // the insets as unconsumed, so dispatch goes on to other views.
        tempInsets.set(insets);
        super.fitSystemWindows(tempInsets);
        return false;
    }

}
