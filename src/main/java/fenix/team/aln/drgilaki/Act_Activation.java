/*
 * Checks the SMS code for the stored phone, then either logs a known user in or opens a name form
 * for a new one. checkCode sends the code, device id and model to check_code. Its reply either
 * calls login at once or swaps the code step for llRegister, whose button sends name and family to
 * create_user. Both requests send codePhone from ClsSharedPreference, so the login step must have
 * stored it before this screen opens. showLoading hides each button behind the shared indicator
 * while its call runs, and login writes the session and replaces the task with Act_Main.
 */
package fenix.team.aln.drgilaki;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import fenix.team.aln.drgilaki.component.ApiClient;
import fenix.team.aln.drgilaki.component.ApiInterface;
import fenix.team.aln.drgilaki.component.ClsSharedPreference;
import fenix.team.aln.drgilaki.component.Global;
import fenix.team.aln.drgilaki.ser.Ser_Check_Code;
import fenix.team.aln.drgilaki.ser.Ser_Create_User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Second login step, opened by Act_login once the SMS code is sent. A known user is logged in by
 * the code alone; a new one (is_new 1) must also give a name and family, which creates the user.
 * Both end in createLoginSession and a fresh Act_Main.
 */
public class Act_Activation extends AppCompatActivity {

    @BindView(R.id.edtCode)
    EditText edtCode;
    @BindView(R.id.tvCheckCode)
    TextView tvCheckCode;
    @BindView(R.id.llRegister)
    LinearLayout llRegister;
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.edtLastName)
    EditText edtLastName;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.indicator)
    AVLoadingIndicatorView indicator;

    /**
     * Set in onCreate to this activity; the callbacks cast it back to Activity to test
     * isFinishing.
     */
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    /**
     * "cc*number", the same string Act_login sent to sendcodev2. The "phone" extra has no country
     * code, so it is only shown.
     */
    private String codePhone;
    private Call<Ser_Check_Code> callCheck;
    private Call<Ser_Create_User> callCreate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation);
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);

        // Read once here, so check_code and create_user both send the same phone the code was
        // issued for.
        codePhone = sharedPreference.getCodePhone();
        // The hint uses the plain phone from the intent; a missing extra would show as the text
        // null, since Java concatenation turns a null String into "null".
        edtCode.setHint("کد ارسال شده به " + getIntent().getStringExtra("phone"));

        // Only the code step shows at first; the register form appears after a check reply with
        // is_new 1.
        llRegister.setVisibility(View.GONE);
        indicator.setVisibility(View.GONE);

        // The keyboard's done action submits just like tvCheckCode, and returning true marks the
        // action handled so nothing else acts on it.
        edtCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    checkCode();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.tvCheckCode)
    public void checkCode() {
        // Empty input stops here with a snackbar; anything else goes on to be parsed as an int
        // below.
        String code = edtCode.getText().toString();
        if (code.isEmpty()) {
            Snackbar.make(findViewById(R.id.root), "کد فعالسازی را وارد نمایید", Snackbar.LENGTH_SHORT).show();
            return;
        }
        if (!Global.NetworkConnection()) {
            Toast.makeText(contInst, "اینترنت خود را بررسی نمایید.", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading(tvCheckCode, true);

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // The code goes out as an int, so leading zeros are lost: typing 0123 sends 123.
        callCheck = apiService.check_code(codePhone, Integer.parseInt(code), "android", getAndroidId(), Build.MODEL);
        callCheck.enqueue(new Callback<Ser_Check_Code>() {
            @Override
            public void onResponse(Call<Ser_Check_Code> call, Response<Ser_Check_Code> response) {
                // A reply that arrives after the screen began finishing is dropped, so no view or
                // toast is touched on a closing activity.
                if (((Activity) contInst).isFinishing()) {
                    return;
                }
                // The button is restored before the body is read, so every outcome leaves it
                // tappable again except a new user, where it is hidden just below.
                showLoading(tvCheckCode, false);
                if (response != null && response.body() != null) {
                    Ser_Check_Code body = response.body();
                    // success 1 with is_new other than 1 carries the session fields straight from
                    // check_code; any other success value only shows the server's msg.
                    if (body.getSuccess() == 1) {
                        if (body.getIsNew() == 1) {
                            // The code is accepted but the phone has no account yet: the code
                            // step is locked and the name form is shown.
                            edtCode.setEnabled(false);
                            tvCheckCode.setVisibility(View.GONE);
                            llRegister.setVisibility(View.VISIBLE);
                        } else {
                            login(body.getToken(), body.getCodeReagents(), body.getName(), body.getFamily(), body.getPhone());
                        }
                    } else {
                        // Prefixing an empty string turns a null msg into the text null instead of
                        // throwing.
                        Toast.makeText(contInst, "" + body.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(contInst, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Ser_Check_Code> call, Throwable t) {
                // A network or parse failure lands here; the button comes back so the same code
                // can be sent again.
                showLoading(tvCheckCode, false);
                Toast.makeText(contInst, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.tvRegister)
    public void register() {
        // Reachable only from the form that check_code reveals; the request carries codePhone but
        // not the code again.
        String name = edtName.getText().toString();
        String family = edtLastName.getText().toString();
        if (name.isEmpty()) {
            Snackbar.make(findViewById(R.id.root), "نام خود را وارد نمایید", Snackbar.LENGTH_SHORT).show();
            return;
        }
        if (family.isEmpty()) {
            Snackbar.make(findViewById(R.id.root), "نام خانوادگی خود را وارد نمایید", Snackbar.LENGTH_SHORT).show();
            return;
        }
        if (!Global.NetworkConnection()) {
            Toast.makeText(contInst, "اینترنت خود را بررسی نمایید.", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading(tvRegister, true);

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // The argument order differs from check_code: here the platform string comes last.
        callCreate = apiService.create_user(codePhone, name, family, getAndroidId(), Build.MODEL, "android");
        callCreate.enqueue(new Callback<Ser_Create_User>() {
            @Override
            public void onResponse(Call<Ser_Create_User> call, Response<Ser_Create_User> response) {
                if (((Activity) contInst).isFinishing()) {
                    return;
                }
                showLoading(tvRegister, false);
                if (response != null && response.body() != null) {
                    Ser_Create_User body = response.body();
                    if (body.getSuccess() == 1) {
                        // A created user gets the same session fields as a known one, so both
                        // paths end in the single login call.
                        login(body.getToken(), body.getCodeReagents(), body.getName(), body.getFamily(), body.getPhone());
                    } else {
                        Toast.makeText(contInst, "" + body.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(contInst, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Ser_Create_User> call, Throwable t) {
                showLoading(tvRegister, false);
                Toast.makeText(contInst, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Stores the session and restarts Act_Main in a fresh task, so back cannot return to the
     * login screens.
     */
    private void login(String token, String code_reagents, String name, String family, String phone) {
        sharedPreference.createLoginSession(token, code_reagents, name, family, phone);
        Intent intent = new Intent(contInst, Act_Main.class);
        // NEW_TASK with CLEAR_TASK drops every activity of the current task, including this one
        // and the login screen, before Act_Main starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * The button is hidden and unclickable while its request runs, so a second tap sends nothing.
     */
    private void showLoading(TextView button, boolean loading) {
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift while
        // the indicator shows.
        button.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        button.setClickable(!loading);
        // One indicator serves both buttons; the two requests do not overlap because the code step
        // is disabled and hidden before the register form shows.
        indicator.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * ANDROID_ID, sent as device_id so the server can tie the session to this device.
     */
    private String getAndroidId() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy wraps the base context so the layout's font settings apply to this screen.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
