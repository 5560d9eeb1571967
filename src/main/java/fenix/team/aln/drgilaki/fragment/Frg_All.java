/*
 * Shows a paged list of trainings of type "all" in a RecyclerView, fetched one page at a time
 * through ApiInterface.get_training. onCreateView binds the views, asks the host Act_Main for its
 * home data and calls initList. initList resets the paging state, requests page 1 and attaches an
 * endless-scroll listener that asks for later pages while the last page came back full. get_train
 * switches among the loading, list, retry and no-network panels, and its Retrofit callback appends
 * results to listinfo and records the outcome with SetStatusAll. Both retry texts rerun initList
 * from the start.
 */
package fenix.team.aln.drgilaki.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import fenix.team.aln.drgilaki.Act_Main;
import fenix.team.aln.drgilaki.R;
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
import retrofit2.Callback;
import retrofit2.Response;

public class Frg_All extends Fragment {

    private FragmentActivity contInst;
    private View v;
    private ClsSharedPreference sharedPreference;
    private Adapter_Train_First_Page adapter;
    private AlphaInAnimationAdapter alphaAdapter;
    private List<Obj_train> listinfo;
    private LinearLayoutManager mLayoutManager;
    /**
     * Holds the latest request; each get_train call overwrites it.
     */
    private Call<Ser_Training> call;
    @BindView(R.id.rvList)
    RecyclerView rv;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    @BindView(R.id.tvNotItem)
    TextView tvNotItem;

    private String value_search;
    /**
     * Page number of the latest scroll-triggered request. initList resets it to 1 and each
     * onLoadMore raises it by one.
     */
    private int current_paging = 1;
    /**
     * True only when the last successful page held exactly per_param items. It gates further page
     * requests and also decides whether a response installs a fresh animated adapter or just
     * notifies the current one.
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;

    /**
     * Page size sent to the server. It is also compared with each page's item count to decide
     * whether another page may exist.
     */
    private int per_param = 10;
    /**
     * List filter sent with every request from this screen.
     */
    String type = "all";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // ButterKnife.bind must run before initList, because initList and get_train use the bound
        // views at once.
        v = inflater.inflate(R.layout.frg_all, container, false);
        ButterKnife.bind(this, v);
        // The host must be an Act_Main, since the cast below relies on it; contInst is also the
        // context for the adapter, the toasts and the preferences.
        contInst = getActivity();
        sharedPreference= new ClsSharedPreference(contInst);

        ((Act_Main)contInst).getDataHome();

        initList();

        return v;
    }

    public void initList() {

        current_paging = 1;
        mHaveMoreDataToLoad = false;
        first_loading = true;
        // A new adapter and a new list let a retry start empty instead of appending to pages from
        // an earlier load.
        adapter = new Adapter_Train_First_Page(contInst);
        listinfo = new ArrayList<>();
        alphaAdapter = new AlphaInAnimationAdapter(adapter);
        alphaAdapter.setDuration(500);
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(true);
        rv.setLayoutManager(mLayoutManager);

        // Page 1 is requested before the scroll listener is attached, so the first page never
        // comes through onLoadMore.
        get_train(1, per_param,type);

        // drop the listener of an earlier load so a retry does not page twice
        rv.clearOnScrollListeners();
        rv.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {

                // Example: after page 1 returns 10 items, the first onLoadMore makes
                // current_paging 2 and requests page 2.
                ++current_paging;

                // Example: a previous page of 7 items with per_param 10 has cleared the flag, so
                // no request is sent.
                if (mHaveMoreDataToLoad) {

                    get_train(current_paging, per_param,type);
                }
            }

        });

    }

    /**
     * Bound to both the no-network text and the error retry text. Each click rebuilds the list
     * from page 1.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection(View v) {

        initList();

    }

    /**
     * page_param 1 marks the first load, which hides the list behind the full-screen loader. Later
     * pages keep the list visible and show only the small bottom progress view.
     */
    public void get_train(final int page_param, final int per_param,final String type) {

        // When offline, the no-network panel is shown and no call is made.
        if (Global.NetworkConnection()) {

            rlNoWifi.setVisibility(View.GONE);
            rlRetry.setVisibility(View.GONE);

            if (page_param != 1) {
                rlMain.setVisibility(View.VISIBLE);
                pv_loadingbt.setVisibility(View.VISIBLE);
            } else {
                rlMain.setVisibility(View.GONE);
                rlLoading.setVisibility(View.VISIBLE);
            }

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            // Sends the stored token, the page, the size, the type and a fixed trailing argument
            // of 4 with every request.
            call = apiService.get_training(sharedPreference.getToken(), page_param, per_param,type,4);

            call.enqueue(new Callback<Ser_Training>() {
                @Override
                public void onResponse(Call<Ser_Training> call, Response<Ser_Training> response) {

                    // Ignores the response while the host activity is finishing, so the views of a
                    // closing screen are not touched.
                    if (contInst.isFinishing()) {
                        return;
                    }
                    if (response != null && response.body() != null) {

                        // Only a getSuccess() of 1 counts as success; any other value takes the
                        // error branch.
                        if (response.body().getSuccess() == 1) {

                            sharedPreference.SetStatusAll(true);

                            rlMain.setVisibility(View.VISIBLE);

                            // Appends rather than replaces, so listinfo collects every page loaded
                            // since the last initList.
                            listinfo.addAll(response.body().getListTraining());

                            // Because the list collects pages, the empty text shows only when
                            // nothing at all has been loaded.
                            if (listinfo.size() == 0) {
                                tvNotItem.setVisibility(View.VISIBLE);
                            } else {
                                tvNotItem.setVisibility(View.GONE);
                            }

                            adapter.setData(listinfo);
                            // The flag still holds the previous page's verdict here. It is false
                            // on page 1, because initList reset it, so a ScaleIn-over-AlphaIn
                            // wrapper is installed. It is true on follow-up pages, so only the
                            // existing adapter is notified.
                            if (!mHaveMoreDataToLoad) {
                                alphaAdapter = new AlphaInAnimationAdapter(adapter);
                                alphaAdapter.setDuration(500);
                                rv.setAdapter(new ScaleInAnimationAdapter(alphaAdapter));
                            } else {
                                adapter.notifyDataSetChanged();
                            }

                            if (page_param == 1) {
                                first_loading = false;
                            }

                            // Example: with per_param 10, a page of 10 sets the flag and lets
                            // scrolling request more; a page of 4 clears it.
                            if (response.body().getListTraining().size() == per_param) {
                                mHaveMoreDataToLoad = true;
                            } else {
                                mHaveMoreDataToLoad = false;
                            }

                        } else {

                            sharedPreference.SetStatusAll(false);

                            // Error code 2 keeps the list visible, with no retry panel and no
                            // toast.
                            if (response.body().getErrorCode() == 2) {

                                rlNoWifi.setVisibility(View.GONE);
                                rlRetry.setVisibility(View.GONE);
                                rlMain.setVisibility(View.VISIBLE);

                            } else {

                                // A failed first page replaces the list with the retry panel and
                                // toasts the server's message. A failed later page leaves the
                                // items already loaded on screen.
                                if (page_param == 1) {
                                    Toast.makeText(contInst, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                    rlMain.setVisibility(View.GONE);
                                    rlRetry.setVisibility(View.VISIBLE);
                                } else {
                                    rlMain.setVisibility(View.VISIBLE);
                                }

                            }

                        }

                    } else {

                        // A missing body is handled like a server error: the retry panel for page
                        // 1, the list kept for later pages.
                        sharedPreference.SetStatusAll(false);

                        if (page_param == 1) {
                            Toast.makeText(contInst, contInst.getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
                            rlMain.setVisibility(View.GONE);
                            rlRetry.setVisibility(View.VISIBLE);
                        } else {
                            rlMain.setVisibility(View.VISIBLE);
                        }

                    }

                    // Reached after every response past the finishing check, hiding both the
                    // full-screen and bottom loaders.
                    rlLoading.setVisibility(View.GONE);
                    pv_loadingbt.setVisibility(View.GONE);

                }

                @Override
                public void onFailure(Call<Ser_Training> call, Throwable t) {

                    // A transport failure on any page, even a later one, hides the list and shows
                    // the retry panel.
                    rlMain.setVisibility(View.GONE);
                    rlLoading.setVisibility(View.GONE);
                    rlRetry.setVisibility(View.VISIBLE);
                    Toast.makeText(contInst, contInst.getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
                    sharedPreference.SetStatusAll(false);

                }
            });

        } else {

            // Offline, only the no-network panel stays visible, and its try-connection text calls
            // initList again.
            rlNoWifi.setVisibility(View.VISIBLE);
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.GONE);
            rlRetry.setVisibility(View.GONE);
            sharedPreference.SetStatusAll(false);

        }

    }

}
