/*
 * Binds the offline-training list screen. The list, the name label and the empty-list label go
 * into Act_Offline_Train's fields, and the back view's debounced listener calls onClickBack with
 * the clicked view. Only the back view is kept here, because unbind() must detach its listener
 * after nulling the three fields.
 */
package fenix.team.aln.drgilaki;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Connects Act_Offline_Train's fields to the views of activity_offline_data and its back view to
 * onClickBack.
 */
public class Act_Offline_Train_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(); nulling it is what makes a second unbind() throw.
   */
  private Act_Offline_Train target;

  private View ivBackOfflineView;

  @UiThread
  public Act_Offline_Train_ViewBinding(Act_Offline_Train target) {
    // Looks views up from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Offline_Train_ViewBinding(final Act_Offline_Train target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvListClass_nomore = Utils.findRequiredViewAsType(source, R.id.tvListClass_nomore, "field 'tvListClass_nomore'", TextView.class);
    // The back view is looked up only as a click target; findRequiredView throws if ivBack_offline
    // is absent from the layout.
    view = Utils.findRequiredView(source, R.id.ivBack_offline, "method 'onClickBack'");
    ivBackOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Offline_Train target = this.target;
    // Throws on a second call instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvName = null;
    target.tvListClass_nomore = null;

    // Detaching the listener drops the view's reference to the activity, which it holds through
    // the anonymous listener.
    ivBackOfflineView.setOnClickListener(null);
    ivBackOfflineView = null;
  }
}
