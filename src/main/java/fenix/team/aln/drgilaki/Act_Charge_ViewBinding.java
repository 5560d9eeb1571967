/*
 * Wires an Act_Charge screen to its layout. The constructor finds each required view by id under
 * the given root, stores it in the activity's fields and attaches debounced click listeners that
 * forward to the activity's handlers. unbind undoes this by nulling those fields and detaching the
 * listeners, and it may run only once per binding. The one-argument constructor uses the window's
 * decor view as the root, so the activity's content view must already be set or the lookups fail.
 */
package fenix.team.aln.drgilaki;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Act_Charge_ViewBinding implements Unbinder {
  private Act_Charge target;

  /**
   * Kept so unbind can still reach this view and remove its listener after the activity's rlRetry
   * field has been nulled.
   */
  private View rlRetryView;

  private View tvSubmitView;

  private View tvAllTryconnectionView;

  private View ivBackView;

  @UiThread
  public Act_Charge_ViewBinding(Act_Charge target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Charge_ViewBinding(final Act_Charge target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, quoting the field name, if the id is
    // missing from the layout or the view has a different type.
    target.rlloading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlloading'", RelativeLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    // The retry panel is both a field and a click target, and its click goes to
    // tvAll_tryconnection. The tvAll_tryconnection view below uses the same handler, so tapping
    // either one triggers the same retry.
    view = Utils.findRequiredView(source, R.id.rlRetry, "field 'rlRetry' and method 'tvAll_tryconnection'");
    target.rlRetry = Utils.castView(view, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    rlRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    target.rlCirle = Utils.findRequiredViewAsType(source, R.id.rlCirle, "field 'rlCirle'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rlRoot, "field 'rlRoot'", RelativeLayout.class);
    target.tvValueBag = Utils.findRequiredViewAsType(source, R.id.tvValueBag, "field 'tvValueBag'", TextView.class);
    target.edt_price = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edt_price'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'tv_submit'");
    tvSubmitView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished with the
    // current one, so a quick double tap calls tv_submit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_submit(p0);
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
    view = Utils.findRequiredView(source, R.id.ivback, "method 'onClickBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Charge target = this.target;
    // A second unbind fails here, before it can reach the already-nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlloading = null;
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.rl_main = null;
    target.rlCirle = null;
    target.rlRoot = null;
    target.tvValueBag = null;
    target.edt_price = null;

    // Removing the listeners means these views no longer hold the activity through the anonymous
    // listener classes.
    rlRetryView.setOnClickListener(null);
    rlRetryView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvAllTryconnectionView.setOnClickListener(null);
    tvAllTryconnectionView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
