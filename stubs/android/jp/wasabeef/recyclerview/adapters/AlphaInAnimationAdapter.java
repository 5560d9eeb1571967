// Stand-in for jp.wasabeef:recyclerview-animators, which no package registry serves.
package jp.wasabeef.recyclerview.adapters;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Fades each new row in from transparent.
 */
public class AlphaInAnimationAdapter extends AnimationAdapter {

    public AlphaInAnimationAdapter(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    protected Animator[] getAnimators(View view) {
        return new Animator[]{ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)};
    }

    @Override
    protected void clear(View view) {
        // Only alpha is reset; the library also resets scale and translation.
        view.setAlpha(1f);
    }
}
