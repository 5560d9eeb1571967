/*
 * Binds and releases SlideAdapter's views: the constructor fills the three fields from the given
 * page view, and unbind empties them along with its own reference. Each constructor call serves
 * one page, while unbind clears whatever views the fields hold at that moment.
 */
package fenix.team.aln.drgilaki.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import fenix.team.aln.drgilaki.R;
import fenix.team.aln.drgilaki.component.TouchImageView;

/**
 * Points SlideAdapter's three fields at the views of the page just inflated from layout touch.
 * SlideAdapter binds itself again for every page, so the fields always hold the newest page's
 * views.
 */
public class SlideAdapter_ViewBinding implements Unbinder {
  private SlideAdapter target;

  @UiThread
  public SlideAdapter_ViewBinding(SlideAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the page lacks the id or the view has another type, and the quoted
    // text names the field in that error's message.
    target.imgHelp = Utils.findRequiredViewAsType(source, R.id.image_complete, "field 'imgHelp'", TouchImageView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.pvLoading_view = Utils.findRequiredViewAsType(source, R.id.pvLoading_view, "field 'pvLoading_view'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlideAdapter target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference lets the adapter be collected even while this binding object is still
    // held.
    this.target = null;

    target.imgHelp = null;
    target.tv_description = null;
    target.pvLoading_view = null;
  }
}
