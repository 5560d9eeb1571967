/*
 * Tests of the download queue. Each test has the server on port 8765 and an empty download folder,
 * and logs a user in by writing the session straight into shared preferences. The static helpers
 * are shared: openFirstCourse walks from launch to a course page, await settles Host until a
 * condition holds, and status reads a file's row from the app's SQLite database. Tests therefore
 * check what the app stored as well as what it shows, and throttle the server's file rate so that
 * a download can be caught midway.
 */
package fenix.team.aln.drgilaki;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import fenix.team.aln.drgilaki.component.ClsSharedPreference;
import fenix.team.aln.drgilaki.component.Global;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: download course files from the course page, see them in the queue, stop and resume. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class DownloadTest {

    /** The first two files of the first course of the first training: both free. */
    static final String VOICE = "f-128b2f33-0c5c-4fd0-a6a3-a4506513270e";
    static final String VIDEO = "f-e8e25d94-0ed9-4475-9531-985d5d9dc9f8";

    private StandInServer server;
    private Host host;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(8765);
        host = new Host();
        clearDownloads();
    }

    /** The download folder is the same for every test of a run (Global keeps it), so each starts it empty. */
    static void clearDownloads() {
        // listFiles gives null when the folder does not exist yet, hence the empty array in its
        // place.
        File[] files = new File(Global.GET_DIRECTORY_FILE).listFiles();
        for (File f : files == null ? new File[0] : files) {
            f.delete();
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A user logged in as the activation screen leaves them. */
    static void logIn(StandInServer server) {
        // addUser registers the phone number and name with the server and returns the token the
        // app will send.
        String token = server.addUser("98*9121112233", "Ali", "Rezaei");
        // Written before launch, so the app starts already logged in.
        new ClsSharedPreference(RuntimeEnvironment.getApplication()).createLoginSession(token, "", "Ali", "Rezaei", "98*9121112233");
    }

    /** From the start to the first course's page. */
    static void openFirstCourse(Host host) {
        host.launch();
        // The first training card, then the first course row on the screen it opens.
        host.click("cvTrain", 0);
        host.click("rl_cv", 0);
    }

    /** Lets the app and its download run until the condition holds (at most 20 s). */
    static void await(Host host, BooleanSupplier done) {
        // The deadline is wall-clock time because the download runs on real threads; each settle
        // also moves the app's looper time on.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            // Fails the test instead of looping for ever.
            assertTrue("timed out", System.currentTimeMillis() < end);
            host.settle();
        }
    }

    static File local(String token) {
        // The name on disk is derived from the token by Global.namefileEncrtput, so the test finds
        // the same file the app wrote.
        return new File(Global.GET_DIRECTORY_FILE, Global.namefileEncrtput(token));
    }

    static byte[] served(String token) throws Exception {
        // Fetches the file straight from the server, without the app, as the reference to compare
        // with.
        try (InputStream in = new URL("http://127.0.0.1:8765/files/" + token).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            // Reads until read returns -1 at end of stream; with a non-empty buffer,
            // InputStream.read blocks rather than return 0.
            for (int n; (n = in.read(b)) > 0; ) {
                out.write(b, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** The download status of a file row, -1 when there is none. */
    static int status(String token) {
        File db = RuntimeEnvironment.getApplication().getDatabasePath("drgilaki");
        // Opens the app's drgilaki database read-only and closes it on every call, so the check
        // holds no connection between polls.
        try (SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = d.rawQuery("SELECT status FROM files WHERE token = ?", new String[]{token})) {
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }

    @Test
    public void aQueuedFileIsDownloadedWholeAndMarkedDone() throws Exception {
        server.setFileRate(0);
        logIn(server);
        openFirstCourse(host);
        host.click("cvClick", 0);
        // Queueing a file opens the download list at once.
        assertEquals(Act_ListDownload.class, host.top().getClass());
        // Status 2 is the finished state the test name speaks of.
        await(host, () -> status(VOICE) == 2);
        host.settle();
        // Byte-for-byte equality with what the server sends shows the whole file was written.
        assertArrayEquals(served(VOICE), Files.readAllBytes(local(VOICE).toPath()));
        assertTrue(host.view("tvListDownload_complete").isShown());
    }

    @Test
    public void aStoppedDownloadResumesWhereItStopped() throws Exception {
        logIn(server);
        openFirstCourse(host);
        host.click("cvClick", 1);
        // Waits until the row's button is shown and clickable, then uses it as the stop button.
        await(host, () -> !host.views("rlListDownload_btncancell").isEmpty() && host.view("rlListDownload_btncancell").isClickable());
        host.click("rlListDownload_btncancell");            // stop
        long kept = local(VIDEO).length();
        // Part of the file is on disk but not all of it, so the stop came mid-transfer, and the
        // row went back to status 0.
        assertTrue(kept > 0 && kept < served(VIDEO).length);
        assertEquals(0, status(VIDEO));
        server.setFileRate(0);
        host.click("rlListDownload_btncancell");            // start again
        await(host, () -> status(VIDEO) == 2);
        // A resume that fetched the whole file again would have appended it to the part kept.
        assertArrayEquals(served(VIDEO), Files.readAllBytes(local(VIDEO).toPath()));
    }

    @Test
    public void aQueuedFileStartedFromItsRowIsDownloadedWhole() throws Exception {
        server.setFileRate(4 * 1024);                       // the voice file is still coming when its row is used
        logIn(server);
        openFirstCourse(host);
        host.click("cvClick", 0);
        // Back to the course page, to queue the second file while the first is still coming.
        host.back();
        host.click("cvClick", 1);
        assertEquals(0, status(VIDEO));                     // queued behind the running voice file
        // The second row's dialog starts the queued video from its row instead of waiting for its
        // turn.
        host.click("card_view_media", 1);
        host.click("tvDialogclickDl_startdl");
        server.setFileRate(0);
        await(host, () -> status(VIDEO) == 2);
        assertArrayEquals(served(VIDEO), Files.readAllBytes(local(VIDEO).toPath()));
    }

    @Test
    public void aFileDeletedFromTheQueueLosesItsRowAndItsPart() {
        logIn(server);
        openFirstCourse(host);
        host.click("cvClick", 1);
        // Waits for a part on disk and status 3, so that the delete has a partial file to remove.
        await(host, () -> local(VIDEO).length() > 0 && status(VIDEO) == 3);
        // Row 0 is the only row, the video, since nothing else was queued.
        host.click("card_view_media", 0);
        host.click("tvDialogclickDl_deletecomplete");
        assertEquals(-1, status(VIDEO));
        assertFalse(local(VIDEO).exists());
        // With the last row gone, the empty-list message is shown.
        assertTrue(host.view("tvListDownload_nodataboxdl").isShown());
    }

    @Test
    public void withoutNetworkTheQueueWaitsAndSaysSo() {
        logIn(server);
        openFirstCourse(host);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored later. With no active network, the click only queues
        // the file: a toast, status 0 and the queued label.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        host.click("cvClick", 0);
        assertTrue(ShadowToast.showedToast("اتصال به اینترنت را بررسی کنید"));
        assertEquals(0, status(VOICE));
        assertEquals("در صف دانلود", ((TextView) host.view("tvItemDl_status")).getText().toString());

        shadowOf(cm).setActiveNetworkInfo(network);
        server.setFileRate(0);
        // Going back and queueing again lets the waiting download run now that the network is
        // back.
        host.back();
        host.click("cvClick", 0);
        await(host, () -> status(VOICE) == 2);
    }
}
