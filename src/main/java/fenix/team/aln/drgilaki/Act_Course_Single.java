/*
 * Shows one course: its price and payment state, an expandable description, and a paged list of
 * its files. The data is fetched with Retrofit and merged with download statuses read from the
 * local database. onCreate does all setup only when Global.checkEnvoirmentHide() is true. It
 * builds the list and asks for page 1, whose response fills the header, par_course, par_train and
 * price before checkDiscountPm may open the payment screen. Scrolling to the end requests further
 * pages as long as the last page came back full. On resume, signed-in online users get their local
 * statuses re-merged, and local broadcasts from PlayerService tell the adapter which file is
 * playing.
 */
package fenix.team.aln.drgilaki;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import fenix.team.aln.drgilaki.adapter.Adapter_List_Files;
import fenix.team.aln.drgilaki.component.ApiClient;
import fenix.team.aln.drgilaki.component.ApiInterface;
import fenix.team.aln.drgilaki.component.ClsSharedPreference;
import fenix.team.aln.drgilaki.component.Dialog_Custom;
import fenix.team.aln.drgilaki.component.EndlessRecyclerOnScrollListener;
import fenix.team.aln.drgilaki.component.Global;
import fenix.team.aln.drgilaki.component.Number_Formater_Aln;
import fenix.team.aln.drgilaki.component.RichText;
import fenix.team.aln.drgilaki.data.DbAdapter;
import fenix.team.aln.drgilaki.data.Par_Course;
import fenix.team.aln.drgilaki.data.Par_Music;
import fenix.team.aln.drgilaki.data.Par_Training;
import fenix.team.aln.drgilaki.dialog.Dialog_Peyment;
import fenix.team.aln.drgilaki.ser.Obj_File;
import fenix.team.aln.drgilaki.ser.Ser_Course_Single;
import fenix.team.aln.drgilaki.service.PlayerService;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Act_Course_Single extends AppCompatActivity  {


    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tv_namecourse)
    TextView tv_namecourse;

    @BindView(R.id.tv_buy)
    TextView tv_buy;

    @BindView(R.id.tvNotItem)
    TextView tvNotItem;

    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;

    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;

    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;

    @BindView(R.id.rvListFile)
    RecyclerView rvListFiles;

    @BindView(R.id.rttext)
    RichText rttext;

    @BindView(R.id.llbutton_toggle)
    LinearLayout button_toggle;

    @BindView(R.id.tvexpandview)
    TextView tvbutton_toggle;

    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    @BindView(R.id.rl_main)
    LinearLayout llMain;

    private AlphaInAnimationAdapter alphaAdapter;
    private Adapter_List_Files adapter;
    /**
     * list_files collects every page fetched since the last initListFiles. lst_media_mob_by_status
     * holds the latest rows read by SELECT_LISTMEDIA, whose statuses are copied onto files with
     * matching tokens.
     */
    private List<Obj_File> list_files,lst_media_mob_by_status;

    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Page counter for the scroll listener. It starts at 1 and grows on each scroll-to-end event,
     * even when no request follows.
     */
    private int current_paging = 1;
    private LinearLayoutManager mLayoutManager;
    /**
     * True when the most recent response returned exactly per_param files, which is taken to mean
     * another page may exist. It is read before being updated, so it also decides whether a
     * response attaches a new adapter or only notifies the current one.
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;
    /**
     * Page size sent with every request and compared with the size of each returned page.
     */
    private int per_param = 10;
    private Call<Ser_Course_Single> call,call_course;
    /**
     * Course id from the launching intent's "id_course" extra, 0 when the extra is absent. It is
     * sent to the server, the payment screen and the adapter.
     */
    private int id_course;

    private Context contInst;
    /**
     * Only used to prepare the database in onCreate; reads go through dbInst.
     */
    private DbAdapter dbAdapter;
    Animation animScale;
    private ClsSharedPreference sharedPreference;
    /**
     * Course price as a string, null until the first successful page-1 response. It is passed to
     * the payment screen and the adapter.
     */
    private String price;

    /**
     * Distinct request codes so the three permission requests made in onCreate can be told apart.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    private static final int PERMISSION_REQUEST_PARTIAL_WAKE_LOCK=2;
    private static final int PERMISSION_READ_REQUEST_CODE = 3;

    private DbAdapter dbInst;
    /**
     * Set in onCreate only when setup runs and returned by getInstance. It keeps pointing at the
     * last instance that ran setup.
     */
    public static Act_Course_Single act_Course_Single;

    private boolean checkexisted=false;
    /**
     * Id of the file named in the player's latest broadcast; it is handed to the adapter.
     */
    int id_current_play_file;
    private static Act_Course_Single act_SingelCourse;


    /**
     * Filled from the page-1 response and passed with every setData call, so later pages reuse the
     * course and training details from page 1.
     */
    private Par_Course par_course;
    private Par_Training par_train;

    private Number_Formater_Aln number_aln;
    /**
     * Line count of the description, read only after layout; see the post in getDataCourse.
     */
    private int lineCount = 0;
    /**
     * Payment flag from the top-level response, 0 until page 1 arrives. The value 1 turns the
     * price label into the paid label.
     */
    private int status_pay=0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_single);

        ButterKnife.bind(this);

        // Everything below runs only when this check passes. Otherwise contInst stays null, and
        // onResume uses that to skip its work.
        if (Global.checkEnvoirmentHide()) {

            contInst = this;

            // Permissions are requested without waiting for an answer. The list is loaded in the
            // same pass whatever the user decides.
            if (!checkPermissionWRITE()) {
                requestPermission();
            }

            if (!checkPermissionWakeLock()) {
                requestPermissionWakeLock();
            }

            if (!checkPermissionReadEx()) {
                requestPermissionReadEx();
            }


            dbAdapter = new DbAdapter(contInst);
            dbAdapter.createDatabase();

            animScale = AnimationUtils.loadAnimation(contInst, R.anim.anim_scale_like);
            sharedPreference = new ClsSharedPreference(contInst);

            act_Course_Single=this;


            id_course = getIntent().getIntExtra("id_course", 0);


            //set bottom margin of the empty-list text
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tvNotItem.getLayoutParams();
            // The margin equals the display width in pixels, so a screen 1080 pixels wide gives
            // the empty-list text a 1080-pixel bottom margin.
            params.bottomMargin = getSizeScreen() ;
            //set view
            tvNotItem.setLayoutParams(params);

            dbInst = new DbAdapter(contInst);
            number_aln=new Number_Formater_Aln();
            par_course=new Par_Course();
            par_train=new Par_Training();

            // The toggle is wired here; the page-1 response may later hide it when the description
            // turns out to be short.
            initExpandView();
            initListFiles();


        }


    }

    /**
     * Returns true only when WAKE_LOCK is already granted, which decides whether onCreate requests
     * it.
     */
    private boolean checkPermissionWakeLock() {
        int result = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WAKE_LOCK);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    public void initExpandView(){

        // One-second animations with an overshoot in both directions when the description expands
        // or collapses.
        rttext.setAnimationDuration(1000L);
        rttext.setInterpolator(new OvershootInterpolator());
        rttext.setExpandInterpolator(new OvershootInterpolator());
        rttext.setCollapseInterpolator(new OvershootInterpolator());

        button_toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                rttext.toggle();
                tvbutton_toggle.setText(rttext.isExpanded() ? R.string.cloaseloadmoretext : R.string.loadmoretext);
            }
        });

        // Expands or collapses the description from its current state and sets the toggle label to
        // the opposite action.
        button_toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if ( rttext.isExpanded()) {
                    rttext.collapse();
                    tvbutton_toggle.setText(R.string.loadmoretext);
                }
                else{
                    rttext.expand();
                    tvbutton_toggle.setText(R.string.cloaseloadmoretext);
                }
            }
        });

        // The listener only logs; the label is set by the click handler.
        rttext.setOnExpandListener(new RichText.OnExpandListener() {
            @Override
            public void onExpand(@NonNull final RichText view) {
                Log.d("Text Aln", "ExpandableTextView expanded");
            }

            @Override
            public void onCollapse(@NonNull final RichText view) {
                Log.d("Text Aln", "ExpandableTextView collapsed");
            }
        });

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so this activity's views use the app's
        // configured fonts.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.tv_buy)
    public void onClickPayment( final View v){

        // Signed-in users go straight to the payment screen with the course id, the price and the
        // type "course"; others get the login prompt. price is still null if page 1 has not loaded
        // yet.
        if (sharedPreference.isLoggedIn()){
            Intent intent=new Intent(contInst, Dialog_Peyment.class);
            intent.putExtra("id_value",id_course);
            intent.putExtra("price",price);
            intent.putExtra("type_param","course");
            startActivity(intent);

        }else{
            showdialog();
        }

    }

    /**
     * Builds a new two-button prompt on each call. Confirm dismisses it, opens Act_login and
     * finishes this activity; cancel only dismisses it.
     */
    private  void showdialog(){

        //Dialog
        Dialog_CustomeInst = new Dialog_Custom(contInst,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Dialog_CustomeInst.dismiss();
                        Intent intent = new Intent(contInst, Act_login.class);
                        startActivity(intent);
                        finish();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Dialog_CustomeInst.dismiss();
                    }
                });
        //Set texts
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();

    }

    /**
     * Same pattern as the wake lock check, for WRITE_EXTERNAL_STORAGE.
     */
    private boolean checkPermissionWRITE() {
        int result = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Linear scan of the services reported by ActivityManager, matching on the fully qualified
     * class name. The first match returns true.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) contInst.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The receiver is registered on each resume and removed on pause. A running player service is
     * sent the "statusid" action. When no player service is running, the highlighted file is
     * cleared instead.
     */
    @Override
    protected void onResume() {
        // onCreate skipped all setup, so there is nothing to refresh.
        if (contInst == null) {
            super.onResume();
            return;
        }

        alnregisterReceiver();

        // startService on a service that is already running delivers this intent to it with the
        // statusid action. The receiver registered just above is then listening for any reply.
        if (isMyServiceRunning(PlayerService.class)){
            Intent serviceIntent = new Intent(contInst, PlayerService.class);
            serviceIntent.setAction("fenix.team.aln.drgilaki.component.action.statusid");
            startService(serviceIntent);
        }else {
            // Id 0 is the value this class uses when no file is playing, the same value the pause
            // broadcast sets.
            adapter.setId_current_play_file(0);
            adapter.notifyDataSetChanged();
        }
        super.onResume();
        // Merging needs a signed-in user, at least one loaded file and a network connection.
        // Otherwise the list keeps its previous statuses.
        if (sharedPreference.isLoggedIn() && list_files.size()>0) {
            if (Global.NetworkConnection()) {

                dbInst.open();
                lst_media_mob_by_status = dbInst.SELECT_LISTMEDIA();
                dbInst.close();

                // Every file is first reset to status -1, so a file whose record has left the
                // database loses its old status. Only the matches below overwrite it.
                for (int j = 0; j < list_files.size(); j++) {
                    list_files.get(j).setStatus(-1);
                }

                // For each stored record, the first file whose token contains the record's token
                // takes that record's status. Example: stored token abc matches file token xabcx,
                // and later files are not checked for that record.
                for (int i = 0; i < lst_media_mob_by_status.size(); i++) {
                    checkexisted = false;
                    for (int j = 0; j < list_files.size(); j++) {
                        if (list_files.get(j).getToken().contains (lst_media_mob_by_status.get(i).getToken())) {
                            list_files.get(j).setStatus(lst_media_mob_by_status.get(i).getStatus());
                            checkexisted = true;
                            break;
                        }
                    }
                }

                // The adapter is handed the same list, now with refreshed statuses, along with the
                // page-1 course details and price.
                adapter.setData(list_files,par_course,par_train,status_pay,id_course,price,getSizeScreen());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        super.onPause();
    }

    private void alnregisterReceiver() {
        // Listens on the in-process local broadcast bus for the player's three actions, so
        // broadcasts from other apps never reach it.
        LocalBroadcastManager bManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("player_string");
        intentFilter.addAction("pause_string");
        intentFilter.addAction("state_string");
        bManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Keeps the adapter's current file id in step with the player. player_string sets it without a
     * redraw, pause_string clears it to 0 and redraws, and state_string sets it and redraws. The
     * two actions that carry a Par_Music read the id from the "musicpl" extra.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("player_string")) {
                Par_Music mediadetail = intent.getParcelableExtra("musicpl");
                id_current_play_file=mediadetail.getId_current_file();
                adapter.setId_current_play_file(id_current_play_file);
            } else if (intent.getAction().equals("pause_string")){
                adapter.setId_current_play_file(0);
                adapter.notifyDataSetChanged();
            }

            if (intent.getAction().equals("state_string")) {
                Par_Music mediadetail = intent.getParcelableExtra("musicpl");
                id_current_play_file=mediadetail.getId_current_file();
                adapter.setId_current_play_file(id_current_play_file);
                adapter.notifyDataSetChanged();
            }

        }
    };



    /**
     * This returns the display width in pixels. The value sets the
     * empty-text bottom margin and is also passed to the adapter.
     */
    public int getSizeScreen(){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                PERMISSION_REQUEST_CODE);
    }

    private void requestPermissionWakeLock(){
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WAKE_LOCK},
                PERMISSION_REQUEST_PARTIAL_WAKE_LOCK);
    }
    private boolean checkPermissionReadEx() {
        int result = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }
    private void requestPermissionReadEx() {
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                PERMISSION_READ_REQUEST_CODE);
    }



    private void initListFiles() {


            // Resets paging state so a retry starts again from page 1 with a new adapter and an
            // empty list.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;

            // The adapter receives the login state as it stands when the adapter is created.
            adapter = new Adapter_List_Files(contInst,sharedPreference.isLoggedIn());

            list_files = new ArrayList<>();
            lst_media_mob_by_status = new ArrayList<>();
            alphaAdapter = new AlphaInAnimationAdapter(adapter);
            mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
            rvListFiles.setHasFixedSize(true);
            rvListFiles.setNestedScrollingEnabled(false);
            rvListFiles.setLayoutManager(mLayoutManager);

            // Page 1 is requested before the scroll listener is added. Its response arrives
            // asynchronously on the main thread after this method returns.
            getDataCourse(per_param, 1);

            // drop the listener of an earlier load so a retry does not page twice
            rvListFiles.clearOnScrollListeners();
            rvListFiles.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The counter advances on every load-more event, but a request is made only
                    // while the last page came back full. After a short page, further scrolling
                    // still bumps the counter without fetching.
                    current_paging += 1;
                    if (mHaveMoreDataToLoad) {
                        getDataCourse(per_param, current_paging);

                    }

                }
            });
        }


    public void getDataCourse(final int per_param, final int page_param) {

        // Without a connection nothing is requested and the no-network panel replaces the main
        // content, for later pages as well as the first.
        if (Global.NetworkConnection()) {
            rlNoWifi.setVisibility(View.GONE);
            // Page 1 covers the screen with the full loading view and hides the main content.
            // Later pages only show the small progress view.
            if (page_param != 1) {
                pv_loadingbt.setVisibility(View.VISIBLE);
            } else {
                rlLoading.setVisibility(View.VISIBLE);
                llMain.setVisibility(View.GONE);
            }


            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            // Sends the stored token, course id, page and page size; each request replaces the one
            // stored in call.
            call = apiService.course_single(sharedPreference.getToken(),id_course, page_param ,per_param,4);
            call.enqueue(new Callback<Ser_Course_Single>() {
                @Override
                public void onResponse(Call<Ser_Course_Single> call_course, Response<Ser_Course_Single> response) {

                    // A response that arrives after the activity began finishing is dropped
                    // without touching any view.
                    final Activity activity = ( Activity ) contInst;
                    if (activity.isFinishing()) {
                        return;
                    }

                    if (response != null & response.body() != null) {

                        // getSuccess 1 means the body carries data. Any other value goes to the
                        // branch that restores the main layout.
                        if (response.body().getSuccess() == 1) {

                            // Header, description, course and training details, and price are set
                            // only from page 1; later pages only add files.
                            if (page_param==1){

                                // A price of exactly "0" shows a fixed label and disables buying.
                                // Otherwise a paid course (getStatusPay 1) shows a green paid
                                // label and stays unclickable, and an unpaid one shows the amount
                                // with a fixed suffix and enables buying.
                                if (response.body().getObj_course().getPrice().equals("0")) {
                                    tvPrice.setText( "رایگان" );
                                    tv_buy.setClickable(false);
                                } else {
                                    if (response.body().getStatusPay() == 1){
                                        tv_buy.setClickable(false);
                                        tvPrice.setText("پرداخت شده");
                                        tvPrice.setTextColor(getResources().getColor(R.color.green_4caf50));
                                    } else {
                                        tvPrice.setText( response.body().getObj_course().getPrice()+ "تومان");
                                        tv_buy.setClickable(true);
                                    }
                                }

                                rttext.setRichText( "" + response.body().getObj_course().getDescription());
                                tv_namecourse.setText("" + response.body().getObj_course().getName());

                                // status_pay comes from the top-level response, while par_course
                                // gets the course object's own status_pay; both reach the adapter.
                                status_pay = response.body().getStatusPay();

                                par_course.setId(response.body().getObj_course().getId());
                                par_course.setName(response.body().getObj_course().getName());
                                par_course.setDescription(response.body().getObj_course().getDescription());
                                par_course.setFileCount(response.body().getObj_course().getFileCount());
                                par_course.setPrice(response.body().getObj_course().getPrice());
                                par_course.setStatus_pay(response.body().getObj_course().getStatus_pay());
                                par_course.setId_training(response.body().getObj_course().getId_training());
                                par_course.setImg(response.body().getObj_course().getImg());


                                par_train.setId(response.body().getObj_train().getId());
                                par_train.setName(response.body().getObj_train().getName());
                                par_train.setDescription(response.body().getObj_train().getDescription());
                                par_train.setPrice(response.body().getObj_train().getPrice());
                                par_train.setImg(response.body().getObj_train().getImg());
                                par_train.setCountCourse(response.body().getObj_train().getCountCourse());
                                par_train.setStatusBuy(response.body().getObj_train().getStatusBuy());
                                par_train.setSort(response.body().getObj_train().getSort());



                                // getLineCount returns 0 until the text has a layout, so the check
                                // is posted to run after layout. One to three lines hide the
                                // toggle; zero, or four or more lines, keep it.
                                rttext.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        lineCount = rttext.getLineCount();
                                        if (lineCount < 4 & lineCount > 0) {
                                            button_toggle.setVisibility(View.GONE);
                                        }
                                    }
                                });

                                // price is stored before checkDiscountPm so a discount launch
                                // passes the fetched price.
                                price=response.body().getObj_course().getPrice();
                                checkDiscountPm();


                            }

                            // Appends this page to the files from earlier pages.
                            list_files.addAll(response.body().getFileList());

                            if (list_files.size() == 0) {
                                tvNotItem.setVisibility(View.VISIBLE);
                                rvListFiles.setVisibility(View.GONE);
                            } else {
                                tvNotItem.setVisibility(View.GONE);
                                rvListFiles.setVisibility(View.VISIBLE);
                            }

                            // Stored statuses are applied to every file loaded so far, not just
                            // the new page. Matching is by token as in onResume, but statuses are
                            // not reset to -1 first.
                            dbInst.open();
                            lst_media_mob_by_status = dbInst.SELECT_LISTMEDIA();
                            dbInst.close();


                            for (int i = 0; i < lst_media_mob_by_status.size(); i++) {
                                checkexisted = false;
                                for (int j = 0; j < list_files.size(); j++) {
                                    if (list_files.get(j).getToken().contains(lst_media_mob_by_status.get(i).getToken())) {
                                        list_files.get(j).setStatus(lst_media_mob_by_status.get(i).getStatus());
                                        checkexisted = true;
                                        break;
                                    }
                                }
                            }

                            adapter.setData(list_files, par_course, par_train, status_pay,id_course,price,getSizeScreen());

                            // The flag still holds the previous response's verdict here. Page 1
                            // after initListFiles finds it false and attaches a new scale-and-fade
                            // wrapper; a later page, requested only when the flag was true, just
                            // notifies. Example with per_param 10: page 1 returns 10 files and
                            // attaches the wrapper, page 2 returns 4 and notifies, and the flag
                            // then turns false.
                            if (!mHaveMoreDataToLoad) {
                                AlphaInAnimationAdapter alphaProductAdapter = new AlphaInAnimationAdapter(adapter);
                                alphaProductAdapter.setDuration(500);
                                rvListFiles.setAdapter(new ScaleInAnimationAdapter(alphaProductAdapter));

                            } else {

                                adapter.notifyDataSetChanged();

                            }

                            if (page_param == 1) {

                                first_loading = false;

                            }

                            // Only a page of exactly per_param files counts as full, so a course
                            // with exactly 20 files still leads to a request for page 3.
                            if (response.body().getFileList().size() == per_param) {
                                mHaveMoreDataToLoad = true;
                            } else {
                                mHaveMoreDataToLoad = false;
                            }


                        } else {
                            // A non-success reply restores the main layout. The shared tail below
                            // then hides whichever loading view this page showed.
                            llMain.setVisibility(View.VISIBLE);

                            if (page_param == 1) {
                                pv_loadingbt.setVisibility(View.GONE);
                            } else {
                                rlLoading.setVisibility(View.GONE);
                                overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                            }
                        }

                    } else {


                        // A missing body shows a server-error toast and leaves the loaded files as
                        // they were.
                        Toast.makeText(contInst, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
                        if (page_param != 1) {
                            overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                        }
                    }


                    // Runs after every response not dropped above, success or not, undoing what
                    // the start of getDataCourse showed for this page.
                    if (page_param != 1) {
                        pv_loadingbt.setVisibility(View.GONE);
                    } else {
                        rlLoading.setVisibility(View.GONE);
                        llMain.setVisibility(View.VISIBLE);
                    }


                }

                @Override
                public void onFailure(Call<Ser_Course_Single> call_course, Throwable t) {

                    //Error on Failure


                    if (page_param != 1) {
                        pv_loadingbt.setVisibility(View.GONE);
                    } else {

                        rlLoading.setVisibility(View.GONE);
                        llMain.setVisibility(View.VISIBLE);
                        finish();
                        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

                    }

                    // A transport failure always ends with a toast and closes the activity,
                    // whichever page failed. For page 1 the close also plays the scale animation.
                    Toast.makeText(contInst, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
                    finish();


                }

            });










        } else {

            rlNoWifi.setVisibility(View.VISIBLE);
            llMain.setVisibility(View.GONE);

        }
    }

    /**
     * Runs after each successful page-1 response. A non-empty "code_off" extra from the launching
     * intent opens the payment screen at once, with that code added to the usual extras; a missing
     * or empty code does nothing. Signed-out users get the login prompt instead.
     */
    private void checkDiscountPm() {

        if (getIntent().getStringExtra("code_off")!=null) {

            if (!getIntent().getStringExtra("code_off").equals("")) {

                if (sharedPreference.isLoggedIn()){
                    Intent intent=new Intent(contInst, Dialog_Peyment.class);
                    intent.putExtra("id_value",id_course);
                    intent.putExtra("price",price);
                    intent.putExtra("type_param","course");
                    intent.putExtra("code_off",getIntent().getStringExtra("code_off"));
                    startActivity(intent);

                }else{
                    showdialog();
                }

            }
        }

    }


    @OnClick(R.id.ivBack)
    public void clickBack(){

        finish();
    }

    /**
     * Returns the instance stored by onCreate, or null while no instance in this process has run
     * setup.
     */
    public static Act_Course_Single getInstance() {
        return act_Course_Single;
    }


    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection(final View v) {
        // Both retry buttons rebuild the list from scratch and request page 1 again. On success
        // this also re-runs the discount check.
        initListFiles();
    }

}
