/*
 * Fills an Adapter_List_Download.ItemViewHolder's card, four text views, type icon and status
 * layout by looking each one up by id in the row view. Each lookup is required, so a missing id or
 * a wrong view type fails at construction and names the field in the message. unbind nulls all
 * seven fields and the stored target. Because the target is cleared first, a second unbind throws
 * instead of running again.
 */
package fenix.team.aln.drgilaki.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fenix.team.aln.drgilaki.R;

public class Adapter_List_Download$ItemViewHolder_ViewBinding implements Unbinder {
  private Adapter_List_Download.ItemViewHolder target;

  @UiThread
  public Adapter_List_Download$ItemViewHolder_ViewBinding(Adapter_List_Download.ItemViewHolder target, View source) {
    this.target = target;

    target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view_media, "field 'card_view'", CardView.class);
    target.nameFile = Utils.findRequiredViewAsType(source, R.id.tvItemDl_name, "field 'nameFile'", TextView.class);
    target.descFile = Utils.findRequiredViewAsType(source, R.id.tvItemDl_desc, "field 'descFile'", TextView.class);
    target.sizeFile = Utils.findRequiredViewAsType(source, R.id.tvItemDl_size, "field 'sizeFile'", TextView.class);
    target.statusDl = Utils.findRequiredViewAsType(source, R.id.tvItemDl_status, "field 'statusDl'", TextView.class);
    target.imgtype = Utils.findRequiredViewAsType(source, R.id.imgItemDl_type, "field 'imgtype'", ImageView.class);
    target.status_ll = Utils.findRequiredViewAsType(source, R.id.llItemDl_status, "field 'status_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_List_Download.ItemViewHolder target = this.target;
    // A null target shows unbind has already run, so a repeat call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card_view = null;
    target.nameFile = null;
    target.descFile = null;
    target.sizeFile = null;
    target.statusDl = null;
    target.imgtype = null;
    target.status_ll = null;
  }
}
