package fenix.team.aln.drgilaki.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fenix.team.aln.drgilaki.R;

/**
 * Fills the four views of an item_train card into the holder. A missing id or a view of another
 * type throws while the holder is built.
 */
public class Adapter_Favorite$ItemViewHolder_ViewBinding implements Unbinder {
  private Adapter_Favorite.ItemViewHolder target;

  @UiThread
  public Adapter_Favorite$ItemViewHolder_ViewBinding(Adapter_Favorite.ItemViewHolder target,
      View source) {
    this.target = target;

    target.cvTrain = Utils.findRequiredViewAsType(source, R.id.cvTrain, "field 'cvTrain'", CardView.class);
    target.ivTrain = Utils.findRequiredViewAsType(source, R.id.ivTrain, "field 'ivTrain'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Favorite.ItemViewHolder target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvTrain = null;
    target.ivTrain = null;
    target.tvName = null;
    target.tvPrice = null;
  }
}
