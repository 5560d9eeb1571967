/*
 * Shows the courses stored for one downloaded training as a vertical list. onCreate reads the
 * training id and name from the launching intent and sends the user to the login screen when the
 * shared preferences report no login. It then calls initi, which runs one DbAdapter query and
 * hands the result to Adapter_Offline_Course. An empty result shows the no-more label.
 */
package fenix.team.aln.drgilaki;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fenix.team.aln.drgilaki.adapter.Adapter_Offline_Course;
import fenix.team.aln.drgilaki.component.ClsSharedPreference;
import fenix.team.aln.drgilaki.component.Global;
import fenix.team.aln.drgilaki.data.DbAdapter;
import fenix.team.aln.drgilaki.ser.Obj_Course;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Act_Offline_Course extends AppCompatActivity {

    private Context contInst;
    private DbAdapter dbInst;
    private ClsSharedPreference sharedpref;
    private List<Obj_Course> list_Info;
    /**
     * Training id from the "id_training" extra. It is 0 when the extra is absent and is passed
     * unchanged to the course query.
     */
    int id_train;
    private  String train_name;

    private Adapter_Offline_Course adapter;
    private LinearLayoutManager mLayoutManager;
    @BindView(R.id.rvList)  RecyclerView rvList;
    @BindView(R.id.tvName)  TextView tvName;
    @BindView(R.id.tvListClass_nomore) TextView tvListClass_nomore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_data);
        ButterKnife.bind(this);
        contInst = this;
        id_train = getIntent().getIntExtra("id_training",0);
        train_name = getIntent().getStringExtra("train_name");

        sharedpref = new ClsSharedPreference(contInst);
        if (!sharedpref.isLoggedIn()) {
            startActivity(new Intent(contInst, Act_login.class));
            finish();
        }
        dbInst = new DbAdapter(contInst);
        // Concatenating with an empty string turns a missing "train_name" extra into the text
        // "null" instead of passing null to setText.
        tvName.setText(""+train_name);
        initi();

    }

    public void initi() {

        adapter = new Adapter_Offline_Course(contInst, Global.getSizeScreen(contInst));
        list_Info = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);

        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(mLayoutManager);

        // The connection is opened only around this single query, so the returned list is the only
        // database state this screen keeps.
        dbInst.open();
        list_Info = dbInst.SELECT_LISTCourse(id_train);
        dbInst.close();


        // On zero rows the empty-state label is shown. The empty list is still bound below, so the
        // RecyclerView always gets its adapter.
        if (list_Info.size() == 0) {
           tvListClass_nomore.setVisibility(View.VISIBLE);
        }else{
            tvListClass_nomore.setVisibility(View.GONE);
        }

        adapter.setData(list_Info);
        rvList.setAdapter(adapter);
    }

    @OnClick(R.id.ivBack_offline)
    public void onClickBack(View v) {
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its font settings to the views this
        // screen inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
