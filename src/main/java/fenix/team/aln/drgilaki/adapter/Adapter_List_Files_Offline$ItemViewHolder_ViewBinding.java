/*
 * Looks up the eight views of one file-list row holder by resource id and later clears them again.
 * The constructor finds each required view inside the source view, casts it to the field's type
 * and stores it on the target holder. unbind must then be called once to set those fields to null
 * and drop the held reference.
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

public class Adapter_List_Files_Offline$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private Adapter_List_Files_Offline.ItemViewHolder target;

  @UiThread
  public Adapter_List_Files_Offline$ItemViewHolder_ViewBinding(
      Adapter_List_Files_Offline.ItemViewHolder target, View source) {
    this.target = target;

    // Fails if the id is absent from the source view or the view has another type; the quoted text
    // names the field in that failure message.
    target.rl_Play = Utils.findRequiredViewAsType(source, R.id.rl_Play, "field 'rl_Play'", RelativeLayout.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.tvNameFile = Utils.findRequiredViewAsType(source, R.id.tvNameFile, "field 'tvNameFile'", TextView.class);
    target.tvTimeFile = Utils.findRequiredViewAsType(source, R.id.tvTimeFile, "field 'tvTimeFile'", TextView.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tvPlay, "field 'tvPlay'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.cvClick = Utils.findRequiredViewAsType(source, R.id.cvClick, "field 'cvClick'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_List_Files_Offline.ItemViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, so each binding is cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call reaches the check above.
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
