/*
 * Offers a choice of payment route, receiving the item's id_value, price, type_param, type_train
 * and an optional discount code as intent extras and passing them on unchanged. Card payment goes
 * to Dialog_Code_Off, wallet payment to Dialog_Code_Off_Wallet, and the increase option to
 * Act_Charge, and each route finishes this dialog. If a discount code is already present, the
 * choice is skipped and Dialog_Code_Off opens straight away. walletuse posts a wallet purchase
 * with the stored token and switches between the main, loading, no-connection and error panels
 * according to connectivity and the reply.
 */
package fenix.team.aln.drgilaki.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fenix.team.aln.drgilaki.Act_Charge;
import fenix.team.aln.drgilaki.Act_Course_Single;
import fenix.team.aln.drgilaki.Act_Train_Single;
import fenix.team.aln.drgilaki.R;
import fenix.team.aln.drgilaki.component.ApiClient;
import fenix.team.aln.drgilaki.component.ApiInterface;
import fenix.team.aln.drgilaki.component.ClsSharedPreference;
import fenix.team.aln.drgilaki.component.Global;
import fenix.team.aln.drgilaki.ser.Ser_Submit_Walletuse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Dialog_Peyment extends AppCompatActivity {

    /**
     * Holds the latest wallet-use request and is reassigned on each walletuse call.
     */
    private Call<Ser_Submit_Walletuse> call;
    private int id_value;
    private String price, type_param, type_train;
    private Context contInst;

    @BindView(R.id.tvErorr)
    TextView tvErorr;

    @BindView(R.id.llMain)
    LinearLayout llMain;

    @BindView(R.id.llLoading)
    LinearLayout llLoading;

    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;

    @BindView(R.id.rlErorr)
    RelativeLayout rlErorr;

    private ClsSharedPreference sharedPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        setContentView(R.layout.dialog_peyment);
        // Unlike the error dialog, this one is dismissed by a touch outside.
        setFinishOnTouchOutside(true);
        ButterKnife.bind(this);

        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);

        id_value = getIntent().getIntExtra("id_value", 0);
        price = getIntent().getStringExtra("price");
        type_param = getIntent().getStringExtra("type_param");
        type_train = getIntent().getStringExtra("type_train");

        // Runs after the extras are read, since the forwarded intent copies those fields.
        checkDiscountPm();
    }

    private void checkDiscountPm() {
        // Only a non-null, non-empty code triggers the redirect; otherwise the chooser stays open.
        // Example: code_off "ABC" launches Dialog_Code_Off with code_off "ABC" and finishes this
        // dialog before any choice is shown.
        if (getIntent().getStringExtra("code_off") != null) {
            if (!getIntent().getStringExtra("code_off").equals("")) {
                Intent in = new Intent(contInst, Dialog_Code_Off.class);
                in.putExtra("id_value", id_value);
                in.putExtra("price", price);
                in.putExtra("type_param", type_param);
                in.putExtra("type_train", type_train);
                in.putExtra("code_off", getIntent().getStringExtra("code_off"));
                startActivity(in);
                finish();
            }
        }
    }

    @OnClick(R.id.CvPay)
    public void CvPay(View view) {
        Intent in = new Intent(contInst, Dialog_Code_Off.class);
        in.putExtra("id_value", id_value);
        in.putExtra("price", price);
        in.putExtra("type_param", type_param);
        in.putExtra("type_train", type_train);
        // code_off is forwarded even when null or empty, so the next dialog receives the same
        // extra state as this one.
        in.putExtra("code_off", getIntent().getStringExtra("code_off"));
        startActivity(in);
        finish();
    }

    @OnClick(R.id.CvWallet)
    public void CvWallet(View view) {
        Intent in = new Intent(contInst, Dialog_Code_Off_Wallet.class);
        in.putExtra("id_value", id_value);
        in.putExtra("price", price);
        in.putExtra("type_param", type_param);
        in.putExtra("type_train", type_train);
        in.putExtra("code_off", getIntent().getStringExtra("code_off"));
        startActivity(in);
        finish();
    }

    /**
     * Hides the error panel and brings back the method list, so another route can be picked after
     * a refusal.
     */
    @OnClick(R.id.tvExitOk)
    public void tvExitOk(View view) {
        llMain.setVisibility(View.VISIBLE);
        rlErorr.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.tvAll_tryconnection)
    public void tvAll_tryconnection(View view) {
    }

    /**
     * Opens the charge screen and closes this dialog, so it is no longer on the stack when
     * charging ends.
     */
    @OnClick(R.id.tvincrease)
    public void tvincrease(View view) {
        Intent in = new Intent(contInst, Act_Charge.class);
        startActivity(in);
        finish();
    }


    public void walletuse(int id_value, String type_param) {
        // Without a connection no request is sent; the no-connection panel replaces the method
        // list and any error panel.
        if (Global.NetworkConnection()) {
            rlNoWifi.setVisibility(View.GONE);
            // The method list stays invisible, and so takes no taps, while the loader shows until
            // the reply arrives.
            llMain.setVisibility(View.INVISIBLE);
            llLoading.setVisibility(View.VISIBLE);

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            call = apiService.Submit_WalletUse(sharedPreference.getToken(),
                    id_value,
                    type_param);

            call.enqueue(new Callback<Ser_Submit_Walletuse>() {
                @Override
                public void onResponse(Call<Ser_Submit_Walletuse> call, Response<Ser_Submit_Walletuse> response) {

                    Activity activity = (Activity) contInst;
                    // A reply that arrives after the dialog began finishing is ignored, so the
                    // views of a closing activity are not touched.
                    if (activity.isFinishing()) {
                        return;
                    }
                    // The loader goes first, so a refusal below can still hide the method list.
                    llMain.setVisibility(View.VISIBLE);
                    llLoading.setVisibility(View.GONE);
                    if (response != null && response.body() != null) {

                        // When getSuccess is 1 but getSuccessCode is not, no message is shown.
                        // Only the panel reset above has run.
                        if (response.body().getSuccess() == 1) {
                            if (response.body().getSuccessCode() == 1) {

                                // Stores the balance returned by the server, replacing the cached
                                // wallet value.
                                sharedPreference.setWallet(response.body().getWallet());

                                Toast.makeText(activity, "پرداخت انجام گردید", Toast.LENGTH_SHORT).show();

                                // The open detail screen is finished and relaunched with the same
                                // id, and its bought flag is set; other type_param values only
                                // close this dialog.
                                if (type_param.equals("course")) {
                                    Act_Course_Single.getInstance().finish();
                                    Intent i = new Intent(contInst, Act_Course_Single.class);
                                    i.putExtra("id_course", id_value);
                                    startActivity(i);
                                    sharedPreference.setBuycourse(true);
                                } else if (type_param.equals("training")) {
                                    Act_Train_Single.getInstance().finish();
                                    Intent i = new Intent(contInst, Act_Train_Single.class);
                                    i.putExtra("id_training", id_value);
                                    i.putExtra("type_train", type_train);
                                    startActivity(i);
                                    sharedPreference.setBuytrain(true);
                                }
                                finish();

                            }
                        } else {
                            llMain.setVisibility(View.INVISIBLE);
                            rlErorr.setVisibility(View.VISIBLE);
                            tvErorr.setText("" + response.body().getMsg());
                        }

                    } else {
                        // A null response or missing body counts as a server error: a toast is
                        // shown and the dialog closes.
                        Toast.makeText(contInst, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
                        finish();
                        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

                    }
                }

                @Override
                public void onFailure(Call<Ser_Submit_Walletuse> call, Throwable t) {
                    // Transport failures also close the dialog after a toast; the method list is
                    // not restored because the activity is finishing.
                    Toast.makeText(contInst, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
                    llLoading.setVisibility(View.GONE);
                    finish();
                    overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                }
            });


        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
            llMain.setVisibility(View.INVISIBLE);
            rlErorr.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
