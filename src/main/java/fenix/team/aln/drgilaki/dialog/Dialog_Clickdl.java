/*
 * A dialog-styled activity that offers actions for one download file. It reads the file's status,
 * id and name from the launching Intent. Status 0 or 1 sets the label of the toggle option, and
 * status 3 replaces the option group with a single delete-completed option. Each action finishes
 * the activity with RESULT_OK. Exit and Back finish without a result, and every way out plays the
 * same scale animation.
 */
package fenix.team.aln.drgilaki.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fenix.team.aln.drgilaki.R;
import fenix.team.aln.drgilaki.component.ClsSharedPreference;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Dialog Click Download: an activity styled as a dialog. It reports the chosen action to its
 * caller through setResult with "type_do" and "id_file".
 */
public class Dialog_Clickdl extends AppCompatActivity {

    private Context contInst;
    @BindView(R.id.llDialogclickMain)
    LinearLayout llDialogclickMain;
    @BindView(R.id.tvDialogclickDl_startdl)
    TextView tv_start;
    @BindView(R.id.tvDialogclickDl_safedl)
    TextView tv_safedl;
    @BindView(R.id.tvDialogclickDl_delete)
    TextView tv_delete;
    @BindView(R.id.tvDialogclickDl_name)
    TextView tv_namefile;
    @BindView(R.id.tvDialogclickDl_deletecomplete)
    TextView tvDialogclickDl_deletecomplete;
    private ClsSharedPreference sharedpref;
    /**
     * status_dl comes from the "statu_dl" extra and is returned as "status_file" only by the
     * toggle action; file_id is echoed back unchanged in every result.
     */
    private int status_dl, file_id;
    private String nameFile;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        setContentView(R.layout.dialog_clickdl);
        // Full width but content height, so the activity shows as a band-sized dialog rather than
        // a full screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setFinishOnTouchOutside(false);// Dialog Not out screen
        // Binding must come after setContentView, because views are looked up by id in the
        // inflated layout; before it all @BindView fields are null.
        ButterKnife.bind(this);
        contInst = this;
        sharedpref = new ClsSharedPreference(contInst);
        Intent i = getIntent();
        // Missing extras default to 0, so an absent status is treated like status 0 and an absent
        // id is reported back as id 0.
        status_dl = i.getIntExtra("statu_dl", 0);
        file_id = i.getIntExtra("id_file", 0);
        nameFile = i.getStringExtra("name_file");
        // Show name File
        tv_namefile.setText(nameFile);
        // Select Status Download
        switch (status_dl) {
            // Statuses 0 and 1 only relabel the toggle option; 3 hides the main option group and
            // shows the delete-completed option instead; any other value, such as 2, leaves the
            // layout as inflated.
            case 0:
                tv_safedl.setText(getResources().getString(R.string.stop_and_clear));
                //Stop and clear file
                break;
            case 1:
                tv_safedl.setText(getResources().getString(R.string.retrun_safe_downlaod));
                //retrun safe download
                break;

            case 3://Complete Download(Finish)
                tvDialogclickDl_deletecomplete.setVisibility(View.VISIBLE);
                llDialogclickMain.setVisibility(View.GONE);
                break;
        }
    }

    /*
     * Click Start Downlaod Send to Downlaod
     */
    @OnClick(R.id.tvDialogclickDl_startdl)
    public void onClickStartDl(View view) {
        Intent intent = new Intent();
        intent.putExtra("type_do", 1);
        intent.putExtra("id_file", file_id);
        // setResult is called before finish, so the result reaches the caller when this activity
        // closes.
        setResult(Activity.RESULT_OK, intent);
        finish();
        // Calling overridePendingTransition right after finish applies the scale animation to the
        // exit as well.
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    /*
     * Click Safe Downlaod stop order
     */
    @OnClick(R.id.tvDialogclickDl_safedl)
    public void onClickSafeDl(View view) {
        // Flips 0 to 1 and 1 to 0 and leaves any other value unchanged; for example, opened with
        // status 1 it returns status_file 0, so the caller receives the new state, not the
        // original one.
        if (status_dl == 0) {
            status_dl = 1;

        } else if (status_dl == 1) {
            status_dl = 0;
        }
        Intent intent = new Intent();
        intent.putExtra("type_do", 2);
        intent.putExtra("id_file", file_id);
        intent.putExtra("status_file", status_dl);
        setResult(Activity.RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    /*
     * Click Delete All information
     */
    @OnClick(R.id.tvDialogclickDl_delete)
    public void onClickDelete(View view) {
        Intent intent = new Intent();
        intent.putExtra("type_do", 3);
        intent.putExtra("id_file", file_id);
        setResult(Activity.RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    /*
     * Click Complete Delete All information
     */
    @OnClick(R.id.tvDialogclickDl_deletecomplete)
    public void onClickDeletedownComplete(View view) {
        Intent intent = new Intent();
        // Type 4 is separate from 3, so the caller can tell a delete from the completed-file view
        // apart from a delete of an unfinished download.
        intent.putExtra("type_do", 4);
        intent.putExtra("id_file", file_id);
        setResult(Activity.RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    /*
     * Click Exit
     */
    @OnClick(R.id.tvDialogclickDl_exit)
    public void onClickfinsih(View view) {
        // No setResult here, so the caller gets RESULT_CANCELED with no data.
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }


    @Override
    public void onBackPressed() {
        // Back also finishes without a result; only the animation is added.
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // The Calligraphy wrapper has to be applied in attachBaseContext, before any layout
        // inflates, for its font handling to reach this activity's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
