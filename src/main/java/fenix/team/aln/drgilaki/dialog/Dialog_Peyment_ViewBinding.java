/*
 * Binds Dialog_Peyment's five panel and message views by id and attaches debounced click listeners
 * from five views to its CvPay, CvWallet, tvExitOk, tvAll_tryconnection and tvincrease methods.
 * The listener views are kept only here, not on the activity, so unbind can detach each listener
 * and clear both sides.
 */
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

public class Dialog_Peyment_ViewBinding implements Unbinder {
  private Dialog_Peyment target;

  private View cvPayView;

  private View cvWalletView;

  private View tvExitOkView;

  private View tvAllTryconnectionView;

  private View tvincreaseView;

  @UiThread
  public Dialog_Peyment_ViewBinding(Dialog_Peyment target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Peyment_ViewBinding(final Dialog_Peyment target, View source) {
    this.target = target;

    View view;
    // Each required lookup searches from the source view and throws if its id is missing from the
    // layout, naming the field or method in the message.
    target.tvErorr = Utils.findRequiredViewAsType(source, R.id.tvErorr, "field 'tvErorr'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LinearLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlErorr = Utils.findRequiredViewAsType(source, R.id.rlErorr, "field 'rlErorr'", RelativeLayout.class);
    // Click-only views are found with findRequiredView and never cast, since the activity holds no
    // field for them.
    view = Utils.findRequiredView(source, R.id.CvPay, "method 'CvPay'");
    cvPayView = view;
    // Debouncing suppresses a second tap that comes before the main thread re-enables clicks, so a
    // quick double tap does not launch two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CvPay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.CvWallet, "method 'CvWallet'");
    cvWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CvWallet(p0);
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
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    tvAllTryconnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvincrease, "method 'tvincrease'");
    tvincreaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvincrease(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_Peyment target = this.target;
    // The first call clears target, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvErorr = null;
    target.llMain = null;
    target.llLoading = null;
    target.rlNoWifi = null;
    target.rlErorr = null;

    // Each listener is removed before its view reference is dropped, so the views no longer reach
    // the activity through the callbacks.
    cvPayView.setOnClickListener(null);
    cvPayView = null;
    cvWalletView.setOnClickListener(null);
    cvWalletView = null;
    tvExitOkView.setOnClickListener(null);
    tvExitOkView = null;
    tvAllTryconnectionView.setOnClickListener(null);
    tvAllTryconnectionView = null;
    tvincreaseView.setOnClickListener(null);
    tvincreaseView = null;
  }
}
