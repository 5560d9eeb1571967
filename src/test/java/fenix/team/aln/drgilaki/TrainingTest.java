/*
 * Tests a training's page, its favourite toggle, the favourites and my-trainings lists in the
 * drawer, and how a course's file rows lock and unlock for a guest, a logged-in user and a buyer.
 * Each test starts a fresh StandInServer, and login is done by writing the session straight into
 * preferences. logIn and texts are static so other test classes can use them. Lost network is
 * simulated by setting ConnectivityManager's active network to null through Robolectric and
 * restoring the saved NetworkInfo afterwards.
 */
package fenix.team.aln.drgilaki;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import fenix.team.aln.drgilaki.component.ClsSharedPreference;
import fenix.team.aln.drgilaki.component.Global;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3-5: a training's page, its favourite toggle, a course's files, favourites and my trainings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class TrainingTest {

    static final String PHONE = "98*9121112233";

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

    /** Logs in as the stand-in's user, as a finished login would leave the app. */
    static void logIn(StandInServer server) {
        String token = server.addUser(PHONE, "علی", "رضایی");
        new ClsSharedPreference(RuntimeEnvironment.getApplication()).createLoginSession(token, "DG1001", "علی", "رضایی", PHONE);
    }

    /** The texts of the shown views with this id, in screen order. */
    static List<String> texts(Host host, String idName) {
        List<String> out = new ArrayList<>();
        for (View v : host.views(idName)) {
            out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    /** How many shown file rows carry the lock instead of their download or play control. */
    private int lockedFiles() {
        Context app = RuntimeEnvironment.getApplication();
        // Drawables loaded from the same resource share one ConstantState, so comparing it by
        // identity tells the lock icon apart from the download or play icon.
        Object lock = ContextCompat.getDrawable(app, R.drawable.ic_lock_item).getConstantState();
        int locked = 0;
        for (View v : host.views("tvPlay")) {
            // Index 2 is the right-hand slot of the compound drawables, in left, top, right,
            // bottom order.
            if (((TextView) v).getCompoundDrawables()[2].getConstantState() == lock) {
                locked++;
            }
        }
        return locked;
    }

    @Test
    public void trainingPageShowsItsCoursesAndTheFavouriteTogglesIntoMyFavourites() {
        logIn(server);
        host.launch();
        host.click("cvTrain", 0);
        // These are the training's four course names, in screen order.
        assertEquals(Arrays.asList("تغذیه سالم", "اصول تغذیه", "رژیم متعادل", "ویتامین ها"), texts(host, "tvName"));
        assertEquals("120000 تومان", texts(host, "tvPrice").get(0));

        host.click("rlFav");
        // The favourite is checked on the server, and the favourites list below must read it back.
        assertTrue(server.isFavourite(PHONE, 1));
        host.back();
        host.click("ivNav");
        host.click("tvFavorite");
        assertEquals(Collections.singletonList("تغذیه سالم"), texts(host, "tvName"));

        host.click("cvTrain", 0);
        host.click("rlFav");
        assertFalse(server.isFavourite(PHONE, 1));
        host.back();
        // Back from the training returns to favourites, which no longer lists it.
        assertTrue(host.top() instanceof Act_Favorite);
        assertTrue(texts(host, "tvName").isEmpty());
    }

    @Test
    public void courseFilesAreLockedForAGuestAndOpenOnceBought() {
        host.launch();
        host.click("cvTrain", 0);
        host.click("rl_cv", 0);
        // Twelve rows across two pages, all locked for a guest.
        assertEquals(12, host.views("tvNameFile").size());   // two pages
        assertEquals(12, lockedFiles());
        host.back();

        logIn(server);
        host.click("rl_cv", 0);
        // Once logged in, the two free files open: 12 − 2 = 10 locked.
        assertEquals(10, lockedFiles());                     // the two free files are open
        host.back();
        host.back();

        // Buying course 101 lists its training under my trainings and unlocks every row.
        server.recordPurchase(PHONE, "course", 101);
        host.click("ivNav");
        host.click("tvMytrain");
        assertEquals(Collections.singletonList("تغذیه سالم"), texts(host, "tvName"));
        host.click("cvTrain", 0);
        host.click("rl_cv", 0);
        assertEquals(12, host.views("tvNameFile").size());
        assertEquals(0, lockedFiles());
    }

    @Test
    public void withoutAWritableDownloadFolderTheCoursePageOpensEmpty() throws Exception {
        // A plain file is put where the download folder goes, so the folder cannot be created.
        File folder = new File(Global.GET_DIRECTORY_FILE);
        DownloadTest.clearDownloads();
        folder.delete();
        assertTrue(folder.createNewFile());                  // a file stands where the folder goes
        try {
            host.launch();
            host.click("cvTrain", 0);
            // click returns the top activity; the course page must still be open, with no rows,
            // rather than closed.
            assertTrue(host.click("rl_cv", 0) instanceof Act_Course_Single);
            assertTrue(host.views("tvNameFile").isEmpty());
        } finally {
            // The file is removed even on failure so later tests can create the folder.
            folder.delete();
        }
    }

    @Test
    public void withoutNetworkThePagesWaitForRetryAndTheFavouriteIsNotSent() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is saved so it can be restored.
        NetworkInfo network = cm.getActiveNetworkInfo();
        logIn(server);
        host.launch();
        // Network is removed only after launch, so the first page loads and the training page is
        // the first to find no network.
        shadowOf(cm).setActiveNetworkInfo(null);
        host.click("cvTrain", 0);
        assertTrue(host.view("rlNoWifi").isShown());
        shadowOf(cm).setActiveNetworkInfo(network);
        host.click("rlNoWifi");
        assertEquals(4, host.views("tvName").size());

        shadowOf(cm).setActiveNetworkInfo(null);
        host.click("rlFav");
        // A favourite tapped offline is never sent to the server.
        assertFalse(server.isFavourite(PHONE, 1));
        host.click("rl_cv", 0);
        assertTrue(host.view("rlNoWifi").isShown());
        shadowOf(cm).setActiveNetworkInfo(network);
        // The course page retries through tvAll_tryconnection, unlike the training page's
        // rlNoWifi.
        host.click("tvAll_tryconnection");
        assertEquals(12, host.views("tvNameFile").size());
    }
}
