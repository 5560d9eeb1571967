/*
 * ButterKnife binding for Dialog_SendPhone. The constructor finds each view by id, assigns it to
 * the dialog's fields, and attaches debounced click listeners to four views that forward to the
 * dialog's handlers. Those four views are kept so that unbind can detach their listeners and clear
 * every field. unbind may run only once per binding.
 */
package fenix.team.aln.drgilaki.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import fenix.team.aln.drgilaki.R;

public class Dialog_SendPhone_ViewBinding implements Unbinder {
  private Dialog_SendPhone target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View tvQuestionView;
  private View tvAllTryconnectionView;
  private View tvCancleView;
  private View tvAddView;

  @UiThread
  public Dialog_SendPhone_ViewBinding(Dialog_SendPhone target) {
    // Uses the window's decor view as the root to search, so every view in the layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_SendPhone_ViewBinding(final Dialog_SendPhone target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type. The message names the field.
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.llInformation = Utils.findRequiredViewAsType(source, R.id.llInformation, "field 'llInformation'", LinearLayout.class);
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    // tv_question is both a bound field and a click target, so it is found once, cast to TextView,
    // and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_question, "field 'tv_question' and method 'tv_question'");
    target.tv_question = Utils.castView(view, R.id.tv_question, "field 'tv_question'", TextView.class);
    tvQuestionView = view;
    // The debouncing listener ignores clicks that come too close together, so a double tap does
    // not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_question(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.AVLoading = Utils.findRequiredViewAsType(source, R.id.AVLoading, "field 'AVLoading'", AVLoadingIndicatorView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.countrySelector, "field 'spinner'", Spinner.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtMobileNum, "field 'edtPhone'", EditText.class);
    // This view is only a click target and has no matching field in the dialog.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    tvAllTryconnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancle, "method 'tvCancle'");
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCancle();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "method 'tvadd'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvadd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_SendPhone target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoWifi = null;
    target.llInformation = null;
    target.rl_main = null;
    target.tv_question = null;
    target.tvName = null;
    target.tvPhone = null;
    target.AVLoading = null;
    target.spinner = null;
    target.edtCode = null;
    target.edtPhone = null;

    // Removing the listeners drops the views' references to the listener objects, which point back
    // to the dialog.
    tvQuestionView.setOnClickListener(null);
    tvQuestionView = null;
    tvAllTryconnectionView.setOnClickListener(null);
    tvAllTryconnectionView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
