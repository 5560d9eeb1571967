/*
 * Binds Act_Profile's tab text views and pager, and hooks each tab to its click handler through a
 * debounced listener. The tab views are kept here as well as in the activity, because unbind()
 * nulls the activity's fields first and then needs the views to detach the listeners. Each lookup
 * is required, so a layout lacking any of the three ids throws at construction.
 */
package fenix.team.aln.drgilaki;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fenix.team.aln.drgilaki.component.NonSwipeableViewPager;

/**
 * Binds Act_Profile's two tabs and its pager, and routes the tab clicks; unbind() releases them.
 */
public class Act_Profile_ViewBinding implements Unbinder {
  private Act_Profile target;

  private View tvTabProfileView;

  private View tvTabWalletView;

  @UiThread
  public Act_Profile_ViewBinding(Act_Profile target) {
    // Uses the decor view as the lookup root, so setContentView must already have run; Act_Profile
    // calls ButterKnife.bind right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Profile_ViewBinding(final Act_Profile target, View source) {
    this.target = target;

    View view;
    // The tab is fetched untyped so the same view serves both the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.tvTabProfile, "field 'tvTabProfile' and method 'clickProfile'");
    target.tvTabProfile = Utils.castView(view, R.id.tvTabProfile, "field 'tvTabProfile'", TextView.class);
    tvTabProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTabWallet, "field 'tvTabWallet' and method 'clickWallet'");
    target.tvTabWallet = Utils.castView(view, R.id.tvTabWallet, "field 'tvTabWallet'", TextView.class);
    tvTabWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls clickWallet, which switches the pager and, on its first call only, starts the
        // wallet list load.
        target.clickWallet();
      }
    });
    target.nsvpProfile = Utils.findRequiredViewAsType(source, R.id.nsvpProfile, "field 'nsvpProfile'", NonSwipeableViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Profile target = this.target;
    // A second unbind() throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabProfile = null;
    target.tvTabWallet = null;
    target.nsvpProfile = null;

    tvTabProfileView.setOnClickListener(null);
    tvTabProfileView = null;
    tvTabWalletView.setOnClickListener(null);
    tvTabWalletView = null;
  }
}
