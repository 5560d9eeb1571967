/*
 * Shows the signed-in user's favourites in a vertical list that fetches pages of ten as the user
 * scrolls. initList resets the paging state and asks get_favoritelist for page 1, and a scroll
 * listener asks for later pages. Each response appends items, swaps the visible panel (list,
 * full-screen loader, retry or no-network) and sets the flag that lets the next page load.
 * onResume rebuilds the list from page 1 when a shared preference flag asks for it, and the retry
 * views do the same.
 */
package fenix.team.aln.drgilaki;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import fenix.team.aln.drgilaki.adapter.Adapter_Favorite;
import fenix.team.aln.drgilaki.component.ApiClient;
import fenix.team.aln.drgilaki.component.ApiInterface;
import fenix.team.aln.drgilaki.component.ClsSharedPreference;
import fenix.team.aln.drgilaki.component.EndlessRecyclerOnScrollListener;
import fenix.team.aln.drgilaki.component.Global;
import fenix.team.aln.drgilaki.ser.Obj_train;
import fenix.team.aln.drgilaki.ser.Ser_Favorite;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Act_Favorite extends AppCompatActivity {

    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.rv_favorite)
    RecyclerView rv_favorite;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    @BindView(R.id.tvNotItem)
    TextView tvNotItem;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;

    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private Adapter_Favorite adapter;

    /**
     * Holds every item loaded so far across pages; page 1 replaces its content and later pages
     * append to it.
     */
    private List<Obj_train> listinfo;
    private AlphaInAnimationAdapter alphaAdapter;
    private LinearLayoutManager mLayoutManager;
    private int current_paging = 1;
    /**
     * True only when the last page came back full, so another page may exist.
     */
    private boolean mHaveMoreDataToLoad = false;

    private Call<Ser_Favorite> call;
    private boolean first_loading = true;
    /**
     * Page size sent to the server and compared with each response to decide whether more pages
     * exist.
     */
    private int per_param = 10;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        ButterKnife.bind(this);
        contInst = Act_Favorite.this;
        sharedPreference = new ClsSharedPreference(contInst);

        rlLoading.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        initList();
    }

    /**
     * Resets the page to 1 and replaces the adapter and layout manager, so any earlier items and
     * scroll position are dropped before page 1 is requested again.
     */
    public void initList() {
        current_paging = 1;
        mHaveMoreDataToLoad = false;
        first_loading = true;
        adapter = new Adapter_Favorite(contInst, Global.getSizeScreen(contInst));
        listinfo = new ArrayList<>();
        alphaAdapter = new AlphaInAnimationAdapter(adapter);
        alphaAdapter.setDuration(500);
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rv_favorite.setHasFixedSize(true);
        rv_favorite.setNestedScrollingEnabled(false);
        rv_favorite.setLayoutManager(mLayoutManager);

        get_favoritelist(current_paging, per_param);
        // drop the listener of an earlier load so a retry or resume does not page twice
        rv_favorite.clearOnScrollListeners();
        rv_favorite.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // The counter advances on every scroll-end event, but a request is sent only while
                // the previous page was full.
                current_paging += 1;
                if (mHaveMoreDataToLoad)
                    get_favoritelist(current_paging, per_param);
            }
        });
    }

    /**
     * Page 1 hides the list behind the full-screen loader, while later pages keep the list visible
     * and show only the small bottom progress view.
     */
    public void get_favoritelist(final int page_param, int per_param) {
        sharedPreference.setfav_course(false);
        // Without a connection no request is made and only the no-network panel stays visible.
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
            // The request carries the stored token, the page, the page size and a fixed 4.
            call = apiService.get_favorite(sharedPreference.getToken(), page_param, per_param, 4);

            call.enqueue(new Callback<Ser_Favorite>() {
                @Override
                public void onResponse(Call<Ser_Favorite> call, Response<Ser_Favorite> response) {
                    final Activity activity = (Activity) contInst;
                    // Skips all view updates once the activity is finishing.
                    if (!activity.isFinishing()) {

                        if (response != null && response.body() != null) {
                            if (response.body().getSuccess() == 1) {
                                rlMain.setVisibility(View.VISIBLE);
                                sharedPreference.setfav_train(false);
                                // A fresh page 1 replaces earlier items instead of adding to them.
                                if (page_param == 1 && !listinfo.isEmpty())
                                    listinfo.clear();

                                listinfo.addAll(response.body().getFavorites());
                                // Checks the combined list, so the empty message appears only when
                                // page 1 itself is empty.
                                if (listinfo.size() == 0)
                                    tvNotItem.setVisibility(View.VISIBLE);
                                else
                                    tvNotItem.setVisibility(View.GONE);

                                adapter.setData(listinfo);
                                // The adapter is attached with its animation wrappers when the
                                // previous page was not full, which includes the first load;
                                // otherwise the attached adapter is just told its data changed.
                                if (!mHaveMoreDataToLoad) {
                                    alphaAdapter = new AlphaInAnimationAdapter(adapter);
                                    alphaAdapter.setDuration(500);
                                    rv_favorite.setAdapter(new ScaleInAnimationAdapter(alphaAdapter));
                                } else
                                    adapter.notifyDataSetChanged();

                                if (page_param == 1)
                                    first_loading = false;

                                // With per_param 10, a page of 10 sets the flag and the next
                                // scroll end requests page 2; a page of 7 clears it and no further
                                // pages are requested.
                                if (response.body().getFavorites().size() == per_param)
                                    mHaveMoreDataToLoad = true;
                                else
                                    mHaveMoreDataToLoad = false;

                            } else if (response.body().getErrorCode() == 2) {
                                rlNoWifi.setVisibility(View.GONE);
                                rlRetry.setVisibility(View.GONE);
                                rlMain.setVisibility(View.VISIBLE);
                            } else if (page_param == 1) {
                                Toast.makeText(activity, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                rlMain.setVisibility(View.GONE);
                                rlRetry.setVisibility(View.VISIBLE);
                            } else
                                rlMain.setVisibility(View.VISIBLE);

                        } else {
                            // A missing body is treated like a server error: retry panel on page
                            // 1, list kept on later pages.
                            if (page_param == 1) {
                                Toast.makeText(contInst, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
                                rlMain.setVisibility(View.GONE);
                                rlRetry.setVisibility(View.VISIBLE);
                            } else
                                rlMain.setVisibility(View.VISIBLE);
                        }

                        rlLoading.setVisibility(View.GONE);
                        pv_loadingbt.setVisibility(View.GONE);

                    }
                }

                @Override
                public void onFailure(Call<Ser_Favorite> call, Throwable t) {
                    rlMain.setVisibility(View.GONE);
                    rlLoading.setVisibility(View.GONE);
                    rlRetry.setVisibility(View.VISIBLE);
                    Toast.makeText(contInst, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();

                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.GONE);
            rlRetry.setVisibility(View.GONE);
        }
    }


    /**
     * Returns the width in pixels of the default display.
     */
    public int getSizeScreen () {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }

    /**
     * Grid layout manager that always lays items out right to left, whatever the device locale.
     */
    public class RtlGridLayoutManager extends GridLayoutManager {

        public RtlGridLayoutManager(Context context, AttributeSet attrs,
                                    int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        public RtlGridLayoutManager(Context context, int spanCount, int orientation,
                                    boolean reverseLayout) {
            super(context, spanCount, orientation, reverseLayout);
        }

        public RtlGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        @Override
        protected boolean isLayoutRTL() {
            return true;
        }
    }


    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void clicktvAll_tryconnection () {
        initList();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context with Calligraphy so its font settings apply to this screen's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.ivBack)
    public void back (View v) {
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A successful load clears this flag, so the reload runs only when it has been set since
        // then.
        if(sharedPreference.getfav_train()) {
            if(!listinfo.isEmpty()) {
                listinfo.clear();
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
            initList();
        }

    }
}
