/*
 * Tests the profile screen reached from the drawer: showing and saving the name, uploading and
 * deleting a photo, logging out, and the wallet history tab. Each test runs against a fresh
 * StandInServer with a session written into preferences before launch. Edits are checked on the
 * server through profile(PHONE), and the uploaded photo is fetched back over HTTP and compared
 * byte for byte. The wallet test builds its history with direct ApiInterface calls instead of
 * going through the screens.
 */
package fenix.team.aln.drgilaki;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import fenix.team.aln.drgilaki.component.ApiClient;
import fenix.team.aln.drgilaki.component.ApiInterface;
import fenix.team.aln.drgilaki.component.ClsSharedPreference;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Issue 8: the profile (view, edit, photo, log out) and the wallet history, from the drawer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class ProfileTest {

    static final String PHONE = "98*9121112233";

    /**
     * TemporaryFolder gives each test its own folder for the picture file and removes it
     * afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInServer server;
    private Host host;
    /**
     * Kept as a field because the wallet test calls the API with it directly.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(8765);
        host = new Host();
        token = server.addUser(PHONE, "علی", "رضایی");
        new ClsSharedPreference(RuntimeEnvironment.getApplication()).createLoginSession(token, "DG1", "علی", "رضایی", PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void openProfile() {
        host.launch();
        host.click("ivNav");
        host.click("tvProfile");
    }

    private String text(String idName) {
        return ((TextView) host.view(idName)).getText().toString();
    }

    @Test
    public void profileShowsTheUserAndSavesANameButNotAnEmptyOne() {
        openProfile();
        assertEquals("علی", text("edtName"));
        assertEquals("رضایی", text("edtLastName"));
        assertEquals(PHONE, text("edtPhone"));

        host.type("edtName", "");
        host.click("tvOk");
        assertTrue(host.screen().contains("نام خود را بررسی کنید"));
        // The empty name is refused on screen and never reaches the server, which keeps the old
        // name.
        assertEquals("علی", server.profile(PHONE).get("name"));

        host.type("edtName", "حسن");
        host.click("tvOk");
        // A valid save returns to Act_Main; the drawer then shows the new first name with the
        // unchanged last name.
        assertTrue(host.top() instanceof Act_Main);
        assertEquals("حسن", server.profile(PHONE).get("name"));
        host.click("ivNav");
        assertTrue(host.screen().contains("tvName: حسن رضایی"));
    }

    @Test
    public void anUploadedPhotoIsStoredAndServedAndDeletingItClearsIt() throws Exception {
        File picture = folder.newFile("me.png");
        // A 40000-byte picture; its exact bytes are compared after the server serves it back.
        byte[] bytes = new byte[40000];
        bytes[0] = (byte) 0x89;
        Files.write(picture.toPath(), bytes);
        openProfile();
        // A new user is asked for reading, then writing the storage (each answered "allow" by the
        // host); the third tap opens the picker.
        host.click("ivProfile_img");
        host.click("ivProfile_img");
        host.click("ivProfile_img");
        host.click("tvGallery");
        // A picture that another app holds without a file path: the user is asked to pick another way.
        host.pick(Uri.parse("content://other.app.files/picture/7"));
        assertEquals("روش دیگری را برای انتخاب عکس انتخاب نمایید.", ShadowToast.getTextOfLatestToast());
        host.click("ivProfile_img");
        host.click("tvGallery");
        host.pick(picture);
        // The upload progress has reached 100% before Ok is pressed.
        assertEquals("100%", ((TextView) host.top().findViewById(R.id.tv_progress_percentage)).getText().toString());
        host.click("tvOk");

        String img = server.profile(PHONE).get("img");
        assertFalse(img.isEmpty());
        // The stored image name is resolved against ApiClient.BASE_URL plus "panel/public/", and
        // the served bytes must equal the file that was picked.
        try (InputStream served = new URL(ApiClient.BASE_URL + "panel/public/" + img).openStream()) {
            assertArrayEquals(bytes, served.readAllBytes());
        }

        host.click("ivNav");
        host.click("tvProfile");
        host.click("tvDel");
        host.click("btn_dialog_ok");
        // After the delete the server's img is empty and the delete control no longer shows.
        assertEquals("", server.profile(PHONE).get("img"));
        assertTrue(host.views("tvDel").isEmpty());
    }

    @Test
    public void logOutEmptiesTheTokenAndReturnsToMainLoggedOut() {
        openProfile();
        host.click("tvExit");
        host.click("btn_dialog_ok");
        assertTrue(host.top() instanceof Act_Main);
        // Log out leaves no token and shows the login view on the main page.
        assertNull(new ClsSharedPreference(host.top()).getToken());
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.view_login).getVisibility());
        // The restart cleared the task: back leaves the app.
        host.back();
        // top is null once no activity is left.
        assertNull(host.top());
    }

    @Test
    public void walletHistoryListsTheChargeAndThePurchase() throws Exception {
        // The test's own calls: a charge it marks paid itself, then a course paid from that balance.
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        // The charge creates a payment that is marked paid by hand, crediting 50000; the course is
        // then paid from the wallet with an empty code: 50000 − 45000 = 5000.
        api.WalletCharge(token, "50000").execute();
        server.markPaid(server.lastPaymentToken(PHONE));
        api.submit_wallet_final(token, 102, "course", "", "45000").execute();
        assertEquals(5000, server.balance(PHONE));

        openProfile();
        host.click("tvTabWallet");
        RecyclerView list = host.top().findViewById(R.id.rvWallet);
        List<String> rows = new ArrayList<>();
        // Only the attached rows are read; both entries fit on the tall screen the test
        // configures.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tvType)).getText() + " " + ((TextView) row.findViewById(R.id.tvPrice)).getText());
        }
        // Newest first: the purchase comes before the charge, and the sign shows which way the
        // money went.
        assertEquals(List.of("خرید -45000 تومان", "شارژ کیف پول +50000 تومان"), rows);
    }
}
