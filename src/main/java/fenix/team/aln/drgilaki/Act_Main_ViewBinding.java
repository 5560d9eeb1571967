/*
 * Connects an Act_Main instance to the views of a layout tree and routes their clicks to its
 * handler methods. The two-argument constructor looks up each view by resource id and stores it in
 * the matching activity field. Clickable views get a DebouncingOnClickListener that calls a method
 * on the activity, and this class also keeps its own reference to each of those views. unbind
 * later nulls the activity fields, removes those listeners and clears the references. It can run
 * only once per binding, because the cleared target is how a repeat call is detected.
 */
package fenix.team.aln.drgilaki;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fenix.team.aln.drgilaki.component.NonSwipeableViewPager;

import me.relex.circleindicator.CircleIndicator;

public class Act_Main_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and a later unbind call uses
   * that null to know the bindings are gone.
   */
  private Act_Main target;

  /**
   * Each of these holds a view that received a click listener, kept only so unbind can remove that
   * listener; views bound purely to a method, such as ivNav, have no field on the activity and are
   * reachable only through these.
   */
  private View llFavView;
  private View llSaleView;
  private View llAllView;
  private View tvloginView;
  private View tvProfileView;
  private View ivUserImgView;
  private View ivNavView;
  private View tvMyDLView;
  private View tvMytrainView;
  private View tvFavoriteView;
  private View ivSearchView;
  private View tvChargeView;
  private View tvContactUsView;
  private View tvSettingView;
  private View tvAllTryconnectionView;
  private View tvRetryView;

  @UiThread
  public Act_Main_ViewBinding(Act_Main target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Main_ViewBinding(final Act_Main target, View source) {
    // Saved first so unbind can later null the same activity's fields.
    this.target = target;

    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    // Scratch variable reused for every view that both fills a field and gets a listener: it is
    // found once, cast into the field, remembered for unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.llFav, "field 'llFav' and method 'clickllFav'");
    target.llFav = Utils.castView(view, R.id.llFav, "field 'llFav'", LinearLayout.class);
    llFavView = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick, which forwards
    // to the activity's handler; the anonymous class captures the final target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickllFav();
      }
    });
    view = Utils.findRequiredView(source, R.id.llSale, "field 'llSale' and method 'clickllSale'");
    target.llSale = Utils.castView(view, R.id.llSale, "field 'llSale'", LinearLayout.class);
    llSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickllSale();
      }
    });
    view = Utils.findRequiredView(source, R.id.llAll, "field 'llAll' and method 'clickllAll'");
    target.llAll = Utils.castView(view, R.id.llAll, "field 'llAll'", LinearLayout.class);
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickllAll();
      }
    });
    // These three are bound as plain View with no cast, so any view type with that id is accepted.
    target.viewAll = Utils.findRequiredView(source, R.id.viewAll, "field 'viewAll'");
    target.viewSale = Utils.findRequiredView(source, R.id.viewSale, "field 'viewSale'");
    target.viewFav = Utils.findRequiredView(source, R.id.viewFav, "field 'viewFav'");
    target.nsvpTraining = Utils.findRequiredViewAsType(source, R.id.nsvpTraining, "field 'nsvpTraining'", NonSwipeableViewPager.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlSplash = Utils.findRequiredViewAsType(source, R.id.rlSplash, "field 'rlSplash'", RelativeLayout.class);
    target.rlLp_slider = Utils.findRequiredViewAsType(source, R.id.rlLp_slider, "field 'rlLp_slider'", RelativeLayout.class);
    // The field name and the resource id differ here: field mViewPager comes from id
    // view_pager_slider.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_slider, "field 'mViewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    // The field and its click handler share the name tvlogin: the field holds the TextView, and
    // the method is what a click calls.
    view = Utils.findRequiredView(source, R.id.tvlogin, "field 'tvlogin' and method 'tvlogin'");
    target.tvlogin = Utils.castView(view, R.id.tvlogin, "field 'tvlogin'", TextView.class);
    tvloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvlogin();
      }
    });
    target.view_profile = Utils.findRequiredView(source, R.id.view_profile, "field 'view_profile'");
    target.view_login = Utils.findRequiredView(source, R.id.view_login, "field 'view_login'");
    view = Utils.findRequiredView(source, R.id.tvProfile, "field 'tvProfile' and method 'tvProfile'");
    target.tvProfile = Utils.castView(view, R.id.tvProfile, "field 'tvProfile'", TextView.class);
    tvProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvProfile();
      }
    });
    target.llvalebag = Utils.findRequiredViewAsType(source, R.id.llvalebag, "field 'llvalebag'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_userImg, "field 'iv_userImg' and method 'clickImg'");
    target.iv_userImg = Utils.castView(view, R.id.iv_userImg, "field 'iv_userImg'", ImageView.class);
    ivUserImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickImg();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvValueBag = Utils.findRequiredViewAsType(source, R.id.tvValueBag, "field 'tvValueBag'", TextView.class);
    // ivNav fills no activity field; it only forwards clicks, passing the clicked view p0 on to
    // onClickNavigationIcon.
    view = Utils.findRequiredView(source, R.id.ivNav, "method 'onClickNavigationIcon'");
    ivNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNavigationIcon(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyDL, "method 'tvDownloads'");
    tvMyDLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvDownloads();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMytrain, "method 'tvMytrain'");
    tvMytrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvMytrain();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFavorite, "method 'tvFavorite'");
    tvFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvFavorite();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'ivSearch'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCharge, "method 'tvCharge'");
    tvChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvContactUs, "method 'tvContactUs'");
    tvContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike most handlers here, tvContactUs and tvSetting receive the clicked view as an
        // argument.
        target.tvContactUs(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSetting, "method 'tvSetting'");
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSetting(p0);
      }
    });
    // tvAll_tryconnection and tvRetry below both call clicktvAll_tryconnection, so either control
    // triggers the same retry action.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    tvAllTryconnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Main target = this.target;
    // A second unbind on the same binding throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any field is touched, so even if a later step threw, another
    // unbind call would still be refused.
    this.target = null;

    // Nulling every bound field means the activity no longer references these views after unbind.
    target.drawer = null;
    target.llFav = null;
    target.llSale = null;
    target.llAll = null;
    target.viewAll = null;
    target.viewSale = null;
    target.viewFav = null;
    target.nsvpTraining = null;
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.appBarLayout = null;
    target.nested = null;
    target.rlLoading = null;
    target.rlSplash = null;
    target.rlLp_slider = null;
    target.mViewPager = null;
    target.indicator = null;
    target.tvlogin = null;
    target.view_profile = null;
    target.view_login = null;
    target.tvProfile = null;
    target.llvalebag = null;
    target.iv_userImg = null;
    target.tvName = null;
    target.tvValueBag = null;

    // Removing each listener matters because the anonymous listeners hold the activity; without
    // this, a view that outlives the binding would keep the activity reachable.
    llFavView.setOnClickListener(null);
    llFavView = null;
    llSaleView.setOnClickListener(null);
    llSaleView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    tvloginView.setOnClickListener(null);
    tvloginView = null;
    tvProfileView.setOnClickListener(null);
    tvProfileView = null;
    ivUserImgView.setOnClickListener(null);
    ivUserImgView = null;
    ivNavView.setOnClickListener(null);
    ivNavView = null;
    tvMyDLView.setOnClickListener(null);
    tvMyDLView = null;
    tvMytrainView.setOnClickListener(null);
    tvMytrainView = null;
    tvFavoriteView.setOnClickListener(null);
    tvFavoriteView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvChargeView.setOnClickListener(null);
    tvChargeView = null;
    tvContactUsView.setOnClickListener(null);
    tvContactUsView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvAllTryconnectionView.setOnClickListener(null);
    tvAllTryconnectionView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
  }
}
