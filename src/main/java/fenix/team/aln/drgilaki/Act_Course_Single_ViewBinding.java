/*
 * Binds Act_Course_Single's views: the loading, no-connection and retry panels, the main content,
 * course title, file list, progress indicator, empty-list text, price, rich text and an expand
 * toggle. It also wires four click targets: the buy button goes to onClickPayment, the back icon
 * to clickBack, and both the tryconnection and retry views to tvAll_tryconnection. unbind clears
 * the fields and listeners once and throws on a second call.
 */
package fenix.team.aln.drgilaki;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import fenix.team.aln.drgilaki.component.RichText;

public class Act_Course_Single_ViewBinding implements Unbinder {
  private Act_Course_Single target;

  private View tvBuyView;

  private View ivBackView;

  private View tvAllTryconnectionView;

  private View tvRetryView;

  @UiThread
  public Act_Course_Single_ViewBinding(Act_Course_Single target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Course_Single_ViewBinding(final Act_Course_Single target, View source) {
    this.target = target;

    View view;
    // Any id missing from the layout, or found with a different view type, makes the lookup throw
    // IllegalStateException with the quoted field name, so the layout and these fields must change
    // together.
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'onClickPayment'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPayment(p0);
      }
    });
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    // The field name differs from the id here: llMain is found by R.id.rl_main and must be a
    // LinearLayout in this layout, while Act_Charge binds an id of the same name as a
    // RelativeLayout.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'llMain'", LinearLayout.class);
    target.tv_namecourse = Utils.findRequiredViewAsType(source, R.id.tv_namecourse, "field 'tv_namecourse'", TextView.class);
    // The field is rvListFiles but the id is rvListFile; renaming either one means updating this
    // lookup as well.
    target.rvListFiles = Utils.findRequiredViewAsType(source, R.id.rvListFile, "field 'rvListFiles'", RecyclerView.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.rttext = Utils.findRequiredViewAsType(source, R.id.rttext, "field 'rttext'", RichText.class);
    // Both toggle fields are found by ids with different names, tvexpandview and llbutton_toggle,
    // so a layout rename breaks these two lookups.
    target.tvbutton_toggle = Utils.findRequiredViewAsType(source, R.id.tvexpandview, "field 'tvbutton_toggle'", TextView.class);
    target.button_toggle = Utils.findRequiredViewAsType(source, R.id.llbutton_toggle, "field 'button_toggle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // clickBack takes no view, so the clicked view is not passed on.
        target.clickBack();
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
    // tvRetry has no field in the activity. Its view is kept only here so unbind can remove the
    // listener, and it retries through the same handler as tvAll_tryconnection.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Course_Single target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLoading = null;
    target.tv_buy = null;
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.llMain = null;
    target.tv_namecourse = null;
    target.rvListFiles = null;
    target.pv_loadingbt = null;
    target.tvNotItem = null;
    target.tvPrice = null;
    target.rttext = null;
    target.tvbutton_toggle = null;
    target.button_toggle = null;

    // Listeners are detached through the binding's own references after the activity's fields are
    // nulled, so the order of these two blocks does not matter.
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAllTryconnectionView.setOnClickListener(null);
    tvAllTryconnectionView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
  }
}
