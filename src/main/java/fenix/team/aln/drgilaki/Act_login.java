/*
 * Login screen that takes a phone number with a country dial code, asks the server to send an SMS
 * code, and then opens the activation screen. onCreate binds the views, reads the stored SMS code,
 * fills the country spinner and jumps straight to Act_Main when shared preferences say the user is
 * logged in. The login button and the keyboard's Done key both run onLogin, then validatePhone,
 * initi and reglog. While the request is in flight, tvLogin is hidden and unclickable and the
 * loading indicator shows; every non-finishing outcome restores them.
 */
package fenix.team.aln.drgilaki;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import fenix.team.aln.drgilaki.adapter.CountriesListAdapter;
import fenix.team.aln.drgilaki.component.ApiClient;
import fenix.team.aln.drgilaki.component.ApiInterface;
import fenix.team.aln.drgilaki.component.ClsSharedPreference;
import fenix.team.aln.drgilaki.component.Global;
import fenix.team.aln.drgilaki.ser.Ser_SendCode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Act_login extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    //  region `Defines:`
    Context contInst;
    /**
     * onItemSelected sets this to the adapter's code for the picked row, but onLogin overwrites it
     * with the selected item's string before reglog splits it on commas.
     */
    String country;
    /**
     * The comma-separated parts of country, sorted as strings; only the first element is used as
     * the dial prefix.
     */
    private ArrayList<String> country_code;

    private CountriesListAdapter adapter;
    @BindView(R.id.indicator)
    AVLoadingIndicatorView indicator;
    @BindView(R.id.tvCode)
    EditText tvCode;
    @BindView(R.id.edtMobileNum)
    EditText edtPhone;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.countrySelector)
    Spinner spinner;

    /**
     * Read from shared preferences in onCreate and sent as the second argument of every send-code
     * request.
     */
    private String sms_code;
    private String phone;
    private Call<Ser_SendCode> call;
    //   endregion

    //  region `BaseCode:`

    ClsSharedPreference sharedPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);

        //hide keyboard
        InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard that could open on the phone field when the screen first
        // appears.
        mgr.hideSoftInputFromWindow(edtPhone.getWindowToken(), 0);

        sms_code= sharedPreference.getSMS_CODE();

        // The spinner is set up before the login check, so it is filled even when the screen
        // redirects at once.
        setupSpinner();

        // go to main page
        if (sharedPreference.isLoggedIn()) {
            Intent intent = new Intent(contInst, Act_Main.class);
            startActivity(intent);
            // finish removes the login screen from the back stack, so Back from the main screen
            // does not return here.
            finish();
        }

        edtPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the keyboard takes the same path as tapping login; returning true
                // consumes the event so no other action runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onLogin();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so that its font settings apply to this
        // activity's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    //   endregion

    @OnClick(R.id.tvLogin)
    public void onLogin() {
        // validate phone
        if (!validatePhone()) {
            // An empty number stops here; validatePhone has already shown the message.
            return;
        }
        getCurrentFocus();
        // The spinner's item string replaces the code stored by onItemSelected; reglog splits this
        // value on commas.
        country = spinner.getSelectedItem().toString();
        phone = edtPhone.getText().toString();
        initi();
    }

    public void initi() {
        // The button is locked before the network check so repeated taps are ignored; the offline
        // branch unlocks it again.
        tvLogin.setClickable(false);
            if (Global.NetworkConnection()) {
                tvLogin.setVisibility(View.INVISIBLE);
                indicator.setVisibility(View.VISIBLE);
                //hide keyboard
                InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.hideSoftInputFromWindow(edtPhone.getWindowToken(), 0);
                reglog(phone);
            } else {
                Toast.makeText(contInst, "اینترنت خود را بررسی نمایید.", Toast.LENGTH_SHORT).show();
                tvLogin.setClickable(true);
            }

    }
    public void reglog(String phone) {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // Splitting then sorting means the lowest part in string order becomes the prefix; for
        // "b,a" the list is [a, b] and "a" is used. A value without a comma gives a one-element
        // list.
        country_code = new ArrayList<>(Arrays.asList(country.split(",")));
        Collections.sort(country_code);
        //send sms code to phone
        call = apiService.send_code(country_code.get(0)+"*"+phone, sms_code);
        tvLogin.setClickable(false);
        call.enqueue(new Callback<Ser_SendCode>() {
            @Override
            public void onResponse(Call<Ser_SendCode> call, Response<Ser_SendCode> response) {
                Activity activity = (Activity) contInst;
                // If the activity is already finishing when the reply arrives, the reply is
                // ignored so no UI is touched or started.
                if (activity.isFinishing()) {
                    return;
                }
                    // A null response or null body counts as a server error and takes the branch
                    // that closes the screen.
                    if(null!=response && response.body()!=null) {
                        if (response.body().getSuccess()==1) {
                            // The phone is stored in the same prefix-asterisk-number form sent to
                            // the server, together with a sent flag and the current time in
                            // milliseconds.
                            sharedPreference.submitCodePhone(country_code.get(0)+"*"+phone);
                            sharedPreference.submitCodeChecked(true);
                            sharedPreference.submitTimerCode(System.currentTimeMillis());
                            Intent intent = new Intent(contInst, Act_Activation.class);
                            intent.putExtra("type", "user");
                            // The extra carries only the typed digits, without the dial prefix.
                            intent.putExtra("phone", edtPhone.getText().toString());
                            startActivity(intent);
                            finish();
                            Toast.makeText(contInst, "کد ارسال گردید", Toast.LENGTH_SHORT).show();
                        } else {
                            tvLogin.setVisibility(View.VISIBLE);
                            indicator.setVisibility(View.GONE);
                            Toast.makeText(contInst, getResources().getString(R.string.retry), Toast.LENGTH_SHORT).show();
                            tvLogin.setClickable(true);
                        }
                    }else {
                        tvLogin.setVisibility(View.VISIBLE);
                        indicator.setVisibility(View.GONE);
                        Toast.makeText(contInst, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
                        tvLogin.setClickable(true);
                        // Unlike a failed send, an empty reply closes the login screen with a
                        // scale animation.
                        finish();
                        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                    }
                // Clickability is set once more after either branch, so the button is usable
                // whenever the screen stays open.
                tvLogin.setClickable(true);
            }

            @Override
            public void onFailure(Call<Ser_SendCode> call, Throwable t) {
                // On a network failure the screen stays open; the button is shown and unlocked and
                // the indicator is hidden, so the user can retry.
                Toast.makeText(contInst, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
                tvLogin.setClickable(true);
                tvLogin.setVisibility(View.VISIBLE);
                indicator.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Only an empty field fails; any other text, of any length, passes. It also restores the
     * button and hides the indicator so a failed check leaves no spinner showing.
     */
    public boolean validatePhone() {
        boolean valid = true;

        String edtphone = edtPhone.getText().toString();

        if (edtphone.isEmpty()) {
            Snackbar.make(findViewById(R.id.root), "شماره موبایل را وارد نمایید", Snackbar.LENGTH_SHORT).show();
            tvLogin.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.GONE);
            valid = false;
        }

        return valid;
    }

    private void setupSpinner() {
        spinner.setOnItemSelectedListener(this);
        String[] recourseList = getResources().getStringArray(R.array.CountryCodes);
        adapter = new CountriesListAdapter(this, recourseList);
        spinner.setAdapter(adapter);
        // The adapter picks the row matching the device's country; -1 means no match, so the
        // spinner keeps its default first row.
        int selectedCountry = adapter.getPositionForDeviceCountry();
        if (selectedCountry != -1) {
            spinner.setSelection(selectedCountry);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        country = adapter.getCountryCode(position);
        // Shows the chosen code with a leading plus, so code "44" shows as "+44".
        tvCode.setText("+" + country);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
