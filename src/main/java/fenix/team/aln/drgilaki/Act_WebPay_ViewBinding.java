/*
 * Binds an Act_WebPay's web view, main layout and loading layout from a view tree, and sends
 * clicks on the back icon to its onClickBackMain method. The one-argument constructor uses the
 * activity's window decor view as that tree. unbind clears the fields and the listener, so it can
 * run only once per binding.
 */
package fenix.team.aln.drgilaki;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Act_WebPay_ViewBinding implements Unbinder {
  private Act_WebPay target;

  private View ivBackView;

  @UiThread
  public Act_WebPay_ViewBinding(Act_WebPay target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_WebPay_ViewBinding(final Act_WebPay target, View source) {
    this.target = target;

    View view;
    target.web_load = Utils.findRequiredViewAsType(source, R.id.webPayWeb_webview, "field 'web_load'", WebView.class);
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rlPayWeb_main, "field 'rl_main'", RelativeLayout.class);
    target.rl_loading = Utils.findRequiredViewAsType(source, R.id.rlPayWeb_loading, "field 'rl_loading'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClickBackMain'");
    ivBackView = view;
    // ButterKnife's debouncing listener drops clicks that arrive right after one it has just
    // handled, so a quick double tap calls onClickBackMain once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackMain(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_WebPay target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_load = null;
    target.rl_main = null;
    target.rl_loading = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
