/*
 * Checks logging in and registering end to end. sendCode walks from the drawer to the activation
 * screen; the test then reads the code the StandInServer says it sent for PHONE and types it in.
 * Results are checked on screen, in ClsSharedPreference and in the server's stored profile: a
 * known user lands on Act_Main at once, while an unknown number gets a name form after the code
 * check. Each test gets a fresh server and Host, and tearDown stops the server.
 */
package fenix.team.aln.drgilaki;

import android.widget.Spinner;
import android.widget.TextView;

import fenix.team.aln.drgilaki.component.ClsSharedPreference;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 2: log in with a phone and the SMS code, or register as a new user. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class LoginTest {

    /**
     * The server key for the number typed as 09121112233 with +98 chosen; unlike the form
     * IntroduceTest registers, it keeps the leading 0.
     */
    private static final String PHONE = "98*09121112233";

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

    /** From the drawer's login entry to the activation screen, with Iran (+98) chosen. */
    private void sendCode(String number) {
        host.launch();
        host.click("ivNav");
        host.click("tvlogin");
        ((Spinner) host.view("countrySelector")).setSelection(0);
        // Settling lets the spinner's selection reach tvCode before its text is read.
        host.settle();
        assertEquals("+98", ((TextView) host.view("tvCode")).getText().toString());
        host.type("edtMobileNum", number);
        host.click("tvLogin");
        assertTrue(host.top() instanceof Act_Activation);
    }

    /**
     * A new ClsSharedPreference on each call reads the saved state as it is at that moment.
     */
    private ClsSharedPreference prefs() {
        return new ClsSharedPreference(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aKnownUserLogsInWithTheSmsCode() {
        // Registering the number first makes the code check log straight in, with no name form.
        server.addUser(PHONE, "Ali", "Rezaei");
        sendCode("09121112233");
        host.type("edtCode", server.lastSmsCode(PHONE));
        host.click("tvCheckCode");

        assertTrue(host.top() instanceof Act_Main);
        assertTrue(prefs().isLoggedIn());
        // The token must be both non-null and non-empty.
        assertTrue(prefs().getToken() != null && !prefs().getToken().isEmpty());
        host.click("ivNav");
        assertEquals("Ali Rezaei", ((TextView) host.view("tvName")).getText().toString());
        assertTrue(host.view("tvProfile").isShown());
    }

    @Test
    public void aNewUserRegistersWithNameAndFamily() {
        // No addUser here, so after the code check the number is unknown and the name form
        // appears.
        sendCode("09121112233");
        host.type("edtCode", server.lastSmsCode(PHONE));
        host.click("tvCheckCode");
        host.type("edtName", "Sara");
        host.type("edtLastName", "Ahmadi");
        host.click("tvRegister");

        assertTrue(host.top() instanceof Act_Main);
        // Name and family are stored as separate profile fields on the server.
        assertEquals("Sara", server.profile(PHONE).get("name"));
        assertEquals("Ahmadi", server.profile(PHONE).get("family"));
        assertTrue(prefs().isLoggedIn());
        host.click("ivNav");
        assertEquals("Sara Ahmadi", ((TextView) host.view("tvName")).getText().toString());
    }

    @Test
    public void anEmptyPhoneSendsNothingAndAWrongCodeLogsNobodyIn() {
        host.launch();
        host.click("ivNav");
        host.click("tvlogin");
        // Pressing tvLogin with an empty number must keep Act_login on top and show the prompt
        // text.
        host.click("tvLogin");
        assertTrue(host.top() instanceof Act_login);
        assertTrue(host.screen().contains("شماره موبایل را وارد نمایید"));

        ((Spinner) host.view("countrySelector")).setSelection(0);
        host.type("edtMobileNum", "09121112233");
        host.click("tvLogin");
        int right = Integer.parseInt(server.lastSmsCode(PHONE));
        // Derives a surely wrong code that stays within 10000 to 99999: 12345 becomes 12346, and
        // 99999 wraps to 10000 rather than 100000.
        host.type("edtCode", String.valueOf(right == 99999 ? 10000 : right + 1));
        host.click("tvCheckCode");
        assertTrue(host.top() instanceof Act_Activation);
        assertEquals("کد فعالسازی صحیح نیست", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().isLoggedIn());
        // A failed code check must not create a profile on the server.
        assertNull(server.profile(PHONE));
    }
}
