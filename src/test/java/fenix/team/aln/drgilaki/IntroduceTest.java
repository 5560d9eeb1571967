/*
 * Drives the app under Robolectric against a StandInServer to check introducing a friend for a
 * training and listing who was introduced. Each test starts a fresh server, registers users on it
 * and saves a login session for ME, so every screen opened afterwards acts as that logged-in user.
 * The helpers pick a training from the catalogue, open its page with the extras it needs, and fill
 * the phone lookup dialog. The tests then check the top screen, the shown views, the latest toast,
 * and what the server recorded through introduced.
 */
package fenix.team.aln.drgilaki;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import fenix.team.aln.drgilaki.component.ClsSharedPreference;
import fenix.team.aln.drgilaki.dialog.Dialog_SendPhone;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 11: introduce a friend for a bought (or free) training and list the introduced users. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class IntroduceTest {

    /**
     * Phone keys as the server stores them; typing 09120000002 with +98 chosen must reach FRIEND,
     * as the first test's last assertion shows.
     */
    private static final String ME = "98*9121112233";
    private static final String FRIEND = "98*9120000002";

    private StandInServer server;
    private Host host;

    @Before
    public void setUp() throws Exception {
        // Every test starts the server on the same port, so tearDown must stop it before the next
        // setUp can start another one.
        server = StandInServer.start(8765);
        host = new Host();
        String token = server.addUser(ME, "Ali", "Rezaei");
        server.addUser(FRIEND, "Sara", "Ahmadi");
        // The session carries the token the server issued for ME, so the app's requests are made
        // as that user.
        new ClsSharedPreference(RuntimeEnvironment.getApplication()).createLoginSession(token, "", "Ali", "Rezaei", ME);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The first catalogue training that is free (1) or sold whole and not free (0). */
    private static JsonObject training(int free) {
        // Returns the first match in catalogue order, so every run picks the same training while
        // the catalogue stays the same.
        for (JsonElement e : Catalogue.read().getAsJsonArray("trainings")) {
            JsonObject t = e.getAsJsonObject();
            // Trainings whose price string is "-1" are skipped whichever value of free is asked
            // for.
            if (t.get("is_free").getAsInt() == free && !t.get("price").getAsString().equals("-1")) {
                return t;
            }
        }
        // Failing with an AssertionError makes a catalogue without a matching training fail the
        // test with a clear message instead of a null pointer later.
        throw new AssertionError("no such training");
    }

    /** Opens the training page as the training lists do. */
    private void openTraining(JsonObject t) {
        // The three extras come straight from the catalogue entry; an entry missing id, type or
        // name makes get return null and the getAs call throw.
        host.start(new Intent(RuntimeEnvironment.getApplication(), Act_Train_Single.class)
                .putExtra("id_training", t.get("id").getAsInt())
                .putExtra("type_train", t.get("type").getAsString())
                .putExtra("name", t.get("name").getAsString()));
    }

    /** In the add dialog, with Iran (+98) chosen, looks up the number. */
    private void lookUp(String number) {
        host.click("fab_add");
        // The fab must open Dialog_SendPhone on top; asserting here points a failure at the dialog
        // rather than at a missing view in the next step.
        assertTrue(host.top() instanceof Dialog_SendPhone);
        ((Spinner) host.view("countrySelector")).setSelection(0);
        host.type("edtMobileNum", number);
        // tv_question sends the lookup for the number typed with its leading 0.
        host.click("tv_question");
    }

    @Test
    public void aRegisteredFriendIsFoundAddedAndListed() {
        JsonObject free = training(1);
        openTraining(free);
        host.click("tvAdd");
        assertTrue(host.top() instanceof Act_List_Phone);
        // Before any introduction the empty-list view is shown.
        assertTrue(host.view("tvNotItem").isShown());

        lookUp("09120000002");
        // The dialog shows the found user's full name before the friend is added.
        assertEquals("Sara Ahmadi", ((TextView) host.view("tvName")).getText().toString());
        host.click("tvAdd");

        assertTrue(host.top() instanceof Act_List_Phone);
        assertEquals("Sara Ahmadi", ((TextView) host.view("tv_nameuser")).getText().toString());
        // Exactly one introduction is recorded, under ME and the training's id.
        assertEquals(Collections.singletonList(FRIEND), server.introduced(ME, free.get("id").getAsInt()));
    }

    @Test
    public void twelveIntroducedFriendsAreListedOnceEach() {
        JsonObject free = training(1);
        // i runs from 10 to 21, giving twelve distinct two-digit suffixes such as 98*9120000010
        // and 98*9120000021, each the same length as FRIEND.
        for (int i = 10; i < 22; i++) {
            server.addUser("98*91200000" + i, "Friend", "" + i);
            server.recordIntroduction(ME, free.get("id").getAsInt(), "98*91200000" + i);
        }
        openTraining(free);
        host.click("tvAdd");
        // The first ten rows fill the screen, so the list asks for the next page by itself.
        assertEquals(12, ((RecyclerView) host.view("rv_traininglist")).getAdapter().getItemCount());
    }

    @Test
    public void anUnboughtTrainingAndAnUnknownNumberAreRefused() {
        openTraining(training(0));
        host.click("tvAdd");
        // A training that is neither free nor bought keeps its own page on top, so the list never
        // opens.
        assertTrue(host.top() instanceof Act_Train_Single);

        openTraining(training(1));
        host.click("tvAdd");
        // This number was never added to the server, so the lookup finds nobody.
        lookUp("09129999999");
        assertTrue(host.top() instanceof Act_List_Phone);
        assertEquals("کاربری با این شماره ثبت نام نکرده است", ShadowToast.getTextOfLatestToast());
        // The list stays empty after the refused lookup.
        assertTrue(host.view("tvNotItem").isShown());
    }
}
