/*
 * Shows a paged list of wallet entries fetched from a remote API, with a full-screen loader, an
 * empty-list message, a no-network view and a retry view. initListShop cancels any request still
 * in flight, resets the paging state, builds a fresh adapter and list, requests page 1 through
 * getAllWallet, and attaches an endless-scroll listener that requests later pages. The Retrofit
 * callback appends each page to list_info, binds or refreshes the adapter, and uses the page size
 * to decide whether paging continues. The scroll listener and the callback share current_paging,
 * mHaveMoreDataToLoad and list_info, and the views bound in onCreateView must exist before
 * initListShop runs.
 */
package fenix.team.aln.drgilaki.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import fenix.team.aln.drgilaki.adapter.Adapter_AllWallet;
import fenix.team.aln.drgilaki.component.ApiClient;
import fenix.team.aln.drgilaki.component.ApiInterface;
import fenix.team.aln.drgilaki.component.ClsSharedPreference;
import fenix.team.aln.drgilaki.component.Dialog_Custom;
import fenix.team.aln.drgilaki.component.EndlessRecyclerOnScrollListener;
import fenix.team.aln.drgilaki.component.Global;
import fenix.team.aln.drgilaki.ser.Obj_Wallet;
import fenix.team.aln.drgilaki.ser.Ser_All_Wallet;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Frg_Wallet extends Fragment {

    private View view;
    /**
     * Holds the activity from getActivity; the callback casts it back to Activity to check
     * isFinishing.
     */
    private Context contInst;
    private Dialog_Custom Dialog_CustomeInst;
    private ClsSharedPreference sharedper;
    private Adapter_AllWallet adapter;

    private AlphaInAnimationAdapter alphaAdapter;
    private List<Obj_Wallet> list_info;
    private LinearLayoutManager mLayoutManager;
    /**
     * Next page the scroll listener asks for; initListShop resets it to 1, and each scroll
     * callback increments it before any request.
     */
    private int current_paging = 1; // 1 , 2 ,...
    /**
     * True only when the last page held exactly per_param items; it gates paging and chooses
     * between attaching a new adapter and notifying the current one.
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;

    @BindView(R.id.rvWallet)
    RecyclerView rvWallet;

    @BindView(R.id.tvNotItem)
    TextView tvNotItem;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;

    @BindView(R.id.rl_main)
    RelativeLayout rlMain;

    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;

    @BindView(R.id.rlLoading)
    RelativeLayout llLoading;

    /**
     * Page size sent with each request; a shorter page ends paging.
     */
    private int per_param = 10;

    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;

    /**
     * Latest enqueued request, kept so that initListShop can cancel it.
     */
    private Call<Ser_All_Wallet> call;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Binding here fills the @BindView fields, and contInst and sharedper are set here, so
        // loading can start only afterwards.
        view = inflater.inflate(R.layout.frg_wallet, container, false);
        ButterKnife.bind(this, view);

        contInst = getActivity();

        sharedper = new ClsSharedPreference(contInst);
        return view;
    }

    /**
     * Resets paging, replaces adapter and list, and restarts from page 1. The adapter is attached
     * to the recycler only when the first successful page arrives.
     */
    public void initListShop() {

        current_paging = 1; // 1 , 2 ,...
        mHaveMoreDataToLoad = false;
        first_loading = true;
        // A page of the earlier load still in flight is dropped, so it is not appended here.
        if (call != null) {
            call.cancel();
        }

        adapter = new Adapter_AllWallet(contInst);
        list_info = new ArrayList<>();

        alphaAdapter = new AlphaInAnimationAdapter(adapter);
        alphaAdapter.setDuration(500);

        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvWallet.setHasFixedSize(true);
        rvWallet.setNestedScrollingEnabled(false);
        rvWallet.setLayoutManager(mLayoutManager);

        // getAllWallet takes the page size first and the page number second.
        getAllWallet(per_param, 1);

        // drop the listener of an earlier load so a retry does not page twice
        rvWallet.clearOnScrollListeners();
        rvWallet.addOnScrollListener(
                new EndlessRecyclerOnScrollListener(mLayoutManager) {
                    @Override
                    public void onLoadMore(int current_page) {
                        // Example: page 1 returns 10 items, so the first scroll sets 2 and loads
                        // page 2. Once a short page has ended paging, later scrolls still raise
                        // the counter but request nothing.
                        current_paging++;
                        if (mHaveMoreDataToLoad) {
                            getAllWallet(per_param, current_paging);
                        }
                    }
                });

    }

    public void getAllWallet(final int per_param, final int page_param) {

        // With no connection, only the no-network view is shown and the wallet status is stored as
        // false.
        if (Global.NetworkConnection()) {
            rlNoWifi.setVisibility(View.GONE);
            rlRetry.setVisibility(View.GONE);
            // Page 1 hides the list behind the full-screen loader; later pages keep the list and
            // show the bottom loader.
            if (page_param != 1) {
                rlMain.setVisibility(View.VISIBLE);
                pv_loadingbt.setVisibility(View.VISIBLE);
            } else {
                rlMain.setVisibility(View.GONE);
                llLoading.setVisibility(View.VISIBLE);
            }

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);


            call = apiService.allWallet(sharedper.getToken(), page_param, per_param);
            call.enqueue(new Callback<Ser_All_Wallet>() {
                @Override
                public void onResponse(Call<Ser_All_Wallet> call, Response<Ser_All_Wallet> response) {

                    // The response may arrive after the user has left, so views are updated only
                    // while the activity is not finishing.
                    if (!((Activity) contInst).isFinishing()) {

                        if (response != null && response.body() != null) {
                            if (response.body().getSuccess() == 1) {
                                // The stored wallet status follows the latest load: true here and
                                // false on each error path.
                                sharedper.SetStatusDataWallet(true);
                                rlMain.setVisibility(View.VISIBLE);

                                // Appends, so list_info accumulates every page since the last
                                // initListShop.
                                list_info.addAll(response.body().getWallet());

                                if (list_info.size() == 0) {
                                    tvNotItem.setVisibility(View.VISIBLE);
                                } else {
                                    tvNotItem.setVisibility(View.GONE);
                                }


                                adapter.setData(list_info);

                                // mHaveMoreDataToLoad still reflects the previous page. After a
                                // reset it is false, so fresh animation adapters wrap the adapter
                                // and are attached. Later it is true, so only notifyDataSetChanged
                                // runs.
                                if (!mHaveMoreDataToLoad) {
                                    alphaAdapter = new AlphaInAnimationAdapter(adapter);
                                    alphaAdapter.setDuration(500);
                                    rvWallet.setAdapter(new ScaleInAnimationAdapter(alphaAdapter));
                                } else {
                                    adapter.notifyDataSetChanged();
                                }

                                if (page_param == 1) {
                                    first_loading = false;
                                }
                                // Example with per_param 10: 10 items keep paging on; 4 or 0 items
                                // stop it.
                                if (response.body().getWallet().size() != per_param) {
                                    mHaveMoreDataToLoad = false;
                                } else {
                                    mHaveMoreDataToLoad = true;
                                }
                            } else {
                                sharedper.SetStatusDataWallet(false);

                                // Error code 2 keeps the list visible with no message. Other
                                // errors on page 1 toast the server message and show retry, while
                                // later pages keep the loaded list.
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

                        } else {
                            // A missing body clears the wallet status on any page; only page 1
                            // also switches to the retry view.
                            sharedper.SetStatusDataWallet(false);
                            if (page_param == 1) {
                                Toast.makeText(contInst, contInst.getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
                                rlMain.setVisibility(View.GONE);
                                rlRetry.setVisibility(View.VISIBLE);
                            } else {
                                rlMain.setVisibility(View.VISIBLE);
                            }
                        }

                        // Both loaders are hidden after any response that reaches this point.
                        llLoading.setVisibility(View.GONE);
                        pv_loadingbt.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<Ser_All_Wallet> call, Throwable t) {
                    // A call cancelled by a retry ends here too; the retry owns the views.
                    if (call.isCanceled()) {
                        return;
                    }
                    // Any other failure shows the retry view on any page, hiding a list already
                    // loaded.
                    rlMain.setVisibility(View.GONE);
                    llLoading.setVisibility(View.GONE);
                    rlRetry.setVisibility(View.VISIBLE);
                    Toast.makeText(contInst, contInst.getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
                    sharedper.SetStatusDataWallet(false);
                }
            });
        } else {
            // Without a connection, loaders and retry are hidden so only the no-network view
            // shows.
            rlNoWifi.setVisibility(View.VISIBLE);
            rlMain.setVisibility(View.GONE);
            llLoading.setVisibility(View.GONE);
            rlRetry.setVisibility(View.GONE);
            sharedper.SetStatusDataWallet(false);
        }


    }

    /**
     * The no-network and retry views both restart loading from page 1 through initListShop.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection(View v) {
        initListShop();
    }


}
