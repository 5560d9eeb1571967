// Stand-in for jp.wasabeef:recyclerview-animators, which no package registry serves.
// It keeps only what the app uses: wrapping an adapter and setDuration(int).
package jp.wasabeef.recyclerview.adapters;

import android.animation.Animator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import java.util.List;

/**
 * Wraps another adapter and leaves everything to it, animating each row the first time it is
 * bound. Observers are registered on the wrapped adapter too, so its own notify calls reach the
 * RecyclerView that shows the wrapper.
 */
@SuppressWarnings("unchecked")
public abstract class AnimationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final RecyclerView.Adapter adapter;
    private int duration = 300;
    /** Rows up to this position have been animated once; scrolling back shows them still. */
    private int lastPosition = -1;

    public AnimationAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /** The animators that bring a row's view in. */
    protected abstract Animator[] getAnimators(View view);

    /** Puts a row's view back to its resting state when it is not animated. */
    protected abstract void clear(View view);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
        // Always first-only: the library's setFirstOnly(false), which animates every bind, and its
        // setStartPosition are absent here.
        if (position > lastPosition) {
            for (Animator anim : getAnimators(holder.itemView)) {
                // Fixed to linear, the library's default; the library's setInterpolator is absent
                // here.
                anim.setInterpolator(new LinearInterpolator());
                anim.setDuration(duration).start();
            }
            lastPosition = position;
        } else {
            // Each subclass resets only its own property here, whereas the library's clear resets
            // alpha, scale, translation and rotation together.
            clear(holder.itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Goes through the two-argument form above so partial rebinds reach the wrapped adapter.
        onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
        adapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        adapter.unregisterAdapterDataObserver(observer);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        adapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        adapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        adapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        adapter.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        adapter.onViewRecycled(holder);
        super.onViewRecycled(holder);
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return adapter.onFailedToRecycleView(holder);
    }
}
