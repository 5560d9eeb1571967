/*
 * Looks up the VideoView of Act_VideoPlayer's layout and stores it in the activity's videoView
 * field, then clears that field again when unbind runs.
 */
package fenix.team.aln.drgilaki;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds Act_VideoPlayer's video view; unbind() releases it.
 */
public class Act_VideoPlayer_ViewBinding implements Unbinder {
  private Act_VideoPlayer target;

  @UiThread
  public Act_VideoPlayer_ViewBinding(Act_VideoPlayer target) {
    // Searches from the decor view, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_VideoPlayer_ViewBinding(Act_VideoPlayer target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_VideoPlayer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field, so a second unbind fails at the check above.
    this.target = null;

    target.videoView = null;
  }
}
