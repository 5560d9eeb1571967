/*
 * Shows one downloaded course's files in a three-page pager, each page a fragment filtered by the
 * course id from the intent. onCreate gives course_id to all three fragments before the adapter
 * exists and starts on the all tab. Each tab click moves the pager, recolors the labels and asks
 * that tab's fragment to reload.
 */
package fenix.team.aln.drgilaki;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fenix.team.aln.drgilaki.component.NonSwipeableViewPager;
import fenix.team.aln.drgilaki.fragment.Frg_File_All_Offline;
import fenix.team.aln.drgilaki.fragment.Frg_File_Video_Offline;
import fenix.team.aln.drgilaki.fragment.Frg_File_Voice_Offline;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Downloaded files of one course in three tabs: all, video and voice. The pager does not swipe,
 * so the tabs are the only way between the lists.
 */
public class Act_Offline_File extends AppCompatActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvVideo)
    TextView tvVideo;
    @BindView(R.id.tvVoice)
    TextView tvVoice;
    @BindView(R.id.nsvpFile)
    NonSwipeableViewPager nsvpFile;

    private Frg_File_All_Offline frgAll;
    private Frg_File_Video_Offline frgVideo;
    private Frg_File_Voice_Offline frgVoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_file);
        ButterKnife.bind(this);

        // A missing course_id extra gives 0, which the fragments receive as is.
        int course_id = getIntent().getIntExtra("course_id", 0);
        // course_name only labels the screen; the lists are chosen by course_id.
        tvTitle.setText(getIntent().getStringExtra("course_name"));

        // The ids are set before the pager creates the views: the all list queries in its
        // onCreateView, the typed lists only in initList.
        frgAll = new Frg_File_All_Offline();
        frgAll.setId_type_course(course_id);
        frgVideo = new Frg_File_Video_Offline();
        frgVideo.setId_type_course(course_id, "video");
        frgVoice = new Frg_File_Voice_Offline();
        frgVoice.setId_type_course(course_id, "voice");

        // The array order fixes the page positions, 0 all, 1 video, 2 voice, matching the
        // setCurrentItem calls below.
        final Fragment[] pages = {frgAll, frgVideo, frgVoice};
        // All three pages stay alive, so a tab's view exists when its tab is pressed.
        nsvpFile.setOffscreenPageLimit(2);
        nsvpFile.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        // Only the label colors are set here; the pager already shows page 0 and frgAll loads from
        // its own view creation.
        selectTab(tvAll);
    }

    /**
     * Each tab reloads its list, so a file deleted in one tab also leaves the others.
     */
    @OnClick(R.id.tvAll)
    public void clickAll() {
        nsvpFile.setCurrentItem(0, false);
        selectTab(tvAll);
        frgAll.initList();
    }

    @OnClick(R.id.tvVideo)
    public void clickVideo() {
        nsvpFile.setCurrentItem(1, false);
        selectTab(tvVideo);
        frgVideo.initList();
    }

    @OnClick(R.id.tvVoice)
    public void clickVoice() {
        nsvpFile.setCurrentItem(2, false);
        selectTab(tvVoice);
        frgVoice.initList();
    }

    private void selectTab(TextView selected) {
        for (TextView tab : new TextView[]{tvAll, tvVideo, tvVoice}) {
            // The chosen tab gets colorPrimary and the other two gray, so exactly one label is
            // highlighted.
            tab.setTextColor(getResources().getColor(tab == selected ? R.color.colorPrimary : R.color.gray_797979));
        }
    }

    @OnClick(R.id.ivBack)
    public void back(View view) {
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy wraps the base context so the layout's font settings apply to this screen.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
