package fenix.team.aln.drgilaki.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fenix.team.aln.drgilaki.R;

/**
 * Binds five panels and five click handlers of Dialog_Peyment. Every id must exist in the layout,
 * or binding fails with a message naming the field or method.
 */
public class Dialog_Peyment_ViewBinding implements Unbinder {
  private Dialog_Peyment target;

  private View view2131296262;

  private View view2131296263;

  private View view2131296753;

  private View view2131296734;

  private View view2131296838;

  @UiThread
  public Dialog_Peyment_ViewBinding(Dialog_Peyment target) {
    // Lookups go through the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Peyment_ViewBinding(final Dialog_Peyment target, View source) {
    this.target = target;

    View view;
    target.tvErorr = Utils.findRequiredViewAsType(source, R.id.tvErorr, "field 'tvErorr'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LinearLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlErorr = Utils.findRequiredViewAsType(source, R.id.rlErorr, "field 'rlErorr'", RelativeLayout.class);
    // CvPay and CvWallet are bound for clicks only; no field of the activity holds them.
    view = Utils.findRequiredView(source, R.id.CvPay, "method 'CvPay'");
    view2131296262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CvPay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.CvWallet, "method 'CvWallet'");
    view2131296263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CvWallet(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExitOk, "method 'tvExitOk'");
    view2131296753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvExitOk(p0);
      }
    });
    // This lookup is required, so the layout must contain tvAll_tryconnection.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvincrease, "method 'tvincrease'");
    view2131296838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvincrease(p0);
      }
    });
  }

  /**
   * Clearing target first makes a second call throw. The fields are nulled before the listeners
   * are removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    Dialog_Peyment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvErorr = null;
    target.llMain = null;
    target.llLoading = null;
    target.rlNoWifi = null;
    target.rlErorr = null;

    // Each stored view holds its listener until it is cleared here. After that, clicks no longer
    // reach the released activity.
    view2131296262.setOnClickListener(null);
    view2131296262 = null;
    view2131296263.setOnClickListener(null);
    view2131296263 = null;
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
  }
}
