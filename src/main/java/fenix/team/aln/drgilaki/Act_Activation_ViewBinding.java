/*
 * Looks up every view Act_Activation needs in a given root, writes them into its fields and routes
 * taps on tvCheckCode and tvRegister to checkCode and register. Each lookup is required, so
 * binding throws on a layout that lacks any of these ids or holds the wrong view type. The two
 * clickable views are kept here so unbind can clear the fields first and then detach their
 * listeners.
 */
package fenix.team.aln.drgilaki;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds Act_Activation's fields and its two buttons by id; unbind() releases them.
 */
public class Act_Activation_ViewBinding implements Unbinder {
  private Act_Activation target;

  /**
   * Held only so unbind can remove the click listener; the target's own field is nulled
   * separately.
   */
  private View tvCheckCodeView;

  private View tvRegisterView;

  @UiThread
  public Act_Activation_ViewBinding(Act_Activation target) {
    // Uses the window's decor view as the root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Activation_ViewBinding(final Act_Activation target, View source) {
    this.target = target;

    View view;
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", EditText.class);
    // findRequiredView then castView checks presence and type, and the same view is reused for the
    // listener below.
    view = Utils.findRequiredView(source, R.id.tvCheckCode, "field 'tvCheckCode' and method 'checkCode'");
    target.tvCheckCode = Utils.castView(view, R.id.tvCheckCode, "field 'tvCheckCode'", TextView.class);
    tvCheckCodeView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted reset runs, so a fast
    // double tap calls checkCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkCode();
      }
    });
    target.llRegister = Utils.findRequiredViewAsType(source, R.id.llRegister, "field 'llRegister'", LinearLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edtLastName, "field 'edtLastName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'register'");
    target.tvRegister = Utils.castView(view, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Activation target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtCode = null;
    target.tvCheckCode = null;
    target.llRegister = null;
    target.edtName = null;
    target.edtLastName = null;
    target.tvRegister = null;
    target.indicator = null;

    // The listeners are removed last, after the target no longer holds its views.
    tvCheckCodeView.setOnClickListener(null);
    tvCheckCodeView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
