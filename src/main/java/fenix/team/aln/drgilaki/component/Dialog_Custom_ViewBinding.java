/*
 * Fills the four view fields of a Dialog_Custom by id from the dialog's view tree, and unbind sets
 * them back to null.
 */
package fenix.team.aln.drgilaki.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fenix.team.aln.drgilaki.R;

public class Dialog_Custom_ViewBinding implements Unbinder {
  private Dialog_Custom target;

  @UiThread
  public Dialog_Custom_ViewBinding(Dialog_Custom target) {
    // Searches the window's decor view, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Custom_ViewBinding(Dialog_Custom target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_dialog_ok, "field 'btnOk'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_dialog_cancel, "field 'btnCancel'", Button.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvDialogc_desc, "field 'tvMessage'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvDialogc_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_Custom target = this.target;
    // Unbinding is one-shot: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.btnCancel = null;
    target.tvMessage = null;
    target.tvTitle = null;
  }
}
