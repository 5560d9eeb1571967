/*
 * Controls playback of a course's stored files through PlayerService and mirrors the service's
 * state on screen. The buttons send action intents to the service, and the first play press starts
 * it. The service reports back through local broadcasts, which the receiver turns into title,
 * time, seek bar and list updates. The receiver is registered in onResume and removed in onPause,
 * so updates only arrive while the screen is in front. resumListDownload rereads the course's file
 * list on every resume and on each relevant broadcast, and marks the row of the current file.
 */
package fenix.team.aln.drgilaki;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fenix.team.aln.drgilaki.adapter.Adapter_List_PlayerFile;
import fenix.team.aln.drgilaki.component.ClsSharedPreference;
import fenix.team.aln.drgilaki.component.Global;
import fenix.team.aln.drgilaki.data.DbAdapter;
import fenix.team.aln.drgilaki.data.Par_Music;
import fenix.team.aln.drgilaki.ser.Obj_File;
import fenix.team.aln.drgilaki.service.PlayerService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Act_PlayFile extends AppCompatActivity {

    /**
     * Course whose files are listed. onCreate sets it from the intent or shared preferences, and
     * the receiver replaces it from the database when the service reports a file.
     */
    private int idClass = 0;
    private Context contInst;
    private DbAdapter dbInst;

    @BindView(R.id.rvPlayeFile_media)
    RecyclerView rv_media;
    @BindView(R.id.tvPlayeFile_nameFile)
    TextView tv_name;
    @BindView(R.id.tvPlayeFile_nomedia)
    TextView tv_nomedia;

    @BindView(R.id.sbPlayeFile_media)
    SeekBar seek_all;


    @BindView(R.id.tvPlayeFile_close)
    TextView tv_close;
    @BindView(R.id.ivPlayeFile_back)
    ImageView img_close;


    @BindView(R.id.tvPlayeFile_firstTime)
    TextView tv_currenttime;
    @BindView(R.id.tvPlayeFile_finalTime)
    TextView tv_finaltime;

    @BindView(R.id.ll_top)
    LinearLayout ll_top;

    @BindView(R.id.tvPlayeFile_DesFile)
    TextView tvPlayeFile_DesFile;

    @BindView(R.id.ivPlayeFile_next)
    ImageView img_next;
    @BindView(R.id.ivPlayeFile_preview)
    ImageView img_preview;
    @BindView(R.id.img_playstop)
    ImageView img_playstop;

    @BindView(R.id.ivback)
    ImageView ivback;

    private List<Obj_File> lst_medias;

    private Adapter_List_PlayerFile adapter_medias;
    private LinearLayoutManager lm_rvlist;
    private int padding_large, padding_small;

    /**
     * Id of the file the service last reported. It stays 0 until the first player broadcast, so no
     * row is marked before then.
     */
    private int file_id_current;
    private int idPlayFile = 0;
    /**
     * True while the receiver treats a file as playing. A pause broadcast clears it, so the next
     * player broadcast redoes the full refresh even for the same file.
     */
    private boolean play_file_status_static = false;
    private boolean checkexisted = false;
    /**
     * Last state passed to ChangeiconPlayPause. resumListDownload copies it into the current row's
     * play status: 1 for playing, 0 for paused.
     */
    private boolean checkPlayFile = true;

    private ClsSharedPreference sharedpref;
    private int item = 0;

    //for getting message from service quickly
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @SuppressLint("DefaultLocale")
        @Override
        public void onReceive(Context context, final Intent intent) {
            if (intent.getAction().equals("player_string")) {
                final Par_Music mediadetail = intent.getParcelableExtra("musicpl");
                // The full refresh (title, course lookup, list rebuild) runs only for a new file
                // id or after a pause. Progress broadcasts for the same file go straight to the
                // time and seek bar updates.
                if (file_id_current != mediadetail.getFile_id() || !play_file_status_static) {
                    tv_name.setText( mediadetail.getFile_name() );
                    tvPlayeFile_DesFile.setText(mediadetail.getFile_course());
                    file_id_current = mediadetail.getFile_id();

                    //detect the course id from the file id
                    dbInst.open();
                    // The course is derived from the reported file id, so the list and the
                    // next/prev requests follow the file the service reports.
                    idClass = dbInst.Select_Id_Course(file_id_current);
                    dbInst.close();

                    // Must run before resumListDownload, which reads checkPlayFile to mark the
                    // current row as playing.
                    ChangeiconPlayPause(true);

                    // The bar's range is the total time in milliseconds, the unit the time
                    // formatting below assumes.
                    seek_all.setMax((int) (mediadetail.getTotalTime()));

                    resumListDownload(false);

                    play_file_status_static = true;
                }
                // Shows minutes and leftover seconds without zero padding. For example, 125000 ms
                // gives 2 minutes and 125 - 120 = 5 seconds, shown as "2 : 5".
                tv_currenttime.setText(String.format("%d : %d",
                        TimeUnit.MILLISECONDS.toMinutes((long) mediadetail.getCurrentTime()),
                        TimeUnit.MILLISECONDS.toSeconds((long) mediadetail.getCurrentTime())
                                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) mediadetail.getCurrentTime()))
                ));
                tv_finaltime.setText(String.format("%d : %d",
                        TimeUnit.MILLISECONDS.toMinutes((long) mediadetail.getTotalTime()),
                        TimeUnit.MILLISECONDS.toSeconds((long) mediadetail.getTotalTime())
                                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) mediadetail.getTotalTime()))
                ));
                seek_all.setProgress(mediadetail.getProgress());
                // A new listener is set on every player broadcast, so it captures the latest
                // mediadetail. Only user drags send a seek intent, so the setProgress call above
                // does not echo back to the service.
                seek_all.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        seekBar.setMax((int) (mediadetail.getTotalTime()));
                        if (fromUser) {
                            Intent serviceIntent = new Intent(Act_PlayFile.this, PlayerService.class);
                            serviceIntent.setAction("fenix.team.aln.drgilaki.component.action.seek");
                            serviceIntent.putExtra("seekchane", progress);
                            startService(serviceIntent);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
            } else if (intent.getAction().equals("pause_string")) {
                // Clearing the flag forces the next player broadcast to do the full refresh.
                // Changing the icon before resumListDownload makes the current row show as paused.
                play_file_status_static = false;
                ChangeiconPlayPause(false);

                resumListDownload(false);
            } else if (intent.getAction().equals("delete_string")) {
                // The list is reread so the rows match the database after this broadcast.
                resumListDownload(false);
                Toast.makeText(context, "فایل خراب است ، مجددا دریافت کنید", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the scale animations to this screen's opening transition.
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        setContentView(R.layout.activity_play_file);
        ButterKnife.bind(this);
        contInst = this;
        dbInst = new DbAdapter(contInst);
        sharedpref = new ClsSharedPreference(contInst);

        if (!sharedpref.isLoggedIn()) {
            startActivity(new Intent(contInst, Act_login.class));
            finish();
        }

        file_id_current = 0;
        // A missing or 0 extra falls back to the course saved in shared preferences, and the
        // chosen id is saved back. For example, opening without the extra shows the last course
        // again.
        idClass = getIntent().getIntExtra("course_id", 0);
        if (idClass == 0) {
            idClass = sharedpref.getIdClassCurrent();
        }

        sharedpref.setIdClassCurrent(idClass);
        // Selecting the title TextView lets marquee scrolling run if the layout enables it.
        tv_name.setSelected(true);

        padding_large = getResources().getDimensionPixelSize(R.dimen.padding_large);
        padding_small = getResources().getDimensionPixelSize(R.dimen.padding_small);

        lm_rvlist = new LinearLayoutManager(this);
        // The adapter is first attached in resumListDownload(true) from onResume, so it already
        // holds data when the RecyclerView receives it.
        adapter_medias = new Adapter_List_PlayerFile(contInst);
        lst_medias = new ArrayList<>();
        rv_media.setLayoutManager(lm_rvlist);

        ViewGroup.LayoutParams param = ll_top.getLayoutParams();
        // The top panel takes a third of the screen height; for example, 1920 px gives 640 px.
        param.height = Global.getSizeScreenHeight(contInst) / 3;
        ll_top.setLayoutParams(param);

    }

    @OnClick(R.id.img_playstop)
    public void onClickPlay(View v) {
        // When the service is not running, the press starts it for this course with file id 0.
        // Once it runs, the same button sends the pause action.
        if (!isMyServiceRunning(PlayerService.class)) {
            Intent serviceIntent = new Intent(this, PlayerService.class);
            serviceIntent.setAction("fenix.team.aln.drgilaki.component.action.startservicep");
            serviceIntent.putExtra("idfile", 0);
            serviceIntent.putExtra("course_id", idClass);
            startService(serviceIntent);
        } else {
            Intent serviceIntent = new Intent(this, PlayerService.class);
            serviceIntent.setAction("fenix.team.aln.drgilaki.component.action.pause");
            startService(serviceIntent);
        }

    }

    @OnClick(R.id.ivPlayeFile_next)
    public void onClickNext(View v) {
        // Next and previous do nothing until the service is running. Each request carries the
        // current course id.
        if (isMyServiceRunning(PlayerService.class)) {
            Intent serviceIntent = new Intent(this, PlayerService.class);
            serviceIntent.setAction("fenix.team.aln.drgilaki.component.action.next");
            serviceIntent.putExtra("course_id", idClass);
            startService(serviceIntent);
        }
    }

    @OnClick(R.id.ivPlayeFile_preview)
    public void onClickPreview(View v) {
        if (isMyServiceRunning(PlayerService.class)) {
            Intent serviceIntent = new Intent(this, PlayerService.class);
            serviceIntent.setAction("fenix.team.aln.drgilaki.component.action.prev");
            serviceIntent.putExtra("course_id", idClass);
            startService(serviceIntent);
        }
    }

    /**
     * Scans the services that ActivityManager reports as running and matches on the class name.
     * Passing Integer.MAX_VALUE requests the whole list.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    private void alnregisterReceiver() {
        // The three actions registered here match the three branches in the receiver above.
        LocalBroadcastManager bManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("player_string");
        intentFilter.addAction("pause_string");
        intentFilter.addAction("delete_string");
        bManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    private void unregisterReceiveraln() {
        LocalBroadcastManager bManager = LocalBroadcastManager.getInstance(this);
        bManager.unregisterReceiver(broadcastReceiver);
    }

    private void ChangeiconPlayPause(boolean status) {

        // Records the adapter's current position together with the status before swapping the
        // icon.
        this.idPlayFile = adapter_medias.getCurrent_position();
        this.checkPlayFile = status;
        if (status) {
            img_playstop.setImageResource(R.drawable.ic_pause_big);
        } else {
            img_playstop.setImageResource(R.drawable.ic_play_big);
        }
    }

    @OnClick(R.id.ivPlayeFile_back)
    public void close(View view) {
        // Both close controls send a stop request before finishing. The back icon below finishes
        // without sending one.
        if (isMyServiceRunning(PlayerService.class)) {
            Intent serviceIntent = new Intent(this, PlayerService.class);
            serviceIntent.setAction("fenix.team.aln.drgilaki.component.action.stopservicep");
            startService(serviceIntent);
        }

        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @OnClick(R.id.tvPlayeFile_close)
    public void closetv(View view) {
        if (isMyServiceRunning(PlayerService.class)) {
            Intent serviceIntent = new Intent(this, PlayerService.class);
            serviceIntent.setAction("fenix.team.aln.drgilaki.component.action.stopservicep");
            startService(serviceIntent);
        }

        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @OnClick(R.id.ivback)
    public void back(View view) {
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @SuppressLint("PrivateResource")
    private void resumListDownload(boolean firstTimeParam) {

        dbInst.open();
        // The query depends on the stored token and the current course. After the receiver changes
        // idClass, the next reload shows that course's files.
        lst_medias = dbInst.Select_Player_List(sharedpref.getToken(), idClass);
        dbInst.close();

        if (lst_medias.size() > 0) {

            rv_media.setVisibility(View.VISIBLE);
            ll_top.setVisibility(View.VISIBLE);
            tv_nomedia.setVisibility(View.GONE);
            img_playstop.setVisibility(View.VISIBLE);


            //status -2 marks the current file


            for (int j = 0; j < lst_medias.size(); j++) {
                // Every row is first reset to status 4, so a row marked in an earlier pass loses
                // its mark when the current file changes.
                lst_medias.get(j).setStatus(4);
            }

            for (int i = 0; i < lst_medias.size(); i++) {

                checkexisted = false;
                if (lst_medias.get(i).getId() == file_id_current) {
                    // A match past index 5 scrolls to the last item, and any other match scrolls
                    // to the top. For example, the current file at index 7 scrolls to the end, and
                    // at index 3 to position 0.
                    if (i > 5) {
                        rv_media.smoothScrollToPosition(lst_medias.size() - 1);
                    } else {
                        rv_media.smoothScrollToPosition(0);
                    }
                    lst_medias.get(i).setStatus(-2);
                    checkexisted = true;

                    if (checkPlayFile) {
                        lst_medias.get(i).setStatusPlay(1);
                    } else {
                        lst_medias.get(i).setStatusPlay(0);
                    }
                    // The first match ends the loop. If file_id_current matches no row, as with 0
                    // before any broadcast, every row keeps status 4.
                    break;
                }
            }


            rv_media.setVisibility(View.VISIBLE);
            ivback.setVisibility(View.GONE);


            adapter_medias.setData(lst_medias);
            // Only the onResume call passes true and attaches the adapter. Receiver calls pass
            // false and just notify the adapter of the new data.
            if (firstTimeParam) {
                rv_media.setAdapter(adapter_medias);
            } else {
                adapter_medias.notifyDataSetChanged();
            }


        } else {
            finish();
            Toast.makeText(contInst, "فایلی وجود ندارد", Toast.LENGTH_SHORT).show();
            ivback.setVisibility(View.VISIBLE);
            rv_media.setVisibility(View.GONE);
            ll_top.setVisibility(View.GONE);
            tv_close.setVisibility(View.GONE);
            img_close.setVisibility(View.GONE);
            img_playstop.setVisibility(View.GONE);
            tv_nomedia.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onResume() {
        // Registering here pairs with the unregister in onPause, so broadcasts are handled only
        // while the screen is in front.
        alnregisterReceiver();

        // Passing true attaches the adapter, and the list is reread each time the screen returns
        // to the front.
        resumListDownload(true);

        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    protected void onPause() {
        unregisterReceiveraln();

        super.onPause();
    }
}
