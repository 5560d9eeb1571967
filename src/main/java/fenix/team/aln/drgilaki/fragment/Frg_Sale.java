/*
 * Shows a paged list of training items fetched from a remote API, and switches among a full-screen
 * loader, the list, an empty-list message, a no-network view and a retry view. initList resets the
 * paging state, builds a fresh adapter and list, requests page 1 through get_train, and attaches
 * an endless-scroll listener that requests later pages. get_train enqueues a Retrofit call whose
 * callback appends each page to listinfo, binds or refreshes the adapter, and uses the page size
 * to decide whether more pages may exist. current_paging, mHaveMoreDataToLoad and listinfo are
 * shared between the scroll listener and that callback. initList needs the views, contInst and
 * sharedPreference that onCreateView sets up, so it can run only after onCreateView.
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

public class Frg_Sale extends Fragment {

    private View v;
    private FragmentActivity contInst;
    private ClsSharedPreference sharedPreference;

    /**
     * initList and its scroll listener pass this as the type filter on every request they make.
     */
    String type = "selected";

    private Adapter_Train_First_Page adapter;
    private List<Obj_train> listinfo;

    private AlphaInAnimationAdapter alphaAdapter;
    private LinearLayoutManager mLayoutManager;

    /**
     * Next page the scroll listener asks for; initList resets it to 1 and the listener increments
     * it before requesting, so the first scroll-triggered load asks for page 2.
     */
    private int current_paging = 1; // 1 , 2 ,...
    /**
     * True only when the last page came back with exactly per_param items; it gates further paging
     * and tells the callback whether to attach a new adapter or just notify the current one.
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;
    private String value_search;

    @BindView(R.id.rvList)
    RecyclerView rv;

    @BindView(R.id.tvNotItem)
    TextView tvNotItem;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;

    @BindView(R.id.rlMain)
    RelativeLayout rlMain;

    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;

    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;

    /**
     * Page size sent with each request; a page shorter than this ends paging.
     */
    private int per_param = 10;

    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;

    /**
     * Holds the most recently enqueued request; each get_train call overwrites it.
     */
    private Call<Ser_Training> call;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding here fills the @BindView fields; contInst and sharedPreference are also set
        // here, so get_train depends on this having run.
        v = inflater.inflate(R.layout.frg_all, container, false);
        ButterKnife.bind(this, v);
        contInst = getActivity();

        sharedPreference = new ClsSharedPreference(contInst);

        return v;
    }

    /**
     * Resets paging and replaces both the adapter and the backing list, so a reload starts from
     * page 1 with no leftover items. The recycler gets its adapter only in the callback, when the
     * first successful page arrives.
     */
    public void initList() {

        current_paging = 1; // 1 , 2 ,...
        mHaveMoreDataToLoad = false;
        first_loading = true;

        adapter = new Adapter_Train_First_Page(contInst);
        listinfo = new ArrayList<>();

        alphaAdapter = new AlphaInAnimationAdapter(adapter);
        alphaAdapter.setDuration(500);

        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(true);
        rv.setLayoutManager(mLayoutManager);

        // Page 1 is requested directly here; every later page comes only from the scroll listener
        // below.
        get_train(1, per_param, type);

        // drop the listener of an earlier load so a retry does not page twice
        rv.clearOnScrollListeners();
        rv.addOnScrollListener(
                new EndlessRecyclerOnScrollListener(mLayoutManager) {
                    @Override
                    public void onLoadMore(int current_page) {
                        // The counter advances even when no request follows. Example: page 1
                        // returns 10 items, so the first scroll sets 2 and loads page 2; if page 2
                        // returns 6, later scrolls keep raising the counter without requesting
                        // anything.
                        current_paging++;

                        if (mHaveMoreDataToLoad) {
                            get_train(current_paging, per_param, type);
                        }
                    }
                });

    }

    public void get_train(final int page_param, final int per_param, final String type) {

        // With no connection, only the no-network view is shown and the sale status is stored as
        // false; no request is made.
        if (Global.NetworkConnection()) {
            rlNoWifi.setVisibility(View.GONE);
            rlRetry.setVisibility(View.GONE);
            // Page 1 hides the list behind the full-screen loader; later pages keep the list
            // visible and show the small bottom loader instead.
            if (page_param != 1) {
                rlMain.setVisibility(View.VISIBLE);
                pv_loadingbt.setVisibility(View.VISIBLE);
            } else {
                rlMain.setVisibility(View.GONE);
                rlLoading.setVisibility(View.VISIBLE);
            }


            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            // The token from shared preferences goes with the page, page size and type supplied by
            // the caller.
            call = apiService.get_training(sharedPreference.getToken(), page_param, per_param, type, 4);
            call.enqueue(new Callback<Ser_Training>() {
                @Override
                public void onResponse(Call<Ser_Training> call, Response<Ser_Training> response) {

                    // Views are touched only while the hosting activity is not finishing, since
                    // the response can arrive after the user has left.
                    if (!contInst.isFinishing()) {

                        if (response != null && response.body() != null) {
                            if (response.body().getSuccess() == 1) {
                                // The stored sale status follows the outcome of the latest load:
                                // true on success, false on every error path below.
                                sharedPreference.SetStatusSale(true);
                                rlMain.setVisibility(View.VISIBLE);

                                // Appends rather than replaces, so listinfo holds every page
                                // loaded since the last initList.
                                listinfo.addAll(response.body().getListTraining());

                                if (listinfo.size() == 0) {
                                    tvNotItem.setVisibility(View.VISIBLE);
                                } else {
                                    tvNotItem.setVisibility(View.GONE);
                                }


                                adapter.setData(listinfo);


                                // mHaveMoreDataToLoad still holds the previous page's verdict
                                // here. After initList it is false, so the adapter is wrapped in
                                // fresh animation adapters and attached. On a later page it is
                                // true, so only notifyDataSetChanged runs.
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

                                // Example with per_param 10: 10 items back means another page may
                                // exist; 7 or 0 items end paging.
                                if (response.body().getListTraining().size() != per_param) {
                                    mHaveMoreDataToLoad = false;
                                } else {
                                    mHaveMoreDataToLoad = true;
                                }

                            } else {
                                sharedPreference.SetStatusSale(false);

                                // Error code 2 leaves the list visible with no message or retry
                                // view. Other errors on page 1 toast the server message and show
                                // retry. On later pages the list already loaded stays visible.
                                if (response.body().getErrorCode() == 2) {
                                    rlNoWifi.setVisibility(View.GONE);
                                    rlRetry.setVisibility(View.GONE);
                                    rlMain.setVisibility(View.VISIBLE);
                                } else if (page_param == 1) {
                                    Toast.makeText(contInst, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                    rlMain.setVisibility(View.GONE);
                                    rlRetry.setVisibility(View.VISIBLE);
                                } else {
                                    rlMain.setVisibility(View.VISIBLE);
                                }

                            }

                        } else if (page_param == 1) {
                            // A response without a body on page 1 is handled like a failed first
                            // load; on later pages the existing list stays visible.
                            sharedPreference.SetStatusSale(false);
                            Toast.makeText(contInst, contInst.getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
                            rlMain.setVisibility(View.GONE);
                            rlRetry.setVisibility(View.VISIBLE);
                        } else {
                            rlMain.setVisibility(View.VISIBLE);
                        }

                        // Both loaders are hidden after any response that reaches this point,
                        // whichever branch ran.
                        rlLoading.setVisibility(View.GONE);
                        pv_loadingbt.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<Ser_Training> call, Throwable t) {
                    // A transport or parse failure shows the retry view on any page, hiding a list
                    // that is already loaded.
                    sharedPreference.SetStatusSale(false);
                    rlMain.setVisibility(View.GONE);
                    rlLoading.setVisibility(View.GONE);
                    rlRetry.setVisibility(View.VISIBLE);
                    Toast.makeText(contInst, contInst.getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.GONE);
            rlRetry.setVisibility(View.GONE);
            sharedPreference.SetStatusSale(false);
        }
    }

    /**
     * The no-network and retry views both restart loading from page 1 through initList.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection(View v) {
        initList();
    }
}
