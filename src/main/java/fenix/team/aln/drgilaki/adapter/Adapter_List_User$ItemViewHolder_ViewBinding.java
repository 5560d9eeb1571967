/*
 * Wires the two text views of a user row holder to their views in the inflated row, and later
 * clears them. The constructor looks up each view by id. unbind drops the holder reference before
 * it nulls both fields, so the binding can be cleared only once.
 */
package fenix.team.aln.drgilaki.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fenix.team.aln.drgilaki.R;

public class Adapter_List_User$ItemViewHolder_ViewBinding implements Unbinder {
  private Adapter_List_User.ItemViewHolder target;

  @UiThread
  public Adapter_List_User$ItemViewHolder_ViewBinding(Adapter_List_User.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the row has no view with that id or the
    // view is not a TextView.
    target.tv_phoneuser = Utils.findRequiredViewAsType(source, R.id.tv_phoneuser, "field 'tv_phoneuser'", TextView.class);
    target.tv_nameuser = Utils.findRequiredViewAsType(source, R.id.tv_nameuser, "field 'tv_nameuser'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_List_User.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phoneuser = null;
    target.tv_nameuser = null;
  }
}
