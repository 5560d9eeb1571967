/*
 * Shows stored media files (Obj_File entries with name, time, type, token, id and course id) as
 * rows of a RecyclerView and routes taps to playback or deletion. onBindViewHolder fills each row
 * and attaches handlers that send PlayerService an action string and open Act_PlayFile for voice
 * files, or open Act_VideoPlayer for videos. While PlayerService is running, a tap on a non-voice
 * file first goes through a confirmation dialog that can stop the service. The delete icon
 * confirms, stops the service, deletes the file on disk and its database row, and removes the row
 * from the list. setData must be called before the list is displayed, because the list starts
 * null.
 */
package fenix.team.aln.drgilaki.adapter;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

import fenix.team.aln.drgilaki.Act_PlayFile;
import fenix.team.aln.drgilaki.Act_VideoPlayer;
import fenix.team.aln.drgilaki.R;
import fenix.team.aln.drgilaki.component.ClsSharedPreference;
import fenix.team.aln.drgilaki.component.Dialog_Custom;
import fenix.team.aln.drgilaki.component.Global;
import fenix.team.aln.drgilaki.data.DbAdapter;
import fenix.team.aln.drgilaki.ser.Obj_File;
import fenix.team.aln.drgilaki.service.PlayerService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class Adapter_List_Files_Offline extends RecyclerView.Adapter<Adapter_List_Files_Offline.ItemViewHolder> {

    /**
     * Used for inflating rows, starting services and activities and reading resources; the play
     * handlers cast it to Activity for the transition animation, so it must be an Activity when a
     * tap arrives.
     */
    private Context continst;
    /**
     * Held by reference as passed to setData, so removeItem and clear change the caller's list as
     * well.
     */
    private List<Obj_File> listinfo;

    private ClsSharedPreference sharedpref;
    /**
     * Opened and closed around each single delete rather than kept open.
     */
    DbAdapter dbAdapter;
    /**
     * Holds only the most recently built dialog; its buttons dismiss through this field, so
     * building a new dialog replaces the reference.
     */
    private Dialog_Custom Dialog_CustomeInst;

    /**
     * Creates the preference and database helpers once per adapter from the given context.
     */
    public Adapter_List_Files_Offline(Context cnt) {
        this.continst = cnt;
        sharedpref = new ClsSharedPreference(continst);
        dbAdapter = new DbAdapter(continst);
    }


    /**
     * The full refresh rebinds the visible rows, so their click handlers capture the shifted
     * positions afresh.
     */
    public void removeItem(int position) {
        listinfo.remove(position);
        notifyDataSetChanged();
        notifyItemRemoved(position);
    }

    /**
     * Does not notify the view; the caller must refresh if the adapter is already attached.
     */
    public void setData(List<Obj_File> listinf) {
        listinfo = listinf;
    }

    public List<Obj_File> getData() {
        return listinfo;
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(continst)
                .inflate(R.layout.item_file, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        return holder;
    }

    /**
     * Issues no notify call, so the caller must refresh the view after clearing.
     */
    public void clear() {
        listinfo.clear();
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {

        // Only the last row gets a 10-pixel bottom margin, e.g. with 5 items position 4 gets it;
        // other rows are reset to zero because a recycled holder keeps the params of the row it
        // last showed.
        if (position == listinfo.size() - 1) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 10);
            holder.cvClick.setLayoutParams(params);
        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            holder.cvClick.setLayoutParams(params);
        }

        // Alternating backgrounds: position 2 gives 2 % 2 == 0, white; position 3 gives 1, grey.
        // Positions are never negative, so the two branches cover every row.
        if (position % 2 == 0) {
            holder.ll_main.setBackgroundColor(continst.getResources().getColor(R.color.white));
        } else if (position % 2 == 1) {
            holder.ll_main.setBackgroundColor(continst.getResources().getColor(R.color.gray_f4f4f4));
        }


        // Both texts are written again below with the final format for the time.
        holder.tvTimeFile.setText(listinfo.get(position).getTime());
        holder.tvNameFile.setText(listinfo.get(position).getName());
        // Only "video" and "voice" set the icon and play label; any other type leaves whatever the
        // recycled holder last showed. A null type throws here.
        if (listinfo.get(position).getType().equals("video")) {
            holder.iv_type.setImageResource(R.drawable.ic_video);
            holder.tvPlay.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_play_file, 0);
            holder.tvPlay.setText(" پخش فایل");
            holder.tvPlay.setCompoundDrawablePadding(5);
        } else if (listinfo.get(position).getType().equals("voice")) {
            holder.iv_type.setImageResource(R.drawable.ic_voice);
            holder.tvPlay.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_play_file, 0);
            holder.tvPlay.setText(" پخش فایل");
            holder.tvPlay.setCompoundDrawablePadding(5);
        }

        // Every row gets the same play background and a visible delete icon, whatever its type.
        holder.rl_Play.setBackgroundResource(R.drawable.bg_blue_file);
        holder.iv_delete.setVisibility(View.VISIBLE);

        holder.tvNameFile.setText(listinfo.get(position).getName());
        // The raw time value is wrapped with a label before and a unit after.
        holder.tvTimeFile.setText("مدت: " + listinfo.get(position).getTime() + " دقیقه");

        // Card tap routing, using the position captured at bind time. Service running and voice
        // file: send the init action and open the player screen. Service running and any other
        // type: ask through showdialog. Service not running and video: open the video player with
        // the token. Service not running and any other type: start playback with the startservicep
        // action.
        holder.cvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isMyServiceRunning(PlayerService.class)) {
                    if (listinfo.get(position).getType().equals("voice")) {
                        if (isMyServiceRunning(PlayerService.class)) {
                            // The file id and course id travel as extras, and the course id and
                            // type are saved to preferences before the service is started.
                            Intent serviceIntent = new Intent(continst, PlayerService.class);
                            serviceIntent.setAction("fenix.team.aln.drgilaki.component.action.init");
                            serviceIntent.putExtra("idfile", listinfo.get(position).getId());
                            serviceIntent.putExtra("course_id", listinfo.get(position).getId_course());
                            sharedpref.setIdClassCurrent(listinfo.get(position).getId_course());
                            sharedpref.set_type_file(listinfo.get(position).getType());
                            // startService delivers the intent to the service whether or not it is
                            // already running, so the action string selects what it does.
                            continst.startService(serviceIntent);
                            Intent intent = new Intent(continst, Act_PlayFile.class);
                            continst.startActivity(intent);
                            ((Activity) continst).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                        } else {
                            Intent serviceIntent = new Intent(continst, PlayerService.class);
                            serviceIntent.setAction("fenix.team.aln.drgilaki.component.action.startservicep");
                            serviceIntent.putExtra("idfile", listinfo.get(position).getId());
                            serviceIntent.putExtra("course_id", listinfo.get(position).getId_course());
                            sharedpref.setIdClassCurrent(listinfo.get(position).getId_course());
                            sharedpref.set_type_file(listinfo.get(position).getType());
                            continst.startService(serviceIntent);
                            Intent intent = new Intent(continst, Act_PlayFile.class);
                            continst.startActivity(intent);
                            ((Activity) continst).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                        }
                    } else {
                        // Any non-voice type reaches the confirmation dialog while the service
                        // runs.
                        showdialog(position, listinfo.get(position).getType());
                    }
                } else {
                    if (listinfo.get(position).getType().equals("video")) {
                        // Video playback uses its own activity with the token as file_name and
                        // does not touch PlayerService.
                        Intent i = new Intent(continst, Act_VideoPlayer.class);
                        i.putExtra("file_name", listinfo.get(position).getToken());
                        continst.startActivity(i);
                    } else {
                        // The service is not running here, so playback begins with the
                        // startservicep action instead of init.
                        Intent serviceIntent = new Intent(continst, PlayerService.class);
                        serviceIntent.setAction("fenix.team.aln.drgilaki.component.action.startservicep");
                        serviceIntent.putExtra("idfile", listinfo.get(position).getId());
                        serviceIntent.putExtra("course_id", listinfo.get(position).getId_course());
                        sharedpref.setIdClassCurrent(listinfo.get(position).getId_course());
                        sharedpref.set_type_file(listinfo.get(position).getType());
                        continst.startService(serviceIntent);
                        Intent intent = new Intent(continst, Act_PlayFile.class);
                        continst.startActivity(intent);
                        ((Activity) continst).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                    }
                }
            }
        });


        // The play label repeats exactly the routing of the card tap, so both targets behave the
        // same.
        holder.tvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isMyServiceRunning(PlayerService.class)) {
                    if (listinfo.get(position).getType().equals("voice")) {
                        if (isMyServiceRunning(PlayerService.class)) {
                            Intent serviceIntent = new Intent(continst, PlayerService.class);
                            serviceIntent.setAction("fenix.team.aln.drgilaki.component.action.init");
                            serviceIntent.putExtra("idfile", listinfo.get(position).getId());
                            serviceIntent.putExtra("course_id", listinfo.get(position).getId_course());
                            sharedpref.setIdClassCurrent(listinfo.get(position).getId_course());
                            sharedpref.set_type_file(listinfo.get(position).getType());
                            continst.startService(serviceIntent);
                            Intent intent = new Intent(continst, Act_PlayFile.class);
                            continst.startActivity(intent);
                            ((Activity) continst).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                        } else {
                            Intent serviceIntent = new Intent(continst, PlayerService.class);
                            serviceIntent.setAction("fenix.team.aln.drgilaki.component.action.startservicep");
                            serviceIntent.putExtra("idfile", listinfo.get(position).getId());
                            serviceIntent.putExtra("course_id", listinfo.get(position).getId_course());
                            sharedpref.setIdClassCurrent(listinfo.get(position).getId_course());
                            sharedpref.set_type_file(listinfo.get(position).getType());
                            continst.startService(serviceIntent);
                            Intent intent = new Intent(continst, Act_PlayFile.class);
                            continst.startActivity(intent);
                            ((Activity) continst).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                        }
                    } else {
                        showdialog(position, listinfo.get(position).getType());
                    }
                } else {
                    if (listinfo.get(position).getType().equals("video")) {
                        Intent i = new Intent(continst, Act_VideoPlayer.class);
                        i.putExtra("file_name", listinfo.get(position).getToken());
                        continst.startActivity(i);
                    } else {
                        Intent serviceIntent = new Intent(continst, PlayerService.class);
                        serviceIntent.setAction("fenix.team.aln.drgilaki.component.action.startservicep");
                        serviceIntent.putExtra("idfile", listinfo.get(position).getId());
                        serviceIntent.putExtra("course_id", listinfo.get(position).getId_course());
                        sharedpref.setIdClassCurrent(listinfo.get(position).getId_course());
                        sharedpref.set_type_file(listinfo.get(position).getType());
                        continst.startService(serviceIntent);
                        Intent intent = new Intent(continst, Act_PlayFile.class);
                        continst.startActivity(intent);
                        ((Activity) continst).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                    }
                }
            }
        });

        // Deletion always goes through a confirmation dialog; nothing is removed on the tap
        // itself.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showdialog_delete(position);
            }
        });
    }

    /**
     * Builds the playback confirmation dialog. OK dismisses it, sends stopservicep if the service
     * still runs, then opens Act_PlayFile with the course id for "voice" or Act_VideoPlayer with
     * the token for any other type. Cancel only dismisses.
     */
    private void showdialog(final int position, final String type_param) {
        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                // Checked again at OK time, because the service may have stopped while the dialog
                // was open.
                if (isMyServiceRunning(PlayerService.class)) {
                    Intent serviceIntent = new Intent(continst, PlayerService.class);
                    serviceIntent.setAction("fenix.team.aln.drgilaki.component.action.stopservicep");
                    continst.startService(serviceIntent);
                }
                if (type_param.equals("voice")) {
                    Intent i = new Intent(continst, Act_PlayFile.class);
                    i.putExtra("course_id", listinfo.get(position).getId_course());
                    continst.startActivity(i);
                } else {
                    Intent i = new Intent(continst, Act_VideoPlayer.class);
                    i.putExtra("file_name", listinfo.get(position).getToken());
                    continst.startActivity(i);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("توقف پخش");
        Dialog_CustomeInst.setMessag("پخش فایل صوتی متوقف شود؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("نه،ادامه بده");
        Dialog_CustomeInst.show();
    }

    /**
     * Builds the delete confirmation dialog; Cancel only dismisses it and leaves the file,
     * database row and list untouched.
     */
    private void showdialog_delete(final int position) {
        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                // Playback is stopped first so the service is not left playing a file that is
                // being removed.
                if (isMyServiceRunning(PlayerService.class)) {
                    Intent serviceIntent = new Intent(continst, PlayerService.class);
                    serviceIntent.setAction("fenix.team.aln.drgilaki.component.action.stopservicep");
                    continst.startService(serviceIntent);
                }
                // The name on disk is derived from the token by Global.namefileEncrtput inside
                // Global.GET_DIRECTORY_FILE. A missing file is skipped without a message, and the
                // toast appears only when delete returns true.
                File file = new File(Global.GET_DIRECTORY_FILE, Global.namefileEncrtput(listinfo.get(position).getToken()));
                if (file.exists()) {
                    boolean result = file.delete();
                    if (result) {
                        Toast.makeText(continst, "فایل حذف شد", Toast.LENGTH_SHORT).show();
                    }
                }
                // The database row is deleted whatever happened to the file on disk.
                dbAdapter.open();
                dbAdapter.DELETE_BYID_File(listinfo.get(position).getId());
                dbAdapter.close();
                // Runs last because it shifts the list; the lookups above must read
                // listinfo.get(position) before the entry is gone.
                removeItem(position);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("حذف فایل ");
        Dialog_CustomeInst.setMessag("آیا مایل به حذف فایل هستید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("نه");
        Dialog_CustomeInst.show();
    }


    /**
     * Compares the class name against every running service the ActivityManager reports; from
     * Android 8 this lists only the app's own services, which still covers PlayerService.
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
     * Row views are injected by ButterKnife through the generated binding class.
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

        /**
         * If binding throws, the stack trace is printed and the view fields stay null.
         */
        public ItemViewHolder(View v) {
            super(v);
            try {
                ButterKnife.bind(this, v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Copies one file through a 1024-byte buffer, creating the output directory first. Paths are
     * joined by plain concatenation, so both directories need a trailing separator: "/a/",
     * "x.mp3", "/b/" reads /a/x.mp3 and writes /b/x.mp3. Any failure is logged, not rethrown.
     */
    private void copyFile(String inputPath, String inputFile, String outputPath) {

        InputStream in = null;
        OutputStream out = null;

        try {

            //create output directory if it doesn't exist
            File dir = new File(outputPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }


            in = new FileInputStream(inputPath + inputFile);
            out = new FileOutputStream(outputPath + inputFile);

            byte[] buffer = new byte[1024];
            int read;
            // read returns -1 at end of stream, and only the bytes actually read are written, so a
            // short last chunk is copied without padding.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();

            out.flush();
            out.close();

        } catch (FileNotFoundException fnfe1) {
            Log.e("tag", fnfe1.getMessage());
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }

    }


}
