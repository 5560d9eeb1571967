/*
 * A dialog-style activity that registers a payment with the server, can apply a discount code to
 * it, and then passes the payment token on to Act_WebPay. onCreate reads the item id, price,
 * preset code and type strings from the launching intent and calls getDataPayMent at once. A
 * successful reply stores TokenPayment, and if a preset code was passed in, checkDiscountPm chains
 * into submitDiscount. TokenPayment and SubmitOff are the shared state: submitDiscount sends
 * TokenPayment, so it depends on the payment call having succeeded, and OnClickNext reads
 * SubmitOff to decide whether a typed code still has to be submitted. Each request swaps llMain,
 * llLoading and rlNoWifi, and a missing reply body or a transport failure closes the dialog with a
 * toast.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fenix.team.aln.drgilaki.Act_WebPay;
import fenix.team.aln.drgilaki.R;
import fenix.team.aln.drgilaki.component.ApiClient;
import fenix.team.aln.drgilaki.component.ApiInterface;
import fenix.team.aln.drgilaki.component.ClsSharedPreference;
import fenix.team.aln.drgilaki.component.Global;
import fenix.team.aln.drgilaki.component.Number_Formater_Aln;
import fenix.team.aln.drgilaki.ser.Ser_Submit_Discount;
import fenix.team.aln.drgilaki.ser.Ser_Submit_Payment;

import retrofit2.Call;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Dialog_Code_Off extends AppCompatActivity {

    /**
     * Becomes true only after the server accepts a discount, and nothing sets it back to false.
     * OnClickNext checks it so that a code typed into the field is submitted before moving on to
     * payment.
     */
    private boolean SubmitOff = false;
    private Context contInst;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvExit)
    TextView tvExit;
    private ClsSharedPreference sharedPreference;
    private Call<Ser_Submit_Payment> call;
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
    String price;
    @BindView(R.id.rlOffPrice)
    RelativeLayout rlOffPrice;
    @BindView(R.id.edtOff)
    EditText edtOff;
    @BindView(R.id.tvOkOff)
    TextView tvOkOff;
    @BindView(R.id.tvViewPay)
    TextView tvViewPay;
    private Number_Formater_Aln number_aln;
    /**
     * Token returned by submit_payment, and null until that call succeeds. It is sent with every
     * discount request and passed to Act_WebPay as "url_pay".
     */
    private String TokenPayment;

    private Call<Ser_Submit_Discount> discount;
    String type_param;
    private String type_train;
    /**
     * Preset discount code from the intent. When it is null or empty, no discount request is made
     * automatically.
     */
    private String code_off;
    int id_value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full width, content height and centred gravity make the activity look like a dialog over
        // the previous screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        setContentView(R.layout.dialog_code_off);
        ButterKnife.bind(this);

        contInst = this;

        number_aln = new Number_Formater_Aln();

        sharedPreference = new ClsSharedPreference(contInst);
        // id_value defaults to 0 when the extra is absent. The string extras are null when absent,
        // and a null price is shown as "null تومان" by string concatenation.
        id_value = getIntent().getIntExtra("id_value", 0);
        price = getIntent().getStringExtra("price");
        code_off = getIntent().getStringExtra("code_off");
        type_param = getIntent().getStringExtra("type_param");
        type_train = getIntent().getStringExtra("type_train");

        tvPrice.setText(price + " تومان");

        edtOff.setText(code_off);

        // Starts the payment registration right away, because a discount can only be sent once
        // this call has supplied TokenPayment.
        getDataPayMent(id_value, type_param);

    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so that its font handling applies to this
        // activity's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * With no connection, shows rlNoWifi and leaves the main content hidden; the retry button
     * calls this method again with the same id and type. Otherwise it shows the loader and
     * enqueues submit_payment with the stored user token.
     */
    public void getDataPayMent(int id_value, String type_param) {
        if (Global.NetworkConnection()) {

            rlNoWifi.setVisibility(View.GONE);
            llMain.setVisibility(View.INVISIBLE);
            llLoading.setVisibility(View.VISIBLE);


            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            call = apiService.submit_payment(sharedPreference.getToken(), id_value, type_param);

            call.enqueue(new retrofit2.Callback<Ser_Submit_Payment>() {
                @Override
                public void onResponse(Call<Ser_Submit_Payment> call, Response<Ser_Submit_Payment> response) {
                    // Skips all UI work if the activity is already finishing, because the reply
                    // can arrive after the dialog has been closed.
                    if (!((Activity) contInst).isFinishing()) {
                        // Runs first on every path inside the isFinishing check, so an error panel
                        // or a discount request started below is not covered again.
                        llMain.setVisibility(View.VISIBLE);
                        llLoading.setVisibility(View.GONE);

                        if (response != null && response.body() != null) {
                            // A success value of 1 means the payment was registered. Any other
                            // value hides the main content and shows the server's message in
                            // rlErorr.
                            if (response.body().getSuccess() == 1) {

                                TokenPayment = response.body().getToken();
                                checkDiscountPm();

                            } else {
                                llMain.setVisibility(View.INVISIBLE);
                                rlErorr.setVisibility(View.VISIBLE);
                                tvErorr.setText("" + response.body().getMsg());
                            }
                        } else {
                            // Retrofit delivers non-2xx replies here with a null body, so this
                            // branch covers both HTTP errors and an empty body. In either case the
                            // dialog shows a toast and closes.
                            Toast.makeText(contInst, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
                            finish();
                            overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                        }
                    }

                }

                @Override
                public void onFailure(Call<Ser_Submit_Payment> call, Throwable t) {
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

    private void checkDiscountPm() {
        // Only a non-empty preset code is applied automatically. The keyboard is hidden so it does
        // not stay over the dialog while the request runs.
        if (code_off != null && !code_off.equals("")) {
            edtOff.setText(code_off);
            InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            mgr.hideSoftInputFromWindow(edtOff.getWindowToken(), 0);
            submitDiscount();
        }
    }

    @OnClick(R.id.tvAll_tryconnection)
    public void tvAll_tryconnection(View view) {
        getDataPayMent(id_value, type_param);
    }

    @OnClick(R.id.tvOkOff)
    public void tvOkOff(View view) {
        submitDiscount();
    }

    /**
     * Sends the current text of edtOff, not code_off, so a code the user has edited is the one
     * checked. It must run after TokenPayment has been set.
     */
    private void submitDiscount() {
        if (Global.NetworkConnection()) {

            rlNoWifi.setVisibility(View.GONE);
            llMain.setVisibility(View.INVISIBLE);
            llLoading.setVisibility(View.VISIBLE);


            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            discount = apiService.submit_discount(sharedPreference.getToken(), TokenPayment, edtOff.getText().toString());

            discount.enqueue(new retrofit2.Callback<Ser_Submit_Discount>() {
                @Override
                public void onResponse(Call<Ser_Submit_Discount> call, Response<Ser_Submit_Discount> response) {
                    if (!((Activity) contInst).isFinishing()) {

                        if (response != null && response.body() != null) {
                            if (response.body().getSuccess() == 1) {
                                // Locks the field and the OK button so the accepted code cannot be
                                // sent again, and reveals rlOffPrice to show the discount.
                                edtOff.setEnabled(false);
                                tvOkOff.setClickable(false);
                                rlOffPrice.setVisibility(View.VISIBLE);
                                // A discount type of "1" is shown as a percentage, and any other
                                // value is shown as a toman amount. For example, a value of "20"
                                // with type "1" displays "20 درصد تخفیف".
                                if (response.body().getTypeDiscount().equals("1")) {
                                    tvPersentOff.setText(response.body().getValueDiscount() + " درصد تخفیف ");
                                } else {
                                    tvPersentOff.setText(response.body().getValueDiscount() + " تومان تخفیف ");
                                }
                                // ORs in the strike-through flag so the existing paint flags are
                                // kept. The original price is then shown struck through and in red
                                // next to the new price.
                                tvPrice.setPaintFlags(tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                tvViewPay.setText("مبلغ : ");
                                tvPrice.setTextColor(getResources().getColor(R.color.red_cf3f37));
                                tvPrice.setText(price + "تومان ");

                                SubmitOff = true;
                                // getPriceNew must be a plain integer string for Integer.parseInt.
                                // A value of "0" displays the free label instead of an amount.
                                if (Integer.parseInt(response.body().getPriceNew()) != 0) {
                                    tvPriceOff.setText(response.body().getPriceNew() + " تومان");
                                } else {
                                    tvPriceOff.setText("رایگان");
                                }

                            } else {
                                // On a rejected code, the server's message is shown and the field
                                // is cleared. An empty field then lets OnClickNext go straight to
                                // payment without a discount.
                                Toast.makeText(contInst, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                edtOff.setText("");
                            }
                        } else {
                            Toast.makeText(contInst, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
                            finish();
                            overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                        }

                        // Restores the content after every handled reply, including a rejected
                        // code, so the user can enter another code.
                        llMain.setVisibility(View.VISIBLE);
                        llLoading.setVisibility(View.GONE);

                    }

                }

                @Override
                public void onFailure(Call<Ser_Submit_Discount> call, Throwable t) {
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


    @OnClick(R.id.tvExit)
    public void OnClickExit(View view) {
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    /**
     * Same effect as tvExit: closes the dialog with the scale animation.
     */
    @OnClick(R.id.tvExitOk)
    public void tvExitOk(View view) {
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }


    /**
     * Plays the same scale animation after back, so closing always looks the same.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    /**
     * Handles three cases. An empty field goes to payment without a discount. Text with SubmitOff
     * true goes to payment with the discount applied. Text not yet accepted submits the code
     * instead, and the user has to press again.
     */
    @OnClick(R.id.tvNext)
    public void OnClickNext(View view) {

        if (edtOff.getText().length() != 0) {
            if (SubmitOff) {
                Intent i = new Intent(contInst, Act_WebPay.class);
                i.putExtra("url_pay", TokenPayment);
                i.putExtra("id_value", id_value);
                i.putExtra("type_param", type_param);
                i.putExtra("type_train", type_train);
                startActivity(i);
                // Finishes this dialog after starting the payment screen, so back from payment
                // does not return here.
                finish();
                overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
            } else {
                submitDiscount();
            }

        } else {
            Intent i = new Intent(contInst, Act_WebPay.class);
            i.putExtra("url_pay", TokenPayment);
            i.putExtra("id_value", id_value);
            i.putExtra("type_param", type_param);
            i.putExtra("type_train", type_train);
            startActivity(i);
            finish();
            overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        }

    }


}
