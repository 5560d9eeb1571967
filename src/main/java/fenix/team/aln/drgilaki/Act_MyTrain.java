/*
 * Shows a paged list of trainings fetched from a server and loads more pages as the user scrolls.
 * onCreate binds the views, fixes the request type to "my" and calls initList. initList resets the
 * paging state, builds a fresh adapter, requests page one and installs an endless-scroll listener.
 * get_train_more_list checks connectivity and enqueues a Retrofit call. Its callback appends the
 * returned items and decides whether another page may exist by comparing the page size with
 * per_param. Both retry controls call initList again, which starts over from page one with an
 * empty list.
 */
package fenix.team.aln.drgilaki;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import fenix.team.aln.drgilaki.adapter.Adapter_Train_First_Page;
import fenix.team.aln.drgilaki.component.ApiClient;
import fenix.team.aln.drgilaki.component.ApiInterface;
import fenix.team.aln.drgilaki.component.ClsSharedPreference;
import fenix.team.aln.drgilaki.component.EndlessRecyclerOnScrollListener;
import fenix.team.aln.drgilaki.component.Global;
import fenix.team.aln.drgilaki.ser.Obj_train;
import fenix.team.aln.drgilaki.ser.Ser_Training;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import retrofit2.Call;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Act_MyTrain extends AppCompatActivity {
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.rvListsearch)
    RecyclerView rv_train_more_list;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;

    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;

    @BindView(R.id.tvNotItem)
    TextView tvNotItem;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;

    private LinearLayoutManager mLayoutManager;
    /**
     * The plain adapter receives the data, while the RecyclerView gets it wrapped in alpha and
     * scale animation adapters.
     */
    private Adapter_Train_First_Page adapter;
    private AlphaInAnimationAdapter alphaAdapter;
    private Call<Ser_Training> call;
    /**
     * Accumulates the items of every page loaded since the last initList; the whole list is passed
     * to the adapter after each successful page.
     */
    private List<Obj_train> listinfo;
    private Context contInst;
    /**
     * Page counter kept by this class; the scroll listener increments it and ignores the page
     * number it is given.
     */
    private int current_paging = 1;
    /**
     * True only when the last successful page was full. It also decides whether the next response
     * installs a new adapter or just notifies the current one.
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;
    /**
     * Page size sent with every request.
     */
    private int per_param = 10;
    private String value_search;
    private ClsSharedPreference sharedPreference;
    String type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_train);
        ButterKnife.bind(this);
        contInst = this;

        sharedPreference = new ClsSharedPreference(contInst);
         // Sent as the type argument of the training request; the retry path reuses it.
         type="my";

        initList(type);
    }

    @OnClick(R.id.ivBack)
    public void back(View view) {
        finish();
    }

    public void initList(String type) {

        // Reset so a retry starts again from page one and the next response installs a fresh
        // adapter.
        current_paging = 1;
        mHaveMoreDataToLoad = false;
        first_loading = true;


        // A new adapter and an empty list replace the old ones, so items from an earlier load are
        // dropped on retry.
        adapter = new Adapter_Train_First_Page(contInst);
        listinfo = new ArrayList<>();
        alphaAdapter = new AlphaInAnimationAdapter(adapter);
        alphaAdapter.setDuration(500);

        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);

        // The list is laid out vertically with nested scrolling off, so scrolling is handled by
        // the RecyclerView itself.
        rv_train_more_list.setHasFixedSize(true);
        rv_train_more_list.setNestedScrollingEnabled(false);
        rv_train_more_list.setLayoutManager(mLayoutManager);


        // The first page is requested before the scroll listener is attached.
        get_train_more_list(1, per_param, type);
        // drop the listener of an earlier load so a retry does not page twice
        rv_train_more_list.clearOnScrollListeners();
        // Example: page one returns 10 of 10 items, so the flag becomes true. Scrolling to the end
        // raises current_paging to 2 and requests page 2 with 10 per page.
        rv_train_more_list.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                current_paging++;
                if (mHaveMoreDataToLoad) {
                    get_train_more_list(current_paging, per_param, type);
                }
            }
        });

    }

    /**
     * Page one hides the list and shows the full-screen loader; any later page keeps the list
     * visible and shows the small bottom progress view instead.
     */
    public void get_train_more_list(final int page_param, final int per_param, String type) {

        if (Global.NetworkConnection()) {
            rlNoWifi.setVisibility(View.GONE);
            rlRetry.setVisibility(View.GONE);
            if (page_param != 1) {
                ll_main.setVisibility(View.VISIBLE);
                pv_loadingbt.setVisibility(View.VISIBLE);
            } else {
                ll_main.setVisibility(View.GONE);
                rlLoading.setVisibility(View.VISIBLE);
            }

            // A service is created from the shared client on every request. The call is kept in
            // the call field.
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            call = apiService.get_training(sharedPreference.getToken(), page_param, per_param, type,4);
            call.enqueue(new retrofit2.Callback<Ser_Training>() {
                @Override
                public void onResponse(Call<Ser_Training> call, Response<Ser_Training> response) {
                    // Skips all view updates if the activity is already finishing when the
                    // response arrives.
                    Activity activity = (Activity) contInst;
                    if (!activity.isFinishing()) {
                        if (response != null && response.body() != null) {
                            if (response.body().getSuccess() == 1) {
                                ll_main.setVisibility(View.VISIBLE);

                                // Appends the new page to what is already loaded rather than
                                // replacing it.
                                listinfo.addAll(response.body().getListTraining());

                                // Since listinfo holds every page, the empty message appears only
                                // when nothing at all has been loaded.
                                if (listinfo.size() == 0) {

                                    tvNotItem.setVisibility(View.VISIBLE);
                                } else {
                                    tvNotItem.setVisibility(View.GONE);

                                }

                                adapter.setData(listinfo);
                                // This reads the flag from the previous response. After a reset or
                                // a short page, the animated wrappers are rebuilt and set on the
                                // RecyclerView; otherwise the existing adapter is only notified.
                                if (!mHaveMoreDataToLoad) {
                                    alphaAdapter = new AlphaInAnimationAdapter(adapter);
                                    alphaAdapter.setDuration(500);
                                    rv_train_more_list.setAdapter(new ScaleInAnimationAdapter(alphaAdapter));
                                } else {
                                    adapter.notifyDataSetChanged();
                                }

                                if (page_param == 1) {
                                    first_loading = false;
                                }
                                // A full page means more may follow. With per_param 10, a page of
                                // 10 sets the flag, and a page of 4 clears it so no further
                                // requests are made.
                                if (response.body().getListTraining().size() == per_param) {
                                    mHaveMoreDataToLoad = true;
                                } else {
                                    mHaveMoreDataToLoad = false;
                                }
                            } else if (response.body().getErrorCode() == 2) {
                                rlNoWifi.setVisibility(View.GONE);
                                rlRetry.setVisibility(View.GONE);
                                ll_main.setVisibility(View.VISIBLE);

                            } else if (page_param == 1) {
                                Toast.makeText(activity, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                ll_main.setVisibility(View.GONE);
                                rlRetry.setVisibility(View.VISIBLE);
                            } else {
                                ll_main.setVisibility(View.VISIBLE);
                            }
                        } else if (page_param == 1) {
                            Toast.makeText(contInst, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
                            ll_main.setVisibility(View.GONE);
                            rlRetry.setVisibility(View.VISIBLE);
                        } else {
                            ll_main.setVisibility(View.VISIBLE);
                        }
                        // Both loading indicators are hidden after any response that passed the
                        // finishing check.
                        rlLoading.setVisibility(View.GONE);
                        pv_loadingbt.setVisibility(View.GONE);

                    }
                }

                @Override
                public void onFailure(Call<Ser_Training> call, Throwable t) {
                    ll_main.setVisibility(View.GONE);
                    rlLoading.setVisibility(View.GONE);
                    rlRetry.setVisibility(View.VISIBLE);
                    Toast.makeText(contInst, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();

                }
            });

        } else {
            // With no connection, no request is made. Only the no-wifi panel stays visible.
            rlNoWifi.setVisibility(View.VISIBLE);
            ll_main.setVisibility(View.GONE);
            rlLoading.setVisibility(View.GONE);
            rlRetry.setVisibility(View.GONE);
        }
    }

    /**
     * Both controls restart the load from page one with the same type.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void clicktvAll_tryconnection() {
        initList(type);
    }

    /**
     * Returns the width in pixels of the default display.
     */
    public int getSizeScreen() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        return metrics.widthPixels;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply its font handling to this
        // activity's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
