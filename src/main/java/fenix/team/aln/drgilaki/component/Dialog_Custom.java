/*
 * Builds a dialog with a title, a message, an OK button and a cancel button from one layout, and
 * ButterKnife fills the four view fields. The first constructor wires both buttons and makes
 * cancel close the dialog when no cancel listener is given. The second stretches the OK button
 * along the bottom and wires only OK, closing the dialog when its listener is null. The setters
 * and getters work on the bound views directly, so they are only usable once a constructor has
 * run.
 */
package fenix.team.aln.drgilaki.component;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fenix.team.aln.drgilaki.R;

public class Dialog_Custom extends Dialog {
    public Dialog d;
    @BindView(R.id.btn_dialog_ok)
    Button btnOk;
    @BindView(R.id.btn_dialog_cancel)
    Button btnCancel;
    @BindView(R.id.tvDialogc_desc)
    TextView tvMessage;
    @BindView(R.id.tvDialogc_title)
    TextView tvTitle;
    int intIcon;
    String strMessage;
    String strTitle;
    /**
     * Dismisses through d, which both constructors point at the dialog itself, so it ignores which
     * view was clicked.
     */
    View.OnClickListener closeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            d.dismiss();
        }
    };

    public void init() {

    }

    public void setMessag(String messParam) {

        tvMessage.setText(messParam);
    }

    public void setTitle(String titParam) {
        tvTitle.setText(titParam);
    }

    public String getMessage() {

        return tvMessage.getText().toString();
    }

    public String getTitle() {
        return tvTitle.getText().toString();
    }

    public void setIcon(int iconParam) {
        intIcon = iconParam;
    }

    public static final int ICON_WARNING = 1;
    public static final int ICON_WARNING_RED = 2;
    public static final int ICON_QUESTION = 3;
    public static final int ICON_INFO = 4;

    public void setOkText(String OKTextParam) {
        btnOk.setText(OKTextParam);
    }

    public void setCancelText(String CancelTextParam) {
        btnCancel.setText(CancelTextParam);
    }

    public Dialog_Custom(Context contextParam, View.OnClickListener btnOkListener, View.OnClickListener btnCancelListener) {
        super(contextParam);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.comp_dialog_custom);
        // Binding must follow setContentView because the views are looked up in the window's
        // inflated tree; every setter depends on these fields afterwards.
        ButterKnife.bind(this);
        d = this;

        // getMessage and getTitle read the views just inflated, so these lines put back the text
        // the layout already holds.
        tvMessage.setText(getMessage());
        tvTitle.setText(getTitle());

        btnOk.setOnClickListener(btnOkListener);
        // With a null cancel listener the button still works by falling back to closeListener.
        if (btnCancelListener == null)
            btnCancel.setOnClickListener(closeListener);
        else
            btnCancel.setOnClickListener(btnCancelListener);

    }

    /**
     * This constructor sets no listener on the cancel button and leaves the title text as the
     * layout gives it.
     */
    public Dialog_Custom(Context contextParam, View.OnClickListener btnOkListener, int typeColorrr) {
        super(contextParam);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.comp_dialog_custom);
        ButterKnife.bind(this);
        d = this;

        // The cast assumes the OK button sits in a LinearLayout; weight 1 lets it take the free
        // width of that row.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btnOk.getLayoutParams();
        params.weight = 1;
        params.gravity = Gravity.BOTTOM;

        btnOk.setLayoutParams(params);

        tvMessage.setText(getMessage());

        if (btnOkListener == null)
            btnOk.setOnClickListener(closeListener);
        else
            btnOk.setOnClickListener(btnOkListener);


    }

}
