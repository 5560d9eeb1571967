/*
 * Connects an Act_PlayFile activity to its media-player layout. The constructor assigns fourteen
 * view fields. Six of them also get debounced click listeners that forward the clicked view to the
 * activity's close, navigation, play and back methods, and those six views are kept here as well.
 * unbind() reverses this in two steps: it nulls all of the activity's fields, then detaches and
 * drops the six listeners. The constructor needs an inflated layout in which every id exists,
 * since each lookup is required, and unbind() can run only once.
 */
package fenix.team.aln.drgilaki;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds Act_PlayFile's fields to the views of activity_play_file and routes the player buttons:
 * close (two views), next, previous, play/pause and back.
 */
public class Act_PlayFile_ViewBinding implements Unbinder {
  /**
   * Activity being bound; cleared by unbind() so that a second call is detected.
   */
  private Act_PlayFile target;

  /**
   * Kept only so unbind() can detach the listener of the close text view.
   */
  private View tvPlayeFileCloseView;

  private View ivPlayeFileBackView;

  private View ivPlayeFileNextView;

  private View ivPlayeFilePreviewView;

  private View imgPlaystopView;

  private View ivbackView;

  @UiThread
  public Act_PlayFile_ViewBinding(Act_PlayFile target) {
    // Looks views up from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_PlayFile_ViewBinding(final Act_PlayFile target, View source) {
    this.target = target;

    View view;
    // Several fields have names that differ from their ids, such as rv_media bound to
    // rvPlayeFile_media; renaming either side means changing the pair here together.
    target.rv_media = Utils.findRequiredViewAsType(source, R.id.rvPlayeFile_media, "field 'rv_media'", RecyclerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tvPlayeFile_nameFile, "field 'tv_name'", TextView.class);
    target.tv_nomedia = Utils.findRequiredViewAsType(source, R.id.tvPlayeFile_nomedia, "field 'tv_nomedia'", TextView.class);
    // The seek bar is bound as a field only and gets no listener in this class.
    target.seek_all = Utils.findRequiredViewAsType(source, R.id.sbPlayeFile_media, "field 'seek_all'", SeekBar.class);
    // Each player button is both a field and a click target, so it is fetched untyped, cast for
    // the field and kept for unbind().
    view = Utils.findRequiredView(source, R.id.tvPlayeFile_close, "field 'tv_close' and method 'closetv'");
    target.tv_close = Utils.castView(view, R.id.tvPlayeFile_close, "field 'tv_close'", TextView.class);
    tvPlayeFileCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closetv(p0);
      }
    });
    // ivPlayeFile_back is bound to img_close and calls close, while the separate ivback view below
    // calls back, so the two back-looking views go to different handlers.
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_back, "field 'img_close' and method 'close'");
    target.img_close = Utils.castView(view, R.id.ivPlayeFile_back, "field 'img_close'", ImageView.class);
    ivPlayeFileBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    // The current-time and final-time labels, the top bar and the description are plain fields
    // with no listener.
    target.tv_currenttime = Utils.findRequiredViewAsType(source, R.id.tvPlayeFile_firstTime, "field 'tv_currenttime'", TextView.class);
    target.tv_finaltime = Utils.findRequiredViewAsType(source, R.id.tvPlayeFile_finalTime, "field 'tv_finaltime'", TextView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.tvPlayeFile_DesFile = Utils.findRequiredViewAsType(source, R.id.tvPlayeFile_DesFile, "field 'tvPlayeFile_DesFile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_next, "field 'img_next' and method 'onClickNext'");
    target.img_next = Utils.castView(view, R.id.ivPlayeFile_next, "field 'img_next'", ImageView.class);
    ivPlayeFileNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_preview, "field 'img_preview' and method 'onClickPreview'");
    target.img_preview = Utils.castView(view, R.id.ivPlayeFile_preview, "field 'img_preview'", ImageView.class);
    ivPlayeFilePreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPreview(p0);
      }
    });
    // img_playstop serves as a field for the activity and also triggers onClickPlay, passing the
    // tapped view.
    view = Utils.findRequiredView(source, R.id.img_playstop, "field 'img_playstop' and method 'onClickPlay'");
    target.img_playstop = Utils.castView(view, R.id.img_playstop, "field 'img_playstop'", ImageView.class);
    imgPlaystopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlay(p0);
      }
    });
    // Last click target. A missing id at any earlier lookup throws and leaves the activity only
    // partly bound.
    view = Utils.findRequiredView(source, R.id.ivback, "field 'ivback' and method 'back'");
    target.ivback = Utils.castView(view, R.id.ivback, "field 'ivback'", ImageView.class);
    ivbackView = view;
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
    // Copying target to a local lets the fields be cleared on it after this.target has been
    // nulled.
    Act_PlayFile target = this.target;
    // Throws on a second call instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all fourteen view fields so the activity holds no views once it is unbound.
    target.rv_media = null;
    target.tv_name = null;
    target.tv_nomedia = null;
    target.seek_all = null;
    target.tv_close = null;
    target.img_close = null;
    target.tv_currenttime = null;
    target.tv_finaltime = null;
    target.ll_top = null;
    target.tvPlayeFile_DesFile = null;
    target.img_next = null;
    target.img_preview = null;
    target.img_playstop = null;
    target.ivback = null;

    // Clears listeners so the views stop referencing the activity after unbind.
    tvPlayeFileCloseView.setOnClickListener(null);
    tvPlayeFileCloseView = null;
    ivPlayeFileBackView.setOnClickListener(null);
    ivPlayeFileBackView = null;
    ivPlayeFileNextView.setOnClickListener(null);
    ivPlayeFileNextView = null;
    ivPlayeFilePreviewView.setOnClickListener(null);
    ivPlayeFilePreviewView = null;
    imgPlaystopView.setOnClickListener(null);
    imgPlaystopView = null;
    ivbackView.setOnClickListener(null);
    ivbackView = null;
  }
}
