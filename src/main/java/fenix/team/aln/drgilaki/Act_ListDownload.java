/*
 * Shows the queue of pending downloads and drives the background DlResumService that downloads
 * them one at a time. onCreate checks login and permissions and may start the service when queued
 * rows exist. onResume registers a local receiver for the service's progress and stop broadcasts,
 * and onPause removes it. Button taps, a confirmation dialog and results returned under request
 * code 1 stop or restart the service and change rows in DbAdapter. id_file_now, status_now and
 * cancel_by_user link these paths: the receiver sets them from broadcasts, and the click and
 * result handlers read or reset them before restarting the service.
 */
package fenix.team.aln.drgilaki;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fenix.team.aln.drgilaki.adapter.Adapter_List_Download;
import fenix.team.aln.drgilaki.component.ClsSharedPreference;
import fenix.team.aln.drgilaki.component.Dialog_Custom;
import fenix.team.aln.drgilaki.component.Global;
import fenix.team.aln.drgilaki.data.DbAdapter;
import fenix.team.aln.drgilaki.data.Par_DlResum;
import fenix.team.aln.drgilaki.ser.Obj_File;
import fenix.team.aln.drgilaki.service.DlResumService;

import java.io.File;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WAKE_LOCK;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class Act_ListDownload extends AppCompatActivity {


    /**
     * Broadcast action the receiver handles as a progress update carrying a Par_DlResum under the
     * "download" extra.
     */
    public static final String MESSAGE_PROGRESS = "message_progress";

    /**
     * Broadcast action the receiver handles as the end of the service's download, with the reason
     * under the "canceltype" extra.
     */
    public static final String DESTROYE_DOWNLOAD = "destroy_download";


    /**
     * Views bound by ButterKnife in onCreate. Views with "boxdl" in their id show the current
     * download, and the "btncancell" and "btnminimize" views are the two control buttons.
     */
    @BindView(R.id.rvListDownload_list)
    RecyclerView rv_download;

    @BindView(R.id.llListDownload_boxbuttondl)
    LinearLayout ll_boxbtndl;

    @BindView(R.id.tvListDownload_clsstrain)
    TextView tv_trainclass;

    @BindView(R.id.rlListDownload_main)
    RelativeLayout rl_main;

    @BindView(R.id.llListDownload_boxdl)
    LinearLayout ll_boxdl;

    @BindView(R.id.pbListDownload_percntage)
    ProgressBar pb_download;

    @BindView(R.id.tvListDownload_name)
    TextView tv_namefile;

    @BindView(R.id.rlListDownload_showPercentage)
    RelativeLayout rl_percentage;

    @BindView(R.id.tvListDownload_percenteagepb)
    TextView tv_perncetage;

    @BindView(R.id.tvListDownload_sizepb)
    TextView tv_sizepb;

    @BindView(R.id.tvListDownload_nomore)
    TextView tv_noitem;

    @BindView(R.id.tvListDownload_complete)
    TextView tv_Download_complete;

    @BindView(R.id.tvListDownload_nodataboxdl)
    TextView tv_boxdlnodata;

    @BindView(R.id.imgListDownload_min)
    ImageView img_btnMini;

    @BindView(R.id.tvListDownload_btnminimize)
    TextView tv_btnMini;

    @BindView(R.id.rlListDownload_btnminimize)
    RelativeLayout rl_btnminimize;

    @BindView(R.id.imgListDownload_close)
    ImageView img_btnCancell;


    @BindView(R.id.tvListDownload_btncancell)
    TextView tv_btnCancell;

    @BindView(R.id.rlListDownload_btncancell)
    RelativeLayout rl_btncancell;

    /**
     * Id of the file the service is working on, taken from each progress broadcast. 0 means none,
     * and startDownload passes it to the service as "idfile".
     */
    private int id_file_now = 0;

    private DbAdapter dbInst;

    private Context contInst;

    private Adapter_List_Download adapter_downlaod;

    private LinearLayoutManager lm_rvlist;

    private List<Obj_File> lst_download;

    /**
     * Status values written to the download table and passed to its queries. In this class
     * status_now only ever holds STATUS_STOP or STATUS_DOWNLOAD.
     */
    public final int STATUS_DOWNLOAD = 0;

    public final int STATUS_STOP = 1;

    public final int STATUS_FINISH = 2;

    public final int STATUS_DOWNLOADING = 3;

    /**
     * Starts at -1 and is set to STATUS_STOP in onCreate. Any value other than STATUS_DOWNLOAD
     * makes the next progress broadcast run the new-download branch.
     */
    private int status_now = -1;

    private Dialog_Custom Dialog_CustomeInst;

    /**
     * Set when the user stops the service with the start/stop button. The stop broadcast handler
     * then leaves the download box on screen instead of showing the empty message.
     */
    private boolean cancel_by_user = false;

    private final int CANCELL_FULL_END_DOWNLOAD = -1;

    private final int CANCELL_STOP = 1;

    private final int CANCELL_STOP_INTERNET = 2;

    private final int CANCELL_NONE = 0;


    /**
     * Last "canceltype" value received. Every value is handled the same way in the receiver.
     */
    private int cancell_status = CANCELL_NONE;

    /**
     * Request codes that onRequestPermissionsResult uses to tell the three single-permission
     * requests apart.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    private static final int PERMISSION_REQUEST_PARTIAL_WAKE_LOCK = 2;

    private static final int PERMISSION_READ_REQUEST_CODE = 3;

    private ClsSharedPreference sharedpref;

    /**
     * Becomes true on the first progress above 0 of a download, so the bar colour and button state
     * are set up once per download. Reset at 100% and by startDownload.
     */
    private boolean status_download_for_pb_indetminate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_download);
        ButterKnife.bind(this);

        contInst = this;

        sharedpref = new ClsSharedPreference(contInst);

        // finish() does not return, so setup below still runs in this pass after the login screen
        // is launched.
        if (!sharedpref.isLoggedIn()) {
            startActivity(new Intent(contInst, Act_login.class));
            finish();
        }

        dbInst = new DbAdapter(contInst);
        adapter_downlaod = new Adapter_List_Download(contInst);
        lm_rvlist = new LinearLayoutManager(this);

        // Forces the first progress broadcast into the branch that refreshes the list and shows
        // the download box.
        status_now = STATUS_STOP;

        pb_download.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.gray_797979), PorterDuff.Mode.SRC_IN);


        rv_download.setLayoutManager(lm_rvlist);

        rv_download.setNestedScrollingEnabled(false);
        rv_download.setFocusable(false);

        // Each permission is requested separately with its own code, so each result array holds
        // one entry.
        if (!checkPermissionWRITE()) {
            requestPermission();
        }

        if (!checkPermissionWakeLock()) {
            requestPermissionWakeLock();
        }

        if (!checkPermissionReadEx()) {
            requestPermissionReadEx();
        }

        // Only when online and the table has queued items, and the service is not already running,
        // is the service started here. This intent has no "idfile" extra. Offline, a toast is
        // shown and nothing is started.
        if (Global.NetworkConnection()) {
            dbInst.open();
            boolean countdl = dbInst.COUNT_ITEM_DOWNLOAD();
            dbInst.close();
            if ((countdl) && (!isMyServiceRunning(DlResumService.class))) {
                ll_boxdl.setVisibility(View.VISIBLE);
                tv_boxdlnodata.setVisibility(View.GONE);
                Intent intent = new Intent(this, DlResumService.class);
                startService(intent);
            }
        } else
            Toast.makeText(this, "اتصال به اینترنت را بررسی کنید", Toast.LENGTH_SHORT).show();

    }

    private boolean checkPermissionWRITE() {
        int result = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Only grantResults[0] is checked because each request carries one permission. An
                // empty array, from a cancelled request, counts as denied.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(contInst, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(contInst, "دسترسی به نوشتن بر روی کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }
                break;

            case PERMISSION_REQUEST_PARTIAL_WAKE_LOCK:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(contInst, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(contInst, "دسترسی  WAKE_LOCK برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }
                break;

            case PERMISSION_READ_REQUEST_CODE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(contInst, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(contInst, "دسترسی به خواندن محتوا از کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private boolean checkPermissionWakeLock() {
        int result = ContextCompat.checkSelfPermission(this, WAKE_LOCK);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE,}, PERMISSION_REQUEST_CODE);
    }

    private void requestPermissionWakeLock() {
        ActivityCompat.requestPermissions(this, new String[]{WAKE_LOCK,}, PERMISSION_REQUEST_PARTIAL_WAKE_LOCK);
    }

    private boolean checkPermissionReadEx() {
        int result = ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissionReadEx() {
        ActivityCompat.requestPermissions(this, new String[]{READ_EXTERNAL_STORAGE,}, PERMISSION_READ_REQUEST_CODE);
    }

    /**
     * LocalBroadcastManager delivers only broadcasts sent inside this app's process, so it picks
     * up the service's two actions.
     */
    private void registerReceiveraln() {
        //register broadcast
        LocalBroadcastManager bManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(MESSAGE_PROGRESS);
        intentFilter.addAction(DESTROYE_DOWNLOAD);
        bManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    private void unregisterReceiveraln() {
        LocalBroadcastManager bManager = LocalBroadcastManager.getInstance(this);
        bManager.unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its font handling applies to this activity's
        // views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.ivback)
    public void onClickBackMain(View v) {
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    /**
     * Stops the service with stopService. DB status is not changed here, and callers that need it
     * update the row themselves.
     */
    private void cancellService() {
        Intent intent = new Intent(this, DlResumService.class);
        stopService(intent);
    }

    /**
     * Confirming stops the service, marks the current file STATUS_STOP and restarts the service.
     * Cancelling only closes the dialog.
     */
    private void showdialog() {
        Dialog_CustomeInst = new Dialog_Custom(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
                submitStopDowloadStatis(id_file_now);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("آیا مایلید دانلود را لغو و از صف خارج نمایید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.setTitle("لغو دانلود");

        Dialog_CustomeInst.show();
    }


    /**
     * Matches by class name against the services the system reports as running. The limit of
     * Integer.MAX_VALUE asks for all of them.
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


    /**
     * Acts as a toggle. While the service runs, a tap stops it and shows the start state.
     * Otherwise a tap restarts it for id_file_now, which is 0 after a completed or reset download.
     */
    @OnClick(R.id.rlListDownload_btncancell)
    public void cancellDialog() {
        // cancel_by_user is set after stopService, but the resulting stop broadcast is delivered
        // later on the main thread, so it still sees true.
        if (isMyServiceRunning(DlResumService.class)) {
            cancellService();
            cancel_by_user = true;
            ChangeStatusDownload(false);
        } else {
            cancel_by_user = false;
            startDownload();
        }
    }

    /**
     * The confirmation is offered only while the service runs. The button is also hidden whenever
     * ChangeStatusDownload(false) is applied.
     */
    @OnClick(R.id.rlListDownload_btnminimize)
    public void stopDownloadDialog() {
        if (isMyServiceRunning(DlResumService.class)) {
            showdialog();
        }
    }

    private void startDownload() {
        // Nothing starts when Global.checkEnvoirmentHide() returns false.
        if (Global.checkEnvoirmentHide()) {
            // Cleared so the first progress above 0 of the new run sets up the bar and buttons
            // again.
            status_download_for_pb_indetminate = false;
            Intent intent = new Intent(this, DlResumService.class);
            intent.putExtra("idfile", id_file_now);
            startService(intent);
        }
    }

    /**
     * Reloads every row not yet at STATUS_FINISH (the query ignores its first argument). On the
     * first call it attaches the adapter; after that it only notifies it. An empty result hides the
     * list but leaves the label states as they were.
     */
    private void resumListDownload(boolean firstTimeParam) {
        // The list is read between open and close, so the adapter only holds the returned objects
        // and no open database.
        dbInst.open();
        lst_download = dbInst.SELECT_LISTDOWNLOAD_NOT_STATUS(STATUS_STOP, STATUS_FINISH);
        dbInst.close();
        if (lst_download.size() > 0) {
            tv_noitem.setVisibility(View.GONE);
            tv_Download_complete.setVisibility(View.GONE);
            rv_download.setVisibility(View.VISIBLE);

            adapter_downlaod.setData(lst_download);

            if (firstTimeParam)
                rv_download.setAdapter(adapter_downlaod);
            else
                adapter_downlaod.notifyDataSetChanged();

        } else
            rv_download.setVisibility(View.GONE);


    }

    /**
     * Registration here depends on the connection check at that moment; onPause always removes it.
     */
    @Override
    protected void onResume() {
        // Registered before the list reload, so updates sent while the activity is visible reach
        // the receiver.
        if (Global.NetworkConnection())
            registerReceiveraln();

        resumListDownload(true);
        super.onResume();

    }

    @Override
    protected void onPause() {
        unregisterReceiveraln();

        super.onPause();
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter admits only the two actions, so getAction() is non-null here.
            if (intent.getAction().equals(MESSAGE_PROGRESS)) {

                if (status_now != STATUS_DOWNLOAD) {
                    status_now = STATUS_DOWNLOAD;
                    // A new download, wherever it was started from, is not the one the user stopped.
                    cancel_by_user = false;
                    resumListDownload(false);
                    // Leaves the button unclickable with the preparing label until the first
                    // progress above 0 sets the stop state.
                    changereadyButton();
                    ll_boxdl.setVisibility(View.VISIBLE);
                    tv_boxdlnodata.setVisibility(View.GONE);


                }

                Par_DlResum download = intent.getParcelableExtra("download");

                // Updated on every progress message, so a stop, cancel or restart always uses the
                // file the service last reported.
                id_file_now = download.getIdfile();

                // Example run: progress 0 keeps a gray indeterminate bar. The first value above 0,
                // say 12, switches once to a green determinate bar and the stop button. Later
                // values only move the bar and labels.
                if (download.getProgress() > 0) {

                    if (!status_download_for_pb_indetminate) {
                        status_download_for_pb_indetminate = true;
                        ChangeStatusDownload(true);
                        ll_boxbtndl.setVisibility(View.VISIBLE);
                        pb_download.setIndeterminate(false);
                        pb_download.getProgressDrawable().setColorFilter(getResources().getColor(R.color.green_4caf50), PorterDuff.Mode.SRC_IN);
                    }

                } else {
                    pb_download.setIndeterminate(true);
                    pb_download.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.gray_9f9f9f), PorterDuff.Mode.SRC_IN);
                }
                pb_download.setProgress(download.getProgress());
                tv_perncetage.setText(download.getProgress() + "%");
                tv_sizepb.setText(download.getTotalFileSize() + " مگابایت");
                tv_namefile.setText(download.getNamefile());
                tv_trainclass.setText(download.getTrainclass());

                // At 100 the state is reset so the next download is handled as new.
                // ChangeStatusDownload(false) runs before changereadyButton, so the button ends
                // unclickable with the preparing label until another download reports progress.
                if (download.getProgress() == 100) {
                    resumListDownload(false);
                    status_now = STATUS_STOP;
                    status_download_for_pb_indetminate = false;
                    id_file_now = 0;
                    ll_boxdl.setVisibility(View.INVISIBLE);
                    tv_boxdlnodata.setVisibility(View.VISIBLE);
                    tv_Download_complete.setVisibility(View.VISIBLE);
                    tv_noitem.setVisibility(View.GONE);
                    ChangeStatusDownload(false);
                    changereadyButton();
                }


            } else if (intent.getAction().equals(DESTROYE_DOWNLOAD)) {

                cancell_status = intent.getIntExtra("canceltype", CANCELL_NONE);

                // CANCELL_STOP, CANCELL_STOP_INTERNET and every other value,
                // CANCELL_FULL_END_DOWNLOAD included, fall into the same branch.
                switch (cancell_status) {


                    case CANCELL_STOP:
                    case CANCELL_STOP_INTERNET:
                    default:
                        // When the stop did not come from the start/stop button, the box and its
                        // buttons are hidden and the no-data message is shown. For a user stop,
                        // cancellDialog has already put the button in its start state.
                        if (!cancel_by_user) {
                            ll_boxdl.setVisibility(View.INVISIBLE);
                            tv_boxdlnodata.setVisibility(View.VISIBLE);
                            ll_boxbtndl.setVisibility(View.INVISIBLE);
                        }
                        resumListDownload(false);
                        // Returning to STATUS_STOP lets the next progress broadcast refresh the
                        // list and show the box again.
                        status_now = STATUS_STOP;

                        break;


                }
            }
        }
    };

    private void ChangeStatusDownload(boolean status_param) {
        // Clickability is always restored, undoing changereadyButton. true gives the downloading
        // look with the minimize button shown, and false gives the start look with it hidden. Both
        // use the same icon.
        rl_btncancell.setClickable(true);
        if (status_param) {
            tv_btnCancell.setText("توقف");
            rl_btnminimize.setVisibility(View.VISIBLE);
            img_btnCancell.setImageResource(R.drawable.ic_listdl_stop);
            rl_btncancell.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_gray_low_radius));
        } else {
            tv_btnCancell.setText("شروع");
            rl_btnminimize.setVisibility(View.INVISIBLE);
            img_btnCancell.setImageResource(R.drawable.ic_listdl_stop);
            rl_btncancell.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_green_low_radius));
        }
    }

    /**
     * Disables the start/stop button until progress or an explicit ChangeStatusDownload call
     * enables it again.
     */
    private void changereadyButton() {
        rl_btncancell.setClickable(false);
        tv_btnCancell.setText("در حال آماده سازی");
    }


    /**
     * Stops the service, marks the given file STATUS_STOP when it is non-zero, clears id_file_now
     * and, if the service no longer shows as running, restarts it with idfile 0.
     */
    private void submitStopDowloadStatis(int idfile) {

        cancellService();
        if (idfile != 0) {
            dbInst.open();
            dbInst.UPDATE_STATUS_DOWNLOAD_BY_ID(idfile, STATUS_STOP);
            dbInst.close();
        }

        id_file_now = 0;
        // If the service still shows as running just after stopService, no restart is made here.
        if (!isMyServiceRunning(DlResumService.class))
            startDownload();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Handles results returned under request code 1. A missing "type_do" gives 0, which
        // matches no case, so nothing happens.
        if (requestCode == 1) {
            if (data != null) {
                int type_do = data.getIntExtra("type_do", 0);
                int file_id = data.getIntExtra("id_file", 0);

                switch (type_do) {
                    case 1://start download list

                        // The running download is stopped and its row marked STATUS_STOP before
                        // the chosen file becomes id_file_now, so the previous file is not left
                        // marked as active.
                        if (isMyServiceRunning(DlResumService.class)) {

                            cancellService();
                            if (id_file_now != 0) {
                                dbInst.open();
                                dbInst.UPDATE_STATUS_DOWNLOAD_BY_ID(id_file_now, STATUS_STOP);
                                dbInst.close();
                            }
                        }

                        id_file_now = file_id;
                        if (!isMyServiceRunning(DlResumService.class))
                            startDownload();

                        break;

                    case 2://STOP And RESUM
                        // Writes the status sent back for that file. id_file_now is cleared, and
                        // the box is shown only if the service is still running.
                        int file_status = data.getIntExtra("status_file", 0);
                        dbInst.open();
                        dbInst.UPDATE_STATUS_DOWNLOAD_BY_ID(file_id, file_status);
                        dbInst.close();

                        id_file_now = 0;
                        if (!isMyServiceRunning(DlResumService.class)) {
                            ll_boxdl.setVisibility(View.INVISIBLE);
                            tv_boxdlnodata.setVisibility(View.VISIBLE);
                            startDownload();
                        } else {
                            ll_boxdl.setVisibility(View.VISIBLE);
                            tv_boxdlnodata.setVisibility(View.GONE);
                        }

                        break;


                    case 3://DELETE  ITEM DOWNLAOD AFTER END DOWNLAOD
                        cancellService();

                        dbInst.open();
                        // The row is read before it is deleted because its token is needed
                        // afterwards to build the local file name.
                        Obj_File item_link_get1 = dbInst.SELECT_ITEM_DOWNLOAD(file_id);
                        dbInst.DELETE_BYID_DOWNLOAD(file_id);
                        dbInst.close();
                        resumListDownload(false);

                        ll_boxdl.setVisibility(View.INVISIBLE);
                        tv_boxdlnodata.setVisibility(View.VISIBLE);

                        // The file name in Global.GET_DIRECTORY_FILE comes from
                        // Global.namefileEncrtput applied to the token, so this removes the stored
                        // copy when it exists.
                        File file1 = new File(Global.GET_DIRECTORY_FILE, Global.namefileEncrtput(item_link_get1.getToken()));
                        if (file1.exists()) {
                            file1.delete();
                        }

                        id_file_now = 0;

                        // After the delete the service is restarted with idfile 0 if it is no
                        // longer running.
                        if (!isMyServiceRunning(DlResumService.class))
                            startDownload();
                        break;

                    // Runs the same steps as case 3: stop the service, read then delete the row,
                    // refresh the list, remove the stored file and restart.
                    case 4://DELETE ITEM DOWNLOAD
                        cancellService();

                        dbInst.open();
                        // Read before DELETE_BYID_DOWNLOAD because the deleted row's token is
                        // still needed for the file name below.
                        Obj_File item_link_get = dbInst.SELECT_ITEM_DOWNLOAD(file_id);
                        dbInst.DELETE_BYID_DOWNLOAD(file_id);
                        dbInst.close();
                        resumListDownload(false);

                        ll_boxdl.setVisibility(View.INVISIBLE);
                        tv_boxdlnodata.setVisibility(View.VISIBLE);

                        File file = new File(Global.GET_DIRECTORY_FILE, Global.namefileEncrtput(item_link_get.getToken()));
                        if (file.exists()) {
                            file.delete();
                        }

                        id_file_now = 0;
                        if (!isMyServiceRunning(DlResumService.class))
                            startDownload();
                        break;


                }
            }

        }
    }

}
