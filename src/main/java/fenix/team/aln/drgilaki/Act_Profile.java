/*
 * Shows a two-tab screen whose pages are a Frg_Profile and a Frg_Wallet inside a
 * NonSwipeableViewPager, so the page changes only through the tab text views. onCreate builds both
 * fragments once and serves them from a fixed array. The tab handlers move the pager and recolour
 * the tabs, and the first press on the wallet tab triggers that fragment's list load. Permission
 * results are relayed to the profile fragment.
 */
package fenix.team.aln.drgilaki;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fenix.team.aln.drgilaki.component.NonSwipeableViewPager;
import fenix.team.aln.drgilaki.fragment.Frg_Profile;
import fenix.team.aln.drgilaki.fragment.Frg_Wallet;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Host of the profile and the wallet history, one tab each. Its layout holds R.id.root, where
 * Frg_Profile anchors its messages.
 */
public class Act_Profile extends AppCompatActivity {

    @BindView(R.id.tvTabProfile)
    TextView tvTabProfile;
    @BindView(R.id.tvTabWallet)
    TextView tvTabWallet;
    @BindView(R.id.nsvpProfile)
    NonSwipeableViewPager nsvpProfile;

    /**
     * Created in onCreate and reused by the adapter; keeping them in fields lets clicks and
     * permission results reach the same instances the pager shows.
     */
    private Frg_Profile frgProfile;
    private Frg_Wallet frgWallet;
    /**
     * Frg_Wallet loads nothing by itself, so the history is loaded the first time its tab is
     * opened. Its retry buttons reload it.
     */
    private boolean walletLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);

        frgProfile = new Frg_Profile();
        frgWallet = new Frg_Wallet();
        // Array order fixes the tab mapping: index 0 is profile and 1 is wallet, matching the
        // setCurrentItem calls in the click handlers.
        final Fragment[] pages = {frgProfile, frgWallet};
        // Both pages stay alive, so the wallet view exists when its tab is pressed.
        nsvpProfile.setOffscreenPageLimit(1);
        nsvpProfile.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the pre-built instance rather than creating one; FragmentPagerAdapter
                // calls getItem only when its fragment manager has no fragment for that position
                // yet.
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        selectTab(tvTabProfile);
    }

    @OnClick(R.id.tvTabProfile)
    public void clickProfile() {
        // Passing false switches the page without the scroll animation.
        nsvpProfile.setCurrentItem(0, false);
        selectTab(tvTabProfile);
    }

    @OnClick(R.id.tvTabWallet)
    public void clickWallet() {
        nsvpProfile.setCurrentItem(1, false);
        selectTab(tvTabWallet);
        // The flag is set before initListShop is called, so later taps on the tab never start
        // another initial load.
        if (!walletLoaded) {
            walletLoaded = true;
            frgWallet.initListShop();
        }
    }

    /**
     * Colours the chosen tab with colorPrimary and every other tab gray; tabs are compared by
     * reference.
     */
    private void selectTab(TextView selected) {
        for (TextView tab : new TextView[]{tvTabProfile, tvTabWallet}) {
            tab.setTextColor(getResources().getColor(tab == selected ? R.color.colorPrimary : R.color.gray_797979));
        }
    }

    /**
     * Frg_Profile asks for the storage permissions through this activity, so their answers arrive
     * here; they are passed on to show its messages. Its camera request reaches it through super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        frgProfile.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so that its font injection applies to the views
        // this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
