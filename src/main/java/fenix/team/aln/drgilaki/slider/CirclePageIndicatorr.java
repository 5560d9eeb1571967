/*
 * Draws one dot per page of a ViewPager, the selected dot filled and the others outlined, and
 * takes the dot count from the pager's adapter. setViewPager registers this view as the pager's
 * page listener, so every page event reaches it first. onPageSelected stores the new index and
 * redraws, and all three callbacks are then forwarded to the listener given through
 * setOnPageChangeListener. Until a pager with an adapter is set, the count is zero, so the view
 * measures only its padding plus one pixel each way and draws nothing.
 */
package fenix.team.aln.drgilaki.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a pager, one per page, with the current page's dot filled. It follows the
 * pager it is given and passes the pager's page events on to the screen's own listener.
 */
public class CirclePageIndicatorr extends View implements ViewPager.OnPageChangeListener {

    private final Paint paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;

    public CirclePageIndicatorr(Context context) {
        this(context, null);
    }

    public CirclePageIndicatorr(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 4 dp in pixels: at a density of 3 it is 12 px, and the outline below is 4
        // px wide.
        radius = 4 * getResources().getDisplayMetrics().density;
        paintFill.setStyle(Paint.Style.FILL);
        paintFill.setColor(Color.WHITE);
        paintStroke.setStyle(Paint.Style.STROKE);
        paintStroke.setStrokeWidth(radius / 3f);
        paintStroke.setColor(Color.WHITE);
    }

    /** Starts following the pager's pages; call it after the pager has its adapter. */
    public void setViewPager(ViewPager view) {
        // Unhooks from an earlier pager so that pager no longer moves currentPage; the new view
        // must not be null, or addOnPageChangeListener throws.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        // The page count may have changed, so the view is measured again and not only redrawn.
        requestLayout();
        invalidate();
    }

    /** The screen's listener, told of every page event the indicator receives. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    private int pageCount() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        // Each dot is 2r wide and each gap is 2r, plus one pixel of slack: with 3 pages and r = 12
        // that is 72 + 48 + 1 = 121 px, plus padding.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius
                + Math.max(0, count - 1) * radius * 2 + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
        // resolveSize lets an exact or at-most size from the parent override this wanted size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) {
            return;
        }
        // Dots are one diameter apart, centred in the view.
        float step = 4 * radius;
        float rowWidth = (count - 1) * step;
        // Centres are 4r apart, so with 3 pages and r = 12 the row spans 96 px between its outer
        // centres; left is the first centre, placed so that the row sits midway between the
        // paddings.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // A stroke is drawn half inside and half outside its path, so shrinking the radius by half
        // the stroke width keeps the outlined dots the same outer size as the filled one.
        float strokeRadius = radius - paintStroke.getStrokeWidth() / 2f;
        for (int i = 0; i < count; i++) {
            float cx = left + i * step;
            if (i == currentPage) {
                canvas.drawCircle(cx, cy, radius, paintFill);
            } else {
                canvas.drawCircle(cx, cy, strokeRadius, paintStroke);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Only a selection moves the filled dot, so it jumps in one step and does not follow a
        // drag.
        currentPage = position;
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
