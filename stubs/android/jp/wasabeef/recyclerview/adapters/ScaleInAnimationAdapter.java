// Stand-in for jp.wasabeef:recyclerview-animators, which no package registry serves.
package jp.wasabeef.recyclerview.adapters;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grows each new row from half its size.
 */
public class ScaleInAnimationAdapter extends AnimationAdapter {

    /**
     * Fixed at the library's default; the library also lets a constructor set it.
     */
    private static final float FROM = 0.5f;

    public ScaleInAnimationAdapter(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    protected Animator[] getAnimators(View view) {
        return new Animator[]{
                ObjectAnimator.ofFloat(view, View.SCALE_X, FROM, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, FROM, 1f)
        };
    }

    @Override
    protected void clear(View view) {
        view.setScaleX(1f);
        view.setScaleY(1f);
    }
}
