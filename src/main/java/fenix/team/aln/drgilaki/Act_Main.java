/*
 * Builds the main screen around a three-page pager of training lists and a drawer that depends on
 * the login state in ClsSharedPreference. onCreate resets the per-tab loaded flags and creates the
 * fragments; Frg_All then calls getDataHome, whose reply is written to preferences by setDataHome,
 * which also redraws the drawer. The sale and fav pages load their lists from their tab clicks
 * while their flags are still false. onResume redraws the drawer so a login or wallet change made
 * on another screen shows on return.
 */
package fenix.team.aln.drgilaki;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import fenix.team.aln.drgilaki.component.ApiClient;
import fenix.team.aln.drgilaki.component.ApiInterface;
import fenix.team.aln.drgilaki.component.ClsSharedPreference;
import fenix.team.aln.drgilaki.component.Global;
import fenix.team.aln.drgilaki.component.NonSwipeableViewPager;
import fenix.team.aln.drgilaki.dialog.Dialog_Error_998;
import fenix.team.aln.drgilaki.dialog.Dialog_Error_999;
import fenix.team.aln.drgilaki.fragment.Frg_All;
import fenix.team.aln.drgilaki.fragment.Frg_Fav;
import fenix.team.aln.drgilaki.fragment.Frg_Sale;
import fenix.team.aln.drgilaki.ser.Ser_FirstPage;
import fenix.team.aln.drgilaki.slider.ImageSlideAdapter;

import me.relex.circleindicator.CircleIndicator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The first page: splash, slider, the three training tabs and the drawer. It stores the first-page
 * data (sms code, contact data, download site, wallet, version) that the other screens read.
 */
public class Act_Main extends AppCompatActivity {

    /** Dialog_Error_999 closes the app through this instance. */
    public static Act_Main act_main;

    DrawerLayout drawer;
    LinearLayout llFav;
    LinearLayout llSale;
    LinearLayout llAll;
    LinearLayout llvalebag;
    View viewAll;
    View viewSale;
    View viewFav;
    View view_profile;
    View view_login;
    NonSwipeableViewPager nsvpTraining;
    RelativeLayout rlNoWifi;
    RelativeLayout rlRetry;
    RelativeLayout nested;
    RelativeLayout rlLoading;
    RelativeLayout rlSplash;
    RelativeLayout rlLp_slider;
    AppBarLayout appBarLayout;
    ViewPager mViewPager;
    CircleIndicator indicator;
    TextView tvlogin;
    TextView tvProfile;
    TextView tvName;
    TextView tvValueBag;
    ImageView iv_userImg;

    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private Frg_All frg_all;
    private Frg_Sale frg_sale;
    private Frg_Fav frg_fav;
    private Call<Ser_FirstPage> call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Overwritten by every new instance, so it always refers to the latest Act_Main created.
        act_main = this;
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        // The tab flags say whether a tab already holds its list in this run, so they start false.
        sharedPreference.SetStatusAll(false);
        sharedPreference.SetStatusSale(false);
        sharedPreference.SetStatusFav(false);

        frg_all = new Frg_All();
        frg_sale = new Frg_Sale();
        frg_fav = new Frg_Fav();
        // All three pages are created at once: Frg_All loads the first page, the others wait for
        // their tab.
        nsvpTraining.setOffscreenPageLimit(2);
        nsvpTraining.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is all, 1 is sale and anything else is fav; getCount limits positions
                // to 0 to 2.
                return position == 0 ? frg_all : position == 1 ? frg_sale : frg_fav;
            }

            @Override
            public int getCount() {
                return 3;
            }
        });
        // Starts on the all tab; its list is loaded by Frg_All itself, not by selectTab.
        selectTab(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the name, photo and wallet always come from the
        // current preferences.
        setDrawerState();
    }

    /**
     * Loads the first page; Frg_All calls it whenever its view is made.
     */
    public void getDataHome() {
        // Offline, the splash is dropped and only the no-wifi panel shows;
        // clicktvAll_tryconnection runs this again.
        if (!Global.NetworkConnection()) {
            rlSplash.setVisibility(View.GONE);
            rlNoWifi.setVisibility(View.VISIBLE);
            return;
        }
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // The same ANDROID_ID that Act_Activation sends as its device id.
        String device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        call = apiService.DataFirstPage(sharedPreference.getToken(), device_id, 4);
        call.enqueue(new Callback<Ser_FirstPage>() {
            @Override
            public void onResponse(Call<Ser_FirstPage> call, Response<Ser_FirstPage> response) {
                // A late reply to a closing screen touches no views.
                if (isFinishing()) {
                    return;
                }
                // The splash is hidden on every reply, whatever its content.
                rlSplash.setVisibility(View.GONE);
                if (response.body() == null) {
                    Toast.makeText(contInst, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
                    rlRetry.setVisibility(View.VISIBLE);
                } else if (response.body().getSuccess() == 1) {
                    setDataHome(response.body());
                } else if (response.body().getErrorCode() == 999 || response.body().getErrorCode() == 998) {
                    Intent intent = new Intent(contInst, response.body().getErrorCode() == 999 ? Dialog_Error_999.class : Dialog_Error_998.class);
                    intent.putExtra("msg", response.body().getMsg());
                    startActivity(intent);
                } else {
                    Toast.makeText(contInst, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    rlRetry.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<Ser_FirstPage> call, Throwable t) {
                if (isFinishing()) {
                    return;
                }
                rlSplash.setVisibility(View.GONE);
                Toast.makeText(contInst, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
                rlRetry.setVisibility(View.VISIBLE);
            }
        });
    }

    /** Keeps what the other screens read and shows the slider and the wallet. */
    private void setDataHome(Ser_FirstPage data) {
        // Every value is overwritten on each successful load, so the preferences hold the latest
        // first page.
        sharedPreference.setSMS_CODE(data.getSmsCode());
        sharedPreference.setContactUs(data.getAddressContact(), data.getEmailContact(), data.getTell1());
        sharedPreference.setABoutUs(data.getAboutUs());
        sharedPreference.setInstagram(data.getInstagram());
        sharedPreference.setFacebook(data.getFacebook());
        sharedPreference.setTelegram(data.getTelegram());
        sharedPreference.setChanelTelegram(data.getChanelTelegram());
        sharedPreference.setTell1(data.getTell1());
        sharedPreference.setTell2(data.getTell2());
        sharedPreference.set_link_site(data.getLinkSite());
        sharedPreference.set_base_url_site(data.getBaseUrlSite());
        sharedPreference.set_link_app(data.getLinkApp());
        sharedPreference.setNewRelease(data.getNewVersionText());
        // versionApp must be a numeric string: "12" stores 12, while a non-numeric value makes
        // parseInt throw before the wallet and slider are set.
        sharedPreference.set_version(Integer.parseInt(data.getVersionApp()));
        sharedPreference.setIsActive(data.getIsActive());
        // A guest's wallet is not written, so any earlier stored value is left as it was.
        if (sharedPreference.isLoggedIn()) {
            sharedPreference.setWallet(data.getWallet());
        }
        // A missing or empty slider list hides the slider area instead of leaving an empty pager.
        if (data.getSlider() == null || data.getSlider().isEmpty()) {
            rlLp_slider.setVisibility(View.GONE);
        } else {
            rlLp_slider.setVisibility(View.VISIBLE);
            mViewPager.setAdapter(new ImageSlideAdapter(contInst, data.getSlider()));
            indicator.setViewPager(mViewPager);
        }
        // Redrawn here as well as in onResume because the wallet may just have been stored.
        setDrawerState();
    }

    /** The drawer shows the login entry to a guest and the profile and wallet to a user. */
    private void setDrawerState() {
        if (sharedPreference.isLoggedIn()) {
            view_login.setVisibility(View.GONE);
            view_profile.setVisibility(View.VISIBLE);
            // Name and family are joined with one space, as login stored them separately.
            tvName.setText(sharedPreference.getName() + " " + sharedPreference.getUserFamily());
            tvValueBag.setText(sharedPreference.getwallet() + " تومان");
            String img = sharedPreference.getPhotoProfile();
            // A stored photo name is appended to Global.URL_IMAGE; without one the default icon is
            // set directly, replacing whatever image the view held.
            if (img != null && !img.isEmpty()) {
                Glide.with(contInst).load(Global.URL_IMAGE + img).placeholder(R.drawable.ic_profile_user).into(iv_userImg);
            } else {
                iv_userImg.setImageResource(R.drawable.ic_profile_user);
            }
        } else {
            view_login.setVisibility(View.VISIBLE);
            view_profile.setVisibility(View.GONE);
        }
    }

    /** Marks the chosen tab and shows its page; a tab that holds no list yet loads it. */
    private void selectTab(int position) {
        // Exactly one marker is visible, the one matching position; the other two are INVISIBLE.
        viewAll.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        viewSale.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
        viewFav.setVisibility(position == 2 ? View.VISIBLE : View.INVISIBLE);
        // false switches the page without a scroll animation.
        nsvpTraining.setCurrentItem(position, false);
    }

    void clickllAll() {
        selectTab(0);
    }

    void clickllSale() {
        selectTab(1);
        // The flag was reset in onCreate; while it stays false every visit to this tab calls
        // initList again.
        if (!sharedPreference.getStatusSale()) {
            frg_sale.initList();
        }
    }

    void clickllFav() {
        selectTab(2);
        if (!sharedPreference.getStatusFav()) {
            frg_fav.initList();
        }
    }

    /**
     * Retries both the first page and the all list, since either may have failed while offline.
     */
    void clicktvAll_tryconnection() {
        getDataHome();
        frg_all.initList();
    }

    void onClickNavigationIcon(View v) {
        // The drawer opens from the END edge, the same edge onBackPressed checks.
        drawer.openDrawer(GravityCompat.END);
    }

    private void openFromDrawer(Class<?> screen) {
        // The drawer is closed before the new screen starts, and the scale animation replaces the
        // default transition.
        drawer.closeDrawer(GravityCompat.END);
        startActivity(new Intent(contInst, screen));
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    void tvlogin() {
        openFromDrawer(Act_login.class);
    }

    void tvProfile() {
        openFromDrawer(Act_Profile.class);
    }

    void clickImg() {
        openFromDrawer(Act_Profile.class);
    }

    void tvDownloads() {
        openFromDrawer(Act_Offline_Train.class);
    }

    void tvMytrain() {
        openFromDrawer(Act_MyTrain.class);
    }

    void tvFavorite() {
        openFromDrawer(Act_Favorite.class);
    }

    void ivSearch() {
        openFromDrawer(Act_Search.class);
    }

    void tvCharge() {
        openFromDrawer(Act_Charge.class);
    }

    void tvContactUs(View v) {
        openFromDrawer(Act_Contact_Us.class);
    }

    void tvSetting(View v) {
        openFromDrawer(Act_Setting.class);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only with the drawer closed does back leave the
        // screen.
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
