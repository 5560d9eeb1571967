/*
 * Gives Adapter_AllWallet.ItemViewHolder its row views by looking up ids in the row view passed
 * in, and clears them again on unbind.
 */
package fenix.team.aln.drgilaki.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fenix.team.aln.drgilaki.R;

/**
 * Fills the five views of an item_wallet row into the holder. A missing id or a view of another
 * type throws while the holder is built.
 */
public class Adapter_AllWallet$ItemViewHolder_ViewBinding implements Unbinder {
  private Adapter_AllWallet.ItemViewHolder target;

  @UiThread
  public Adapter_AllWallet$ItemViewHolder_ViewBinding(Adapter_AllWallet.ItemViewHolder target,
      View source) {
    // Held so that unbind knows which holder to clear. A null value marks the binding as already
    // released.
    this.target = target;

    // Each view is found inside the row itself, not the window, so every recycled row gets its own
    // views. The quoted name appears in the exception when a lookup fails.
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_AllWallet.ItemViewHolder target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call stops at the check above.
    this.target = null;

    target.ll_main = null;
    target.tvPrice = null;
    target.tvType = null;
    target.tvDescription = null;
    target.tvDate = null;
  }
}
