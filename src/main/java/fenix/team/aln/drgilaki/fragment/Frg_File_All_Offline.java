/*
 * Shows the offline files saved for one course in a vertical RecyclerView, with a text label in
 * place of an empty result. onCreateView inflates and binds the layout, builds the helpers that
 * need the activity, and then calls initList itself. initList opens the database, runs the course
 * query and hands the rows to a new adapter. The course id is the only outside input, and it lives
 * in a field that setId_type_course fills.
 */
package fenix.team.aln.drgilaki.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fenix.team.aln.drgilaki.R;
import fenix.team.aln.drgilaki.adapter.Adapter_List_Files_Offline;
import fenix.team.aln.drgilaki.component.ClsSharedPreference;
import fenix.team.aln.drgilaki.data.DbAdapter;
import fenix.team.aln.drgilaki.data.Par_Course;
import fenix.team.aln.drgilaki.data.Par_Training;
import fenix.team.aln.drgilaki.ser.Obj_File;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;

/**
 * Lists every offline file stored for one course, with no type filter. onCreateView runs the query
 * straight away, so the course id must be passed through setId_type_course before the view is
 * created.
 */
public class Frg_File_All_Offline extends Fragment {

    @BindView(R.id.rvList)
    RecyclerView rvList;

    @BindView(R.id.tvNotItem)
    TextView tvNotItem;

    private View view;
    private FragmentActivity contInst;
    private ClsSharedPreference sharedPreference;

    private Adapter_List_Files_Offline adapter;
    private AlphaInAnimationAdapter alphaAdapter;
    private LinearLayoutManager mLayoutManager;
    private RecyclerView.LayoutManager layoutManager;
    private ArrayList<Obj_File> listinfo;

    public boolean checkexisted = false;
    private int current_paging = 1;
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;
    private int per_param = 10;
    private Par_Training par_train;
    Par_Course par_course;

    private List<Obj_File> list_info_offline;
    private DbAdapter dbInst;
    /**
     * Course key for the query. It stays at the int default 0 until setId_type_course runs, and 0
     * is then the value that gets queried.
     */
    int id_course;
    String type_file;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frg_list, container, false);
        // Binding must come before initList, which reads rvList and tvNotItem; without it both
        // fields are null and initList fails.
        ButterKnife.bind(this, view);

        // The activity is the context for the preferences, the database helper and the adapter, so
        // the fragment must be attached when its view is built.
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        dbInst = new DbAdapter(contInst);
        alphaAdapter = new AlphaInAnimationAdapter(adapter);
        alphaAdapter.setDuration(500);
        par_course = new Par_Course();
        par_train = new Par_Training();

        list_info_offline = new ArrayList<>();

        initList();

        return view;
    }

    /**
     * Can be called again to reload. Each call builds a new adapter and layout manager, opens the
     * database again, repeats the query and replaces what the list shows.
     */
    public void initList() {
        adapter = new Adapter_List_Files_Offline(contInst);
        list_info_offline = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(mLayoutManager);
        alphaAdapter = new AlphaInAnimationAdapter(adapter);
        alphaAdapter.setDuration(500);


        dbInst.open();
        // Replaces the empty list assigned just above; the size check below needs this result to
        // be non-null.
        list_info_offline = dbInst.SELECT_LISTFile(id_course);

        if (list_info_offline.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
        } else {
            tvNotItem.setVisibility(View.GONE);
        }
        // The data is set before the adapter is attached, so the first layout pass already sees
        // the rows.
        adapter.setData(list_info_offline);
        rvList.setAdapter(adapter);

    }

    public void setId_type_course(int id_course) {
        this.id_course = id_course;
    }
}
