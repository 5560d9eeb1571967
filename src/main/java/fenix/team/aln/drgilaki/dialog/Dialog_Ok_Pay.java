/*
 * Shows the result of an online payment as a centered dialog, with success or failure visuals
 * chosen by the "type" extra and the tracking number from "numberpay". On success it closes the
 * previous course or training screen at once. The OK view then closes the payment web screen and
 * reopens that screen, or for "charge" restarts the main screen as a fresh task. Tapping the
 * tracking number copies it to the clipboard and confirms with a snackbar. Back closes this dialog
 * and the payment web screen without reopening anything.
 */
package fenix.team.aln.drgilaki.dialog;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fenix.team.aln.drgilaki.Act_Course_Single;
import fenix.team.aln.drgilaki.Act_Main;
import fenix.team.aln.drgilaki.Act_Train_Single;
import fenix.team.aln.drgilaki.Act_WebPay;
import fenix.team.aln.drgilaki.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Dialog_Ok_Pay extends AppCompatActivity {

    /**
     * Filled once from intent extras in onCreate; id_value and type default to 0 when absent.
     */
    private int id_value;
    private String type_param, numberpay;
    private int type;
    private Context contInst;
    private View root;
    private String type_train;


    @BindView(R.id.ivPay)
    ImageView ivPay;

    @BindView(R.id.tvTextPay)
    TextView tvTextPay;

    @BindView(R.id.tvOkPay)
    TextView tvOkPay;

    @BindView(R.id.tvNumberPay)
    TextView tvNumberPay;

    @BindView(R.id.tvpeygiry)
    TextView tvpeygiry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        setContentView(R.layout.dialog_ok_pay);
        ButterKnife.bind(this);

        contInst = this;
        // anchor view for the copy snackbar
        root = findViewById(android.R.id.content);

        id_value = getIntent().getIntExtra("id_value", 0);
        numberpay = getIntent().getStringExtra("numberpay");
        type_param = getIntent().getStringExtra("type_param");
        type_train = getIntent().getStringExtra("type_train");
        type = getIntent().getIntExtra("type", 0);

        initi();
    }

    public void initi() {

        // Only type 1 counts as success; every other value, including the default 0, takes the
        // failure branch.
        if (type == 1) {

            ivPay.setImageDrawable(getResources().getDrawable(R.drawable.ic_pay_ok));
            tvTextPay.setText("پرداخت شما موفقیت آمیز بود");

            overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

            tvNumberPay.setText("" + numberpay);

            // Finishes the old detail screen now, so the one onClickOkPay starts later is the only
            // copy; "charge" and other values close nothing here.
            if (type_param.equals("course")) {
                Act_Course_Single.getInstance().finish();
            } else if (type_param.equals("training")) {
                Act_Train_Single.getInstance().finish();
            }

        } else {

            ivPay.setImageDrawable(getResources().getDrawable(R.drawable.ic_pay_not));
            tvTextPay.setText("پرداخت شما ناموفق بود");
            tvTextPay.setTextColor(getResources().getColor(R.color.colorPrimary));

            tvNumberPay.setText("" + numberpay);

            // A tracking number of "-1" hides both the tracking label and the number, so nothing
            // copyable is shown.
            if (numberpay.equals("-1")) {
                tvpeygiry.setVisibility(View.GONE);
                tvNumberPay.setVisibility(View.GONE);
            }
        }


    }


    @SuppressWarnings("deprecation")
    @OnClick(R.id.tvNumberPay)
    public void onClickNumberPay() {
        setClipboard(contInst, "" + numberpay);
    }

    @SuppressWarnings("deprecation")
    private void setClipboard(Context context, String text) {
        // Devices below Honeycomb use the older text ClipboardManager; later ones get a plain-text
        // ClipData whose label is the same message the snackbar shows.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("شماره پیگیری کپی گردید", text);
            clipboard.setPrimaryClip(clip);
        }
        Snackbar.make(root, "شماره پیگیری کپی گردید", Snackbar.LENGTH_SHORT).show();
    }


    @OnClick(R.id.tvOkPay)
    public void onClickOkPay(View view) {

        // The payment web screen is closed on every OK tap, whatever the result, before any
        // navigation.
        Act_WebPay.act_webPay.finish();

        if (type == 1) {
            if (type_param.equals("course")) {
                Intent i = new Intent(contInst, Act_Course_Single.class);
                i.putExtra("id_course", id_value);
                contInst.startActivity(i);
                finish();
            } else if (type_param.equals("training")) {
                Intent i = new Intent(contInst, Act_Train_Single.class);
                i.putExtra("id_training", id_value);
                i.putExtra("type_train", type_train);
                contInst.startActivity(i);
                finish();
            } else if (type_param.equals("charge")) {
                Intent in = new Intent(contInst, Act_Main.class);
                // NEW_TASK with CLEAR_TASK discards the existing stack, so Act_Main starts as the
                // task's only activity.
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(in);
                finish();
            }
        }
        // Reached for failures and for any type_param other than the three handled values, so the
        // dialog closes on every path.
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Act_WebPay.act_webPay.finish();
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

}
