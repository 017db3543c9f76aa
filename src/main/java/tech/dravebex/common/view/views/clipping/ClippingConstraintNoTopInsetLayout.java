/*
 * Clips a ConstraintLayout to a rectangle rounded only at its two top corners, and forces its top
 * padding to zero. init reads the default_clipping_radius dimension once and builds the reusable
 * path and bounds objects. Each onDraw copies the canvas clip bounds into a float rectangle
 * through transformRect, rebuilds the path and clips before drawing.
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

public class ClippingConstraintNoTopInsetLayout extends ConstraintLayout {

    private Path path;
    private float[] radiusArr;
    private Rect rBounds;
    private RectF rFBounds;

    public ClippingConstraintNoTopInsetLayout(Context context) {
        super(context);
        init();
    }

    public ClippingConstraintNoTopInsetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClippingConstraintNoTopInsetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        path = new Path();
        float radius = getResources().getDimension(R.dimen.default_clipping_radius);
        // Only the top-left and top-right pairs carry the radius. With a radius of 8 the array is
        // {8,8,8,8,0,0,0,0}, which leaves the bottom corners square.
        radiusArr = new float[]{
                radius, radius,//topLeft
                radius, radius,//topRight
                0, 0,//BottomRight
                0, 0};//BottomLeft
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
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This runs before every measure, so any top padding set in XML or elsewhere is dropped,
        // while the left, right and bottom padding are kept.
        setPadding(getPaddingLeft(), 0, getPaddingRight(), getPaddingBottom());
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.getClipBounds(rBounds);
        path.reset();
        path.addRoundRect(transformRect(), radiusArr, Path.Direction.CCW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
