/*
 * Wires an Act_Offline_File activity to its layout. The constructor looks up each required view,
 * stores it in the activity's fields and attaches debounced click listeners that call the
 * activity's tab and back handlers. The clickable views are also kept in this object's own fields,
 * so unbind() can detach their listeners after it has nulled the activity's fields. The
 * constructor must run after the layout is inflated, and unbind() may run only once, because a
 * second call throws.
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
 * Binds Act_Offline_File's title, tabs and pager, and routes the tab and back clicks; unbind()
 * releases them.
 */
public class Act_Offline_File_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value marks the binding as cleared.
   */
  private Act_Offline_File target;

  private View tvAllView;

  private View tvVideoView;

  private View tvVoiceView;

  private View ivBackView;

  @UiThread
  public Act_Offline_File_ViewBinding(Act_Offline_File target) {
    // Uses the window's decor view as the lookup root, so every id must already be present in the
    // inflated content at this point or findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Offline_File_ViewBinding(final Act_Offline_File target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // tvAll is needed both as a typed field and as a click target, so it is fetched untyped once,
    // cast for the field and kept in tvAllView.
    view = Utils.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'clickAll'");
    target.tvAll = Utils.castView(view, R.id.tvAll, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable has been posted to the
    // main thread, so a fast double tap calls clickAll once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVideo, "field 'tvVideo' and method 'clickVideo'");
    target.tvVideo = Utils.castView(view, R.id.tvVideo, "field 'tvVideo'", TextView.class);
    tvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVoice, "field 'tvVoice' and method 'clickVoice'");
    target.tvVoice = Utils.castView(view, R.id.tvVoice, "field 'tvVoice'", TextView.class);
    tvVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVoice();
      }
    });
    target.nsvpFile = Utils.findRequiredViewAsType(source, R.id.nsvpFile, "field 'nsvpFile'", NonSwipeableViewPager.class);
    // ivBack has no field on the activity; only its listener is bound, and the clicked view is
    // passed on to back.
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
    Act_Offline_File target = this.target;
    // Reading target into a local first lets the method detect a second call and throw, instead of
    // dereferencing listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAll = null;
    target.tvVideo = null;
    target.tvVoice = null;
    target.nsvpFile = null;

    // Listeners are detached so the views no longer hold the anonymous listeners, which in turn
    // hold the activity.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;
    tvVoiceView.setOnClickListener(null);
    tvVoiceView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
