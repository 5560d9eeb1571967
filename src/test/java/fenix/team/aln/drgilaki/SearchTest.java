/*
 * Tests search on the first page against a fresh StandInServer with no one logged in. A one-letter
 * query is refused, a longer one lists the matching trainings and opens them, and a second query
 * sent before the first answer arrives must leave only its own results. TrainingTest.texts reads
 * the names of the listed trainings.
 */
package fenix.team.aln.drgilaki;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 5: search the trainings from the first page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class SearchTest {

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

    @Test
    public void searchNeedsTwoLettersThenFindsByNameAndOpensTheTraining() {
        host.launch();
        // The first tap opens the search field; later taps send the query.
        host.click("ivSearch");
        host.type("edt_search", "پ");
        host.click("ivSearch");
        assertEquals("حداقل دو حرف وارد نمایید", ShadowToast.getTextOfLatestToast());
        // A refused query lists nothing.
        assertTrue(TrainingTest.texts(host, "tvName").isEmpty());

        host.type("edt_search", "پوست");
        host.click("ivSearch");
        assertEquals(Collections.singletonList("مراقبت از پوست"), TrainingTest.texts(host, "tvName"));
        host.click("cvTrain", 0);
        assertTrue(host.top() instanceof Act_Train_Single);
        assertEquals("مراقبت از پوست", TrainingTest.texts(host, "tvName").get(0));
    }

    @Test
    public void aSearchSentAgainBeforeTheAnswerShowsOnlyTheNewResults() {
        host.launch();
        host.click("ivSearch");
        host.type("edt_search", "پوست");
        EditText field = (EditText) host.view("edt_search");
        // The click goes to the view itself, with no host.settle() before the text changes, so the
        // first request is still unanswered.
        host.top().findViewById(R.id.ivSearch).performClick();
        // The user changes the words and sends them from the keyboard before the first answer is in.
        field.setText("تغذیه");
        // IME_ACTION_SEARCH sends the new words as the keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
        // Only the second query's training is listed; the first answer must neither add to the
        // list nor replace it.
        assertEquals(Collections.singletonList("تغذیه سالم"), TrainingTest.texts(host, "tvName"));
    }
}
