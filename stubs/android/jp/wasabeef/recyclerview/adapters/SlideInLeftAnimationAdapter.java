// Stand-in for jp.wasabeef:recyclerview-animators, which no package registry serves.
package jp.wasabeef.recyclerview.adapters;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Slides each new row in from beyond the left edge of the list.
 */
public class SlideInLeftAnimationAdapter extends AnimationAdapter {

    private RecyclerView list;

    public SlideInLeftAnimationAdapter(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        list = recyclerView;
    }

    @Override
    protected Animator[] getAnimators(View view) {
        // A new row is not laid out yet when it is bound, so the list's width is the distance.
        float from = list != null ? -list.getWidth() : -view.getWidth();
        // The library starts at minus the root view's width; this uses the list's, or else the
        // row's.
        return new Animator[]{ObjectAnimator.ofFloat(view, View.TRANSLATION_X, from, 0f)};
    }

    @Override
    protected void clear(View view) {
        view.setTranslationX(0f);
    }
}
