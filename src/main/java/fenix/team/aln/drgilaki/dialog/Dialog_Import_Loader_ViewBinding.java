/*
 * Looks up the two buttons of Dialog_Import_Loader in a view tree and forwards their clicks to its
 * tvGallery and tvCamera methods. The one-argument constructor uses the window's decor view as
 * that tree. The two views are stored only so that unbind can detach their listeners. target
 * doubles as the bound-or-cleared flag.
 */
package fenix.team.aln.drgilaki.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fenix.team.aln.drgilaki.R;

/**
 * Routes the gallery and camera clicks of Dialog_Import_Loader; unbind() releases them.
 */
public class Dialog_Import_Loader_ViewBinding implements Unbinder {
  private Dialog_Import_Loader target;

  private View tvGalleryView;

  private View tvCameraView;

  @UiThread
  public Dialog_Import_Loader_ViewBinding(Dialog_Import_Loader target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Import_Loader_ViewBinding(final Dialog_Import_Loader target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the description text names
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.tvGallery, "method 'tvGallery'");
    tvGalleryView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap starts only one child activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvGallery(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCamera, "method 'tvCamera'");
    tvCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCamera(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvGalleryView.setOnClickListener(null);
    tvGalleryView = null;
    tvCameraView.setOnClickListener(null);
    tvCameraView = null;
  }
}
