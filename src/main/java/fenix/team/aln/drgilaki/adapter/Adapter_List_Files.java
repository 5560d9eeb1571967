/*
 * Feeds a RecyclerView with the media files of one course and turns each row into a control to
 * download, play or delete its file. setData supplies the list along with the course, training,
 * purchase flag, course id and price used by the click handlers. onBindViewHolder builds each row
 * from the login flag, the purchase flag, the file's free flag and its numeric status. The card
 * and label clicks either record the file in DbAdapter and start playback, or queue it and open
 * the download list; otherwise they show a login or buy dialog. Deleting removes the file from
 * disk and database and sets its status back to -1.
 */
package fenix.team.aln.drgilaki.adapter;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import fenix.team.aln.drgilaki.Act_ListDownload;
import fenix.team.aln.drgilaki.Act_PlayFile;
import fenix.team.aln.drgilaki.Act_VideoPlayer;
import fenix.team.aln.drgilaki.Act_login;
import fenix.team.aln.drgilaki.R;
import fenix.team.aln.drgilaki.component.ClsSharedPreference;
import fenix.team.aln.drgilaki.component.Dialog_Custom;
import fenix.team.aln.drgilaki.component.Global;
import fenix.team.aln.drgilaki.data.DbAdapter;
import fenix.team.aln.drgilaki.data.Par_Course;
import fenix.team.aln.drgilaki.data.Par_Training;
import fenix.team.aln.drgilaki.dialog.Dialog_Peyment;
import fenix.team.aln.drgilaki.ser.Obj_File;
import fenix.team.aln.drgilaki.service.PlayerService;

import java.io.File;
import java.util.List;

/**
 * listinfo is shared state between binding and clicking. The click handlers change an item's
 * status in place and then call notifyDataSetChanged, so the next bind redraws every row from the
 * new value instead of reloading the list.
 */
public class Adapter_List_Files extends RecyclerView.Adapter<Adapter_List_Files.ItemViewHolder> {
    /**
     * Assigned only by setData and held by reference, not copied, so clear() also empties the
     * caller's list. It is null until setData runs, and getItemCount and clear throw
     * NullPointerException before then.
     */
    private List<Obj_File> listinfo;
    /**
     * The login flag is fixed at construction. When it is false, every bind falls to the lock
     * branch and every card or label click opens the login dialog.
     */
    private boolean status_lg;
    private Context continst;
    /**
     * This is the same object as continst, cast to Activity. It is used to finish the current
     * screen after the login dialog starts Act_login.
     */
    private Activity act_inst;
    /**
     * The handlers open and close the database around each group of calls rather than keeping it
     * open between clicks.
     */
    private DbAdapter dbInst;
    /**
     * Holds whichever dialog was created last, and its button listeners read this field. Each
     * button therefore dismisses the dialog most recently assigned here, even if that is not the
     * one it belongs to.
     */
    private Dialog_Custom Dialog_CustomeInst;
    ClsSharedPreference sharedPreference;
    /**
     * A value of 1 unlocks every file, both in bind and in the click handlers. Any other value
     * limits access to files whose is_free is 1, and clicks on other files open the buy dialog.
     */
    private int status_pay_buy = 0;
    /**
     * Passed to the login screen through submitCourseId and to the payment screen as the id_value
     * extra.
     */
    private int course_id = 0;
    /**
     * Set through setId_current_play_file and compared with each row's id in the status-2 bind
     * branches. It is 0 until set.
     */
    private int id_current_play_file = 0;
    /**
     * The course and training rows are inserted before any file row, each only when
     * getExistedCourse or getExistedTraining report them missing. A course is therefore stored
     * once no matter how many of its files get recorded.
     */
    private Par_Course par_course;
    private Par_Training par_train;
    /**
     * Sent to the payment screen as the price extra. It stays empty until setData runs.
     */
    private String price = "";
    int position;
    int size;

    /**
     * The context must be an Activity, because it is cast to one here and again in every handler
     * that calls overridePendingTransition. Any other Context throws ClassCastException at
     * construction.
     */
    public Adapter_List_Files(Context c, boolean status_lgp) {
        continst = c;
        sharedPreference = new ClsSharedPreference(continst);
        act_inst = ((Activity) c);
        dbInst = new DbAdapter(continst);
       status_lg=status_lgp;
    }

    /**
     * Returns the live list rather than a copy, so edits made through it appear on the next bind
     * after a notify call.
     */
    public List<Obj_File> getData() {
        return listinfo;
    }

    /**
     * Replaces the list and every course-level value in one step but does not call
     * notifyDataSetChanged. The caller must notify the adapter, or attach it afterwards, for the
     * new rows to be drawn.
     */
    public void setData(List<Obj_File> data,Par_Course par_object,Par_Training par_tr_ob,int status_pay,int course_id_p,String price_course,int size_data) {
        this.listinfo = data;
        par_course=par_object;
        par_train=par_tr_ob;
        status_pay_buy = status_pay;
        course_id = course_id_p;
        price = price_course;
        size=size_data;
    }

    /**
     * Empties the shared list in place without notifying, so the caller must trigger the redraw.
     */
    public void clear() {
        listinfo.clear();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates item_file with attachToRoot false because the RecyclerView attaches each row
        // itself. Passing the parent still gives the row its layout params.
        View v = LayoutInflater.from(continst).inflate(R.layout.item_file, viewGroup, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder Viewholder, int position) {
        // Only the last row gets a bottom margin of 10 pixels. For example, with 5 files, position
        // 4 gets it and positions 0 to 3 get zero. The else branch is needed because a recycled
        // holder can still carry the last row's margin.
        if (position==listinfo.size()-1){
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 10); // left, top, right, bottom
            Viewholder.cvClick.setLayoutParams(layoutParams);
        }else {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 0); // left, top, right, bottom
            Viewholder.cvClick.setLayoutParams(layoutParams);
        }

        // The type is compared exactly, so only "video" and "voice" set the type icon and the
        // default play label. Any other type leaves iv_type showing whatever image the recycled
        // holder had before.
        if (listinfo.get(position).getType().equals("video")) {
            Viewholder.iv_type.setImageResource(R.drawable.ic_video);
            Viewholder.tvPlay.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.ic_play_file, 0);
            Viewholder.tvPlay.setText(" پخش فایل");
            Viewholder.tvPlay.setCompoundDrawablePadding(5);
        } else if (listinfo.get(position).getType().equals("voice")) {
            Viewholder.iv_type.setImageResource(R.drawable.ic_voice);
            Viewholder.tvPlay.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.ic_play_file, 0);
            Viewholder.tvPlay.setText(" پخش فایل");
            Viewholder.tvPlay.setCompoundDrawablePadding(5);
        }

        // Alternates row colors by index. Position 3 gives 3 % 2 = 1 and gray_f4f4f4; position 4
        // gives 0 and white. Positions are never negative, so one of the two branches always runs.
        if (position % 2 == 0) {
            Viewholder.ll_main.setBackgroundColor(continst.getResources().getColor(R.color.white));
        } else if (position % 2 == 1) {
            Viewholder.ll_main.setBackgroundColor(continst.getResources().getColor(R.color.gray_f4f4f4));
        }

        // The name stays as set here, but every branch below overwrites tvTimeFile. The text that
        // shows is either the size string or the duration string from those branches.
        Viewholder.tvTimeFile.setText(listinfo.get(position).getTime());
        Viewholder.tvNameFile.setText(listinfo.get(position).getName());

        // There are three display modes. A bought course (status_pay_buy 1) shows every file's
        // state. A logged-in user without a purchase sees the same states only on free files.
        // Everything else gets the lock. The two state ladders are identical: status 3, 2, 1, 0
        // and any other value each map to their own label, icon and background.
        if(status_lg&&status_pay_buy == 1) {
            // Statuses 3, 1 and 0 and the fallback all show the file size through
            // humanReadableByteCount. Only status 2 shows the duration from getTime.
            if (listinfo.get(position).getStatus()==3){
                Viewholder.tvTimeFile.setText(Global.humanReadableByteCount(Integer.valueOf(listinfo.get(position).getSize()), false) + " : حجم فايل");
                Viewholder.tvPlay.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_wait,0);
                Viewholder.rl_Play.setBackgroundResource(R.drawable.bg_yellow_file);
                Viewholder.tvPlay.setText("در حال دانلود");
                Viewholder.iv_delete.setVisibility(View.INVISIBLE);
                Viewholder.tvPlay.setCompoundDrawablePadding(5);
            }else if (listinfo.get(position).getStatus()==2) {
                Viewholder.tvPlay.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.ic_play_file, 0);;
                Viewholder.tvPlay.setText(" پخش فایل");
                Viewholder.tvPlay.setCompoundDrawablePadding(5);
                Viewholder.rl_Play.setBackgroundResource(R.drawable.bg_blue_file);
                Viewholder.tvTimeFile.setText("مدت : " + listinfo.get(position).getTime() + " دقیقه ");
                Viewholder.iv_delete.setVisibility(View.VISIBLE);
                // A mismatch with id_current_play_file sets the same play label and padding that
                // were already assigned just above.
                if(id_current_play_file!=listinfo.get(position).getId()) {
                    Viewholder.tvPlay.setText(" پخش فایل");
                    Viewholder.tvPlay.setCompoundDrawablePadding(5);
                }
            } else if (listinfo.get(position).getStatus()==1){
                Viewholder.tvTimeFile.setText(Global.humanReadableByteCount(Integer.valueOf(listinfo.get(position).getSize()), false) + " : حجم فايل");
                Viewholder.rl_Play.setBackgroundResource(R.drawable.bg_gray_file);
                Viewholder.tvPlay.setText("متوقف شده");
                Viewholder.iv_delete.setVisibility(View.INVISIBLE);
                Viewholder.tvPlay.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_pause_item,0);
                Viewholder.tvPlay.setCompoundDrawablePadding(5);
            }else if (listinfo.get(position).getStatus()==0){
                Viewholder.tvTimeFile.setText(Global.humanReadableByteCount(Integer.valueOf(listinfo.get(position).getSize()), false) + " : حجم فايل");
                Viewholder.tvPlay.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_wait,0);
                Viewholder.rl_Play.setBackgroundResource(R.drawable.bg_yellow_file);
                Viewholder.tvPlay.setText("صف دانلود");
                Viewholder.tvPlay.setCompoundDrawablePadding(5);
                Viewholder.iv_delete.setVisibility(View.INVISIBLE);
            }else {
                Viewholder.tvTimeFile.setText(Global.humanReadableByteCount(Integer.valueOf(listinfo.get(position).getSize()), false) + " : حجم فايل");
                Viewholder.rl_Play.setBackgroundResource(R.drawable.bg_green_file);
                Viewholder.iv_delete.setVisibility(View.INVISIBLE);
                Viewholder.tvPlay.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.iv_download, 0);;
                Viewholder.tvPlay.setText(" دانلود فایل");
                Viewholder.tvPlay.setCompoundDrawablePadding(5);
            }
        } else if (status_lg&&listinfo.get(position).getIs_free()==1){
            if (listinfo.get(position).getStatus()==3){
                Viewholder.tvTimeFile.setText(Global.humanReadableByteCount(Integer.valueOf(listinfo.get(position).getSize()), false) + " : حجم فايل");
                Viewholder.tvPlay.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_wait,0);
                Viewholder.rl_Play.setBackgroundResource(R.drawable.bg_yellow_file);
                Viewholder.tvPlay.setText("در حال دانلود");
                Viewholder.iv_delete.setVisibility(View.INVISIBLE);
                Viewholder.tvPlay.setCompoundDrawablePadding(5);
            }else if (listinfo.get(position).getStatus()==2) {
                Viewholder.tvPlay.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.ic_play_file, 0);;
                Viewholder.tvPlay.setText(" پخش فایل");
                Viewholder.tvPlay.setCompoundDrawablePadding(5);
                Viewholder.rl_Play.setBackgroundResource(R.drawable.bg_blue_file);
                Viewholder.tvTimeFile.setText("مدت : " + listinfo.get(position).getTime() + " دقیقه ");
                Viewholder.iv_delete.setVisibility(View.VISIBLE);
                if(id_current_play_file!=listinfo.get(position).getId()) {
                    Viewholder.tvPlay.setText(" پخش فایل");
                    Viewholder.tvPlay.setCompoundDrawablePadding(5);
                }
            } else if (listinfo.get(position).getStatus()==1){
                Viewholder.tvTimeFile.setText(Global.humanReadableByteCount(Integer.valueOf(listinfo.get(position).getSize()), false) + " : حجم فايل");
                Viewholder.rl_Play.setBackgroundResource(R.drawable.bg_gray_file);
                Viewholder.tvPlay.setText("متوقف شده");
                Viewholder.iv_delete.setVisibility(View.INVISIBLE);
                Viewholder.tvPlay.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_pause_item,0);
                Viewholder.tvPlay.setCompoundDrawablePadding(5);
            }else if (listinfo.get(position).getStatus()==0){
                Viewholder.tvTimeFile.setText(Global.humanReadableByteCount(Integer.valueOf(listinfo.get(position).getSize()), false) + " : حجم فايل");
                Viewholder.tvPlay.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_wait,0);
                Viewholder.rl_Play.setBackgroundResource(R.drawable.bg_yellow_file);
                Viewholder.tvPlay.setText("صف دانلود");
                Viewholder.iv_delete.setVisibility(View.INVISIBLE);
                Viewholder.tvPlay.setCompoundDrawablePadding(5);
            }else {
                Viewholder.tvTimeFile.setText(Global.humanReadableByteCount(Integer.valueOf(listinfo.get(position).getSize()), false) + " : حجم فايل");
                Viewholder.rl_Play.setBackgroundResource(R.drawable.bg_green_file);
                Viewholder.iv_delete.setVisibility(View.INVISIBLE);
                Viewholder.tvPlay.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.iv_download, 0);;
                Viewholder.tvPlay.setText(" دانلود فایل");
                Viewholder.tvPlay.setCompoundDrawablePadding(5);
            }
        } else {
            Viewholder.rl_Play.setBackgroundResource(R.drawable.bg_green_file);
            Viewholder.tvTimeFile.setText(Global.humanReadableByteCount(Integer.valueOf(listinfo.get(position).getSize()), false) + " : حجم فايل");
            Viewholder.tvPlay.setText(" دانلود فایل ");
            Viewholder.tvPlay.setCompoundDrawablePadding(5);
            Viewholder.iv_delete.setVisibility(View.INVISIBLE);
            Viewholder.tvPlay.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.ic_lock_item, 0);
        }


        // The listener captures the position of this bind and acts on whatever item is at that
        // index when tapped. Each notifyDataSetChanged rebinds the rows and installs fresh
        // listeners.
        Viewholder.cvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in a fixed order: login, then purchase, then the free flag. A
                // logged-out user reaches showdialog whatever the purchase or free state.
                if(status_lg) {
                    if (status_pay_buy == 1) {
                        // The path is the token passed through Global.namefileEncrtput under
                        // Global.GET_DIRECTORY_FILE. The same token always maps to the same file,
                        // here and in the delete dialog.
                        File file = new File(Global.GET_DIRECTORY_FILE, Global.namefileEncrtput(listinfo.get(position).getToken()));
                        // A file counts as present only if its length on disk equals the listed
                        // size exactly. For example, a listed size of 5000000 with 4200000 bytes
                        // on disk fails the test and falls to the queue branch, just as a missing
                        // file does.
                        if (file.exists()&&file.length()==Integer.valueOf(listinfo.get(position).getSize())) {
                            dbInst.open();
                            // The lookup is keyed by token, and a result of 0 is taken to mean
                            // there is no row. That happens when the complete file exists on disk
                            // but was never recorded.
                            int id_file_db=dbInst.getIdFileMediaByLink(listinfo.get(position).getToken());
                            dbInst.close();
                            if (id_file_db==0){
                                dbInst.open();
                                // The parent rows go in first and only when missing, so repeated
                                // clicks add no duplicate course or training rows.
                                if (!dbInst.getExistedCourse(par_course.getId())) {
                                    dbInst.INSERT_Course(par_course);
                                }
                                if (!dbInst.getExistedTraining(par_train.getId())) {
                                    dbInst.INSERT_Training(par_train);
                                }
                                // Copies each field of the list item into a fresh Obj_File with
                                // status forced to 2. It then sets 2 on the list item too, so the
                                // row redraws as playable without reloading the list.
                                Obj_File info_file=new Obj_File();
                                info_file.setName(listinfo.get(position).getName());
                                info_file.setStatus(2);
                                info_file.setToken(listinfo.get(position).getToken());
                                info_file.setName_course(listinfo.get(position).getName_course());
                                info_file.setName_train(listinfo.get(position).getName_train());
                                info_file.setId_course(listinfo.get(position).getId_course());
                                info_file.setIs_free(listinfo.get(position).getIs_free());
                                info_file.setSize(listinfo.get(position).getSize());
                                info_file.setTime(listinfo.get(position).getTime());
                                info_file.setType(listinfo.get(position).getType());
                                info_file.setId(listinfo.get(position).getId());
                                info_file.setSort(listinfo.get(position).getSort());
                                info_file.setLink(listinfo.get(position).getLink());
                                info_file.setId_train(listinfo.get(position).getId_train());
                                info_file.setDescription_course(listinfo.get(position).getDescription_course());
                                info_file.setImg_train(listinfo.get(position).getImg_train());
                                info_file.setCourse_img(listinfo.get(position).getCourse_img());
                                info_file.setCount_course_file(listinfo.get(position).getCount_course_file());
                                dbInst.INSERT_Files(info_file);
                                dbInst.close();
                                listinfo.get(position).setStatus(2);
                                notifyDataSetChanged();
                            }
                            // Only the exact type "voice" goes through PlayerService and
                            // Act_PlayFile. Every other type, not only "video", opens
                            // Act_VideoPlayer with the token as file_name.
                            if (listinfo.get(position).getType().equals("voice")) {
                                // A running service gets the init action and a stopped one gets
                                // startservicep. Both intents carry idfile and course_id, and the
                                // course id is saved to preferences before the service is started.
                                if(isMyServiceRunning(PlayerService.class)){
                                    Intent serviceIntent = new Intent(continst, PlayerService.class);
                                    serviceIntent.setAction("fenix.team.aln.drgilaki.component.action.init");
                                    serviceIntent.putExtra("idfile", listinfo.get(position).getId());
                                    serviceIntent.putExtra("course_id", listinfo.get(position).getId_course());
                                    sharedPreference.setIdClassCurrent(listinfo.get(position).getId_course());
                                    continst.startService(serviceIntent);
                                    Intent intent = new Intent(continst, Act_PlayFile.class);
                                    continst.startActivity(intent);
                                    ((Activity) continst).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                                } else {
                                    Intent serviceIntent = new Intent(continst, PlayerService.class);
                                    serviceIntent.setAction("fenix.team.aln.drgilaki.component.action.startservicep");
                                    serviceIntent.putExtra("idfile", listinfo.get(position).getId());
                                    serviceIntent.putExtra("course_id", listinfo.get(position).getId_course());
                                    sharedPreference.setIdClassCurrent(listinfo.get(position).getId_course());
                                    continst.startService(serviceIntent);
                                    Intent intent = new Intent(continst, Act_PlayFile.class);
                                    continst.startActivity(intent);
                                    ((Activity) continst).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                                }
                            } else {
                                Intent i = new Intent(continst, Act_VideoPlayer.class);
                                i.putExtra("file_name", listinfo.get(position).getToken());
                                continst.startActivity(i);
                                ((Activity) continst).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                            }
                        } else {
                            // This is the queue branch. Status -1 means no row exists yet, so a
                            // new row is inserted with status 0. Status 1 only updates the
                            // existing row to 0. Statuses 0, 2 and 3 change nothing. In every case
                            // the download list opens next.
                            if (listinfo.get(position).getStatus() == -1) {
                                dbInst.open();
                                if (!dbInst.getExistedCourse(par_course.getId())) {
                                     dbInst.INSERT_Course(par_course);
                                }
                                if (!dbInst.getExistedTraining(par_train.getId())) {
                                     dbInst.INSERT_Training(par_train);
                                }
                                // Copies the same set of fields as the play branch, but the stored
                                // status is 0 instead of 2.
                                Obj_File info_file=new Obj_File();
                                info_file.setName(listinfo.get(position).getName());
                                info_file.setStatus(0);
                                info_file.setToken(listinfo.get(position).getToken());
                                info_file.setName_course(listinfo.get(position).getName_course());
                                info_file.setName_train(listinfo.get(position).getName_train());
                                info_file.setId_course(listinfo.get(position).getId_course());
                                info_file.setId_train(listinfo.get(position).getId_train());
                                info_file.setIs_free(listinfo.get(position).getIs_free());
                                info_file.setSize(listinfo.get(position).getSize());
                                info_file.setTime(listinfo.get(position).getTime());
                                info_file.setType(listinfo.get(position).getType());
                                info_file.setId(listinfo.get(position).getId());
                                info_file.setSort(listinfo.get(position).getSort());
                                info_file.setLink(listinfo.get(position).getLink());
                                info_file.setDescription_course(listinfo.get(position).getDescription_course());
                                info_file.setImg_train(listinfo.get(position).getImg_train());
                                info_file.setCourse_img(listinfo.get(position).getCourse_img());
                                info_file.setCount_course_file(listinfo.get(position).getCount_course_file());
                                dbInst.INSERT_Files(info_file);
                                dbInst.close();
                                listinfo.get(position).setStatus(0);
                            } else if (listinfo.get(position).getStatus() == 1) {
                                dbInst.open();
                                // The update is keyed by token, the same key that
                                // getIdFileMediaByLink uses.
                                dbInst.UPDATE_STATUS_DOWNLOAD(listinfo.get(position).getToken(), 0);
                                dbInst.close();
                                listinfo.get(position).setStatus(0);
                            }
                            // Notifies before leaving, so the row shows its new status when the
                            // user comes back to this screen.
                            notifyDataSetChanged();
                            Intent i = new Intent(continst, Act_ListDownload.class);
                            continst.startActivity(i);
                            ((Activity) continst).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                        }
                    } else {
                        // Without a purchase, only files whose is_free is 1 go through the same
                        // check, record and play steps or the queue steps. Any other value opens
                        // the buy dialog.
                        if (listinfo.get(position).getIs_free()==1) {
                            File file = new File(Global.GET_DIRECTORY_FILE, Global.namefileEncrtput(listinfo.get(position).getToken()));
                            if (file.exists()&&file.length()==Integer.valueOf(listinfo.get(position).getSize())) {
                                dbInst.open();
                                int id_file_db=dbInst.getIdFileMediaByLink(listinfo.get(position).getToken());
                                dbInst.close();
                                if (id_file_db==0){
                                    dbInst.open();
                                    if (!dbInst.getExistedCourse(par_course.getId())) {
                                        dbInst.INSERT_Course(par_course);
                                    }
                                    if (!dbInst.getExistedTraining(par_train.getId())) {
                                        dbInst.INSERT_Training(par_train);
                                    }
                                    Obj_File info_file=new Obj_File();
                                    info_file.setName(listinfo.get(position).getName());
                                    info_file.setStatus(2);
                                    info_file.setToken(listinfo.get(position).getToken());
                                    info_file.setName_course(listinfo.get(position).getName_course());
                                    info_file.setName_train(listinfo.get(position).getName_train());
                                    info_file.setId_course(listinfo.get(position).getId_course());
                                    info_file.setIs_free(listinfo.get(position).getIs_free());
                                    info_file.setSize(listinfo.get(position).getSize());
                                    info_file.setTime(listinfo.get(position).getTime());
                                    info_file.setType(listinfo.get(position).getType());
                                    info_file.setId(listinfo.get(position).getId());
                                    info_file.setSort(listinfo.get(position).getSort());
                                    info_file.setLink(listinfo.get(position).getLink());
                                    info_file.setId_train(listinfo.get(position).getId_train());
                                    info_file.setDescription_course(listinfo.get(position).getDescription_course());
                                    info_file.setImg_train(listinfo.get(position).getImg_train());
                                    info_file.setCourse_img(listinfo.get(position).getCourse_img());
                                    info_file.setCount_course_file(listinfo.get(position).getCount_course_file());
                                    dbInst.INSERT_Files(info_file);
                                    dbInst.close();
                                    listinfo.get(position).setStatus(2);
                                    notifyDataSetChanged();
                                }
                                // For example, a free voice file with its full length on disk
                                // while PlayerService is stopped gets the startservicep action
                                // with its id and course id, and then Act_PlayFile opens.
                                if (listinfo.get(position).getType().equals("voice")) {
                                    if(isMyServiceRunning(PlayerService.class)){
                                        Intent serviceIntent = new Intent(continst, PlayerService.class);
                                        serviceIntent.setAction("fenix.team.aln.drgilaki.component.action.init");
                                        serviceIntent.putExtra("idfile", listinfo.get(position).getId());
                                        serviceIntent.putExtra("course_id", listinfo.get(position).getId_course());
                                        sharedPreference.setIdClassCurrent(listinfo.get(position).getId_course());
                                        continst.startService(serviceIntent);
                                        Intent intent = new Intent(continst, Act_PlayFile.class);
                                        continst.startActivity(intent);
                                        ((Activity) continst).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                                    } else {
                                        Intent serviceIntent = new Intent(continst, PlayerService.class);
                                        serviceIntent.setAction("fenix.team.aln.drgilaki.component.action.startservicep");
                                        serviceIntent.putExtra("idfile", listinfo.get(position).getId());
                                        serviceIntent.putExtra("course_id", listinfo.get(position).getId_course());
                                        sharedPreference.setIdClassCurrent(listinfo.get(position).getId_course());
                                        continst.startService(serviceIntent);
                                        Intent intent = new Intent(continst, Act_PlayFile.class);
                                        continst.startActivity(intent);
                                        ((Activity) continst).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                                    }
                                } else {
                                    Intent i = new Intent(continst, Act_VideoPlayer.class);
                                    i.putExtra("file_name", listinfo.get(position).getToken());
                                    continst.startActivity(i);
                                    ((Activity) continst).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                                }
                            } else {
                                // For example, a free file at status 1 with an incomplete file on
                                // disk is set to 0 in both the database and the list. The rows are
                                // then redrawn and the download list opens.
                                if (listinfo.get(position).getStatus() == -1) {
                                    dbInst.open();
                                    if (!dbInst.getExistedCourse(par_course.getId())) {
                                        dbInst.INSERT_Course(par_course);
                                    }
                                    if (!dbInst.getExistedTraining(par_train.getId())) {
                                        dbInst.INSERT_Training(par_train);
                                    }
                                    Obj_File info_file=new Obj_File();
                                    info_file.setName(listinfo.get(position).getName());
                                    info_file.setStatus(0);
                                    info_file.setToken(listinfo.get(position).getToken());
                                    info_file.setName_course(listinfo.get(position).getName_course());
                                    info_file.setName_train(listinfo.get(position).getName_train());
                                    info_file.setId_course(listinfo.get(position).getId_course());
                                    info_file.setIs_free(listinfo.get(position).getIs_free());
                                    info_file.setSize(listinfo.get(position).getSize());
                                    info_file.setTime(listinfo.get(position).getTime());
                                    info_file.setType(listinfo.get(position).getType());
                                    info_file.setId(listinfo.get(position).getId());
                                    info_file.setSort(listinfo.get(position).getSort());
                                    info_file.setLink(listinfo.get(position).getLink());
                                    info_file.setId_train(listinfo.get(position).getId_train());
                                    info_file.setDescription_course(listinfo.get(position).getDescription_course());
                                    info_file.setImg_train(listinfo.get(position).getImg_train());
                                    info_file.setCourse_img(listinfo.get(position).getCourse_img());
                                    info_file.setCount_course_file(listinfo.get(position).getCount_course_file());
                                    dbInst.INSERT_Files(info_file);
                                    dbInst.close();
                                    listinfo.get(position).setStatus(0);
                                } else if (listinfo.get(position).getStatus() == 1) {
                                    dbInst.open();
                                    dbInst.UPDATE_STATUS_DOWNLOAD(listinfo.get(position).getToken(), 0);
                                    dbInst.close();
                                    listinfo.get(position).setStatus(0);
                                }
                                notifyDataSetChanged();
                                Intent i = new Intent(continst, Act_ListDownload.class);
                                continst.startActivity(i);
                                ((Activity) continst).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                            }
                        } else {
                            // Reached only when the user is logged in, the course is not bought
                            // and is_free is not 1.
                            showdialogBuy();
                        }
                    }
                } else {
                    // Logged-out users get the login dialog on every card tap, whatever the row's
                    // status.
                    showdialog();
                }
            }
        });

        // The label runs the same decision tree as the card listener, so tapping either one gives
        // the same result. A change to one branch has to be made in both listeners to keep them
        // matching.
        Viewholder.tvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(status_lg) {
                    if (status_pay_buy == 1) {
                        File file = new File(Global.GET_DIRECTORY_FILE, Global.namefileEncrtput(listinfo.get(position).getToken()));
                        // For example, with a listed size of 1024 and exactly 1024 bytes on disk,
                        // the test passes and playback starts without a download.
                        if (file.exists()&&file.length()==Integer.valueOf(listinfo.get(position).getSize())) {
                            dbInst.open();
                            int id_file_db=dbInst.getIdFileMediaByLink(listinfo.get(position).getToken());
                            dbInst.close();
                            // Recording the file first means its row exists in the database before
                            // PlayerService is started with its id.
                            if (id_file_db==0){
                                dbInst.open();
                                if (!dbInst.getExistedCourse(par_course.getId())) {
                                    dbInst.INSERT_Course(par_course);
                                }
                                if (!dbInst.getExistedTraining(par_train.getId())) {
                                    dbInst.INSERT_Training(par_train);
                                }
                                Obj_File info_file=new Obj_File();
                                info_file.setName(listinfo.get(position).getName());
                                info_file.setStatus(2);
                                info_file.setToken(listinfo.get(position).getToken());
                                info_file.setName_course(listinfo.get(position).getName_course());
                                info_file.setName_train(listinfo.get(position).getName_train());
                                info_file.setId_course(listinfo.get(position).getId_course());
                                info_file.setIs_free(listinfo.get(position).getIs_free());
                                info_file.setSize(listinfo.get(position).getSize());
                                info_file.setTime(listinfo.get(position).getTime());
                                info_file.setType(listinfo.get(position).getType());
                                info_file.setId(listinfo.get(position).getId());
                                info_file.setSort(listinfo.get(position).getSort());
                                info_file.setLink(listinfo.get(position).getLink());
                                info_file.setId_train(listinfo.get(position).getId_train());
                                info_file.setDescription_course(listinfo.get(position).getDescription_course());
                                info_file.setImg_train(listinfo.get(position).getImg_train());
                                info_file.setCourse_img(listinfo.get(position).getCourse_img());
                                info_file.setCount_course_file(listinfo.get(position).getCount_course_file());
                                dbInst.INSERT_Files(info_file);
                                dbInst.close();
                                listinfo.get(position).setStatus(2);
                                notifyDataSetChanged();
                            }
                            // A voice file's course id goes both into the intent and into
                            // preferences through setIdClassCurrent.
                            if (listinfo.get(position).getType().equals("voice")) {
                                if(isMyServiceRunning(PlayerService.class)){
                                    Intent serviceIntent = new Intent(continst, PlayerService.class);
                                    serviceIntent.setAction("fenix.team.aln.drgilaki.component.action.init");
                                    serviceIntent.putExtra("idfile", listinfo.get(position).getId());
                                    serviceIntent.putExtra("course_id", listinfo.get(position).getId_course());
                                    sharedPreference.setIdClassCurrent(listinfo.get(position).getId_course());
                                    continst.startService(serviceIntent);
                                    Intent intent = new Intent(continst, Act_PlayFile.class);
                                    continst.startActivity(intent);
                                    ((Activity) continst).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                                } else {
                                    Intent serviceIntent = new Intent(continst, PlayerService.class);
                                    serviceIntent.setAction("fenix.team.aln.drgilaki.component.action.startservicep");
                                    serviceIntent.putExtra("idfile", listinfo.get(position).getId());
                                    serviceIntent.putExtra("course_id", listinfo.get(position).getId_course());
                                    sharedPreference.setIdClassCurrent(listinfo.get(position).getId_course());
                                    continst.startService(serviceIntent);
                                    Intent intent = new Intent(continst, Act_PlayFile.class);
                                    continst.startActivity(intent);
                                    ((Activity) continst).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                                }
                            } else {
                                Intent i = new Intent(continst, Act_VideoPlayer.class);
                                i.putExtra("file_name", listinfo.get(position).getToken());
                                continst.startActivity(i);
                                ((Activity) continst).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                            }
                        } else {
                            // A status-3 row whose file is still incomplete is left untouched
                            // here, and the download list still opens.
                            if (listinfo.get(position).getStatus() == -1) {
                                dbInst.open();
                                if (!dbInst.getExistedCourse(par_course.getId())) {
                                    dbInst.INSERT_Course(par_course);
                                }
                                if (!dbInst.getExistedTraining(par_train.getId())) {
                                    dbInst.INSERT_Training(par_train);
                                }
                                Obj_File info_file=new Obj_File();
                                info_file.setName(listinfo.get(position).getName());
                                info_file.setStatus(0);
                                info_file.setToken(listinfo.get(position).getToken());
                                info_file.setName_course(listinfo.get(position).getName_course());
                                info_file.setName_train(listinfo.get(position).getName_train());
                                info_file.setId_course(listinfo.get(position).getId_course());
                                info_file.setId_train(listinfo.get(position).getId_train());
                                info_file.setIs_free(listinfo.get(position).getIs_free());
                                info_file.setSize(listinfo.get(position).getSize());
                                info_file.setTime(listinfo.get(position).getTime());
                                info_file.setType(listinfo.get(position).getType());
                                info_file.setId(listinfo.get(position).getId());
                                info_file.setSort(listinfo.get(position).getSort());
                                info_file.setLink(listinfo.get(position).getLink());
                                info_file.setDescription_course(listinfo.get(position).getDescription_course());
                                info_file.setImg_train(listinfo.get(position).getImg_train());
                                info_file.setCourse_img(listinfo.get(position).getCourse_img());
                                info_file.setCount_course_file(listinfo.get(position).getCount_course_file());
                                dbInst.INSERT_Files(info_file);
                                dbInst.close();
                                listinfo.get(position).setStatus(0);
                            } else if (listinfo.get(position).getStatus() == 1) {
                                dbInst.open();
                                dbInst.UPDATE_STATUS_DOWNLOAD(listinfo.get(position).getToken(), 0);
                                dbInst.close();
                                listinfo.get(position).setStatus(0);
                            }
                            // This notify also covers the case where nothing changed, such as
                            // status 0, 2 or 3.
                            notifyDataSetChanged();
                            Intent i = new Intent(continst, Act_ListDownload.class);
                            continst.startActivity(i);
                            ((Activity) continst).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                        }
                    } else {
                        // Same free-file gate as the card listener. A non-free file with no
                        // purchase ends at showdialogBuy below.
                        if (listinfo.get(position).getIs_free()==1) {
                            File file = new File(Global.GET_DIRECTORY_FILE, Global.namefileEncrtput(listinfo.get(position).getToken()));
                            if (file.exists()&&file.length()==Integer.valueOf(listinfo.get(position).getSize())) {
                                dbInst.open();
                                int id_file_db=dbInst.getIdFileMediaByLink(listinfo.get(position).getToken());
                                dbInst.close();
                                if (id_file_db==0){
                                    dbInst.open();
                                    if (!dbInst.getExistedCourse(par_course.getId())) {
                                        dbInst.INSERT_Course(par_course);
                                    }
                                    if (!dbInst.getExistedTraining(par_train.getId())) {
                                        dbInst.INSERT_Training(par_train);
                                    }
                                    Obj_File info_file=new Obj_File();
                                    info_file.setName(listinfo.get(position).getName());
                                    info_file.setStatus(2);
                                    info_file.setToken(listinfo.get(position).getToken());
                                    info_file.setName_course(listinfo.get(position).getName_course());
                                    info_file.setName_train(listinfo.get(position).getName_train());
                                    info_file.setId_course(listinfo.get(position).getId_course());
                                    info_file.setIs_free(listinfo.get(position).getIs_free());
                                    info_file.setSize(listinfo.get(position).getSize());
                                    info_file.setTime(listinfo.get(position).getTime());
                                    info_file.setType(listinfo.get(position).getType());
                                    info_file.setId(listinfo.get(position).getId());
                                    info_file.setSort(listinfo.get(position).getSort());
                                    info_file.setLink(listinfo.get(position).getLink());
                                    info_file.setId_train(listinfo.get(position).getId_train());
                                    info_file.setDescription_course(listinfo.get(position).getDescription_course());
                                    info_file.setImg_train(listinfo.get(position).getImg_train());
                                    info_file.setCourse_img(listinfo.get(position).getCourse_img());
                                    info_file.setCount_course_file(listinfo.get(position).getCount_course_file());
                                    dbInst.INSERT_Files(info_file);
                                    dbInst.close();
                                    listinfo.get(position).setStatus(2);
                                    notifyDataSetChanged();
                                }
                                // For example, a free video file recorded at status 2 skips
                                // PlayerService and starts Act_VideoPlayer with its token.
                                if (listinfo.get(position).getType().equals("voice")) {
                                    if(isMyServiceRunning(PlayerService.class)){
                                        Intent serviceIntent = new Intent(continst, PlayerService.class);
                                        serviceIntent.setAction("fenix.team.aln.drgilaki.component.action.init");
                                        serviceIntent.putExtra("idfile", listinfo.get(position).getId());
                                        serviceIntent.putExtra("course_id", listinfo.get(position).getId_course());
                                        sharedPreference.setIdClassCurrent(listinfo.get(position).getId_course());
                                        continst.startService(serviceIntent);
                                        Intent intent = new Intent(continst, Act_PlayFile.class);
                                        continst.startActivity(intent);
                                        ((Activity) continst).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                                    } else {
                                        Intent serviceIntent = new Intent(continst, PlayerService.class);
                                        serviceIntent.setAction("fenix.team.aln.drgilaki.component.action.startservicep");
                                        serviceIntent.putExtra("idfile", listinfo.get(position).getId());
                                        serviceIntent.putExtra("course_id", listinfo.get(position).getId_course());
                                        sharedPreference.setIdClassCurrent(listinfo.get(position).getId_course());
                                        continst.startService(serviceIntent);
                                        Intent intent = new Intent(continst, Act_PlayFile.class);
                                        continst.startActivity(intent);
                                        ((Activity) continst).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                                    }
                                } else {
                                    Intent i = new Intent(continst, Act_VideoPlayer.class);
                                    i.putExtra("file_name", listinfo.get(position).getToken());
                                    continst.startActivity(i);
                                    ((Activity) continst).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                                }
                            } else {
                                // As in the bought path, only -1 inserts a row and only 1 is moved
                                // back to 0.
                                if (listinfo.get(position).getStatus() == -1) {
                                    dbInst.open();
                                    if (!dbInst.getExistedCourse(par_course.getId())) {
                                        dbInst.INSERT_Course(par_course);
                                    }
                                    if (!dbInst.getExistedTraining(par_train.getId())) {
                                        dbInst.INSERT_Training(par_train);
                                    }
                                    Obj_File info_file=new Obj_File();
                                    info_file.setName(listinfo.get(position).getName());
                                    info_file.setStatus(0);
                                    info_file.setToken(listinfo.get(position).getToken());
                                    info_file.setName_course(listinfo.get(position).getName_course());
                                    info_file.setName_train(listinfo.get(position).getName_train());
                                    info_file.setId_course(listinfo.get(position).getId_course());
                                    info_file.setIs_free(listinfo.get(position).getIs_free());
                                    info_file.setSize(listinfo.get(position).getSize());
                                    info_file.setTime(listinfo.get(position).getTime());
                                    info_file.setType(listinfo.get(position).getType());
                                    info_file.setId(listinfo.get(position).getId());
                                    info_file.setSort(listinfo.get(position).getSort());
                                    info_file.setLink(listinfo.get(position).getLink());
                                    info_file.setId_train(listinfo.get(position).getId_train());
                                    info_file.setDescription_course(listinfo.get(position).getDescription_course());
                                    info_file.setImg_train(listinfo.get(position).getImg_train());
                                    info_file.setCourse_img(listinfo.get(position).getCourse_img());
                                    info_file.setCount_course_file(listinfo.get(position).getCount_course_file());
                                    dbInst.INSERT_Files(info_file);
                                    dbInst.close();
                                    listinfo.get(position).setStatus(0);
                                } else if (listinfo.get(position).getStatus() == 1) {
                                    dbInst.open();
                                    dbInst.UPDATE_STATUS_DOWNLOAD(listinfo.get(position).getToken(), 0);
                                    dbInst.close();
                                    listinfo.get(position).setStatus(0);
                                }
                                notifyDataSetChanged();
                                Intent i = new Intent(continst, Act_ListDownload.class);
                                continst.startActivity(i);
                                ((Activity) continst).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                            }
                        } else {
                            // The buy dialog never changes the list, so the row keeps its lock or
                            // state until data is reloaded.
                            showdialogBuy();
                        }
                    }
                }else {
                    // Same login prompt as the card tap for a logged-out user.
                    showdialog();
                }
            }
        });

        // When PlayerService is running, the stopservicep action is sent before the dialog
        // appears. Playback therefore stops even if the user then cancels the delete.
        Viewholder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isMyServiceRunning(PlayerService.class)) {
                    // Passes the bound position and the item's id. The dialog uses the position
                    // for the file path and the status, and the id for the database row.
                    showdialog_delete(position,listinfo.get(position).getId());
                } else {
                    Intent serviceIntent = new Intent(continst, PlayerService.class);
                    serviceIntent.setAction("fenix.team.aln.drgilaki.component.action.stopservicep");
                    continst.startService(serviceIntent);
                    showdialog_delete(position,listinfo.get(position).getId());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts every item, locked rows included. Throws NullPointerException if setData never
        // ran.
        return listinfo.size();
    }

    /**
     * Does not notify. The new id only affects rows bound after this call.
     */
    public void setId_current_play_file(int id_playing) {
        id_current_play_file = id_playing;
    }

    /**
     * Walks the running services and matches them by fully qualified class name. Integer.MAX_VALUE
     * puts no limit on how many are returned, and an empty result gives false.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) continst.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Login prompt. Confirm stores course_id through submitCourseId, opens Act_login and finishes
     * the current Activity; cancel only dismisses the dialog.
     */
    private void showdialog() {
        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
                Intent i = new Intent(continst, Act_login.class);
                // The course id is saved before Act_login starts, so it is already in preferences
                // when that screen runs.
                sharedPreference.submitCourseId(course_id);
                continst.startActivity(i);
                // Finishing act_inst takes the list screen off the back stack, so pressing back
                // from the login screen does not return here.
                act_inst.finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Purchase prompt. Confirm starts Dialog_Peyment as an Activity with the course id, the price
     * and type_param "course"; cancel only dismisses the dialog.
     */
    private void showdialogBuy() {
        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
                Intent i = new Intent(continst, Dialog_Peyment.class);
                i.putExtra("id_value", course_id);
                i.putExtra("price", price);
                i.putExtra("type_param", "course");
                continst.startActivity(i);
                ((Activity) continst).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("خرید");
        Dialog_CustomeInst.setMessag("برای استفاده از درس ها ابتدا باید خریداری کنید");
        Dialog_CustomeInst.setOkText("مایل به خریدم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();

    }

    /**
     * Confirm deletes the file from disk if it exists, and shows a toast only when File.delete
     * returns true. It then deletes the database row by id whether or not the disk delete worked,
     * and marks the item -1 so it binds with the download label.
     */
    private void showdialog_delete(int position,int id_param) {
        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
                // Rebuilds the path from the token the same way the click handlers do, so it
                // removes the same file they tested.
                File file = new File(Global.GET_DIRECTORY_FILE, Global.namefileEncrtput(listinfo.get(position).getToken()));
                if (file.exists()) {
                    boolean deleted = file.delete();
                    if (deleted) {
                        Toast.makeText(continst, "فایل حذف شد", Toast.LENGTH_SHORT).show();
                    }
                }
                dbInst.open();
                // The row is removed by the file id captured when the dialog was opened, not by
                // token.
                dbInst.DELETE_BYID_File(id_param);
                dbInst.close();
                // -1 is also the status a click needs to insert a fresh row, so the next tap on
                // this row queues the file again.
                listinfo.get(position).setStatus(-1);
                notifyDataSetChanged();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("حذف فایل");
        Dialog_CustomeInst.setMessag("آیا مایل به حذف فایل هستید؟");
        Dialog_CustomeInst.setOkText("بلی ");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * The fields are package-private so that the binding class in the same package can assign
     * them. Each one maps to a single id in item_file.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_Play)
        RelativeLayout rl_Play;
        @BindView(R.id.ll_main)
        LinearLayout ll_main;
        @BindView(R.id.tvNameFile)
        TextView tvNameFile;
        @BindView(R.id.tvTimeFile)
        TextView tvTimeFile;
        @BindView(R.id.iv_type)
        ImageView iv_type;
        @BindView(R.id.tvPlay)
        TextView tvPlay;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        @BindView(R.id.cvClick)
        CardView cvClick;


        public ItemViewHolder(View v) {
            super(v);
            try {
                // Fills the annotated fields through the binding class. An exception is printed
                // and not rethrown, so the holder is still created.
                ButterKnife.bind(this, v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
