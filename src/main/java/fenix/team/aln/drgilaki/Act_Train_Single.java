/*
 * Shows one training: a header with image, name, expandable rich-text description, a price or buy
 * box and favorite icons, above a paged list of its courses. onCreate reads the intent extras,
 * sizes the image and wires the description toggle, then initi_Courselist resets paging and has
 * get_Courselist fetch page 1, with a scroll listener fetching later pages while
 * mHaveMoreDataToLoad holds. Only a successful first-page response fills statusBuy, isFree, price
 * and type, which the buy, add and favorite handlers later read. onResume reloads from page 1
 * whenever the shared preference reports a course purchase.
 */
package fenix.team.aln.drgilaki;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import fenix.team.aln.drgilaki.adapter.Adapter_Train_Single_Onebyone;
import fenix.team.aln.drgilaki.component.ApiClient;
import fenix.team.aln.drgilaki.component.ApiInterface;
import fenix.team.aln.drgilaki.component.ClsSharedPreference;
import fenix.team.aln.drgilaki.component.Dialog_Custom;
import fenix.team.aln.drgilaki.component.EndlessRecyclerOnScrollListener;
import fenix.team.aln.drgilaki.component.Global;
import fenix.team.aln.drgilaki.component.RichText;
import fenix.team.aln.drgilaki.dialog.Dialog_Peyment;
import fenix.team.aln.drgilaki.ser.Obj_Course;
import fenix.team.aln.drgilaki.ser.Ser_Submit_Favorite;
import fenix.team.aln.drgilaki.ser.Ser_Train_Single;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInLeftAnimationAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Act_Train_Single extends AppCompatActivity {
    @BindView(R.id.tvexpandview)
    TextView tvbutton_toggle;
    @BindView(R.id.llbutton_toggle)
    LinearLayout button_toggle;

    @BindView(R.id.loadingIndicator)
    AVLoadingIndicatorView loadingIndicator;
    @BindView(R.id.loadingIndicator_toolbar)
    AVLoadingIndicatorView loadingIndicator_toolbar;
    @BindView(R.id.rl_pricetrian)
    RelativeLayout rl_pricetrian;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.rl_favtoolbar)
    RelativeLayout rl_favtoolbar;
    @BindView(R.id.rvList)
    RecyclerView rv_courselist;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;

    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.tvName)
    TextView tv_name;
    @BindView(R.id.rttext)
    RichText rttext;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.rlBUY)
    RelativeLayout rlBUY;

    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;

    @BindView(R.id.tvNotItem)
    TextView tvNotItem;

    @BindView(R.id.ivFav)
    ImageView ivFav;
    @BindView(R.id.ivFavtoolbar)
    ImageView ivFavtoolbar;

    @BindView(R.id.llMain)
    LinearLayout  llMain;

    private LinearLayoutManager mLayoutManager;
    /**
     * Line count of the description, read after layout in the first-page response; one to four
     * lines hides the expand toggle.
     */
    private int lineCount = 0;
    /**
     * True only when the last page came back full (exactly per_param courses); it gates scroll
     * loads and decides whether the adapter is attached anew or only notified.
     */
    private boolean mHaveMoreDataToLoad = false;
    /**
     * Page last asked for by scrolling; initi_Courselist resets it to 1 and each onLoadMore call
     * raises it, even when no request follows.
     */
    private int current_paging = 1;
    /**
     * Page size sent to the server and compared with the returned count: with 10, a page of 10
     * courses means another page may exist, a page of 7 ends paging.
     */
    private int per_param = 10;
    int id_training;
    String  type;
    /**
     * Courses gathered across all loaded pages; a page-1 response clears it before appending.
     */
    private List<Obj_Course> listinfo;
    private String  name_train;
    private AlphaInAnimationAdapter alphaAdapter_Onebyone;
    private Adapter_Train_Single_Onebyone adapter_onebyone;
    private Dialog_Custom Dialog_CustomeInst;
    private Context contInst;


    /**
     * Filled from the first page; both start at 0, so before that load tvAdd always takes the
     * not-bought branch.
     */
    int statusBuy,isFree;

    private boolean first_loading = true;
    /**
     * Static flag set after each favorite toggle: false when the training was added, true when it
     * was removed.
     */
    public static boolean fav_status_train =false ;
    private ClsSharedPreference sharedPreference;
    private Call<Ser_Train_Single> call;
    private Call<Ser_Submit_Favorite> favorite;

    /**
     * Holds the instance stored by onCreate, returned by getInstance.
     */
    public static Act_Train_Single act_Singeltrain;
    /**
     * Raw price string from the server, null until the first page arrives; "-1" hides the price
     * box and moves the favorite icon to the toolbar, and it is forwarded as is to the payment
     * screen.
     */
    String price;

    Animation animScale;
    private String type_train;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_single);
        // The static reference is set before binding, so getInstance returns this activity from
        // here on.
        act_Singeltrain = this;
        // Binding must come before any view access, since the setText call and setSize below use
        // bound views.
        ButterKnife.bind(this);

        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        animScale= AnimationUtils.loadAnimation(contInst,R.anim.anim_scale_like);

        // A missing extra gives 0, which is still sent to the server as the training id.
        id_training =  getIntent().getIntExtra("id_training",0);
        type_train =  getIntent().getStringExtra("type_train");
        name_train =  getIntent().getStringExtra("name");

        tv_name.setText(name_train);

        setSize();
        initExpandView();

        initi_Courselist();

    }

    private void initi_Courselist() {

        // Resets paging so that a retry, a reload from onResume or the first load all start again
        // at page 1.
        current_paging = 1;
        mHaveMoreDataToLoad = false;
        first_loading = true;

        // A new adapter and list are made on each call; the adapter is only attached to the
        // RecyclerView once the first page has answered.
        adapter_onebyone = new Adapter_Train_Single_Onebyone(contInst);

        listinfo = new ArrayList<>();

        alphaAdapter_Onebyone = new AlphaInAnimationAdapter(adapter_onebyone);
        alphaAdapter_Onebyone.setDuration(500);

        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);

        rv_courselist.setHasFixedSize(true);
        // Nested scrolling is off, so the list scrolls with its parent layout rather than on its
        // own.
        rv_courselist.setNestedScrollingEnabled(false);
        rv_courselist.setLayoutManager(mLayoutManager);

        // Page 1 is requested before the scroll listener is added; later pages are asked for only
        // through that listener.
        get_Courselist(1, per_param,id_training);

        // drop the listener of an earlier load so paging is advanced only once per scroll
        rv_courselist.clearOnScrollListeners();
        rv_courselist.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // The counter rises before the flag is checked. For example, after a short page 2
                // the flag is false, so a further scroll moves the counter to 3 without a request.
                current_paging++;
                if (mHaveMoreDataToLoad)
                    get_Courselist(current_paging, per_param,id_training);
            }
        });
    }

    /**
     * Fetches one page of courses for the training and updates the header, the list and the
     * loading, retry and no-network panels from the result; page 1 also fills the header fields
     * that the other handlers read.
     */
    public void get_Courselist(final int page_param, int per_param ,int id_training) {
        if (Global.NetworkConnection()) {
            rlNoWifi.setVisibility(View.GONE);
            rlRetry.setVisibility(View.GONE);

            // Later pages keep the content shown and use the small bottom spinner; page 1 hides
            // the content behind the full-screen loader.
            if (page_param != 1) {
                llMain.setVisibility(View.VISIBLE);
                pv_loadingbt.setVisibility(View.VISIBLE);
            } else {
                llMain.setVisibility(View.GONE);
                rlLoading.setVisibility(View.VISIBLE);
            }

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // The request carries the stored token, the page, the page size, the training id and a
            // fixed trailing argument.
            call = apiService.get_training_single(sharedPreference.getToken(),
                    page_param, per_param,id_training,4);

            call.enqueue(new Callback<Ser_Train_Single>() {
                @Override
                public void onResponse(Call<Ser_Train_Single> call, Response<Ser_Train_Single> response) {
                    // contInst is this activity; responses that arrive while it is finishing are
                    // dropped so no views are touched after it closes.
                    Activity activity = (Activity) contInst;
                    if (!activity.isFinishing()) {
                        if ((response != null) && (response.body() != null)) {

                            if (response.body().getSuccess() == 1) {
                                llMain.setVisibility(View.VISIBLE);
                                // Clearing the buy-course flag here means onResume reloads only
                                // once for each time the flag is set to true.
                                sharedPreference.setfav_course(false);
                                sharedPreference.setBuycourse(false);
                                sharedPreference.setBuytrain(false);

                                // Only the first page carries the header data, so the header is
                                // rebuilt and the list emptied only here.
                                if (page_param == 1) {
                                    if (!listinfo.isEmpty()) {
                                        listinfo.clear();
                                    }
                                    statusBuy=(response.body().getTrainSingle().getStatusBuy());
                                    isFree=(response.body().getTrainSingle().getIs_free());

                                    if(response.body().getTrainSingle().getFavorite()==1){
                                        ivFav.setImageResource(R.drawable.ic_fav);
                                        ivFavtoolbar.setImageResource(R.drawable.ic_fav);
                                    }else{
                                        ivFav.setImageResource(R.drawable.ic_unlike_fav);
                                        ivFavtoolbar.setImageResource(R.drawable.ic_unlike_favwhite);
                                    }

                                    type=response.body().getTrainSingle().getType();
                                    price=response.body().getTrainSingle().getPrice();

                                    // A price of -1 hides the price box and divider and shows the
                                    // toolbar favorite instead; submitFavorite tests the same
                                    // value to pick which icon to swap.
                                    if((Integer.parseInt(response.body().getTrainSingle().getPrice()))== -1){
                                        rl_pricetrian.setVisibility(View.GONE);
                                        ll_price.setVisibility(View.GONE);
                                        view.setVisibility(View.GONE);
                                        rl_favtoolbar.setVisibility(View.VISIBLE);


                                    }else {
                                        rl_pricetrian.setVisibility(View.VISIBLE);
                                        ll_price.setVisibility(View.VISIBLE);
                                        view.setVisibility(View.VISIBLE);
                                        rl_favtoolbar.setVisibility(View.GONE);
                                        // Free wins over bought: a free training gets a fixed
                                        // label and an inactive buy box; a bought one gets a green
                                        // label and an inactive box; otherwise the price with a
                                        // fixed suffix is shown and the box stays clickable.
                                        if(response.body().getTrainSingle().getIs_free()==1){
                                            tvPrice.setText("\u0631\u0627\u06cc\u06af\u0627\u0646");
                                            rlBUY.setClickable(false);
                                        }else{
                                            if(response.body().getTrainSingle().getStatusBuy()==1){
                                                rlBUY.setClickable(false);
                                                tvPrice.setText("\u067e\u0631\u062f\u0627\u062e\u062a \u0634\u062f\u0647");
                                                tvPrice.setTextColor(getResources().getColor(R.color.green_4caf50));
                                            }else {
                                                tvPrice.setText(""+response.body().getTrainSingle().getPrice()+" \u062a\u0648\u0645\u0627\u0646");
                                                rlBUY.setClickable(true);
                                            }
                                        }
                                    }

                                    tv_name.setText(""+response.body().getTrainSingle().getName());
                                    rttext.setRichText(response.body().getTrainSingle().getDescription()+" ");
                                    // Posting waits until the text has been laid out, since
                                    // getLayout is only ready then.
                                    rttext.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        lineCount = rttext.getLayout().getLineCount();
                                                        // For example, 3 lines hides the toggle, 0 lines
                                                        // leaves it, and 5 or more keep it for expanding.
                                                        if (lineCount < 5) {
                                                            if (lineCount > 0)
                                                                button_toggle.setVisibility(View.GONE);
                                                        }
                                                    }
                                                }
                                    );
                                    Glide.with(contInst)
                                            .load(Global.URL_IMAGE+response.body().getTrainSingle().getImg())
                                            .placeholder(R.drawable.ic_placholder_large)
                                            .dontAnimate()
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .into(iv_pic);

                                    // Runs after price is set, since the discount path forwards
                                    // price to the payment screen; it therefore repeats on every
                                    // page-1 reload.
                                    checkDiscountPm();

                                }

                                // Appends this page; on page 1 the list was cleared just above, so
                                // it then holds only the fresh results.
                                listinfo.addAll(response.body().getCourseList());

                                adapter_onebyone.setData(listinfo,type);

                                if (listinfo.size() == 0) {
                                    tvNotItem.setVisibility(View.VISIBLE);
                                } else {
                                    tvNotItem.setVisibility(View.GONE);
                                }

                                // The flag still holds the previous page's result here, because it
                                // is updated below. Page 1 returns 10: adapter attached, flag
                                // becomes true. Page 2 returns 10: notify, flag stays true. Page 3
                                // returns 4: notify, flag becomes false.
                                if (!mHaveMoreDataToLoad) {
                                    rv_courselist.setAdapter(new SlideInLeftAnimationAdapter(alphaAdapter_Onebyone));
                                } else {
                                    adapter_onebyone.notifyDataSetChanged();
                                }

                                if (page_param == 1) {
                                    first_loading = false;
                                }
                                if (response.body().getCourseList().size() == per_param) {
                                    mHaveMoreDataToLoad = true;
                                } else {
                                    mHaveMoreDataToLoad = false;
                                }
                            } else if (response.body().getErrorCode() == 1) {
                                rlNoWifi.setVisibility(View.GONE);
                                rlRetry.setVisibility(View.GONE);
                                llMain.setVisibility(View.VISIBLE);
                                if (listinfo.size() == 0) {
                                    tvNotItem.setVisibility(View.VISIBLE);
                                } else {
                                    tvNotItem.setVisibility(View.GONE);
                                }
                            } else {
                                if (page_param == 1) {
                                    Toast.makeText(activity, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                    llMain.setVisibility(View.GONE);
                                    rlRetry.setVisibility(View.VISIBLE);
                                } else {
                                    llMain.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // A missing body is handled like an error: page 1 gives a toast and
                            // the retry panel, later pages keep what was loaded.
                            if (page_param == 1) {
                                Toast.makeText(contInst, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
                                llMain.setVisibility(View.GONE);
                                rlRetry.setVisibility(View.VISIBLE);
                            } else {
                                llMain.setVisibility(View.VISIBLE);
                            }
                        }
                        // Both loaders are hidden on every response path that reaches here,
                        // whatever the outcome.
                        rlLoading.setVisibility(View.GONE);
                        pv_loadingbt.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<Ser_Train_Single> call, Throwable t) {
                    llMain.setVisibility(View.GONE);
                    rlLoading.setVisibility(View.GONE);
                    rlRetry.setVisibility(View.VISIBLE);
                    Toast.makeText(contInst, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Without a connection no request is made; only the no-network panel stays visible.
            rlNoWifi.setVisibility(View.VISIBLE);
            llMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.GONE);
            rlRetry.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.tvAdd)
    public void tvAdd() {
        if (sharedPreference.isLoggedIn()) {

            if((statusBuy==1)|(isFree==1)){
                Intent itn=new Intent(contInst, Act_List_Phone.class);
                itn.putExtra("id_training",id_training);
                contInst.startActivity(itn);

            }else{
                Toast.makeText(contInst, "\u0627\u0628\u062a\u062f\u0627 \u0628\u0627\u064a\u062f \u062f\u0648\u0631\u0647 \u0631\u0627 \u062e\u0631\u064a\u062f\u0627\u0631\u064a \u0643\u0646\u064a\u062f", Toast.LENGTH_SHORT).show();

            }
        } else
            showdialogin();
    }

    @OnClick(R.id.rlBUY)
    public void onClickPayment() {
        if (sharedPreference.isLoggedIn()) {
            Intent itn = new Intent(contInst, Dialog_Peyment.class);
            itn.putExtra("id_value", id_training);
            itn.putExtra("price", price);
            itn.putExtra("type_param", "training");
            itn.putExtra("type_train", type_train);

            startActivity(itn);
        }else{
            // The dialog used here closes this activity when the user goes on to log in.
            showdialog();
        }
    }


    /**
     * Login prompt that leaves this activity open after opening the login screen; showdialog
     * differs only by also finishing it.
     */
    private void showdialogin() {
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                Intent register = new Intent(contInst, Act_login.class);
                startActivity(register);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("\u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc");
        Dialog_CustomeInst.setMessag("\u0628\u0631\u0627\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0628\u062a\u062f\u0627 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0634\u0648\u06cc\u062f");
        Dialog_CustomeInst.setOkText("\u0628\u0644\u06cc \u0627\u062f\u0627\u0645\u0647 \u0645\u06cc \u062f\u0647\u0645");
        Dialog_CustomeInst.setCancelText("\u0628\u06cc\u062e\u06cc\u0627\u0644");
        Dialog_CustomeInst.show();

    }


    /**
     * Opens the payment screen with a discount code when the launching intent carries a non-empty
     * code_off extra; logged-out users get the prompt that finishes this activity.
     */
    private void checkDiscountPm() {
        if (getIntent().getStringExtra("code_off") != null) {
            if (!getIntent().getStringExtra("code_off").equals("")) {
                if(sharedPreference.isLoggedIn()) {
                    Intent itn = new Intent(contInst, Dialog_Peyment.class);
                    itn.putExtra("id_value", id_training);
                    itn.putExtra("price", price);
                    itn.putExtra("type_param", "training");
                    itn.putExtra("type_train", type_train);
                    itn.putExtra("code_off", getIntent().getStringExtra("code_off"));
                    startActivity(itn);
                }else{
                    showdialog();
                }
            }
        }
    }


    /**
     * Login prompt whose confirm button opens the login screen and finishes this activity, so
     * returning will not land back here.
     */
    private void showdialog() {
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                Intent register = new Intent(contInst, Act_login.class);
                startActivity(register);
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("\u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc");
        Dialog_CustomeInst.setMessag("\u0628\u0631\u0627\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0628\u062a\u062f\u0627 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0634\u0648\u06cc\u062f");
        Dialog_CustomeInst.setOkText("\u0628\u0644\u06cc \u0627\u062f\u0627\u0645\u0647 \u0645\u06cc \u062f\u0647\u0645");
        Dialog_CustomeInst.setCancelText("\u0628\u06cc\u062e\u06cc\u0627\u0644");
        Dialog_CustomeInst.show();

    }




    /**
     * Sets up the animated expand and collapse of the description; the toggle label flips between
     * the load-more and close texts.
     */
    public void initExpandView() {
        rttext.setAnimationDuration(1000L);

        // set interpolators for both expanding and collapsing animations
        rttext.setInterpolator(new OvershootInterpolator());

        // or set them separately
        rttext.setExpandInterpolator(new OvershootInterpolator());
        rttext.setCollapseInterpolator(new OvershootInterpolator());

        button_toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rttext.toggle();
                tvbutton_toggle.setText(rttext.isExpanded() ? R.string.cloaseloadmoretext : R.string.loadmoretext);
            }
        });

        // A View keeps a single click listener, so this one takes the place of the one set just
        // above.
        button_toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rttext.isExpanded()) {
                    rttext.collapse();
                    tvbutton_toggle.setText(R.string.loadmoretext);
                } else {
                    rttext.expand();
                    tvbutton_toggle.setText(R.string.cloaseloadmoretext);
                }
            }
        });

        // Both expand callbacks are empty; the label is updated in the click listener instead.
        rttext.setOnExpandListener(new RichText.OnExpandListener() {
            @Override
            public void onExpand(RichText view) {
            }

            @Override
            public void onCollapse(RichText view) {
            }
        });
    }

    @OnClick(R.id.llBack)
    public void clickBack() {
        this.finish();
    }

    /**
     * The no-network and retry panels both rerun the full load, starting again at page 1.
     */
    @OnClick({R.id.rlNoWifi, R.id.rlRetry})
    public void clicktvAll_tryconnection() {
        initi_Courselist();
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so the Calligraphy library can apply its fonts to this activity's
        // views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public static Act_Train_Single getInstance() {
        return act_Singeltrain;
    }


    /**
     * Sets the header image height to half of Global.getSizeScreen, e.g. 1920 gives 960 pixels.
     */
    public void setSize() {
        ViewGroup.LayoutParams params = iv_pic.getLayoutParams();
        params.height = Global.getSizeScreen(contInst) / 2;
        iv_pic.setLayoutParams(params);
    }


    @OnClick({R.id.rlFav, R.id.rlFavtoolbar})
    public void clickFavorit() {
        if (!sharedPreference.isLoggedIn())
            showdialog();
        else
            submitFavorite(id_training);
    }

    /**
     * Asks the server to toggle the training's favorite state and shows the result; while waiting,
     * the matching icon is swapped for a spinner.
     */
    private void submitFavorite(int id_training) {
        if (Global.NetworkConnection()) {


            // This is the same -1 price test as in the header, so it picks which favorite icon and
            // spinner pair is swapped. The price field is only assigned by a successful first-page
            // response; before that it is null and the icon in the page is used.
            if("-1".equals(price)){
                loadingIndicator_toolbar.setVisibility(View.VISIBLE);
                ivFavtoolbar.setVisibility(View.GONE);
            }else{
                loadingIndicator.setVisibility(View.VISIBLE);
                ivFav.setVisibility(View.GONE);
            }

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            favorite = apiService.submit_favorite(sharedPreference.getToken(), id_training);
            favorite.enqueue(new Callback<Ser_Submit_Favorite>() {
                @Override
                public void onResponse(Call<Ser_Submit_Favorite> call, Response<Ser_Submit_Favorite> response) {

                    Activity activity = (Activity) contInst;
                    if (!activity.isFinishing()) {
                        if (response != null & response.body() != null) {
                            if (response.body().getSuccess() == 1) {

                                // Sets the shared fav_train flag after any successful toggle,
                                // whichever way it went.
                                sharedPreference.setfav_train(true);

                                // A status of 1 means the training is now a favorite: filled icons
                                // and the added toast; otherwise outline icons and the removed
                                // toast. Both icons are updated so they stay in step.
                                if (response.body().getStatus() == 1) {

                                    ivFavtoolbar.setImageResource(R.drawable.ic_fav);
                                    ivFavtoolbar.startAnimation(animScale);
                                    ivFav.setImageResource(R.drawable.ic_fav);
                                    ivFav.startAnimation(animScale);


                                    Toast.makeText(activity, "\u0628\u0647 \u0644\u064a\u0633\u062a \u0639\u0644\u0627\u0642\u0647 \u0645\u0646\u062f\u064a \u0627\u0636\u0627\u0641\u0647 \u0634\u062f", Toast.LENGTH_SHORT).show();
                                    fav_status_train= false;
                                } else {
                                    ivFavtoolbar.setImageResource(R.drawable.ic_unlike_favwhite);
                                    ivFavtoolbar.startAnimation(animScale);
                                    ivFav.setImageResource(R.drawable.ic_unlike_fav);
                                    ivFav.startAnimation(animScale);
                                    Toast.makeText(activity, "\u0627\u0632 \u0644\u064a\u0633\u062a \u0639\u0644\u0627\u0642\u0647 \u0645\u0646\u062f\u064a \u062d\u0630\u0641 \u0634\u062f", Toast.LENGTH_SHORT).show();
                                    fav_status_train= true;
                                }
                                // Puts back whichever icon was swapped for a spinner, using the
                                // same price test as before the request.
                                if("-1".equals(price)){
                                    loadingIndicator_toolbar.setVisibility(View.GONE);
                                    ivFavtoolbar.setVisibility(View.VISIBLE);
                                }else{
                                    loadingIndicator.setVisibility(View.GONE);
                                    ivFav.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Error code 2 shows the server's own message; any other error
                                // shows the generic retry text.
                                if (response.body().getErrorCode() == 2) {
                                    Toast.makeText(contInst, "" + response.body().getMsg()
                                            , Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(contInst, getResources().getString(R.string.retry), Toast.LENGTH_SHORT).show();
                                }
                                if("-1".equals(price)){
                                    loadingIndicator_toolbar.setVisibility(View.GONE);
                                    ivFavtoolbar.setVisibility(View.VISIBLE);
                                }else{
                                    loadingIndicator.setVisibility(View.GONE);
                                    ivFav.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            if("-1".equals(price)){
                                loadingIndicator_toolbar.setVisibility(View.GONE);
                                ivFavtoolbar.setVisibility(View.VISIBLE);
                            }else{
                                loadingIndicator.setVisibility(View.GONE);
                                ivFav.setVisibility(View.VISIBLE);
                            }
                            Toast.makeText(contInst, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
                        }
                        // The full-screen loader is hidden here too, although this request does
                        // not show it.
                        rlLoading.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<Ser_Submit_Favorite> call, Throwable t) {
                    // On failure the spinner is swapped back and a toast is shown; the icons keep
                    // their previous state.
                    rlLoading.setVisibility(View.GONE);
                    Toast.makeText(contInst, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
                    if("-1".equals(price)){
                        loadingIndicator_toolbar.setVisibility(View.GONE);
                        ivFavtoolbar.setVisibility(View.VISIBLE);
                    }else{
                        loadingIndicator.setVisibility(View.GONE);
                        ivFav.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            // Offline, no request is sent: the spinner pair is reset and a fixed toast is shown
            // instead.
            rlNoWifi.setVisibility(View.GONE);
            rlLoading.setVisibility(View.GONE);
            if("-1".equals(price)){
                loadingIndicator_toolbar.setVisibility(View.GONE);
                ivFavtoolbar.setVisibility(View.VISIBLE);
            }else{
                loadingIndicator.setVisibility(View.GONE);
                ivFav.setVisibility(View.VISIBLE);
            }
            Toast.makeText(contInst, "\u0648\u0636\u0639\u06cc\u062a \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(sharedPreference.getBuycourse()){
            initi_Courselist();
        }
    }
}
