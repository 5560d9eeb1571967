/*
 * Drives the course purchase flow through the Host against a StandInServer started fresh for each
 * test on port 8765. Before any screen opens, a logged-in session for that server's new user is
 * written into shared preferences. Each test opens the course screen, picks a payment method in
 * the chooser, and then checks both what the screens show and what the server recorded. The web
 * gateway path is expected to end unpaid, so only the wallet path completes a purchase here.
 */
package fenix.team.aln.drgilaki;

import android.content.Intent;
import android.widget.TextView;

import fenix.team.aln.drgilaki.component.ClsSharedPreference;
import fenix.team.aln.drgilaki.dialog.Dialog_Code_Off_Wallet;
import fenix.team.aln.drgilaki.dialog.Dialog_Ok_Pay;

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
import static org.junit.Assert.assertTrue;

/** Issue 7: pay by web (with a discount code) and by wallet, and charge the wallet. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class PaymentTest {

    /**
     * The same phone creates the user and is the key for every server query on purchases, payments
     * and balance, so all assertions refer to this one account.
     */
    static final String PHONE = "98*9121112233";
    /** Course 102 of the catalogue costs 45000 and is not free. */
    static final int COURSE = 102;

    private StandInServer server;
    private Host host;

    @Before
    public void setUp() throws Exception {
        // A new server per test means no purchases, balances or payment tokens carry over between
        // tests; tearDown stops it so the port is free for the next start.
        server = StandInServer.start(8765);
        host = new Host();
        String token = server.addUser(PHONE, "علی", "رضایی");
        // The session holds the token the server just issued, so the app starts already logged in
        // as that user.
        new ClsSharedPreference(RuntimeEnvironment.getApplication()).createLoginSession(token, "DG1", "علی", "رضایی", PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The course screen, opened with the intent the app's lists send, then its buy button. */
    private void buyCourse(String method) {
        // Launch first so the Host has a running app, then start the course screen with the same
        // "id_course" extra the lists put on their intents.
        host.launch();
        host.start(new Intent(RuntimeEnvironment.getApplication(), Act_Course_Single.class).putExtra("id_course", COURSE));
        host.click("tv_buy");
        // method is the view id of a payment option in the chooser: "CvPay" for web, "CvWallet"
        // for wallet.
        host.click(method);
    }

    private String text(String idName) {
        return ((TextView) host.view(idName)).getText().toString();
    }

    @Test
    public void webPaymentEndsUnpaidAndTheCourseStaysLocked() {
        buyCourse("CvPay");
        // The payment dialog shows a space before the currency word, while the course screen
        // checked after closing shows none; both forms are asserted exactly.
        assertEquals("45000 تومان", text("tvPrice"));
        host.click("tvNext");
        assertTrue(host.top() instanceof Dialog_Ok_Pay);
        assertEquals("پرداخت شما ناموفق بود", text("tvTextPay"));
        // A failed payment shows no payment number row at all.
        assertTrue(host.views("tvNumberPay").isEmpty());

        host.click("tvOkPay");
        assertTrue(host.top() instanceof Act_Course_Single);
        assertEquals("45000تومان", text("tvPrice"));
        // lastPaymentToken reads the newest payment the server created for this phone, which shows
        // a payment was made and left unpaid.
        assertFalse(server.isPaid(server.lastPaymentToken(PHONE)));
        assertFalse(server.hasPurchase(PHONE, "course", COURSE));
    }

    @Test
    public void aDiscountCodeLowersThePriceAndAWrongCodeIsRefused() {
        buyCourse("CvPay");
        host.type("edtOff", "NOSUCHCODE");
        host.click("tvOkOff");
        assertEquals("کد تخفیف معتبر نیست", ShadowToast.getTextOfLatestToast());
        // A refused code empties the field and adds no discounted price row.
        assertEquals("", text("edtOff"));
        assertTrue(host.views("tvPriceOff").isEmpty());

        host.type("edtOff", "OFF20");
        host.click("tvOkOff");
        assertEquals("20 درصد تخفیف ", text("tvPersentOff"));
        // A 20 percent code on 45000 takes off 9000, giving 36000.
        assertEquals("36000 تومان", text("tvPriceOff"));
        // Next pays the payment the code was kept on; the gateway still answers unpaid.
        host.click("tvNext");
        assertEquals("پرداخت شما ناموفق بود", text("tvTextPay"));
    }

    @Test
    public void aCourseBoughtMeanwhileShowsOnlyTheRefusalInEitherPaymentDialog() {
        host.launch();
        host.start(new Intent(RuntimeEnvironment.getApplication(), Act_Course_Single.class).putExtra("id_course", COURSE));
        for (String method : new String[]{"CvPay", "CvWallet"}) {
            host.click("tv_buy");
            // Recording the purchase after the chooser opens but before a method is picked checks
            // that each dialog asks the server again rather than trusting what the course screen
            // loaded.
            server.recordPurchase(PHONE, "course", COURSE);  // bought elsewhere while the choice is open
            host.click(method);
            assertEquals("این دوره قبلا خریداری شده است", text("tvErorr"));
            // Only the refusal shows; the dialog's main layout is not there.
            assertTrue(host.views("llMain").isEmpty());
            // Back closes the dialog so the next pass of the loop starts from the course screen
            // again.
            host.back();
        }
    }

    @Test
    public void walletPaymentIsRefusedWithTooLittleBalanceThenUnlocksTheCourse() {
        buyCourse("CvWallet");
        host.type("edtOff", "OFF10000");
        host.click("tvOkOff");
        // This code takes a fixed amount: 45000 − 35000 = 10000.
        assertEquals("35000 تومان", text("tvPriceOff"));
        host.click("tvNext");
        assertEquals("موجودی کیف پول کافی نیست", ShadowToast.getTextOfLatestToast());
        // The dialog stays open after the refusal, so Next can be tapped again once the balance is
        // raised.
        assertTrue(host.top() instanceof Dialog_Code_Off_Wallet);
        assertFalse(server.hasPurchase(PHONE, "course", COURSE));

        server.setBalance(PHONE, 100000);
        host.click("tvNext");
        assertTrue(host.top() instanceof Act_Course_Single);
        assertEquals("پرداخت شده", text("tvPrice"));
        assertTrue(server.hasPurchase(PHONE, "course", COURSE));
        // 100000 − 35000 = 65000: the discounted price, not the full 45000, was taken from the
        // wallet.
        assertEquals(65000, server.balance(PHONE));
        // The app keeps the new balance in its preferences as a string.
        assertEquals("65000", new ClsSharedPreference(host.top()).getwallet());
    }

    @Test
    public void chargingTheWalletEndsUnpaidAndTheBalanceStays() {
        // The balance is set before launch so the charge screen shows it.
        server.setBalance(PHONE, 20000);
        host.launch();
        host.click("ivNav");
        host.click("tvCharge");
        assertEquals("20000 تومان", text("tvValueBag"));
        host.click("tv_submit");
        assertTrue(host.screen().contains("مبلغ مورد نظر را وارد نمایید"));
        // The empty amount was refused before any request, so no payment exists and the token is
        // still null.
        assertEquals(null, server.lastPaymentToken(PHONE));

        host.type("edt_price", "50000");
        host.click("tv_submit");
        assertEquals("پرداخت شما ناموفق بود", text("tvTextPay"));
        host.click("tvOkPay");
        assertTrue(host.top() instanceof Act_Charge);
        assertFalse(server.isPaid(server.lastPaymentToken(PHONE)));
        // The unpaid charge leaves the balance at its starting 20000.
        assertEquals(20000, server.balance(PHONE));
    }
}
