/*
 * Connects Dialog_Clickdl's annotated fields to views found under a root view and attaches its
 * click methods to those views. The constructor looks up each id, casts the view to the declared
 * type and keeps a reference to each clickable view. unbind later uses those references to clear
 * the fields and detach the listeners. It must be constructed after the activity's layout is set,
 * and unbind may run only once.
 */
package fenix.team.aln.drgilaki.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fenix.team.aln.drgilaki.R;

public class Dialog_Clickdl_ViewBinding implements Unbinder {
  private Dialog_Clickdl target;

  /**
   * Clickable views are kept here because unbind must remove their listeners; the exit view has no
   * target field, so this is its only reference.
   */
  private View tvDialogclickDlStartdlView;

  private View tvDialogclickDlSafedlView;

  private View tvDialogclickDlDeleteView;

  private View tvDialogclickDlDeletecompleteView;

  private View tvDialogclickDlExitView;

  @UiThread
  public Dialog_Clickdl_ViewBinding(Dialog_Clickdl target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Clickdl_ViewBinding(final Dialog_Clickdl target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and uses this description of
    // the field and method in the error message.
    view = Utils.findRequiredView(source, R.id.tvDialogclickDl_startdl, "field 'tv_start' and method 'onClickStartDl'");
    // castView fails with the field description if the found view is not a TextView.
    target.tv_start = Utils.castView(view, R.id.tvDialogclickDl_startdl, "field 'tv_start'", TextView.class);
    tvDialogclickDlStartdlView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has reset, so a fast double tap does not run two handlers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStartDl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDialogclickDl_safedl, "field 'tv_safedl' and method 'onClickSafeDl'");
    target.tv_safedl = Utils.castView(view, R.id.tvDialogclickDl_safedl, "field 'tv_safedl'", TextView.class);
    tvDialogclickDlSafedlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSafeDl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDialogclickDl_delete, "field 'tv_delete' and method 'onClickDelete'");
    target.tv_delete = Utils.castView(view, R.id.tvDialogclickDl_delete, "field 'tv_delete'", TextView.class);
    tvDialogclickDlDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step and are not kept for unbind.
    target.tv_namefile = Utils.findRequiredViewAsType(source, R.id.tvDialogclickDl_name, "field 'tv_namefile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDialogclickDl_deletecomplete, "field 'tvDialogclickDl_deletecomplete' and method 'onClickDeletedownComplete'");
    target.tvDialogclickDl_deletecomplete = Utils.castView(view, R.id.tvDialogclickDl_deletecomplete, "field 'tvDialogclickDl_deletecomplete'", TextView.class);
    tvDialogclickDlDeletecompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeletedownComplete(p0);
      }
    });
    target.llDialogclickMain = Utils.findRequiredViewAsType(source, R.id.llDialogclickMain, "field 'llDialogclickMain'", LinearLayout.class);
    // The exit view is bound only to a method, with no field on the target.
    view = Utils.findRequiredView(source, R.id.tvDialogclickDl_exit, "method 'onClickfinsih'");
    tvDialogclickDlExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickfinsih(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_Clickdl target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views; any use of them after
    // unbind meets null.
    target.tv_start = null;
    target.tv_safedl = null;
    target.tv_delete = null;
    target.tv_namefile = null;
    target.tvDialogclickDl_deletecomplete = null;
    target.llDialogclickMain = null;

    // Removing each listener stops the view from holding the anonymous listener, which in turn
    // references the activity.
    tvDialogclickDlStartdlView.setOnClickListener(null);
    tvDialogclickDlStartdlView = null;
    tvDialogclickDlSafedlView.setOnClickListener(null);
    tvDialogclickDlSafedlView = null;
    tvDialogclickDlDeleteView.setOnClickListener(null);
    tvDialogclickDlDeleteView = null;
    tvDialogclickDlDeletecompleteView.setOnClickListener(null);
    tvDialogclickDlDeletecompleteView = null;
    tvDialogclickDlExitView.setOnClickListener(null);
    tvDialogclickDlExitView = null;
  }
}
