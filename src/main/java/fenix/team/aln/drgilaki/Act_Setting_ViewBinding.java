/*
 * Binds Act_Setting's two click targets, the delete row and the back icon, to debounced listeners
 * that pass the clicked view to the activity's handlers. unbind detaches them and may run only
 * once.
 */
package fenix.team.aln.drgilaki;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Act_Setting_ViewBinding implements Unbinder {
  private Act_Setting target;

  private View rlDeleteView;
  private View ivBackView;

  @UiThread
  public Act_Setting_ViewBinding(Act_Setting target) {
    // Looks up views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Setting_ViewBinding(final Act_Setting target, View source) {
    this.target = target;

    View view;
    // The view must exist under the given id, or binding fails with a message naming rl_delete.
    view = Utils.findRequiredView(source, R.id.rl_delete, "method 'rl_delete'");
    rlDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_delete(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClickBack'");
    ivBackView = view;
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
    // Throws when unbind is called again after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed so the views no longer call into the activity.
    rlDeleteView.setOnClickListener(null);
    rlDeleteView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
