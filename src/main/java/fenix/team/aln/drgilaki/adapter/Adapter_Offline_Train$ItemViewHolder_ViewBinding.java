/*
 * Gives Adapter_Offline_Train.ItemViewHolder its picture, text, card and layout views by looking
 * up ids in the row passed in, and releases them on unbind. The holder's constructor builds this
 * binding through ButterKnife.bind.
 */
package fenix.team.aln.drgilaki.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joooonho.SelectableRoundedImageView;

import fenix.team.aln.drgilaki.R;

/**
 * Fills the seven required views of item_single_train into the holder. Any missing id or wrong
 * view type throws during holder construction.
 */
public class Adapter_Offline_Train$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is set by the constructor and nulled by unbind.
   */
  private Adapter_Offline_Train.ItemViewHolder target;

  @UiThread
  public Adapter_Offline_Train$ItemViewHolder_ViewBinding(Adapter_Offline_Train.ItemViewHolder target,
      View source) {
    // Stored so that unbind knows which holder's fields to clear.
    this.target = target;

    // The field ivPic comes from id ivTrain; the error text names the field, not the id.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivTrain, "field 'ivPic'", SelectableRoundedImageView.class);
    // Every lookup searches the row view, not the window, so recycled rows keep separate views.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvFileCount = Utils.findRequiredViewAsType(source, R.id.tvFileCount, "field 'tvFileCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // rl_cv is the tap target that the adapter gives a click listener.
    target.rl_cv = Utils.findRequiredViewAsType(source, R.id.rl_cv, "field 'rl_cv'", RelativeLayout.class);
    // rl_attach_down and rlPadding are looked up here, although the adapter only changes their
    // visibility.
    target.rl_attach_down = Utils.findRequiredViewAsType(source, R.id.rl_attach_down, "field 'rl_attach_down'", LinearLayout.class);
    target.rlPadding = Utils.findRequiredViewAsType(source, R.id.rlPadding, "field 'rlPadding'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Offline_Train.ItemViewHolder target = this.target;
    // unbind is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    // Nulling every field releases the views held by the holder.
    target.ivPic = null;
    target.tvName = null;
    target.tvFileCount = null;
    target.tvPrice = null;
    target.rl_cv = null;
    target.rl_attach_down = null;
    target.rlPadding = null;
  }
}
