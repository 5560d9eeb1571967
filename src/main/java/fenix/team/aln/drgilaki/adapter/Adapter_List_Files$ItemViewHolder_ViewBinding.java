/*
 * Binds the eight views of a file-list row into the fields of Adapter_List_Files.ItemViewHolder
 * and lets them be released again. The constructor finds each view by id inside the row and stores
 * it in the holder, and unbind clears the same fields.
 */
package fenix.team.aln.drgilaki.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fenix.team.aln.drgilaki.R;

public class Adapter_List_Files$ItemViewHolder_ViewBinding implements Unbinder {
  private Adapter_List_Files.ItemViewHolder target;

  /**
   * Each lookup uses findRequiredViewAsType, which throws an exception naming the quoted field
   * when the id is missing or the view has a different type. The row layout must therefore contain
   * all eight ids with matching view classes.
   */
  @UiThread
  public Adapter_List_Files$ItemViewHolder_ViewBinding(Adapter_List_Files.ItemViewHolder target,
      View source) {
    this.target = target;

    target.rl_Play = Utils.findRequiredViewAsType(source, R.id.rl_Play, "field 'rl_Play'", RelativeLayout.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.tvNameFile = Utils.findRequiredViewAsType(source, R.id.tvNameFile, "field 'tvNameFile'", TextView.class);
    target.tvTimeFile = Utils.findRequiredViewAsType(source, R.id.tvTimeFile, "field 'tvTimeFile'", TextView.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tvPlay, "field 'tvPlay'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.cvClick = Utils.findRequiredViewAsType(source, R.id.cvClick, "field 'cvClick'", CardView.class);
  }

  /**
   * The target is read and cleared before its fields are nulled, so a second unbind finds null and
   * throws instead of running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    Adapter_List_Files.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_Play = null;
    target.ll_main = null;
    target.tvNameFile = null;
    target.tvTimeFile = null;
    target.iv_type = null;
    target.tvPlay = null;
    target.iv_delete = null;
    target.cvClick = null;
  }
}
