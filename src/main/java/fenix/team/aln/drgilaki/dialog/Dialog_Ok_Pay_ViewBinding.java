package fenix.team.aln.drgilaki.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fenix.team.aln.drgilaki.R;

/**
 * Binds the five views of Dialog_Ok_Pay and wires the tvOkPay and tvNumberPay clicks.
 */
public class Dialog_Ok_Pay_ViewBinding implements Unbinder {
  private Dialog_Ok_Pay target;

  private View tvOkPayView;

  private View tvNumberPayView;

  @UiThread
  public Dialog_Ok_Pay_ViewBinding(Dialog_Ok_Pay target) {
    // Lookups go through the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Ok_Pay_ViewBinding(final Dialog_Ok_Pay target, View source) {
    this.target = target;

    View view;
    target.ivPay = Utils.findRequiredViewAsType(source, R.id.ivPay, "field 'ivPay'", ImageView.class);
    target.tvTextPay = Utils.findRequiredViewAsType(source, R.id.tvTextPay, "field 'tvTextPay'", TextView.class);
    // tvOkPay is both a field and a click target, so one lookup serves both. castView fails with a
    // message naming the field if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvOkPay, "field 'tvOkPay' and method 'onClickOkPay'");
    target.tvOkPay = Utils.castView(view, R.id.tvOkPay, "field 'tvOkPay'", TextView.class);
    tvOkPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOkPay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNumberPay, "field 'tvNumberPay' and method 'onClickNumberPay'");
    target.tvNumberPay = Utils.castView(view, R.id.tvNumberPay, "field 'tvNumberPay'", TextView.class);
    tvNumberPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClickNumberPay takes no parameter, so the clicked view is not passed on.
        target.onClickNumberPay();
      }
    });
    target.tvpeygiry = Utils.findRequiredViewAsType(source, R.id.tvpeygiry, "field 'tvpeygiry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_Ok_Pay target = this.target;
    // Clearing target first makes a second unbind() throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPay = null;
    target.tvTextPay = null;
    target.tvOkPay = null;
    target.tvNumberPay = null;
    target.tvpeygiry = null;

    // Listeners are removed so the views stop calling into the released activity.
    tvOkPayView.setOnClickListener(null);
    tvOkPayView = null;
    tvNumberPayView.setOnClickListener(null);
    tvNumberPayView = null;
  }
}
