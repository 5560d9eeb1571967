/*
 * Connects an Act_Train_Single activity to its course screen layout. The constructor fills
 * twenty-two view fields, among them loading indicators, the price bar, the course list and the
 * retry panels. It also attaches debounced listeners to seven views that forward taps to buying,
 * retrying, adding a friend, going back and toggling the favourite. All seven clicked views are
 * held here, because four of them have no field on the activity and unbind() needs all seven to
 * detach the listeners after nulling the fields. Every lookup is required, so the layout must
 * contain every id used here.
 */
package fenix.team.aln.drgilaki;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import fenix.team.aln.drgilaki.component.RichText;

/**
 * Binds Act_Train_Single's fields to the views of activity_train_single and routes its seven
 * click targets: add a friend, buy, back, two retry panels and two favourite buttons.
 */
public class Act_Train_Single_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value means the binding has already been released.
   */
  private Act_Train_Single target;

  private View rlBUYView;

  private View rlRetryView;

  private View rlNoWifiView;

  private View tvAddView;

  private View llBackView;

  /**
   * The rlFav and rlFavtoolbar click views are kept apart from the activity's rl_favtoolbar field,
   * which is looked up from its own id rl_favtoolbar.
   */
  private View rlFavView;

  private View rlFavtoolbarView;

  @UiThread
  public Act_Train_Single_ViewBinding(Act_Train_Single target) {
    // Looks views up from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Train_Single_ViewBinding(final Act_Train_Single target, View source) {
    this.target = target;

    View view;
    // These two fields are bound to ids with other names: tvexpandview and llbutton_toggle.
    target.tvbutton_toggle = Utils.findRequiredViewAsType(source, R.id.tvexpandview, "field 'tvbutton_toggle'", TextView.class);
    target.button_toggle = Utils.findRequiredViewAsType(source, R.id.llbutton_toggle, "field 'button_toggle'", LinearLayout.class);
    // Two loading indicators, one in the page and one in the toolbar, are bound as plain fields.
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loadingIndicator, "field 'loadingIndicator'", AVLoadingIndicatorView.class);
    target.loadingIndicator_toolbar = Utils.findRequiredViewAsType(source, R.id.loadingIndicator_toolbar, "field 'loadingIndicator_toolbar'", AVLoadingIndicatorView.class);
    target.rl_pricetrian = Utils.findRequiredViewAsType(source, R.id.rl_pricetrian, "field 'rl_pricetrian'", RelativeLayout.class);
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    target.rl_favtoolbar = Utils.findRequiredViewAsType(source, R.id.rl_favtoolbar, "field 'rl_favtoolbar'", RelativeLayout.class);
    // rv_courselist is bound to the id rvList. The search starts from this activity's source view,
    // so it finds this layout's list.
    target.rv_courselist = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rv_courselist'", RecyclerView.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    // Any view type will do for the divider field 'view'.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tv_name'", TextView.class);
    target.rttext = Utils.findRequiredViewAsType(source, R.id.rttext, "field 'rttext'", RichText.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // rlBUY is both a field and the click target that calls onClickPayment.
    view = Utils.findRequiredView(source, R.id.rlBUY, "field 'rlBUY' and method 'onClickPayment'");
    // The cast checks that the view is a RelativeLayout; any other type throws with the field name
    // in the message.
    target.rlBUY = Utils.castView(view, R.id.rlBUY, "field 'rlBUY'", RelativeLayout.class);
    rlBUYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPayment();
      }
    });
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    // rlRetry and rlNoWifi are fields and both reload the course list when tapped.
    view = Utils.findRequiredView(source, R.id.rlRetry, "field 'rlRetry' and method 'clicktvAll_tryconnection'");
    target.rlRetry = Utils.castView(view, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    rlRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    // Each of the two panels gets its own listener instance, and both call
    // clicktvAll_tryconnection.
    view = Utils.findRequiredView(source, R.id.rlNoWifi, "field 'rlNoWifi' and method 'clicktvAll_tryconnection'");
    target.rlNoWifi = Utils.castView(view, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    rlNoWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    // tvNotItem and the two favourite icons are fields only; their containers, rlFav and
    // rlFavtoolbar, receive the taps instead.
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
    target.ivFav = Utils.findRequiredViewAsType(source, R.id.ivFav, "field 'ivFav'", ImageView.class);
    target.ivFavtoolbar = Utils.findRequiredViewAsType(source, R.id.ivFavtoolbar, "field 'ivFavtoolbar'", ImageView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    // tvAdd exists only as a click target, and its tap calls tvAdd with no argument.
    view = Utils.findRequiredView(source, R.id.tvAdd, "method 'tvAdd'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAdd();
      }
    });
    // llBack is click-only and calls clickBack.
    view = Utils.findRequiredView(source, R.id.llBack, "method 'clickBack'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // The favourite button of the price bar and the one in the toolbar toggle the same favourite.
    view = Utils.findRequiredView(source, R.id.rlFav, "method 'clickFavorit'");
    rlFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFavorit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFavtoolbar, "method 'clickFavorit'");
    rlFavtoolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFavorit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Train_Single target = this.target;
    // Throws on a second call instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the twenty-two fields in the order they were bound; the four click-only views have no
    // field to clear.
    target.tvbutton_toggle = null;
    target.button_toggle = null;
    target.loadingIndicator = null;
    target.loadingIndicator_toolbar = null;
    target.rl_pricetrian = null;
    target.ll_price = null;
    target.rl_favtoolbar = null;
    target.rv_courselist = null;
    target.pv_loadingbt = null;
    target.view = null;
    target.iv_pic = null;
    target.tv_name = null;
    target.rttext = null;
    target.tvPrice = null;
    target.rlBUY = null;
    target.rlLoading = null;
    target.rlRetry = null;
    target.rlNoWifi = null;
    target.tvNotItem = null;
    target.ivFav = null;
    target.ivFavtoolbar = null;
    target.llMain = null;

    // Clears listeners so the views stop referencing the activity after unbind.
    rlBUYView.setOnClickListener(null);
    rlBUYView = null;
    rlRetryView.setOnClickListener(null);
    rlRetryView = null;
    rlNoWifiView.setOnClickListener(null);
    rlNoWifiView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlFavView.setOnClickListener(null);
    rlFavView = null;
    rlFavtoolbarView.setOnClickListener(null);
    rlFavtoolbarView = null;
  }
}
