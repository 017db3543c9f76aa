/*
 * Makes a ConstraintLayout square, sized by its width, and clips its drawing to a rectangle whose
 * four corners are all rounded by the default_clipping_radius dimension. init builds the radii and
 * the reusable path and bounds objects once. onMeasure forces the height to match the width.
 * onDraw copies the canvas clip bounds through transformRect, rebuilds the path and clips before
 * drawing.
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

public class ClippingSquareConstraintLayout extends ConstraintLayout {

    private Path path;
    private float[] radiusArr;
    private Rect rBounds;
    private RectF rFBounds;

    public ClippingSquareConstraintLayout(Context context) {
        super(context);
        init();
    }

    public ClippingSquareConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClippingSquareConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width's size becomes an EXACTLY spec and is passed for both dimensions, so the
        // parent's height spec is ignored. For example, a width spec of AT_MOST 400 gives a 400 by
        // 400 layout.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.getClipBounds(rBounds);
        // Resetting keeps the path limited to the current bounds only.
        path.reset();
        path.addRoundRect(transformRect(), radiusArr, Path.Direction.CCW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
