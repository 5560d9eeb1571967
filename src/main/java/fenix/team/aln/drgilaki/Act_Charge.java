/*
 * Takes an amount, asks the server for a payment token with the user's session token, and opens
 * Act_WebPay with it. tv_submit checks the field and stores the amount in price; submitCharge and
 * the retry views all send that stored value, so a later retry repeats the last submitted amount
 * even if the field was edited since. The callbacks decide which of the four panels shows next
 * from the reply.
 */
package fenix.team.aln.drgilaki;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fenix.team.aln.drgilaki.component.ApiClient;
import fenix.team.aln.drgilaki.component.ApiInterface;
import fenix.team.aln.drgilaki.component.ClsSharedPreference;
import fenix.team.aln.drgilaki.component.Global;
import fenix.team.aln.drgilaki.ser.Ser_Submit_WalletCharge;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Wallet charge. Shows the cached balance, sends the typed amount to submitwalletcharge and pays
 * the returned token in Act_WebPay as type "charge"; a paid charge restarts Act_Main from
 * Dialog_Ok_Pay, which reloads the balance.
 */
public class Act_Charge extends AppCompatActivity {

    @BindView(R.id.rlLoading)
    RelativeLayout rlloading;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rl_main)
    RelativeLayout rl_main;
    @BindView(R.id.rlCirle)
    RelativeLayout rlCirle;
    @BindView(R.id.rlRoot)
    RelativeLayout rlRoot;
    @BindView(R.id.tvValueBag)
    TextView tvValueBag;
    @BindView(R.id.edt_price)
    EditText edt_price;

    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private Call<Ser_Submit_WalletCharge> call;
    /**
     * The amount of the last submit, sent again by the retry buttons.
     */
    private String price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge);
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);

        // The balance is the one cached from the first page or the last wallet payment.
        tvValueBag.setText(sharedPreference.getwallet() + " تومان");

        // The form starts visible and the other panels hidden; submitCharge moves between them
        // afterward.
        rlloading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        rl_main.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_submit)
    public void tv_submit(View view) {
        // Only emptiness is checked; the server judges the amount.
        if (edt_price.getText().toString().isEmpty()) {
            Snackbar.make(rlRoot, "مبلغ مورد نظر را وارد نمایید", Snackbar.LENGTH_SHORT).show();
            return;
        }
        // Stored exactly as typed and never parsed here: 50000 is sent as the string 50000.
        price = edt_price.getText().toString();
        submitCharge();
    }

    /**
     * Four panels, one visible per outcome: no network, loading, form or retry. The retry panel
     * follows a failed exchange; its buttons send the same amount again.
     */
    public void submitCharge() {
        if (Global.NetworkConnection()) {
            rlNoWifi.setVisibility(View.GONE);
            rlRetry.setVisibility(View.GONE);
            rl_main.setVisibility(View.GONE);
            // Only the loading panel stays, so the form cannot be submitted again while the call
            // runs.
            rlloading.setVisibility(View.VISIBLE);

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // The session token names the wallet owner; price is whatever the last tv_submit
            // stored.
            call = apiService.WalletCharge(sharedPreference.getToken(), price);

            call.enqueue(new Callback<Ser_Submit_WalletCharge>() {
                @Override
                public void onResponse(Call<Ser_Submit_WalletCharge> call, Response<Ser_Submit_WalletCharge> response) {
                    // A reply after finishing is ignored entirely, including hiding the loader.
                    if (!((Activity) contInst).isFinishing()) {
                        if (response != null && response.body() != null) {
                            if (response.body().getSuccess() == 1) {
                                // The form is restored before Act_WebPay opens, so returning by
                                // back shows it ready for another amount.
                                rl_main.setVisibility(View.VISIBLE);
                                // The token goes to the payment page as url_pay, like a purchase
                                // token from Dialog_Code_Off. Nothing is bought, so id_value is 0.
                                Intent i = new Intent(contInst, Act_WebPay.class);
                                i.putExtra("url_pay", response.body().getToken());
                                i.putExtra("id_value", 0);
                                i.putExtra("type_param", "charge");
                                i.putExtra("type_train", "");
                                startActivity(i);
                            } else {
                                // A refused amount is not retried as is: the form comes back so the
                                // amount can be changed.
                                Toast.makeText(contInst, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                rl_main.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A missing body counts as a transport problem and offers the retry
                            // panel with the same price.
                            Toast.makeText(contInst, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
                            rlRetry.setVisibility(View.VISIBLE);
                        }
                        // The loader is hidden after whichever panel was chosen above.
                        rlloading.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<Ser_Submit_WalletCharge> call, Throwable t) {
                    // A failed exchange shows retry, not the form, so the amount cannot be changed
                    // until a retry succeeds or the screen is left.
                    rlloading.setVisibility(View.GONE);
                    rlRetry.setVisibility(View.VISIBLE);
                    Toast.makeText(contInst, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Without network nothing is sent and only the no-wifi panel shows; its button calls
            // back into this method.
            rlNoWifi.setVisibility(View.VISIBLE);
            rl_main.setVisibility(View.GONE);
            rlloading.setVisibility(View.GONE);
            rlRetry.setVisibility(View.GONE);
        }
    }

    /**
     * Both views resend the stored price without reading edt_price.
     */
    @OnClick({R.id.rlRetry, R.id.tvAll_tryconnection})
    public void tvAll_tryconnection(View view) {
        submitCharge();
    }

    @OnClick(R.id.ivback)
    public void onClickBack(View view) {
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
