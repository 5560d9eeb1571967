/*
 * Binds Dialog_Code_Off_Wallet's views in the ButterKnife generated style. The constructor finds
 * each required view by id in a source view, casts it into the target's package-private fields,
 * and gives five clickable views a DebouncingOnClickListener that forwards to the matching
 * handler. It keeps references to those five views so that unbind can remove their listeners.
 * unbind nulls every bound field and listener, and a second call throws IllegalStateException.
 */
package fenix.team.aln.drgilaki.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fenix.team.aln.drgilaki.R;

public class Dialog_Code_Off_Wallet_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private Dialog_Code_Off_Wallet target;

  /**
   * Kept only so that unbind can detach each click listener.
   */
  private View tvNextView;
  private View tvExitView;
  private View tvOkOffView;
  private View tvAllTryconnectionView;
  private View tvExitOkView;

  @UiThread
  public Dialog_Code_Off_Wallet_ViewBinding(Dialog_Code_Off_Wallet target) {
    // With no source given, views are looked up in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Code_Off_Wallet_ViewBinding(final Dialog_Code_Off_Wallet target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the view is missing or has the wrong
    // type.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // The view is found once and used both as the field and as the click target.
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'OnClickNext'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // The debouncing listener drops a click that arrives while another click is being handled,
    // which limits duplicate requests from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickNext(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExit, "field 'tvExit' and method 'OnClickExit'");
    target.tvExit = Utils.castView(view, R.id.tvExit, "field 'tvExit'", TextView.class);
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickExit(p0);
      }
    });
    target.tvPersentOff = Utils.findRequiredViewAsType(source, R.id.tvPersentOff, "field 'tvPersentOff'", TextView.class);
    target.tvPriceOff = Utils.findRequiredViewAsType(source, R.id.tvPriceOff, "field 'tvPriceOff'", TextView.class);
    target.tvErorr = Utils.findRequiredViewAsType(source, R.id.tvErorr, "field 'tvErorr'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LinearLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlErorr = Utils.findRequiredViewAsType(source, R.id.rlErorr, "field 'rlErorr'", RelativeLayout.class);
    target.rlOffPrice = Utils.findRequiredViewAsType(source, R.id.rlOffPrice, "field 'rlOffPrice'", RelativeLayout.class);
    target.edtOff = Utils.findRequiredViewAsType(source, R.id.edtOff, "field 'edtOff'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvOkOff, "field 'tvOkOff' and method 'tvOkOff'");
    target.tvOkOff = Utils.castView(view, R.id.tvOkOff, "field 'tvOkOff'", TextView.class);
    tvOkOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvOkOff(p0);
      }
    });
    target.tvViewPay = Utils.findRequiredViewAsType(source, R.id.tvViewPay, "field 'tvViewPay'", TextView.class);
    // This view and tvExitOk only have click handlers, with no field on the target.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    tvAllTryconnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExitOk, "method 'tvExitOk'");
    tvExitOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvExitOk(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_Code_Off_Wallet target = this.target;
    // Fails on a second call instead of clearing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvNext = null;
    target.tvExit = null;
    target.tvPersentOff = null;
    target.tvPriceOff = null;
    target.tvErorr = null;
    target.llMain = null;
    target.llLoading = null;
    target.rlNoWifi = null;
    target.rlErorr = null;
    target.rlOffPrice = null;
    target.edtOff = null;
    target.tvOkOff = null;
    target.tvViewPay = null;

    // Removing the listeners drops their references to the target.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    tvOkOffView.setOnClickListener(null);
    tvOkOffView = null;
    tvAllTryconnectionView.setOnClickListener(null);
    tvAllTryconnectionView = null;
    tvExitOkView.setOnClickListener(null);
    tvExitOkView = null;
  }
}
