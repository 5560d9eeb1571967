/*
 * Fills the fragment's rvList and tvNotItem fields from the given view tree when constructed, and
 * nulls them again in unbind. target holds the fragment for the life of the binding. unbind clears
 * target before anything else, marking the binding as spent.
 */
package fenix.team.aln.drgilaki.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fenix.team.aln.drgilaki.R;

/**
 * Connects Frg_File_All_Offline's list and its empty-list text to the views of frg_list.
 */
public class Frg_File_All_Offline_ViewBinding implements Unbinder {
  private Frg_File_All_Offline target;

  @UiThread
  public Frg_File_All_Offline_ViewBinding(Frg_File_All_Offline target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or its view is not of the
    // given class, so a wrong layout fails here at bind time.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so this.target can be cleared before the fragment's fields are touched.
    Frg_File_All_Offline target = this.target;
    // Calling unbind a second time throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared so the fragment keeps no references to views from a destroyed layout.
    target.rvList = null;
    target.tvNotItem = null;
  }
}
