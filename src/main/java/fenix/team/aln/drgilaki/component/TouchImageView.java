/*
 * Draws the picture through one Matrix that three paths change: fit resets it to the fitted,
 * centred state, the scale detector scales it about the fingers' focus, and one-finger moves
 * translate it. After every scale or move, keepInside corrects the translation. zoom tracks the
 * scale relative to the fitted one, so panning and the swipe hand-off can test it.
 */
package fenix.team.aln.drgilaki.component;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Full-screen picture the user can zoom with two fingers (up to four times) and move with one
 * finger while zoomed. The picture starts fitted and centred; while it is not zoomed, or is at an
 * edge, horizontal swipes go to the pager that holds it.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;

    private final Matrix matrix = new Matrix();
    private final float[] values = new float[9];
    private final PointF last = new PointF();
    private ScaleGestureDetector scaleDetector;
    /** Zoom on top of the fitted size: 1 is fitted. */
    private float zoom = 1f;
    private boolean dragging;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Example: at zoom 3.5 a pinch factor of 1.5 would give 5.25, which is clamped to
                // 4, so the matrix gets 4 / 3.5, about 1.14, and matrix and zoom stay in step.
                float newZoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
                factor = newZoom / zoom;
                zoom = newZoom;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInside();
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first; panning below stays off while it reports a pinch in
        // progress.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                dragging = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging && !scaleDetector.isInProgress() && zoom > 1f) {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    keepInside();
                    setImageMatrix(matrix);
                }
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting any finger ends panning, and the remaining finger pans again only after
                // a fresh ACTION_DOWN, so the end of a pinch does not drag the picture.
                dragging = false;
                break;
        }
        // Claiming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    /** Lets a pager know whether a swipe moves the picture rather than the page. */
    @Override
    public boolean canScrollHorizontally(int direction) {
        Drawable d = getDrawable();
        if (d == null || zoom <= 1f) {
            return false;
        }
        matrix.getValues(values);
        float x = values[Matrix.MTRANS_X];
        float width = d.getIntrinsicWidth() * values[Matrix.MSCALE_X];
        if (width <= getWidth()) {
            return false;
        }
        // direction < 0 asks whether content is hidden past the left edge, otherwise past the
        // right edge; the 1-pixel slack counts an edge within a pixel as reached, so the pager
        // gets the swipe there.
        return direction < 0 ? x < -1f : x + width > getWidth() + 1f;
    }

    /** Scales the picture to fit the view and centres it, forgetting any zoom. */
    private void fit() {
        Drawable d = getDrawable();
        // fit runs both on a new drawable and on a size change, and returns until both sizes are
        // known, so the later of the two does the fitting; a call made while the view is still
        // being constructed also returns here.
        if (d == null || getWidth() == 0 || getHeight() == 0
                || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // Example: a 2000 x 1000 picture in a 1080 x 1920 view gets scale min(0.54, 1.92) = 0.54
        // and size 1080 x 540, and is moved down by (1920 - 540) / 2 = 690.
        float scale = Math.min((float) getWidth() / d.getIntrinsicWidth(),
                (float) getHeight() / d.getIntrinsicHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - d.getIntrinsicWidth() * scale) / 2f,
                (getHeight() - d.getIntrinsicHeight() * scale) / 2f);
        zoom = 1f;
        setImageMatrix(matrix);
    }

    /** Keeps the picture's edges from moving inward past the view's, and centres a smaller side. */
    private void keepInside() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        matrix.getValues(values);
        float width = d.getIntrinsicWidth() * values[Matrix.MSCALE_X];
        float height = d.getIntrinsicHeight() * values[Matrix.MSCALE_Y];
        float dx = correction(values[Matrix.MTRANS_X], width, getWidth());
        float dy = correction(values[Matrix.MTRANS_Y], height, getHeight());
        matrix.postTranslate(dx, dy);
    }

    private static float correction(float offset, float content, float view) {
        if (content <= view) {
            // A side no larger than the view is centred: content 800 in a view of 1000 at offset
            // 50 moves by 50, to offset 100.
            return (view - content) / 2f - offset;
        }
        if (offset > 0) {
            return -offset;
        }
        if (offset + content < view) {
            // Content 2000 at offset -1200 ends at 800, so it moves 200 to the right to bring its
            // right edge to the view's.
            return view - (offset + content);
        }
        return 0f;
    }
}
