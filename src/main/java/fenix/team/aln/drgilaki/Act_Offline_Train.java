/*
 * Lists the trainings returned by DbAdapter.SELECT_LISTTrain, using the same layout as the
 * per-training course screen. onCreate sends the user to the login screen when no login is
 * recorded, sets a fixed header and calls initi. initi reads the trainings in one open/close cycle
 * and binds them through Adapter_Offline_Train. Both the back icon and the system back key finish
 * with the scale animations.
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

import fenix.team.aln.drgilaki.adapter.Adapter_Offline_Train;
import fenix.team.aln.drgilaki.component.ClsSharedPreference;
import fenix.team.aln.drgilaki.component.Global;
import fenix.team.aln.drgilaki.data.DbAdapter;
import fenix.team.aln.drgilaki.ser.Obj_train;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Act_Offline_Train extends AppCompatActivity {

    private Context contInst;
    private DbAdapter dbInst;
    private ClsSharedPreference sharedpref;
    private List<Obj_train> list_Info;

    private Adapter_Offline_Train adapter;
    private LinearLayoutManager mLayoutManager;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvListClass_nomore)
    TextView tvListClass_nomore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_data);
        ButterKnife.bind(this);
        contInst = this;

        sharedpref = new ClsSharedPreference(contInst);
        if (!sharedpref.isLoggedIn()) {
            startActivity(new Intent(contInst, Act_login.class));
            finish();
        }
        // Fixed header text. Unlike the course screen, this screen reads no intent extras.
        tvName.setText("دوره های دانلود شده");
        dbInst = new DbAdapter(contInst);
        initi();

    }

    public void initi() {

        adapter = new Adapter_Offline_Train(contInst, Global.getSizeScreen(contInst));
        list_Info = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);

        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(mLayoutManager);

        dbInst.open();
        // Unlike the course query, this one takes no training id, so the list holds whatever the
        // database returns for trainings.
        list_Info = dbInst.SELECT_LISTTrain();
        dbInst.close();


        // Zero rows shows the no-more label. The empty list is still bound below.
        if (list_Info.size() == 0) {
            tvListClass_nomore.setVisibility(View.VISIBLE);
        } else {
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
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Overridden so the system back key plays the same scale animation as the back icon.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }
}
