/*
 * A search screen that looks up training items from a remote API, page by page, and shows them in
 * a RecyclerView. A search starts from the search icon or the keyboard's search action, and needs
 * at least two characters. iv_search hands the text to initi, which resets paging, cancels any
 * request still running, asks for page 1 and attaches an endless-scroll listener that fetches
 * later pages. getListSearch switches between loading, no-network, retry and content panels, then
 * appends each page to listinfo. It judges whether more pages exist by comparing the page's size
 * with per_param. The fields listinfo, current_paging, mHaveMoreDataToLoad and call carry that
 * state between calls.
 */
package fenix.team.aln.drgilaki;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import fenix.team.aln.drgilaki.ser.Ser_Search;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import retrofit2.Call;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Act_Search extends AppCompatActivity {

    /**
     * ButterKnife binds these views in onCreate; rlLoading, rlNoWifi, rlRetry and rlMain are state
     * panels that getListSearch shows or hides.
     */
    @BindView(R.id.rv_searchlist)
    RecyclerView rv_searchlist;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    /**
     * Footer spinner shown while page 2 or a later page loads; page 1 uses the full-screen
     * rlLoading instead.
     */
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;

    /**
     * Shows the search hint at start, an empty-result message, or nothing once items are listed.
     */
    @BindView(R.id.tvNotItem)
    TextView tvNotItem;

    @BindView(R.id.edt_search)
    EditText edt_search;



    /**
     * The adapter is wrapped in an alpha animation adapter, and that is wrapped in a scale
     * animation adapter when attached after page 1.
     */
    private Adapter_Train_First_Page adapter;
    private AlphaInAnimationAdapter alphaAdapter;
    private LinearLayoutManager mLayoutManager;

    /**
     * Accumulates every page of the current query and is handed whole to adapter.setData after
     * each page.
     */
    private List<Obj_train> listinfo;
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    /**
     * Own page counter; the scroll listener increments it before checking mHaveMoreDataToLoad, and
     * initi resets it to 1.
     */
    private int current_paging = 1;

    /**
     * Latest request, kept so initi can cancel it when a new search starts.
     */
    private Call<Ser_Search> call;
    private String search_value;
    /**
     * True only when the last page came back full; it gates further page loads and decides between
     * attaching a new adapter and a plain notify.
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;
    /**
     * Page size sent with every request; a page of exactly this many items implies there may be
     * another.
     */
    private int per_param = 10;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Binding must come before any view is touched, such as tvNotItem just below.
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        tvNotItem.setText(R.string.search_item);
        // Must run before any search, since initi and getListSearch use listinfo, adapter and
        // mLayoutManager.
        create_Adapter();

        // The keyboard search action runs the same path as the icon; returning true consumes the
        // event, and other actions fall through.
        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    iv_search();
                    return true;
                }
                return false;
            }
        });
    }


    @OnClick(R.id.ivSearch)
    public void iv_search() {



        // The focused view is captured so the keyboard can be hidden through its window token.
        View view = this.getCurrentFocus();
        // Counts characters in the field: "ab" starts a search, while "a" only shows a short toast
        // and sends no request.
        if (edt_search.length() >= 2) {
            search_value = edt_search.getText().toString();
            initi();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else {
            Toast.makeText(contInst, "حداقل دو حرف وارد نمایید", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds an empty list and the adapter chain; the RecyclerView gets no adapter here, only
     * after the first successful page.
     */
    public void create_Adapter() {
        listinfo = new ArrayList<>();
        adapter = new Adapter_Train_First_Page(contInst);
        alphaAdapter = new AlphaInAnimationAdapter(adapter);
        alphaAdapter.setDuration(500);
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rv_searchlist.setHasFixedSize(true);
        rv_searchlist.setNestedScrollingEnabled(false);
        rv_searchlist.setLayoutManager(mLayoutManager);
    }


    /**
     * Starts a fresh search for search_value: clears shown items, resets paging flags, then
     * requests page 1.
     */
    public void initi() {
        // The adapter is cleared and notified only when there is something to remove.
        if (!listinfo.isEmpty()) {
            listinfo.clear();
            adapter.clear();
            adapter.notifyDataSetChanged();
        }
        current_paging = 1;
        mHaveMoreDataToLoad = false;
        first_loading = true;
        // A page of the previous query still in flight is dropped, so it is not appended here.
        if (call != null) {
            call.cancel();
        }
        // Page 1 is requested before the listener is attached, and its response sets
        // mHaveMoreDataToLoad for later scrolls.
        getListSearch(search_value,1,per_param);
        // only one paging listener per search, otherwise pages get skipped
        rv_searchlist.clearOnScrollListeners();
        // The page number the listener passes in is ignored; current_paging is used instead.
        // Example: page 1 returns 10 items, so the flag becomes true; scrolling to the end raises
        // current_paging to 2 and requests page 2 with size 10.
        rv_searchlist.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                current_paging++;
                if (mHaveMoreDataToLoad) {
                    getListSearch(search_value,current_paging,per_param);
                }
            }
        });
    }

    /**
     * Fetches one page; page_param 1 means the first page of a search, and higher values append to
     * the existing list.
     */
    public void getListSearch(String search_value, int page_param, int per_param) {

        // With no connection only rlNoWifi is shown and no request is made.
        if (Global.NetworkConnection()) {
            rlNoWifi.setVisibility(View.GONE);
            rlMain.setVisibility(View.GONE);
            rlRetry.setVisibility(View.GONE);
            // The first page gets the full-screen loader and later pages the footer spinner; the
            // same split decides which one is hidden when the response arrives.
            if (page_param != 1) {
                pv_loadingbt.setVisibility(View.VISIBLE);
            } else {
                rlLoading.setVisibility(View.VISIBLE);
            }
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // Sends the stored token, page, page size, search text and a fixed 4; the call is
            // stored in the field so a later initi can cancel it.
            call = apiService.search_value(sharedPreference.getToken(), page_param, per_param,search_value,4);
            call.enqueue(new retrofit2.Callback<Ser_Search>() {
                @Override
                public void onResponse(Call<Ser_Search> call, Response<Ser_Search> response) {
                    // contInst is this activity; responses that arrive while it is finishing
                    // change no views.
                    Activity activity = (Activity) contInst;
                    if (!activity.isFinishing()) {
                        if (response != null) {
                            if (response.body() != null) {
                                // A success value of 1 means the body carries a list of results.
                                if (response.body().getSuccess() == 1) {
                                    sharedPreference.setfav_course(false);
                                    rlMain.setVisibility(View.VISIBLE);
                                    // The page is appended before the size check, so the empty
                                    // message shows only when the accumulated list is still empty,
                                    // that is when page 1 returns nothing.
                                    listinfo.addAll(response.body().getListSearchTrain());
                                    if (listinfo.size() == 0) {
                                        tvNotItem.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_noitem, 0, 0);
                                        tvNotItem.setText(R.string.no_item_train);
                                    } else {
                                        tvNotItem.setText("");
                                        tvNotItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                    }
                                    adapter.setData(listinfo);
                                    // Here the flag still holds the previous page's outcome: false
                                    // on page 1, so a fresh animated adapter is attached; true on
                                    // later pages, so the existing adapter is only notified.
                                    if (!mHaveMoreDataToLoad) {
                                        rv_searchlist.setAdapter(new ScaleInAnimationAdapter(alphaAdapter));
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                    if (page_param == 1) {
                                        first_loading = false;
                                    }
                                    // Example with per_param 10: a page of 10 keeps loading
                                    // enabled, while a page of 7 turns it off and later scrolls
                                    // request nothing.
                                    if (response.body().getListSearchTrain().size() == per_param)
                                        mHaveMoreDataToLoad = true;
                                    else
                                        mHaveMoreDataToLoad = false;

                                } else if (response.body().getErrorCode() == 2) {
                                    rlNoWifi.setVisibility(View.GONE);
                                    rlRetry.setVisibility(View.GONE);
                                    rlMain.setVisibility(View.VISIBLE);
                                    if (listinfo.size() == 0) {
                                        tvNotItem.setText(R.string.no_item);
                                    } else {
                                        tvNotItem.setText("");
                                    }

                                } else {
                                    // On page 1 the server message is toasted and the retry panel
                                    // replaces the content; on later pages the list already loaded
                                    // stays visible.
                                    if (page_param == 1) {
                                        Toast.makeText(activity, ""+response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                        rlMain.setVisibility(View.GONE);
                                        rlRetry.setVisibility(View.VISIBLE);
                                    } else {
                                        rlMain.setVisibility(View.VISIBLE);
                                        tvNotItem.setText("");
                                    }

                                }
                            }
                        } else {
                            // Branch for a null response: a server-error toast and the retry
                            // panel.
                            Toast.makeText(contInst, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
                            rlNoWifi.setVisibility(View.GONE);
                            rlMain.setVisibility(View.GONE);
                            rlRetry.setVisibility(View.VISIBLE);
                            rlLoading.setVisibility(View.GONE);
                        }
                        // Hides whichever loader was shown for this page, matching the choice made
                        // before the request.
                        if (page_param != 1) {
                            pv_loadingbt.setVisibility(View.GONE);
                        } else {
                            rlLoading.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(Call<Ser_Search> call, Throwable t) {
                    // A call cancelled by a newer search ends here too; that search owns the views.
                    if (call.isCanceled()) {
                        return;
                    }
                    // Network or parsing failure: shows the retry panel, hides both loaders and
                    // toasts an error.
                    rlNoWifi.setVisibility(View.GONE);
                    rlMain.setVisibility(View.GONE);
                    rlRetry.setVisibility(View.VISIBLE);
                    rlLoading.setVisibility(View.GONE);
                    pv_loadingbt.setVisibility(View.GONE);
                    Toast.makeText(contInst, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
                }
            });


        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
            rlMain.setVisibility(View.GONE);
            rlRetry.setVisibility(View.GONE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Closes the screen with the scale transition.
     */
    @OnClick(R.id.ivback)
    public void clickBack() {
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    public void onBackPressed() {
        // The extra finish and transition give the system back the same scale animation as the
        // back icon.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    /**
     * The try-connection and retry views both rerun the last search_value from page 1.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        listinfo.clear();
        initi();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its font settings apply to this activity's
        // views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
