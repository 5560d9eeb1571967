/*
 * Shows a message from the launching Intent in a centred, full-width window and closes when the OK
 * button is pressed. onCreate has to size the window before setContentView. It also binds the
 * views with ButterKnife before tvText is used. attachBaseContext wraps the context with
 * Calligraphy so the layout's text gets its fonts.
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

import fenix.team.aln.drgilaki.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Dialog-styled activity, full width and centred, that shows the "msg" extra. It shares the
 * dialog_error layout with Dialog_Error_999 but closes only itself, so the app stays open.
 */
public class Dialog_Error_998 extends AppCompatActivity {

    @BindView(R.id.tvText)
    TextView tvText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        // As in Dialog_Error_999, a touch outside does not dismiss it: the user has to read it and
        // press tvOk or back.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.dialog_error);
        // bind must run after setContentView, because it looks tvText and tvOk up in the layout
        // that was just set.
        ButterKnife.bind(this);

        // getStringExtra returns null when the extra is missing, and TextView then shows empty
        // text.
        tvText.setText(getIntent().getStringExtra("msg"));
    }

    @OnClick(R.id.tvOk)
    public void tvOk(View view) {
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

}
