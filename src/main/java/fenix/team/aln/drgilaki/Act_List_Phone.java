/*
 * Shows a paged list of the users introduced for one training, whose id arrives in the intent
 * extra id_training. onCreate builds the adapter and layout manager, then initi_userlist resets
 * the paging state and requests page 1. A scroll listener requests further pages of per_param rows
 * while the last page came back full. get_userlist switches between the loading, list, retry and
 * no-network panels and appends each successful page to listinfo, and onResume reloads from page 1
 * when Global.add_user is set.
 */
package fenix.team.aln.drgilaki;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnykov.fab.FloatingActionButton;
import com.rey.material.widget.ProgressView;

import fenix.team.aln.drgilaki.adapter.Adapter_List_User;
import fenix.team.aln.drgilaki.component.ApiClient;
import fenix.team.aln.drgilaki.component.ApiInterface;
import fenix.team.aln.drgilaki.component.ClsSharedPreference;
import fenix.team.aln.drgilaki.component.EndlessRecyclerOnScrollListener;
import fenix.team.aln.drgilaki.component.Global;
import fenix.team.aln.drgilaki.dialog.Dialog_SendPhone;
import fenix.team.aln.drgilaki.ser.Obj_UserIntroducing;
import fenix.team.aln.drgilaki.ser.Ser_List_Introducing;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Act_List_Phone extends AppCompatActivity {
    private Context contInst;
    private Adapter_List_User adapter;
    private AlphaInAnimationAdapter alphaAdapter;
    private LinearLayoutManager mLayoutManager;
    private ClsSharedPreference sharedPreference;
    //user list paging state
    private Call<Ser_List_Introducing> call;
    /**
     * Rows of every page loaded so far, in order; the adapter is handed this same list after each
     * successful page.
     */
    private List<Obj_UserIntroducing> listinfo;
    /**
     * Last page requested; reset to 1 by initi_userlist and advanced only by the scroll listener.
     */
    private int current_paging = 1;
    /**
     * True only when the last page held exactly per_param rows; it also decides whether a response
     * installs a new adapter or only refreshes the old one.
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;
    private int per_param = 10;//how many item show in listview
    /**
     * Training whose users are listed, 0 when the intent lacks the extra; it is sent with each
     * request and passed to the add dialog.
     */
    int id_training;

    @BindView(R.id.rlLoading)
    RelativeLayout llLoading;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.fab_add)
    FloatingActionButton fab_add;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rv_traininglist)
    RecyclerView rv_traininglist;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.tvAll_tryconnection)
    TextView tvAll_tryconnection;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    @BindView(R.id.tvNotItem)
    TextView tvNotItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_phone);
        contInst = this;
        // Fields marked with BindView hold their views only after this call, so it must come
        // before any use of them below.
        ButterKnife.bind(this);

        sharedPreference=new ClsSharedPreference(contInst);
        fab_add.attachToRecyclerView(rv_traininglist);
        id_training=getIntent().getIntExtra("id_training",0);

        // Cleared before the first load, so a flag left over from earlier does not make onResume
        // reload a second time right after onCreate.
        Global.add_user=false;
        create_adapter();
        initi_userlist();

    }
    /**
     * The list gets no adapter here; the first successful response sets one. listinfo must exist
     * before initi_userlist clears it.
     */
    private void create_adapter(){
        adapter = new Adapter_List_User(contInst);
        listinfo = new ArrayList<>();
        alphaAdapter = new AlphaInAnimationAdapter(adapter);
        alphaAdapter.setDuration(500);
        mLayoutManager = new LinearLayoutManager(contInst,LinearLayoutManager.VERTICAL,false);

        rv_traininglist.setHasFixedSize(true);
        rv_traininglist.setNestedScrollingEnabled(false);
        rv_traininglist.setLayoutManager(mLayoutManager);
    }
//    init user list loading and paging
    public void initi_userlist(){
        // Resetting the flag to false makes the page-1 response install a fresh animated adapter
        // instead of only refreshing the old one.
        current_paging = 1;
        mHaveMoreDataToLoad = false;
        first_loading = true;
        // A retry starts over from page 1, so the rows of earlier pages go first.
        listinfo.clear();
        get_userlist(1,per_param);

        // drop the listener of an earlier load so a retry or resume does not page twice
        rv_traininglist.clearOnScrollListeners();
        // Each onLoadMore call advances the counter, but a request goes out only while the last
        // page was full. For example, with 10 rows per page, pages of 10, 10 and 4 rows load pages
        // 1 to 3 and then stop.
        rv_traininglist.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                current_paging++;
                if(mHaveMoreDataToLoad){
                    get_userlist(current_paging,per_param);
                }
            }
        });
    }
//    load introduced users list
    public void get_userlist(int page_param, int per_param) {
        if (Global.NetworkConnection()) {
            rlNoWifi.setVisibility(View.GONE);
            rlRetry.setVisibility(View.GONE);
            // Page 1 hides the list behind the full-screen loader. Later pages keep the list on
            // screen and show only the small loader.
            if(page_param != 1){
                rlMain.setVisibility(View.VISIBLE);
                pv_loadingbt.setVisibility(View.VISIBLE);
            }else{
                rlMain.setVisibility(View.GONE);
                llLoading.setVisibility(View.VISIBLE);
            }
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // Each request replaces call, so only the latest is kept; the token is read through
            // sharedPreference.
            call = apiService.list_Introducing(sharedPreference.getToken(),id_training,page_param,per_param);
            call.enqueue(new Callback<Ser_List_Introducing>() {
                @Override
                public void onResponse(Call<Ser_List_Introducing> call, Response<Ser_List_Introducing> response) {
                    Activity activity=(Activity)contInst;
                    // Responses that arrive after the activity has begun finishing are dropped, so
                    // no view of a closing screen is touched.
                    if(!activity.isFinishing()){
                        if(response != null && response.body() != null) {
                            if (response.body().getSuccess() == 1) {
                                rlMain.setVisibility(View.VISIBLE);
                                // Rows are appended, not replaced, so the no-item text appears
                                // only when no page so far has brought any row.
                                listinfo.addAll(response.body().getUserIntroducing());
                                if(listinfo.size()==0){
                                    tvNotItem.setVisibility(View.VISIBLE);
                                }
                                else {
                                    tvNotItem.setVisibility(View.GONE);
                                }
                                adapter.setData(listinfo);
                                // While no further page was expected, as right after a reset, the
                                // adapter is wrapped again in alpha and scale animations and set
                                // on the list. Otherwise the shared list only needs a refresh.
                                if(!mHaveMoreDataToLoad){
                                    alphaAdapter= new AlphaInAnimationAdapter(adapter);
                                    alphaAdapter.setDuration(500);
                                    rv_traininglist.setAdapter(new ScaleInAnimationAdapter(alphaAdapter));
                                }else{
                                    adapter.notifyDataSetChanged();
                                }
                                if(page_param == 1){
                                    first_loading = false;
                                }
                                // A full page means more may follow. With per_param 10, a page of
                                // 10 rows allows the next request, and a page of 7 ends paging.
                                if(response.body().getUserIntroducing().size() == per_param){
                                    mHaveMoreDataToLoad = true;
                                }else{
                                    mHaveMoreDataToLoad = false;
                                }
                            }
                            else if(response.body().getErrorCode()==2){
                                rlNoWifi.setVisibility(View.GONE);
                                rlRetry.setVisibility(View.GONE);
                                rlMain.setVisibility(View.VISIBLE);
                            }
                            else {
                                // A failed first page has nothing to show, so the server message
                                // appears and the retry panel replaces the list. A failed later
                                // page keeps the rows already loaded.
                                if(page_param == 1){
                                    Toast.makeText(activity,""+response.body().getMsg(),Toast.LENGTH_SHORT).show();
                                    rlMain.setVisibility(View.GONE);
                                    rlRetry.setVisibility(View.VISIBLE);
                                }
                                else {
                                    rlMain.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        else {
                            // A response with no body is handled like a failed page, with a
                            // generic server-error message instead of the server's own.
                            if(page_param == 1){
                                Toast.makeText(contInst,getResources().getString(R.string.errorserver),Toast.LENGTH_SHORT).show();
                                rlMain.setVisibility(View.GONE);
                                rlRetry.setVisibility(View.VISIBLE);
                            }
                            else {
                                rlMain.setVisibility(View.VISIBLE);
                            }
                        }

                        // Both loaders are hidden on every outcome of a response, as long as the
                        // activity is not finishing.
                        llLoading.setVisibility(View.GONE);
                        pv_loadingbt.setVisibility(View.GONE);

                    }
                }

                @Override
                public void onFailure(Call<Ser_List_Introducing> call, Throwable t) {
                    // A transport failure hides the list and shows the retry panel, whichever page
                    // was requested.
                    rlMain.setVisibility(View.GONE);
                    llLoading.setVisibility(View.GONE);
                    rlRetry.setVisibility(View.VISIBLE);
                    //Failure Error
                    Toast.makeText(contInst,getResources().getString(R.string.error_server_Failure),Toast.LENGTH_SHORT).show();
                }
            });
        }
        else {

            rlNoWifi.setVisibility(View.VISIBLE);
            rlMain.setVisibility(View.GONE);
            llLoading.setVisibility(View.GONE);
            rlRetry.setVisibility(View.GONE);
        }

    }
//    init Size Screen
    public int getSizeScreen(){
        // Returns the width in pixels of the default display, read into fresh metrics on each
        // call.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }
//    Click Back
    @OnClick(R.id.iv_back) public void clickBack(){
        finish();
    }
//    click try connection
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void clicktvAll_tryconnection(){
        // Both the retry and try-connection buttons start over from page 1 rather than repeating
        // the page that failed.
        initi_userlist();
    }
//    show Dialog Add User
    @OnClick(R.id.fab_add) public void fab_add(View v){
        // The training id is passed on, so the dialog works on the same list that onResume then
        // reloads.
        Intent i=new Intent(contInst, Dialog_SendPhone.class);
        i.putExtra("id_training",id_training);
        startActivity(i);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(Global.add_user){
            // Taken once, so a later return to this screen does not reload again.
            Global.add_user=false;
            listinfo.clear();
            initi_userlist();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {

        // Calligraphy wraps the base context so its font settings apply to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));

    }
}
