/*
 * Looks up Act_ShowPic_adpter's picture pager, its page indicator, the description text, the
 * toolbar and two layouts, and stores them in the activity's fields. The back icon is a click
 * target only: its debounced listener calls ivback. The icon is kept here so unbind() can detach
 * its listener after the six fields are nulled.
 */
package fenix.team.aln.drgilaki;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fenix.team.aln.drgilaki.slider.CirclePageIndicatorr;

/**
 * Connects Act_ShowPic_adpter's fields to the views of activity_showpic and its back icon to
 * ivback.
 */
public class Act_ShowPic_adpter_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() nulls it first, which marks the binding as cleared.
   */
  private Act_ShowPic_adpter target;

  private View ivbackView;

  @UiThread
  public Act_ShowPic_adpter_ViewBinding(Act_ShowPic_adpter target) {
    // Looks views up from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_ShowPic_adpter_ViewBinding(final Act_ShowPic_adpter target, View source) {
    this.target = target;

    View view;
    // Required lookups: findRequiredViewAsType throws if an id is missing or if the view is not of
    // the stated class, for example if indicator_tmain is not a CirclePageIndicatorr.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.indicator_tmain = Utils.findRequiredViewAsType(source, R.id.indicator_tmain, "field 'indicator_tmain'", CirclePageIndicatorr.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    // The back icon isn't stored on the activity, and ivback takes no argument, so the clicked
    // view is dropped.
    view = Utils.findRequiredView(source, R.id.ivback, "method 'ivback'");
    ivbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_ShowPic_adpter target = this.target;
    // Throws on a second call instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.indicator_tmain = null;
    target.tv_description = null;
    target.toolbar = null;
    target.rl_toolbar = null;
    target.rl_main = null;

    // Without this the icon's listener would still reference the activity after unbind.
    ivbackView.setOnClickListener(null);
    ivbackView = null;
  }
}
