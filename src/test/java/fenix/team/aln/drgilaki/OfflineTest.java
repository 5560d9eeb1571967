/*
 * Checks the offline library built from finished downloads, using helpers and constants from
 * DownloadTest. downloadTwo fetches the first course's voice and video files and waits until both
 * reach status 2. The library is then walked from training to course to the file tabs, one file is
 * deleted, or everything is deleted from settings and the app's database tables and download
 * folder are checked directly. tab reads the names in a file tab, and rows counts a table in the
 * drgilaki database.
 */
package fenix.team.aln.drgilaki;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import fenix.team.aln.drgilaki.component.Global;
import fenix.team.aln.drgilaki.fragment.Frg_File_All_Offline;
import fenix.team.aln.drgilaki.fragment.Frg_File_Video_Offline;
import fenix.team.aln.drgilaki.fragment.Frg_File_Voice_Offline;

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

import static fenix.team.aln.drgilaki.DownloadTest.VIDEO;
import static fenix.team.aln.drgilaki.DownloadTest.VOICE;
import static fenix.team.aln.drgilaki.DownloadTest.await;
import static fenix.team.aln.drgilaki.DownloadTest.local;
import static fenix.team.aln.drgilaki.DownloadTest.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 7: the offline library (trainings, courses, files by type), deleting a file, and delete all. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class OfflineTest {

    private StandInServer server;
    private Host host;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(8765);
        // The file rate is set before any download starts.
        server.setFileRate(0);
        host = new Host();
        // Downloads from earlier tests are cleared and the user is logged in before each test.
        DownloadTest.clearDownloads();
        DownloadTest.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Downloads the first course's voice and video file, then goes back to the first page. */
    private void downloadTwo() {
        DownloadTest.openFirstCourse(host);
        // Row 0 is the voice file and row 1 the video file, as the tab checks later confirm.
        host.click("cvClick", 0);
        host.back();
        host.click("cvClick", 1);
        // Both files must reach status 2 before leaving, or the library would be checked
        // mid-download.
        await(host, () -> status(VOICE) == 2 && status(VIDEO) == 2);
        host.back();
        host.back();
        host.back();
    }

    /** The file names a tab of Act_Offline_File lists. */
    private List<String> tab(Class<? extends Fragment> tab) {
        List<String> names = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                RecyclerView list = f.getView().findViewById(R.id.rvList);
                for (int i = 0; i < list.getChildCount(); i++) {
                    names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvNameFile)).getText().toString());
                }
            }
        }
        return names;
    }

    private static int rows(String table) {
        // Opens the app's own database file read-only, so counting never changes it.
        File db = RuntimeEnvironment.getApplication().getDatabasePath("drgilaki");
        // try-with-resources closes the cursor and the database even if the query throws.
        try (SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = d.rawQuery("SELECT count(*) FROM " + table, null)) {
            // A count(*) query always returns one row, so moveToFirst finds it.
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void theLibraryListsDownloadsByTypeAndDeletesAFile() {
        downloadTwo();
        host.click("ivNav");
        host.click("tvMyDL");
        // Reads the second tvName view on the screen, the first training row's name.
        assertEquals("تغذیه سالم", ((TextView) host.views("tvName").get(1)).getText().toString());
        host.click("rl_cv", 0);
        assertEquals("اصول تغذیه", ((TextView) host.views("tvName").get(1)).getText().toString());
        host.click("rl_cv", 0);
        assertEquals(Arrays.asList("جلسه 1", "جلسه 2"), tab(Frg_File_All_Offline.class));
        host.click("tvVideo");
        assertEquals(Collections.singletonList("جلسه 2"), tab(Frg_File_Video_Offline.class));
        host.click("tvVoice");
        assertEquals(Collections.singletonList("جلسه 1"), tab(Frg_File_Voice_Offline.class));

        host.click("tvAll");
        // Deletes the second row of the All tab, the video file, after confirming in the dialog.
        host.click("iv_delete", 1);
        host.click("btn_dialog_ok");
        assertEquals(Collections.singletonList("جلسه 1"), tab(Frg_File_All_Offline.class));
        assertFalse(local(VIDEO).exists());
        // The deleted file's status becomes -1, its file is gone, and the voice file stays.
        assertEquals(-1, status(VIDEO));
        assertTrue(local(VOICE).exists());
    }

    @Test
    public void deleteAllEmptiesTheTablesAndTheFolder() {
        downloadTwo();
        host.click("ivNav");
        host.click("tvSetting");
        host.click("rl_delete");
        host.click("btn_dialog_ok");
        // All three tables must be empty, checked together as one sum.
        assertEquals(0, rows("files") + rows("course") + rows("train"));
        // Delete all also removes the download folder itself.
        assertFalse(new File(Global.GET_DIRECTORY_FILE).exists());

        host.click("ivNav");
        host.click("tvMyDL");
        assertTrue(host.view("tvListClass_nomore").isShown());
    }

    @Test
    public void aNewUserOpeningTheLibraryFirstIsToldNothingIsDownloaded() {
        host.launch();
        host.click("ivNav");
        host.click("tvMyDL");
        // With nothing downloaded the library stays on Act_Offline_Train itself, not a subclass,
        // and shows its empty message.
        assertEquals(Act_Offline_Train.class, host.top().getClass());
        assertTrue(host.view("tvListClass_nomore").isShown());
    }
}
