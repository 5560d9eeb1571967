/*
 * Connects Frg_Profile to its inflated layout. The constructor looks up each view by id in source,
 * casts it and stores it in a field of the fragment, and it hooks click handlers on eight views to
 * the fragment's methods. The clickable views are also kept in this object's own fields so that
 * unbind can later remove their listeners. unbind drops the fragment reference, nulls every bound
 * field on the fragment and clears the listeners; it may run only once per binding.
 */
package fenix.team.aln.drgilaki.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import fenix.team.aln.drgilaki.R;

public class Frg_Profile_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is null after unbind, and that is how a second unbind call is
   * detected.
   */
  private Frg_Profile target;

  /**
   * Each view held here gets a click listener in the constructor. Keeping the view lets unbind
   * detach that listener even when the fragment has no field for it.
   */
  private View ivProfileImgView;
  private View tvDelView;
  private View tvOkView;
  private View tvAddView;
  private View ivCancelUploadView;
  private View tvExitView;
  private View tvAllTryconnectionView;
  private View tvRetryView;

  @UiThread
  public Frg_Profile_ViewBinding(final Frg_Profile target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from source or the view has another type,
    // and the quoted text names the field in that error.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.ivProfile_bg = Utils.findRequiredViewAsType(source, R.id.ivProfile_bg, "field 'ivProfile_bg'", ImageView.class);
    target.pv_uploadImage = Utils.findRequiredViewAsType(source, R.id.pv_uploadImage, "field 'pv_uploadImage'", ProgressView.class);
    target.tv_progress_percentage = Utils.findRequiredViewAsType(source, R.id.tv_progress_percentage, "field 'tv_progress_percentage'", TextView.class);
    target.rl_upload = Utils.findRequiredViewAsType(source, R.id.rl_upload, "field 'rl_upload'", RelativeLayout.class);
    target.rlBgUpload = Utils.findRequiredViewAsType(source, R.id.rlBgUpload, "field 'rlBgUpload'", RelativeLayout.class);
    target.rladd_pic = Utils.findRequiredViewAsType(source, R.id.rladd_pic, "field 'rladd_pic'", RelativeLayout.class);
    target.rldel_pic = Utils.findRequiredViewAsType(source, R.id.rldel_pic, "field 'rldel_pic'", RelativeLayout.class);
    // The lookup and the cast are split here because this view both fills a field and gets a click
    // handler; the view is also kept in ivProfileImgView for unbind.
    view = Utils.findRequiredView(source, R.id.ivProfile_img, "field 'ivUser' and method 'photo_profile'");
    target.ivUser = Utils.castView(view, R.id.ivProfile_img, "field 'ivUser'", ImageView.class);
    ivProfileImgView = view;
    // DebouncingOnClickListener drops taps that arrive before its re-enable post has run on the
    // main thread, so a quick double tap reaches photo_profile once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler uses the constructor's target parameter, not this.target, so clearing
        // this.target alone would not stop the call; unbind removes the listener for that reason.
        target.photo_profile(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDel, "field 'tvDel' and method 'delete_photo'");
    target.tvDel = Utils.castView(view, R.id.tvDel, "field 'tvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete_photo(p0);
      }
    });
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edtLastName, "field 'edtLastName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvOk, "field 'tvsubmit' and method 'tvsubmit'");
    target.tvsubmit = Utils.castView(view, R.id.tvOk, "field 'tvsubmit'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvsubmit(p0);
      }
    });
    target.AVLoading = Utils.findRequiredViewAsType(source, R.id.AVLoading, "field 'AVLoading'", AVLoadingIndicatorView.class);
    // tv_add has no field on the fragment and triggers the same photo_profile as the profile
    // image.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'photo_profile'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo_profile(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCancel_upload, "method 'onClickIvCancel_upload'");
    ivCancelUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIvCancel_upload(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExit, "method 'tvExit'");
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvExit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    tvAllTryconnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
    // tvRetry and tvAll_tryconnection both lead to tvAll_tryconnection on the fragment.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading this.target into a local and nulling the field first makes a repeated call throw
    // instead of clearing a fragment twice.
    Frg_Profile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the views be collected when the fragment outlives its
    // view; code that touches them after unbind sees null.
    target.llContent = null;
    target.ivProfile_bg = null;
    target.pv_uploadImage = null;
    target.tv_progress_percentage = null;
    target.rl_upload = null;
    target.rlBgUpload = null;
    target.rladd_pic = null;
    target.rldel_pic = null;
    target.ivUser = null;
    target.tvDel = null;
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.rlLoading = null;
    target.rlMain = null;
    target.edtName = null;
    target.edtLastName = null;
    target.edtPhone = null;
    target.tvsubmit = null;
    target.AVLoading = null;

    // Listeners are removed before the held references are dropped, since only these fields still
    // reach the views.
    ivProfileImgView.setOnClickListener(null);
    ivProfileImgView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    ivCancelUploadView.setOnClickListener(null);
    ivCancelUploadView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    tvAllTryconnectionView.setOnClickListener(null);
    tvAllTryconnectionView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
  }
}
