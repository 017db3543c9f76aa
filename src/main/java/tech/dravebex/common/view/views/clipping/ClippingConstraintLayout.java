/*
 * Clips the drawing of a ConstraintLayout to a rectangle whose four corners are all rounded by the
 * default_clipping_radius dimension. Each constructor calls init, which builds the radii and the
 * reusable path and bounds objects once. Each onDraw then reads the canvas clip bounds, copies
 * them into a float rectangle through transformRect, rebuilds the path and clips the canvas before
 * the layout draws.
 */
package tech.dravebex.common.view.views.clipping;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;

import tech.dravebex.common.R;

public class ClippingConstraintLayout extends ConstraintLayout {

    private Path path;
    /**
     * Eight values as x,y radius pairs, in the corner order Path.addRoundRect expects: top-left,
     * top-right, bottom-right, bottom-left.
     */
    private float[] radiusArr;
    private Rect rBounds;
    private RectF rFBounds;

    public ClippingConstraintLayout(Context context) {
        super(context);
        init();
    }

    public ClippingConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClippingConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        path = new Path();
        float radius = getResources().getDimension(R.dimen.default_clipping_radius);
        radiusArr = new float[]{
                radius, radius,//topLeft
                radius, radius,//topRight
                radius, radius,//BottomRight
                radius, radius};//BottomLeft
        rBounds = new Rect();
        rFBounds = new RectF();
    }

    private RectF transformRect() {
        rFBounds.left = rBounds.left;
        rFBounds.top = rBounds.top;
        rFBounds.right = rBounds.right;
        rFBounds.bottom = rBounds.bottom;
        return rFBounds;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.getClipBounds(rBounds);
        // The path is cleared first so that each frame holds one rounded rectangle rather than
        // adding to the previous one.
        path.reset();
        path.addRoundRect(transformRect(), radiusArr, Path.Direction.CCW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
