/*
 * Shows a centered, full-width error dialog with the text from the "msg" intent extra. Dismissing
 * it closes both the dialog and the main screen held in Act_Main.act_main, so leaving it ends the
 * main flow.
 */
package fenix.team.aln.drgilaki.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fenix.team.aln.drgilaki.Act_Main;
import fenix.team.aln.drgilaki.R;
import fenix.team.aln.drgilaki.component.ClsSharedPreference;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Dialog_Error_999 extends AppCompatActivity {

    private Context contInst;
    private String msg;

    @BindView(R.id.tvText)
    TextView tvText;

    private ClsSharedPreference sharedPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        // Touches outside the dialog are ignored, so the OK view and the back key are the only
        // ways out, and both also finish the main screen.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.dialog_error);
        ButterKnife.bind(this);

        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);

        msg = getIntent().getStringExtra("msg");

        tvText.setText(msg);
    }

    @OnClick(R.id.tvOk)
    public void tvOk(View view) {
        finish();
        Act_Main.act_main.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        Act_Main.act_main.finish();
    }


    /**
     * Wrapping the base context lets Calligraphy apply its font settings to the views inflated
     * here.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

}
