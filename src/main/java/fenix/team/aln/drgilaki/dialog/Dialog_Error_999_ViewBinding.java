/*
 * Wires Dialog_Error_999's views by id. It assigns tvText and routes debounced taps on tvOk to the
 * dialog's tvOk method; unbind later clears both, releasing the activity and the listener.
 */
package fenix.team.aln.drgilaki.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fenix.team.aln.drgilaki.R;

public class Dialog_Error_999_ViewBinding implements Unbinder {
  private Dialog_Error_999 target;

  private View tvOkView;

  @UiThread
  public Dialog_Error_999_ViewBinding(Dialog_Error_999 target) {
    // Searches the whole window's decor view, so both ids must exist in the dialog's inflated
    // layout or the required-view lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Error_999_ViewBinding(final Dialog_Error_999 target, View source) {
    this.target = target;

    View view;
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvOk, "method 'tvOk'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvOk(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_Error_999 target = this.target;
    // Target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;

    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
