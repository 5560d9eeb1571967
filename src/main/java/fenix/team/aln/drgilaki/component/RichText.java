/*
 * Keeps two states, collapsed with a four-line limit and expanded without one, and moves between
 * them by animating the layout height from one measured value to the other. expand measures the
 * text twice at the current width to get both heights, and keeps the collapsed one for the next
 * collapse. The expanded and animating flags gate toggle, so calls made during an animation are
 * dropped; at the end of each animation the height returns to wrap-content.
 */
package fenix.team.aln.drgilaki.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Description text of a training or course: HTML from the server, shown collapsed to its first
 * lines until the user expands it. Expanding and collapsing animate the view's height. Its line
 * count stays that of the whole text, which the screens read to hide their "more" button.
 */
public class RichText extends AppCompatTextView {

    /** Lines shown while collapsed: the training page hides "more" for up to four lines. */
    private static final int COLLAPSED_LINES = 4;

    /** Told when the text starts to expand or to collapse. */
    public interface OnExpandListener {
        void onExpand(RichText view);

        void onCollapse(RichText view);
    }

    private OnExpandListener onExpandListener;
    private TimeInterpolator expandInterpolator = new AccelerateDecelerateInterpolator();
    private TimeInterpolator collapseInterpolator = new AccelerateDecelerateInterpolator();
    /**
     * Milliseconds each animation takes, unless setAnimationDuration changes it.
     */
    private long animationDuration = 750L;
    private boolean expanded;
    private boolean animating;
    /**
     * Height with the four-line limit, measured by the last expand; collapse animates back to it.
     */
    private int collapsedHeight;

    public RichText(Context context) {
        this(context, null);
    }

    public RichText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RichText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The limit is set before any text arrives, so a new view starts collapsed.
        setMaxLines(COLLAPSED_LINES);
    }

    /** Shows the HTML text (tags such as b, br and p are rendered). */
    @SuppressWarnings("deprecation")
    public void setRichText(String text) {
        // Html.fromHtml turns the markup into styled spans; the line limit is left alone, so the
        // view keeps its current state.
        setText(Html.fromHtml(text));
    }

    public void setAnimationDuration(long duration) {
        animationDuration = duration;
    }

    /** Sets the interpolator of both animations. */
    public void setInterpolator(TimeInterpolator interpolator) {
        expandInterpolator = interpolator;
        collapseInterpolator = interpolator;
    }

    public void setExpandInterpolator(TimeInterpolator interpolator) {
        expandInterpolator = interpolator;
    }

    public void setCollapseInterpolator(TimeInterpolator interpolator) {
        collapseInterpolator = interpolator;
    }

    public void setOnExpandListener(OnExpandListener listener) {
        onExpandListener = listener;
    }

    /** True from the start of an expansion until the start of the next collapse. */
    public boolean isExpanded() {
        return expanded;
    }

    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    /** Grows to the full text. Ignored while expanded or while an animation runs. */
    public void expand() {
        if (expanded || animating) {
            return;
        }
        animating = true;
        // Both flags are set before the listener runs, so a toggle from inside onExpand is ignored
        // and isExpanded already reads true.
        expanded = true;
        if (onExpandListener != null) {
            onExpandListener.onExpand(this);
        }

        // The width comes from the last layout, so both measurements wrap the text as it is shown;
        // the unspecified height lets the text take all the room it needs.
        int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(widthSpec, heightSpec);
        collapsedHeight = getMeasuredHeight();
        // Lifting the limit first is what lets the second measurement report the height of the
        // full text.
        setMaxLines(Integer.MAX_VALUE);
        measure(widthSpec, heightSpec);
        int expandedHeight = getMeasuredHeight();

        animateHeight(collapsedHeight, expandedHeight, expandInterpolator, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                wrapHeight();
                // The flag is cleared only at the end, so toggle cannot start a second animation
                // over this one.
                animating = false;
            }
        });
    }

    /** Shrinks back to the first lines. Ignored while collapsed or while an animation runs. */
    public void collapse() {
        if (!expanded || animating) {
            return;
        }
        animating = true;
        expanded = false;
        if (onExpandListener != null) {
            onExpandListener.onCollapse(this);
        }

        // Starts from the current measured height, the full text's, and ends at the height saved
        // by the last expand.
        animateHeight(getMeasuredHeight(), collapsedHeight, collapseInterpolator, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The line limit comes back only at the end, so the text stays whole while it
                // shrinks.
                setMaxLines(COLLAPSED_LINES);
                wrapHeight();
                animating = false;
            }
        });
    }

    private void animateHeight(int from, int to, TimeInterpolator interpolator,
                               AnimatorListenerAdapter endListener) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = getLayoutParams();
                // Each frame sets a fixed height and applies it through setLayoutParams, which
                // asks for a new layout at that size.
                params.height = (Integer) animation.getAnimatedValue();
                setLayoutParams(params);
            }
        });
        animator.addListener(endListener);
        animator.setInterpolator(interpolator);
        animator.setDuration(animationDuration);
        animator.start();
    }

    /** After an animation the view follows its text again. */
    private void wrapHeight() {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        setLayoutParams(params);
    }
}
