/*
 * Runs a dialog-styled activity that pays for a course or training item from the user's wallet,
 * with an optional discount code. onCreate reads the item id and type from the intent and fetches
 * the price through Wallet_Discuss. A code typed in edtOff goes to Wallet_Submit_Discuss along
 * with that price; when the code is accepted, the field is locked and the reduced price is kept in
 * price_new with SubmitOff set. OnClickNext then calls submit_wallet_final with either the reduced
 * or the original price, stores the returned wallet, reopens the item's screen and closes. Every
 * request hides llMain behind llLoading while it runs, and shows rlNoWifi instead when
 * Global.NetworkConnection() reports no connection.
 */
package fenix.team.aln.drgilaki.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fenix.team.aln.drgilaki.Act_Course_Single;
import fenix.team.aln.drgilaki.Act_Train_Single;
import fenix.team.aln.drgilaki.R;
import fenix.team.aln.drgilaki.component.ApiClient;
import fenix.team.aln.drgilaki.component.ApiInterface;
import fenix.team.aln.drgilaki.component.ClsSharedPreference;
import fenix.team.aln.drgilaki.component.Global;
import fenix.team.aln.drgilaki.component.Number_Formater_Aln;
import fenix.team.aln.drgilaki.ser.Ser_Wallet_Discuss;
import fenix.team.aln.drgilaki.ser.Ser_Wallet_Submit_Discuss;
import fenix.team.aln.drgilaki.ser.Ser_Wallet_Submit_Final;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Dialog_Code_Off_Wallet extends AppCompatActivity {

    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvExit)
    TextView tvExit;
    @BindView(R.id.tvPersentOff)
    TextView tvPersentOff;
    @BindView(R.id.tvPriceOff)
    TextView tvPriceOff;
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
    @BindView(R.id.rlOffPrice)
    RelativeLayout rlOffPrice;
    @BindView(R.id.edtOff)
    EditText edtOff;
    @BindView(R.id.tvOkOff)
    TextView tvOkOff;
    @BindView(R.id.tvViewPay)
    TextView tvViewPay;


    private String code_off;
    /**
     * Becomes true once the server accepts a code, and OnClickNext then pays price_new instead of
     * checking the code again; nothing in this class sets it back to false.
     */
    private boolean SubmitOff = false;
    /**
     * Price text from the first request, kept without the currency suffix because it is sent back
     * unchanged to both the discount and final calls; empty until getDataPayMent succeeds.
     */
    private String price="";
    /**
     * Reduced price returned for an accepted code; used by submitFinal only while SubmitOff is
     * true.
     */
    private String price_new = "";
    /**
     * This activity, kept as a Context for toasts and cast back to Activity in callbacks to check
     * isFinishing.
     */
    private Context contInst;


    private ClsSharedPreference sharedPreference;
    private Call<Ser_Wallet_Submit_Discuss> discount;
    private Call<Ser_Wallet_Discuss> call;
    private Call<Ser_Wallet_Submit_Final> submit_wallet;


    private Number_Formater_Aln number_aln;
    /**
     * Intent extra that defaults to 0 when missing; it identifies the item in all three requests
     * and is passed to the reopened screen.
     */
    int id_value;
    /**
     * Sent to the server and compared with "course" and "training" after payment to choose which
     * screen to reopen.
     */
    String type_param;
    private String TokenPayment;
    /**
     * Only forwarded to Act_Train_Single after a training purchase.
     */
    private String type_train;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full width, content height and centred gravity make the activity look like a dialog.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        setContentView(R.layout.dialog_code_off_wallet);

        // Must run before getDataPayMent, which touches the bound views straight away.
        ButterKnife.bind(this);
        contInst = this;

        number_aln = new Number_Formater_Aln();
        // Needs contInst set on the line above.
        sharedPreference=new ClsSharedPreference(contInst);

        id_value = getIntent().getIntExtra("id_value", 0);
        type_param=getIntent().getStringExtra("type_param");
        type_train=getIntent().getStringExtra("type_train");

        getDataPayMent(id_value,type_param);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to this screen's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Parameters shadow the fields of the same name; the retry button passes the fields back in.
     */
    public void getDataPayMent(int id_value,String type) {
        if (Global.NetworkConnection()) {

            rlNoWifi.setVisibility(View.GONE);
            llMain.setVisibility(View.INVISIBLE);
            llLoading.setVisibility(View.VISIBLE);


            final ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            call = apiService.Wallet_Discuss(sharedPreference.getToken(),id_value,type);

            call.enqueue(new Callback<Ser_Wallet_Discuss>() {
                @Override
                public void onResponse(Call<Ser_Wallet_Discuss> call, Response<Ser_Wallet_Discuss> response) {
                    Activity act = (Activity) contInst;
                    // The response can arrive after the dialog has been closed, so a finishing
                    // activity ignores it.
                    if (!act.isFinishing()) {
                        // First, so the error panel below is not covered by the main content.
                        llMain.setVisibility(View.VISIBLE);
                        llLoading.setVisibility(View.GONE);
                        if (response != null && response.body()!=null ) {
                            if (response.body().getSuccess() == 1) {
                                price=response.body().getPrice();
                                tvPrice.setText(response.body().getPrice()+" تومان");

                            }
                            else {
                                // A success value other than 1 hides the main content and shows
                                // the server's message in the error panel.
                                llMain.setVisibility(View.INVISIBLE);
                                rlErorr.setVisibility(View.VISIBLE);
                                tvErorr.setText(""+response.body().getMsg());

                            }

                        }else {
                            // A null body closes the dialog, because there is no price to pay
                            // with.
                            Toast.makeText(contInst, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
                            finish();
                            overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                        }
                    }
                }

                @Override
                public void onFailure(Call<Ser_Wallet_Discuss> call, Throwable t) {
                    // Any transport failure closes the dialog rather than offering a retry.
                    Toast.makeText(contInst, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
                    llLoading.setVisibility(View.GONE);
                    finish();
                    overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                }
            });

        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
            llMain.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Retrying always reruns the price fetch, even when rlNoWifi was shown by the discount or
     * final request.
     */
    @OnClick(R.id.tvAll_tryconnection)
    public void tvAll_tryconnection(View view) {
        getDataPayMent(id_value,type_param);
    }

    @OnClick(R.id.tvOkOff)
    public void tvOkOff(View view) {
        submitDiscount();
    }


    /**
     * Sends the typed code together with the current price; the server returns the discount and
     * the new price.
     */
    private void submitDiscount() {
        if (Global.NetworkConnection()) {

            rlNoWifi.setVisibility(View.GONE);
            llMain.setVisibility(View.INVISIBLE);
            llLoading.setVisibility(View.VISIBLE);




            final ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            discount = apiService.Wallet_Submit_Discuss(sharedPreference.getToken(),id_value,type_param,edtOff.getText().toString(),price);

            discount.enqueue(new Callback<Ser_Wallet_Submit_Discuss>() {
                @Override
                public void onResponse(Call<Ser_Wallet_Submit_Discuss> call, Response<Ser_Wallet_Submit_Discuss> response) {
                    Activity act = (Activity) contInst;
                    if (!act.isFinishing()) {
                        if (response != null && response.body() != null) {
                            if (response.body().getSuccess() == 1) {
                                // Locking the field and button keeps the accepted code unchanged
                                // until payment.
                                edtOff.setEnabled(false);
                                tvOkOff.setClickable(false);


                                rlOffPrice.setVisibility(View.VISIBLE);

                                // Type "1" labels the value as a percentage, and any other type
                                // labels it as a fixed amount.
                                if (response.body().getType_discount().equals("1")) {
                                    tvPersentOff.setText(response.body().getValue_discount() + " درصد تخفیف ");
                                } else {
                                    tvPersentOff.setText(response.body().getValue_discount() + " تومان تخفیف ");
                                }

                                // OR-ing the flag keeps the view's existing paint flags and adds
                                // strike-through, so the old price appears crossed out next to the
                                // new one.
                                tvPrice.setPaintFlags( tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                tvViewPay.setText("مبلغ : ");
                                tvPrice.setTextColor(getResources().getColor(R.color.red_cf3f37));

                                tvPrice.setText(price + "تومان ");

                                SubmitOff = true;


                                // getPrice_new must be numeric text or parseInt throws; for
                                // example "0" shows a fixed label in place of an amount, while
                                // "45000" shows the number with the currency suffix.
                                if (Integer.parseInt(response.body().getPrice_new()) == 0) {
                                    tvPriceOff.setText("رایگان");
                                } else {
                                    tvPriceOff.setText(response.body().getPrice_new() + " تومان");
                                }

                                price_new = response.body().getPrice_new();
                            } else {
                                Toast.makeText(contInst, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                // Clearing a rejected code means a later Next click with the field
                                // empty pays the full price.
                                edtOff.setText("");
                            }

                        } else {
                            Toast.makeText(contInst, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
                            finish();
                            overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                        }

                        // Restores the main content after every outcome, including a rejected
                        // code.
                        llMain.setVisibility(View.VISIBLE);
                        llLoading.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<Ser_Wallet_Submit_Discuss> call, Throwable t) {
                    Toast.makeText(contInst, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();

                    llLoading.setVisibility(View.GONE);
                    finish();
                    overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                }
            });

        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
            llMain.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Closes without paying, using the same animation as every other exit.
     */
    @OnClick(R.id.tvExit)
    public void OnClickExit(View view) {
            finish();
            overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }
    /**
     * Second close button, with the same behaviour as tvExit.
     */
    @OnClick(R.id.tvExitOk)
    public void tvExitOk(View view) {
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    public void onBackPressed() {
        // The transition is overridden after the system finish so that the back key uses the same
        // animation.
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    /**
     * Chooses among three cases: an empty field pays the original price, an accepted code pays
     * price_new, and an unchecked code is checked first, so paying then needs a second tap.
     */
    @OnClick(R.id.tvNext)
    public void OnClickNext(View view) {
        if(edtOff.getText().length()!=0){
            if (SubmitOff) {
                submitFinal(price_new);
            }else {
                submitDiscount();
            }

        }else {
            submitFinal(price);
        }

    }

    /**
     * The parameter shadows the field; edtOff's text is still sent as the code, so it is empty
     * when paying the full price.
     */
    private void submitFinal(String price_new) {
        if (Global.NetworkConnection()) {

            rlNoWifi.setVisibility(View.GONE);
            llMain.setVisibility(View.INVISIBLE);
            llLoading.setVisibility(View.VISIBLE);




            final ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            submit_wallet = apiService.submit_wallet_final(sharedPreference.getToken(),id_value,type_param,edtOff.getText().toString(),price_new);

            submit_wallet.enqueue(new Callback<Ser_Wallet_Submit_Final>() {
                @Override
                public void onResponse(Call<Ser_Wallet_Submit_Final> call, Response<Ser_Wallet_Submit_Final> response) {
                    final Activity act = (Activity) contInst;
                    if (!act.isFinishing()) {
                        if (response != null && response.body() != null) {
                            if (response.body().getSuccess() == 1) {
                                // Stores the balance the server reports after the charge.
                                sharedPreference.setWallet(response.body().getWallet());

                                    Toast.makeText(act, "پرداخت انجام گردید", Toast.LENGTH_SHORT).show();

                                    if(type_param.equals("course")){
                                        // Finishes the existing course screen through its static
                                        // instance and starts a new one with the same id, so the
                                        // page reloads after the purchase.
                                        Act_Course_Single.getInstance().finish();
                                        Intent intent=new Intent(contInst,Act_Course_Single.class);
                                        intent.putExtra("id_course",id_value);
                                        startActivity(intent);
                                        sharedPreference.setBuycourse(true);
                                    }else if(type_param.equals("training")){


                                            // Same restart for a training item, which also passes
                                            // type_train through.
                                            Act_Train_Single.getInstance().finish();
                                            Intent intent=new Intent(contInst,Act_Train_Single.class);
                                            intent.putExtra("id_training",id_value);
                                            intent.putExtra("type_train",type_train);
                                            startActivity(intent);

                                            sharedPreference.setBuytrain(true);

                                    }



                                finish();


                            } else {
                                // On rejection the dialog stays open so that the user can try
                                // again.
                                Toast.makeText(contInst, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                // The accepted code stays in its locked field, so a retry still pays price_new.
                            }

                        } else {
                            Toast.makeText(contInst, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
                            finish();
                            overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                        }

                        // Reached on every non-finishing outcome, so a rejected payment shows the
                        // form again.
                        llMain.setVisibility(View.VISIBLE);
                        llLoading.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<Ser_Wallet_Submit_Final> call, Throwable t) {
                    Toast.makeText(contInst, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();

                    llLoading.setVisibility(View.GONE);
                    finish();
                    overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                }
            });

        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
            llMain.setVisibility(View.INVISIBLE);
        }
    }

}
