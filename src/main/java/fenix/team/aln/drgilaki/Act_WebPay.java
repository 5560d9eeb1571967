/*
 * Loads the gateway page for a payment token into a WebView with JavaScript on, shows a loading
 * overlay while each page loads, and passes every navigation to checkResult. Both
 * shouldOverrideUrlLoading and onPageStarted call checkResult. The first hit on the result address
 * opens the result dialog with the extras this screen was started with, and later hits are only
 * blocked. act_webPay is set in onCreate before any page loads, so the dialog can reach this
 * screen.
 */
package fenix.team.aln.drgilaki;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fenix.team.aln.drgilaki.component.ApiClient;
import fenix.team.aln.drgilaki.dialog.Dialog_Ok_Pay;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Shows the payment page of a payment token inside the app. The gateway ends on the server's
 * pay/result address; that navigation is caught here and turned into Dialog_Ok_Pay, which
 * finishes this screen through act_webPay.
 */
public class Act_WebPay extends AppCompatActivity {

    /**
     * Dialog_Ok_Pay finishes the payment page through this reference.
     */
    public static Act_WebPay act_webPay;

    @BindView(R.id.webPayWeb_webview)
    WebView web_load;
    @BindView(R.id.rlPayWeb_main)
    RelativeLayout rl_main;
    @BindView(R.id.rlPayWeb_loading)
    RelativeLayout rl_loading;

    private Context contInst;
    private String url_pay;
    private int id_value;
    private String type_param;
    private String type_train;
    /**
     * The result address can reach both shouldOverrideUrlLoading and onPageStarted; the result
     * dialog must open once.
     */
    private boolean resultShown = false;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_pay);
        ButterKnife.bind(this);
        contInst = this;
        // Set before loading starts, so the reference is already in place by the time the result
        // dialog can open.
        act_webPay = this;

        // url_pay is the payment token from submitpayment or submitwalletcharge, not an address.
        url_pay = getIntent().getStringExtra("url_pay");
        // Defaults to 0 when the caller sent no id_value. It is passed unchanged to the dialog.
        id_value = getIntent().getIntExtra("id_value", 0);
        type_param = getIntent().getStringExtra("type_param");
        type_train = getIntent().getStringExtra("type_train");

        web_load.getSettings().setJavaScriptEnabled(true);
        web_load.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps every other page of the gateway inside this WebView.
                return checkResult(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (checkResult(url)) {
                    // Stops the result page itself from loading. checkResult has already started
                    // the dialog.
                    view.stopLoading();
                } else {
                    // Every other page start shows the overlay, and onPageFinished hides it again.
                    rl_loading.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                rl_loading.setVisibility(View.GONE);
            }
        });

        rl_main.setVisibility(View.VISIBLE);
        rl_loading.setVisibility(View.VISIBLE);
        // Example: token abc loads BASE_URL followed by pay/abc.
        web_load.loadUrl(ApiClient.BASE_URL + "pay/" + url_pay);
    }

    /**
     * True for the server's pay/result address, which carries status ("1" = paid) and ref (the
     * tracking number). Dialog_Ok_Pay needs numberpay to be non-null, so a missing ref is sent as
     * "-1", which hides the number.
     */
    private boolean checkResult(String url) {
        // This is a prefix test, so pay/result?status=1&ref=123 matches, and so does any longer
        // path that starts with pay/result.
        if (url == null || !url.startsWith(ApiClient.BASE_URL + "pay/result")) {
            return false;
        }
        if (!resultShown) {
            // Flipped before startActivity and never reset, so any later result address on this
            // screen is blocked without opening a new dialog.
            resultShown = true;
            Uri uri = Uri.parse(url);
            String ref = uri.getQueryParameter("ref");
            Intent i = new Intent(contInst, Dialog_Ok_Pay.class);
            // Only the exact status "1" gives type 1. Example: status=1 gives 1, while status=0 or
            // no status at all gives 0.
            i.putExtra("type", "1".equals(uri.getQueryParameter("status")) ? 1 : 0);
            i.putExtra("numberpay", TextUtils.isEmpty(ref) ? "-1" : ref);
            i.putExtra("id_value", id_value);
            i.putExtra("type_param", type_param);
            i.putExtra("type_train", type_train);
            startActivity(i);
            rl_loading.setVisibility(View.GONE);
        }
        // Returns true even after the first hit, so later navigations to the result address stay
        // blocked.
        return true;
    }

    @OnClick(R.id.ivBack)
    public void onClickBackMain(View view) {
        // Leaves the payment page without opening Dialog_Ok_Pay.
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so that Calligraphy can apply its fonts to this screen's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
