/*
 * A dialog-styled screen that takes a friend's phone number and country code, looks the number up
 * on the server, shows the matching user's name and phone, and on confirmation registers that
 * number against the training id passed in the intent. onCreate sizes the window, binds the views,
 * reads the training id, shows the entry panel and fills the country spinner. Picking a country
 * stores its code in `country` and echoes it into edtCode. A submit or retry click reads the
 * number into `textPhone`, requires a login and calls submitPhone; on success the entry panel is
 * swapped for the result panel. From there tvAdd calls addPhone with the same stored `textPhone`,
 * and most outcomes close the screen.
 */
package fenix.team.aln.drgilaki.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import fenix.team.aln.drgilaki.Act_login;
import fenix.team.aln.drgilaki.R;
import fenix.team.aln.drgilaki.adapter.CountriesListAdapter;
import fenix.team.aln.drgilaki.component.ApiClient;
import fenix.team.aln.drgilaki.component.ApiInterface;
import fenix.team.aln.drgilaki.component.ClsSharedPreference;
import fenix.team.aln.drgilaki.component.Global;
import fenix.team.aln.drgilaki.ser.Ser_Store_Introducing;
import fenix.team.aln.drgilaki.ser.Ser_Success_Introduce;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Acts as the spinner's own selection listener, so each selection made in setupSpinner or by the
 * user goes to onItemSelected.
 */
public class Dialog_SendPhone extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    /**
     * ButterKnife assigns every field annotated with a view id when bind runs in onCreate. This
     * panel is shown only when a request is attempted without a network connection.
     */
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    /**
     * This result panel and rl_main are shown one at a time: rl_main while entering a number,
     * llInformation after a successful lookup.
     */
    @BindView(R.id.llInformation)
    LinearLayout llInformation;
    @BindView(R.id.rl_main)
    RelativeLayout rl_main;
    /**
     * During a request the spinner is shown and tv_question is hidden, so the submit button cannot
     * be pressed twice. Each outcome reverses this.
     */
    @BindView(R.id.AVLoading)
    AVLoadingIndicatorView AVLoading;
    @BindView(R.id.tv_question)
    TextView tv_question;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.countrySelector)
    Spinner spinner;
    @BindView(R.id.edtCode)
    EditText edtCode;
    @BindView(R.id.edtMobileNum)
    EditText edtPhone;


    /**
     * Comes from the "id_training" intent extra, defaulting to 0, and is sent with both requests.
     */
    int id_training;
    /**
     * Holds the number read by the last submit or retry click. addPhone reuses it without reading
     * the field again.
     */
    private String textPhone;
    private Context contInst;
    private View root;
    private Call<Ser_Store_Introducing> call;
    /**
     * The selected country's code string, which may hold several comma-separated codes. It is set
     * by onItemSelected and replaced at each tv_question click by the spinner item's toString().
     */
    String country;
    /**
     * Rebuilt from `country` on every request.
     */
    private ArrayList<String> country_code;
    private Call<Ser_Success_Introduce> add;
    private ClsSharedPreference sharedPreference;
    private CountriesListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_send_phone);
        // Full width, height wrapped to the content. This is set after setContentView, which gives
        // a floating window wrapped size, so the dialog-styled window keeps this size.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centres the window by changing the attributes object that the window already holds.
        getWindow().getAttributes().gravity=Gravity.CENTER;
        // The content root is the anchor view for the Snackbar in tv_question.
        root = findViewById(android.R.id.content);
        // Touches outside the window do not close it, so a request in progress is not cut off.
        setFinishOnTouchOutside(false);

        // Binding must follow setContentView; before it the views do not exist, and the lookups in
        // bind fail.
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference =new ClsSharedPreference(contInst);
        id_training = getIntent().getIntExtra("id_training", 0);
        // INVISIBLE, not GONE, keeps the result panel's space in the layout, so the dialog's
        // wrapped height does not jump when the panels swap.
        rl_main.setVisibility(View.VISIBLE);
        llInformation.setVisibility(View.INVISIBLE);
        // Filling the spinner can fire onItemSelected, which sets `country` and edtCode before any
        // click.
        setupSpinner();

    }

    /**
     * Returns the default display's width in pixels, measured each time it is called.
     */
    public int getSizeScreen(){
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Submit handler: it needs a non-empty number and a login before calling submitPhone. When the
     * user is not logged in, it opens the login screen and closes this one.
     */
    @OnClick(R.id.tv_question)
    public void tv_question(View v)
    {
        textPhone = edtPhone.getText().toString();

        // Overwrites the value that onItemSelected stored with the selected item's string, which
        // then feeds the split in submitPhone.
        country =spinner.getSelectedItem().toString();
       if(!textPhone.isEmpty()){
            if(sharedPreference.isLoggedIn()) {
                submitPhone(textPhone);
            }else {
                Snackbar.make(root, "ابتدا وارد حساب خود شوید", Snackbar.LENGTH_SHORT).show();
                Intent intent =new Intent(contInst, Act_login.class);
                startActivity(intent);
                finish();
            }
        }else
            Toast.makeText(contInst, "ابتدا شماره دوستتان را وارد نمایید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the lookup request asynchronously. Before any call it checks the network, shows the
     * loading state and builds the value "code*number". The callback then picks the panel or
     * closes the screen.
     */
    public void submitPhone(String phoneNumber) {

        if (Global.NetworkConnection()) {
            AVLoading.setVisibility(View.VISIBLE);
            tv_question.setVisibility(View.INVISIBLE);
            rlNoWifi.setVisibility(View.GONE);
            // Splits the code string and sorts it, so the lowest code in string order is sent. For
            // example, "44,1" becomes [1, 44], and phone "912" is sent as "1*912".
            country_code = new ArrayList<>(Arrays.asList(country.split(",")));
            Collections.sort(country_code);
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            call = apiService.SubmitPhone(sharedPreference.getToken(), country_code.get(0)+"*"+phoneNumber, id_training);
            call.enqueue(new retrofit2.Callback<Ser_Store_Introducing>() {
                @Override
                public void onResponse(Call<Ser_Store_Introducing> call, Response<Ser_Store_Introducing> response) {


                    // contInst is this activity. Skipping the response once the activity is
                    // finishing keeps it from updating the views of a closing screen.
                    Activity activity = (Activity) contInst;
                    if (!activity.isFinishing()) {
                        if (response != null && response.body() != null) {
                            // A success flag of 1 swaps to the result panel and shows the user's
                            // first and last names joined by a space, plus their phone number.
                            if (response.body().getSuccess() == 1) {
                                rl_main.setVisibility(View.INVISIBLE);
                                llInformation.setVisibility(View.VISIBLE);
                                tvName.setText(response.body().getUserIntroducing().getName()+" "+response.body().getUserIntroducing().getFamily());
                                tvPhone.setText(response.body().getUserIntroducing().getNumberPhone());

                            } else if (response.body().getErrorCode() == 2) {

                                // Error code 2 shows the server's own message and closes the
                                // dialog without the scale animation.
                                Toast.makeText(contInst, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                finish();

                            } else {
                                // Any other failure shows the generic server error and closes with
                                // the scale-in/scale-out animation.
                                Toast.makeText(contInst, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
                                finish();
                                overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

                            }
                        } else {
                            Toast.makeText(contInst, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
                            finish();
                            overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                        }


                        // Restores the submit button after every handled response, including the
                        // ones that have just called finish.
                        AVLoading.setVisibility(View.INVISIBLE);
                        tv_question.setVisibility(View.VISIBLE);


                    }
                }

                @Override
                public void onFailure(Call<Ser_Store_Introducing> call, Throwable t) {

                    // A transport failure always shows the failure message and closes the dialog.
                    // This path does not check isFinishing.
                    Toast.makeText(contInst, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
                    AVLoading.setVisibility(View.INVISIBLE);
                    tv_question.setVisibility(View.VISIBLE);

                    finish();
                    overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                }
            });
        } else {
            // With no connection nothing is sent. The no-network panel appears, and its retry
            // button (tvAll_tryconnection) runs the lookup again.
            rlNoWifi.setVisibility(View.VISIBLE);
            AVLoading.setVisibility(View.INVISIBLE);
            tv_question.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Registers the number using the same request setup as submitPhone, but on another endpoint.
     * On success it sets Global.add_user to true and closes the screen. Error handling matches
     * submitPhone.
     */
    public void addPhone(String phoneNumber) {

        if (Global.NetworkConnection()) {
            AVLoading.setVisibility(View.VISIBLE);
            tv_question.setVisibility(View.INVISIBLE);
            rlNoWifi.setVisibility(View.GONE);
            country_code = new ArrayList<>(Arrays.asList(country.split(",")));
            Collections.sort(country_code);

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            // The call passes the constant 1 as a fourth argument after the training id.
            add = apiService.sabtPhone(sharedPreference.getToken(), country_code.get(0)+"*"+phoneNumber, id_training, 1);
            add.enqueue(new retrofit2.Callback<Ser_Success_Introduce>() {
                @Override
                public void onResponse(Call<Ser_Success_Introduce> call, Response<Ser_Success_Introduce> response) {


                    Activity activity = (Activity) contInst;
                    if (!activity.isFinishing()) {
                        if (response != null && response.body() != null) {
                            if (response.body() != null) {
                                if (response.body().getSuccess()==1) {

                                    Toast.makeText(activity, "شماره مورد نظر شما ثبت شد.", Toast.LENGTH_SHORT).show();
                                    // This is a static flag that stays true after the dialog
                                    // closes, where other code can read it.
                                    Global.add_user = true;
                                    finish();

                                }
                                else   if (response.body().getErrorCode()==2)
                                {
                                    Toast.makeText(contInst, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                    finish();
                                    overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

                                } else {
                                    Toast.makeText(contInst, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
                                    finish();
                                    overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

                                }
                            }
                            else {
                                Toast.makeText(contInst, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
                                finish();
                                overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                            }
                        } else {
                            Toast.makeText(contInst, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
                            finish();
                            overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                        }


                        // Like submitPhone, it restores the button after any handled response.
                        AVLoading.setVisibility(View.INVISIBLE);
                        tv_question.setVisibility(View.VISIBLE);


                    }
                }

                @Override
                public void onFailure(Call<Ser_Success_Introduce> call, Throwable t) {

                    // A transport failure closes the dialog after showing the failure message.
                    Toast.makeText(contInst, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
                    AVLoading.setVisibility(View.INVISIBLE);
                    tv_question.setVisibility(View.VISIBLE);

                    finish();
                    overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                }
            });
        } else {
            // The no-network panel appears here too, but its retry button runs submitPhone, not
            // addPhone.
            rlNoWifi.setVisibility(View.VISIBLE);
            AVLoading.setVisibility(View.INVISIBLE);
            tv_question.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Retry handler: the same checks as tv_question, but it does not re-read the spinner, so it
     * uses the `country` last set by onItemSelected.
     */
    @OnClick(R.id.tvAll_tryconnection)
    public  void tvAll_tryconnection(View v){
        textPhone = edtPhone.getText().toString();
        if (!textPhone.isEmpty()){
            if (sharedPreference.isLoggedIn()){
                submitPhone(textPhone);
            }else {
                Toast.makeText(contInst, "ابتدا وارد حساب خود شوید", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(contInst , Act_login.class);
                startActivity(intent);
                finish();

            }
        }else
            Toast.makeText(contInst, "ابتدا شماره کاربر را وارد نمایید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Closes without the scale animation and leaves any request already sent running.
     */
    @OnClick(R.id.tvCancle)
    public  void tvCancle(){
        finish();
    }

    /**
     * Sends `textPhone` as stored by the last submit or retry click.
     */
    @OnClick(R.id.tvAdd)
    public void tvadd(){
        addPhone(textPhone);
    }

    /**
     * The super call already finishes the activity. The extra finish call is harmless, and it is
     * followed by the same scale animation used on other closes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    /**
     * Wraps the base context with Calligraphy before the activity uses it, so its custom font
     * handling covers this screen's views.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Attaches the listener before setting the adapter, so the first selection is reported. It
     * then preselects the device's country when the adapter finds it.
     */
    private void setupSpinner() {

        spinner.setOnItemSelectedListener(this);

        String[] recourseList = getResources().getStringArray(R.array.CountryCodes);
        adapter = new CountriesListAdapter(this, recourseList);
        spinner.setAdapter(adapter);

        int selectedCountry = adapter.getPositionForDeviceCountry();
        // -1 means no entry matches the device country, and the spinner keeps its default first
        // position.
        if (selectedCountry != -1) {
            spinner.setSelection(selectedCountry);
        }
    }

    /**
     * Stores the code for position i and shows it with a leading "+". For example, code "98" is
     * shown as "+98".
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        country = adapter.getCountryCode(i);
        edtCode.setText("+" + country);
    }


    /**
     * With no selection, `country` keeps its last value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
