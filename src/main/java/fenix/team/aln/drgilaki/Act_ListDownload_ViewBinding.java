/*
 * Connects the views of Act_ListDownload's layout to its fields and click handlers, and later
 * undoes that. The constructor looks up each view by id under the given root, casts it and stores
 * it on the activity. It then hooks three click areas to cancellDialog, stopDownloadDialog and
 * onClickBackMain. unbind may run once; afterwards the activity's view fields are null and those
 * three views carry no listeners.
 */
package fenix.team.aln.drgilaki;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Keeps the activity and the three clickable views so unbind can clear them later; every other
 * view is held only by the activity's fields.
 */
public class Act_ListDownload_ViewBinding implements Unbinder {
  private Act_ListDownload target;

  private View rlBtncancellView;
  private View rlBtnminimizeView;
  private View ivBackView;

  @UiThread
  public Act_ListDownload_ViewBinding(Act_ListDownload target) {
    // The window's decor view is the root, so each id is searched across the whole window and the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_ListDownload_ViewBinding(final Act_ListDownload target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, with the quoted description in its message, if the id is absent or the
    // view has another type. A layout change that drops or retypes a view therefore fails at bind
    // time, not later.
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rlListDownload_main, "field 'rl_main'", RelativeLayout.class);
    target.rv_download = Utils.findRequiredViewAsType(source, R.id.rvListDownload_list, "field 'rv_download'", RecyclerView.class);
    target.pb_download = Utils.findRequiredViewAsType(source, R.id.pbListDownload_percntage, "field 'pb_download'", ProgressBar.class);
    target.tv_perncetage = Utils.findRequiredViewAsType(source, R.id.tvListDownload_percenteagepb, "field 'tv_perncetage'", TextView.class);
    target.tv_sizepb = Utils.findRequiredViewAsType(source, R.id.tvListDownload_sizepb, "field 'tv_sizepb'", TextView.class);
    target.tv_namefile = Utils.findRequiredViewAsType(source, R.id.tvListDownload_name, "field 'tv_namefile'", TextView.class);
    target.tv_trainclass = Utils.findRequiredViewAsType(source, R.id.tvListDownload_clsstrain, "field 'tv_trainclass'", TextView.class);
    target.img_btnMini = Utils.findRequiredViewAsType(source, R.id.imgListDownload_min, "field 'img_btnMini'", ImageView.class);
    target.img_btnCancell = Utils.findRequiredViewAsType(source, R.id.imgListDownload_close, "field 'img_btnCancell'", ImageView.class);
    target.rl_percentage = Utils.findRequiredViewAsType(source, R.id.rlListDownload_showPercentage, "field 'rl_percentage'", RelativeLayout.class);
    // Clickable views are fetched untyped first, so the same view can be cast into the field and
    // also kept here for removing its listener.
    view = Utils.findRequiredView(source, R.id.rlListDownload_btncancell, "field 'rl_btncancell' and method 'cancellDialog'");
    target.rl_btncancell = Utils.castView(view, R.id.rlListDownload_btncancell, "field 'rl_btncancell'", RelativeLayout.class);
    rlBtncancellView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap calls cancellDialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancellDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlListDownload_btnminimize, "field 'rl_btnminimize' and method 'stopDownloadDialog'");
    target.rl_btnminimize = Utils.castView(view, R.id.rlListDownload_btnminimize, "field 'rl_btnminimize'", RelativeLayout.class);
    rlBtnminimizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stopDownloadDialog();
      }
    });
    target.tv_btnCancell = Utils.findRequiredViewAsType(source, R.id.tvListDownload_btncancell, "field 'tv_btnCancell'", TextView.class);
    target.tv_btnMini = Utils.findRequiredViewAsType(source, R.id.tvListDownload_btnminimize, "field 'tv_btnMini'", TextView.class);
    target.tv_boxdlnodata = Utils.findRequiredViewAsType(source, R.id.tvListDownload_nodataboxdl, "field 'tv_boxdlnodata'", TextView.class);
    target.tv_noitem = Utils.findRequiredViewAsType(source, R.id.tvListDownload_nomore, "field 'tv_noitem'", TextView.class);
    target.ll_boxdl = Utils.findRequiredViewAsType(source, R.id.llListDownload_boxdl, "field 'll_boxdl'", LinearLayout.class);
    target.ll_boxbtndl = Utils.findRequiredViewAsType(source, R.id.llListDownload_boxbuttondl, "field 'll_boxbtndl'", LinearLayout.class);
    target.tv_Download_complete = Utils.findRequiredViewAsType(source, R.id.tvListDownload_complete, "field 'tv_Download_complete'", TextView.class);
    // The back icon has no field on the activity. It is kept here only so its listener can be
    // removed, and the clicked view is handed to onClickBackMain.
    view = Utils.findRequiredView(source, R.id.ivback, "method 'onClickBackMain'");
    ivBackView = view;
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
    Act_ListDownload target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of running again
    // on an empty binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_main = null;
    target.rv_download = null;
    target.pb_download = null;
    target.tv_perncetage = null;
    target.tv_sizepb = null;
    target.tv_namefile = null;
    target.tv_trainclass = null;
    target.img_btnMini = null;
    target.img_btnCancell = null;
    target.rl_percentage = null;
    target.rl_btncancell = null;
    target.rl_btnminimize = null;
    target.tv_btnCancell = null;
    target.tv_btnMini = null;
    target.tv_boxdlnodata = null;
    target.tv_noitem = null;
    target.ll_boxdl = null;
    target.ll_boxbtndl = null;
    target.tv_Download_complete = null;

    // The anonymous listeners capture target, so removing them keeps these views from holding the
    // activity reachable after unbind.
    rlBtncancellView.setOnClickListener(null);
    rlBtncancellView = null;
    rlBtnminimizeView.setOnClickListener(null);
    rlBtnminimizeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
