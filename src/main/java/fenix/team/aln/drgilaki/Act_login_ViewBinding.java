/*
 * Looks up Act_login's indicator, code and phone fields, login button and country spinner in the
 * given view, and stores them in the activity's fields. It also makes a tap on the button call
 * onLogin. unbind reverses both steps: it nulls the fields and removes the listener, so the button
 * no longer calls into the activity.
 */
package fenix.team.aln.drgilaki;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * Connects Act_login's fields to the views of activity_login and its login button to onLogin.
 */
public class Act_login_ViewBinding implements Unbinder {
  private Act_login target;

  /**
   * Kept only so that unbind can detach the click listener. The typed tvLogin field is cleared
   * separately.
   */
  private View tvLoginView;

  @UiThread
  public Act_login_ViewBinding(Act_login target) {
    // Looks views up from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_login_ViewBinding(final Act_login target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, when the id is missing or the view is of
    // another type.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", AVLoadingIndicatorView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", EditText.class);
    // The field edtPhone comes from id edtMobileNum.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtMobileNum, "field 'edtPhone'", EditText.class);
    // tvLogin is both a field and the click target that calls onLogin.
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onLogin'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // The debouncing listener drops a second tap that arrives right after the first, so a quick
    // double tap calls onLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    target.spinner = Utils.findRequiredViewAsType(source, R.id.countrySelector, "field 'spinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_login target = this.target;
    // Throws on a second call instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.tvCode = null;
    target.edtPhone = null;
    target.tvLogin = null;
    target.spinner = null;

    // Removing the listener stops later taps from calling onLogin on the released activity.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
