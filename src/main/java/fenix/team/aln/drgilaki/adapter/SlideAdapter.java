/*
 * Pages through a list of images in a ViewPager; each page has a zoomable image, an optional
 * caption and a loading indicator. instantiateItem inflates a page and binds the adapter's own
 * fields to that page's views. It then sets the caption and starts a Glide load whose callbacks
 * hide the indicator. The page view is itself the key object the pager keeps: destroyItem removes
 * it, and isViewFromObject compares by identity.
 */
package fenix.team.aln.drgilaki.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.wang.avi.AVLoadingIndicatorView;

import fenix.team.aln.drgilaki.R;
import fenix.team.aln.drgilaki.component.TouchImageView;

import java.util.List;

public class SlideAdapter extends PagerAdapter {
    /**
     * These fields point at the views of whichever page was created last, since each
     * instantiateItem rebinds them.
     */
    @BindView(R.id.image_complete)
    TouchImageView imgHelp;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.pvLoading_view)
    AVLoadingIndicatorView pvLoading_view;
    Context activity;
    List<String> list_img;
    List<String> description;

    public SlideAdapter(Context activity, List<String> list_img, List<String> description) {
        this.activity = activity;
        this.list_img = list_img;
        this.description = description;
    }

    @Override
    public int getCount() {
        // The page count follows the image list only, so captions beyond its length are never
        // shown.
        return list_img.size();
    }


    @Override
    public View instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.touch, container, false);
        ButterKnife.bind(this, view);
        // The fields move on to the next page the pager creates, so the callbacks keep this page's
        // indicator.
        final AVLoadingIndicatorView pvLoading_view = this.pvLoading_view;
        // A null or shorter caption list leaves that page's caption as the layout defines it.
        if (description != null && position < description.size()) {
            tv_description.setText(description.get(position));
        }
        // Images are sized to 800 by 800, cached on disk in all forms, allowed in the memory
        // cache, and shown without a fade.
        Glide.with(activity)
                .load(list_img.get(position))
                .override(800, 800)
                .placeholder(R.drawable.touch_holder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .dontAnimate()
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        pvLoading_view.setVisibility(View.GONE);
                        // Returning false lets Glide go on and set the error drawable on the
                        // target as usual.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        pvLoading_view.setVisibility(View.GONE);

                        // Returning false lets Glide go on and put the loaded image into the
                        // target as usual.
                        return false;
                    }
                })
                .into(imgHelp);

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view is the key object, so a match means the very same instance.
        return view == object;
    }


}
