/*
 * Connects Act_Contact_Us to its layout. It finds the header, phone, email, address and about-us
 * views by id, stores them in the activity, and routes eight clickable views to the activity's
 * handlers through debounced listeners. For each phone line, both the number text and the separate
 * call button go to the same handler. The send-email, Instagram and Facebook views call handlers
 * that take no view. A missing or mistyped view makes construction throw, and unbind clears
 * everything once, throwing if called again.
 */
package fenix.team.aln.drgilaki;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Act_Contact_Us_ViewBinding implements Unbinder {
  private Act_Contact_Us target;

  /**
   * There is one field per clickable view so unbind can detach each listener; the activity itself
   * does not keep the call buttons or the social icons.
   */
  private View tvPhone1View;

  private View tvPhone2View;

  private View tvSendEmailView;

  private View tvCall1View;

  private View tvCall2View;

  private View ivInstagramView;

  private View ivFaceBookView;

  private View ivBackView;

  @UiThread
  public Act_Contact_Us_ViewBinding(Act_Contact_Us target) {
    // Uses the decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Contact_Us_ViewBinding(final Act_Contact_Us target, View source) {
    this.target = target;

    View view;
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", ImageView.class);
    // One lookup serves both roles: the same found view is cast into the activity's field and then
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_phone1, "field 'tv_phone1' and method 'tv_phone1'");
    target.tv_phone1 = Utils.castView(view, R.id.tv_phone1, "field 'tv_phone1'", TextView.class);
    tvPhone1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_phone1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone2, "field 'tv_phone2' and method 'tv_phone2'");
    target.tv_phone2 = Utils.castView(view, R.id.tv_phone2, "field 'tv_phone2'", TextView.class);
    tvPhone2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_phone2(p0);
      }
    });
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tvAdress, "field 'tvAdress'", TextView.class);
    target.tv_about_us = Utils.findRequiredViewAsType(source, R.id.tv_about_us, "field 'tv_about_us'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_email, "method 'tv_send_email'");
    tvSendEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because tv_send_email takes no arguments.
        target.tv_send_email();
      }
    });
    // The call button shares tv_phone1's handler, and that handler reads the number from the
    // tv_phone1 field, not from the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_call1, "method 'tv_phone1'");
    tvCall1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_phone1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call2, "method 'tv_phone2'");
    tvCall2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_phone2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivInstagram, "method 'ivInstagram'");
    ivInstagramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivInstagram();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFaceBook, "method 'ivFaceBook'");
    ivFaceBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivFaceBook();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Contact_Us target = this.target;
    // Guards against a second unbind, which would otherwise hit the nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tv_phone1 = null;
    target.tv_phone2 = null;
    target.tvEmail = null;
    target.tvAdress = null;
    target.tv_about_us = null;

    // Listeners are removed through the binding's own view references, because the activity keeps
    // no field for most of these views.
    tvPhone1View.setOnClickListener(null);
    tvPhone1View = null;
    tvPhone2View.setOnClickListener(null);
    tvPhone2View = null;
    tvSendEmailView.setOnClickListener(null);
    tvSendEmailView = null;
    tvCall1View.setOnClickListener(null);
    tvCall1View = null;
    tvCall2View.setOnClickListener(null);
    tvCall2View = null;
    ivInstagramView.setOnClickListener(null);
    ivInstagramView = null;
    ivFaceBookView.setOnClickListener(null);
    ivFaceBookView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
