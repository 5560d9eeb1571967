/*
 * Checks the first page after launch: the splash hides, the All and Sale tabs list the catalogue's
 * trainings, and the slider has one page per catalogue slider entry. listedNames gathers the names
 * from a tab's visible rows so the lists can be compared with Catalogue.trainingNames. Another
 * test restarts the StandInServer with a catalogue copy holding a 999 refusal and checks that
 * closing its dialog leaves no screen. The last test removes the network through the
 * ConnectivityManager shadow, then restores it and retries.
 */
package fenix.team.aln.drgilaki;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import fenix.team.aln.drgilaki.dialog.Dialog_Error_999;
import fenix.team.aln.drgilaki.fragment.Frg_All;
import fenix.team.aln.drgilaki.fragment.Frg_Sale;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: start the app and see the first page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class MainTest {

    private StandInServer server;
    private Host host;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(8765);
        host = new Host();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The names a tab's list shows, read off its rows. */
    static List<String> listedNames(Host host, Class<? extends Fragment> tab) {
        List<String> names = new ArrayList<>();
        // Every fragment of the given tab class adds its rows, so two live instances would list
        // their names twice.
        for (Fragment fragment : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                RecyclerView list = fragment.getView().findViewById(R.id.rvList);
                // getChildCount counts only the rows laid out now, so matching the whole catalogue
                // relies on the tall screen set in @Config.
                for (int i = 0; i < list.getChildCount(); i++) {
                    View row = list.getChildAt(i);
                    names.add(((TextView) row.findViewById(R.id.tvName)).getText().toString());
                }
            }
        }
        return names;
    }

    @Test
    public void firstPageShowsTheCatalogueInTheAllAndSelectedTabs() {
        host.launch();
        // After a successful load the splash is GONE, not merely covered.
        assertEquals(View.GONE, host.top().findViewById(R.id.rlSplash).getVisibility());
        assertEquals(Catalogue.trainingNames(null), listedNames(host, Frg_All.class));
        ViewPager slider = host.top().findViewById(R.id.view_pager_slider);
        assertEquals(Catalogue.read().getAsJsonArray("slider").size(), slider.getAdapter().getCount());

        host.click("llSale");
        // The Sale tab must match the catalogue names filtered by "selected"; passing null above
        // gives every training.
        assertEquals(Catalogue.trainingNames("selected"), listedNames(host, Frg_Sale.class));
    }

    @Test
    public void aRefusal999ShowsItsMessageAndClosingItClosesTheApp() throws Exception {
        JsonObject refusal = new JsonObject();
        refusal.addProperty("error_code", 999);
        refusal.addProperty("msg", "این نسخه دیگر پشتیبانی نمی شود");
        JsonObject catalogue = Catalogue.read();
        // A copy of the catalogue gains a first_page_refusal entry with error code 999 and its
        // message.
        catalogue.add("first_page_refusal", refusal);
        Path file = Files.createTempFile("catalogue", ".json");
        // The temp file is removed when the JVM exits.
        file.toFile().deleteOnExit();
        Files.write(file, catalogue.toString().getBytes(StandardCharsets.UTF_8));
        // The server from setUp holds the port, so it is stopped before starting one that serves
        // the changed file.
        server.stop();
        server = StandInServer.start(8765, file);

        host.launch();
        assertTrue(host.top() instanceof Dialog_Error_999);
        assertEquals("این نسخه دیگر پشتیبانی نمی شود", ((TextView) host.view("tvText")).getText().toString());
        host.click("tvOk");
        // Pressing tvOk leaves no activity on top, meaning the app has closed.
        assertNull(host.top());
    }

    @Test
    public void withoutNetworkTheNoWifiPanelShowsAndRetryLoads() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is saved first so it can be restored for the retry.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        host.launch();
        assertTrue(host.view("rlNoWifi").isShown());
        // With no network the All tab lists nothing.
        assertTrue(listedNames(host, Frg_All.class).isEmpty());

        shadowOf(cm).setActiveNetworkInfo(network);
        // The retry button reloads only after the network has been restored.
        host.click("tvAll_tryconnection");
        assertEquals(View.GONE, host.top().findViewById(R.id.rlNoWifi).getVisibility());
        assertEquals(Catalogue.trainingNames(null), listedNames(host, Frg_All.class));
    }
}
