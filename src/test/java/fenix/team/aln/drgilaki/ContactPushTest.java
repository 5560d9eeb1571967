/*
 * Robolectric tests that drive the app through Host against the server, which is started on port
 * 8765 before each test and stopped after it. Expected texts and addresses come from Catalogue,
 * not from literals, so the assertions follow whatever the catalogue file holds. The push test
 * watches the shadowed NotificationManager, and intents meant for other apps are read from Host's
 * outside list.
 */
package fenix.team.aln.drgilaki;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import fenix.team.aln.drgilaki.component.ClsSharedPreference;
import fenix.team.aln.drgilaki.component.Global;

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
import static org.robolectric.Shadows.shadowOf;

/** Job 12: contact us, full-screen pictures and push notifications. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class ContactPushTest {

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

    private String text(String idName) {
        return ((TextView) host.view(idName)).getText().toString();
    }

    @Test
    public void contactUsShowsTheFirstPageContactDataAndDials() {
        JsonObject contact = Catalogue.read().getAsJsonObject("contact");
        host.launch();
        // Written after launch and before the menu is opened, so the contact screen reads the
        // cleared value when it starts.
        new ClsSharedPreference(RuntimeEnvironment.getApplication()).setFacebook("");
        host.click("ivNav");
        // click returns the new top, so the instanceof check proves that the menu entry opened the
        // contact screen.
        assertTrue(host.click("tvContactUs") instanceof Act_Contact_Us);
        assertEquals(contact.get("tell1").getAsString(), text("tv_phone1"));
        assertEquals(contact.get("email").getAsString(), text("tvEmail"));
        assertEquals(contact.get("address").getAsString(), text("tvAdress"));

        host.click("tv_call1");
        // The last intent handed to another app is the one the call button produced.
        Intent dial = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + contact.get("tell1").getAsString(), dial.getDataString());

        // No Facebook page is known: the user is told, and nothing is handed out.
        host.click("ivFaceBook");
        assertEquals("فعلا در دسترس نمی باشد", ShadowToast.getTextOfLatestToast());
        // The last intent is still the dial, so the Facebook tap added nothing to outside.
        assertEquals(dial, host.outside.get(host.outside.size() - 1));
    }

    @Test
    public void aSliderPictureOpensFullScreen() {
        // slide counts catalogue entries and is used as the page to swipe to, so the pager is
        // taken to show the slides in catalogue order.
        int slide = 0;
        for (JsonElement item : Catalogue.read().getAsJsonArray("slider")) {
            JsonObject s = item.getAsJsonObject();
            if (s.get("type").getAsString().equals("photo") && s.get("action_type").getAsString().equals("player")) {
                host.launch();
                host.swipe("view_pager_slider", slide);
                assertTrue(host.click("rlClick") instanceof Act_ShowPic_adpter);
                // The full-screen viewer gets a one-item list holding the image base URL joined
                // with the slide's img, and opens on it as its only page.
                assertEquals(Collections.singletonList(Global.URL_IMAGE + s.get("img").getAsString()),
                        host.top().getIntent().getStringArrayListExtra("img_url"));
                ViewPager pager = (ViewPager) host.view("pager");
                assertEquals(1, pager.getAdapter().getCount());
                assertEquals(0, pager.getCurrentItem());
                // Only the first photo slide with a player action is checked; the error below is
                // thrown when there is none.
                return;
            }
            slide++;
        }
        throw new AssertionError("the catalogue has no picture slide");
    }

    @Test
    public void aPushMessageNotifiesAndOpensItsCourseButOneWithAMissingKeyDoesNot() throws Exception {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        host.launch();
        host.push("{\"title\":\"t\",\"message\":\"m\",\"action_type\":\"course\",\"link\":\"101\",\"id_push\":1,\"type_training\":\"all\"}");
        // With no sound key the message is dropped, so no notification is posted.
        assertEquals(0, shadowOf(manager).size());

        host.push("{\"title\":\"t\",\"message\":\"m\",\"action_type\":\"course\",\"link\":\"101\",\"id_push\":1,\"sound\":0,\"type_training\":\"all\"}");
        assertEquals(1, shadowOf(manager).size());
        // tapNotification sends the newest notification's content intent, and the link 101 arrives
        // as the id_course extra.
        assertTrue(host.tapNotification() instanceof Act_Course_Single);
        assertEquals(101, host.top().getIntent().getIntExtra("id_course", 0));

        // A site link in a scheme of its own is handed on as it is.
        host.push("{\"title\":\"t\",\"message\":\"m\",\"action_type\":\"linksite\",\"link\":\"market://details?id=a.b&from=https://x.ir\",\"id_push\":2,\"sound\":0,\"type_training\":\"all\"}");
        Notification site = shadowOf(manager).getNotification(0);
        // Index 0 is the notification tapNotification would use. The link, with its own query and
        // a nested address, must reach the intent's data unaltered.
        assertEquals("market://details?id=a.b&from=https://x.ir", shadowOf(site.contentIntent).getSavedIntent().getDataString());
    }
}
