/*
 * Gives Adapter_List_PlayerFile.ItemViewHolder the row's layout, icon, name and duration views by
 * looking up ids in the row, and clears them on unbind.
 */
package fenix.team.aln.drgilaki.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fenix.team.aln.drgilaki.R;

/**
 * Fills the four views of an item_player_file row into the holder. A missing id or a view of
 * another type throws while the holder is built.
 */
public class Adapter_List_PlayerFile$ItemViewHolder_ViewBinding implements Unbinder {
  private Adapter_List_PlayerFile.ItemViewHolder target;

  @UiThread
  public Adapter_List_PlayerFile$ItemViewHolder_ViewBinding(Adapter_List_PlayerFile.ItemViewHolder target,
      View source) {
    // Stays set until unbind. Once it is null, a second unbind throws.
    this.target = target;

    // Lookups search only inside the given row, so each holder gets its own views. The quoted
    // field name ends up in the exception text when a lookup fails.
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.tvNameFile = Utils.findRequiredViewAsType(source, R.id.tvNameFile, "field 'tvNameFile'", TextView.class);
    target.tvTimeFile = Utils.findRequiredViewAsType(source, R.id.tvTimeFile, "field 'tvTimeFile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_List_PlayerFile.ItemViewHolder target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above sees the binding as released.
    this.target = null;

    target.ll_main = null;
    target.iv_type = null;
    target.tvNameFile = null;
    target.tvTimeFile = null;
  }
}
