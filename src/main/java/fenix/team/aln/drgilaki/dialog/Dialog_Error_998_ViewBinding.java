/*
 * Binds Dialog_Error_998 in the same generated style: tvText is assigned from the source view, and
 * tvOk gets a debouncing click listener that calls the target's tvOk. unbind clears both and
 * throws on a second call.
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

public class Dialog_Error_998_ViewBinding implements Unbinder {
  private Dialog_Error_998 target;

  private View tvOkView;

  @UiThread
  public Dialog_Error_998_ViewBinding(Dialog_Error_998 target) {
    // The default source is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Error_998_ViewBinding(final Dialog_Error_998 target, View source) {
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
    Dialog_Error_998 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;

    // Detaching the listener releases its reference to the target.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
