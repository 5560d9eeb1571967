/*
 * A settings screen offering one action, wiping downloaded data after a confirmation dialog, plus
 * back navigation. Confirming empties three database tables, deletes the download directory tree,
 * closes the screen and shows a toast.
 */
package fenix.team.aln.drgilaki;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fenix.team.aln.drgilaki.component.ClsSharedPreference;
import fenix.team.aln.drgilaki.component.Dialog_Custom;
import fenix.team.aln.drgilaki.component.Global;
import fenix.team.aln.drgilaki.data.DbAdapter;

import java.io.File;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Act_Setting extends AppCompatActivity {


    Context contInst;
    private DbAdapter db;
    private ClsSharedPreference sharedPreference;
    private Dialog_Custom Dialog_CustomeInst;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        contInst = this;
        // The database helper is created here but opened only when the delete is confirmed.
        db = new DbAdapter(contInst);
        sharedPreference = new ClsSharedPreference(contInst);


    }

    @OnClick(R.id.rl_delete)
    public void rl_delete(View v) {
        showDialogRemoveData();
    }

    /**
     * Builds a Dialog_Custom with a confirm listener that does the deletion and a cancel listener
     * that only dismisses the dialog.
     */
    private void showDialogRemoveData() {
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                // The database is opened before the three table deletes and closed right after.
                db.open();
                db.DELETE_ALL_DATA_TABLE("files");
                db.DELETE_ALL_DATA_TABLE("course");
                db.DELETE_ALL_DATA_TABLE("train");
                db.close();
                // Removes the whole directory tree at Global.GET_DIRECTORY_FILE_DELETE, using
                // deleteDirectory below.
                deleteDirectory(new File(Global.GET_DIRECTORY_FILE_DELETE));
                finish();
                // The toast is shown after finish, using the activity context.
                Toast.makeText(contInst, "تمامی فایل ها حذف گردید", Toast.LENGTH_SHORT).show();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("تمامی فایل های دانلود شده حذف شود؟");
        Dialog_CustomeInst.setOkText("بلی ، حذف شود");
        Dialog_CustomeInst.setCancelText("خیر");
        Dialog_CustomeInst.setTitle("حذف داده های نرم افزاری");
        Dialog_CustomeInst.show();
    }

    /**
     * Deletes children depth-first so each directory is empty before its own delete, and returns
     * only the result of deleting path itself; the results of deleting the children are ignored.
     */
    public static boolean deleteDirectory(File path) {
        if (path.exists()) {
            File[] files = path.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteDirectory(files[i]);
                } else {
                    files[i].delete();
                }
            }
        }
        // Also runs when path does not exist, in which case File.delete returns false.
        return path.delete();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    /**
     * Back icon: closes with the same scale transition as the system back.
     */
    @OnClick(R.id.ivBack)
    public void onClickBack(View v) {
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
