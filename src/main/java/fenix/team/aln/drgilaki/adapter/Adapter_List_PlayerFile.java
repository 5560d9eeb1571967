/*
 * Feeds a RecyclerView from a list of Obj_File entries. setData stores the list and records where
 * the current file sits, which callers read back through getCurrent_position. Each bind fills in
 * the name and duration and picks the highlight and icon from status and statusPlay. It also
 * installs a tap listener that asks ActivityManager whether PlayerService is running, chooses the
 * intent action from the answer, saves the file's course in ClsSharedPreference and starts the
 * service.
 */
package fenix.team.aln.drgilaki.adapter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fenix.team.aln.drgilaki.R;
import fenix.team.aln.drgilaki.component.ClsSharedPreference;
import fenix.team.aln.drgilaki.ser.Obj_File;
import fenix.team.aln.drgilaki.service.PlayerService;

import java.util.ArrayList;
import java.util.List;

/**
 * The player screen's list of a course's downloaded voice files. Act_PlayFile marks the file now
 * playing with status -2 and gives it statusPlay 1 while it plays and 0 while paused; that row is
 * highlighted with a pause or play icon. A tap on a row plays that file through PlayerService.
 */
public class Adapter_List_PlayerFile extends RecyclerView.Adapter<Adapter_List_PlayerFile.ItemViewHolder> {

    private Context continst;
    private List<Obj_File> listinfo = new ArrayList<>();
    /**
     * Used on a tap to store the tapped file's course as the current class.
     */
    private ClsSharedPreference sharedpref;
    /** Position of the row marked -2 in the last list given, or -1 when none is. */
    private int current_position = -1;

    public Adapter_List_PlayerFile(Context context) {
        this.continst = context;
        sharedpref = new ClsSharedPreference(context);
    }

    /**
     * Keeps the caller's list and finds the current row in it; the caller notifies afterwards.
     */
    public void setData(List<Obj_File> listinfo) {
        this.listinfo = listinfo;
        // Reset first, so a list without a -2 entry reports -1 rather than the previous row.
        current_position = -1;
        for (int i = 0; i < listinfo.size(); i++) {
            if (listinfo.get(i).getStatus() == -2) {
                current_position = i;
                // Stops at the first match, so only the first of several -2 entries is recorded.
                // Example: statuses [0, -2, 0] give 1.
                break;
            }
        }
    }

    /**
     * Reflects only the last setData call. Status changes made later inside the same list are not
     * seen until setData runs again.
     */
    public int getCurrent_position() {
        return current_position;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_player_file, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final Obj_File file = listinfo.get(position);

        holder.tvNameFile.setText(file.getName());
        // The time value is printed unconverted between the label and the unit text.
        holder.tvTimeFile.setText("مدت: " + file.getTime() + " دقیقه");

        if (file.getStatus() == -2) {
            holder.ll_main.setBackgroundColor(continst.getResources().getColor(R.color.gray_f4f4f4));
            // Any statusPlay other than 1 shows the play icon.
            holder.iv_type.setImageResource(file.getStatusPlay() == 1 ? R.drawable.ic_pause_item : R.drawable.ic_play_file);
        } else {
            // Both branches set the background and the icon, because a recycled holder may still
            // show the previous row's highlight.
            holder.ll_main.setBackgroundColor(continst.getResources().getColor(R.color.white));
            holder.iv_type.setImageResource(R.drawable.ic_voice);
        }

        // The same intents as the file lists: "init" switches a running player to this file,
        // "startservicep" starts the player with it.
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent serviceIntent = new Intent(continst, PlayerService.class);
                if (isMyServiceRunning(PlayerService.class)) {
                    serviceIntent.setAction("fenix.team.aln.drgilaki.component.action.init");
                } else {
                    serviceIntent.setAction("fenix.team.aln.drgilaki.component.action.startservicep");
                }
                // The ids are cast to int before being sent, so both extras are int values.
                serviceIntent.putExtra("idfile", (int) file.getId());
                serviceIntent.putExtra("course_id", (int) file.getId_course());
                // Saved before the service is asked to start, so the current class is already
                // stored when the request goes out.
                sharedpref.setIdClassCurrent(file.getId_course());
                continst.startService(serviceIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Compares class names against every running service the system reports. On newer Android
     * versions getRunningServices lists only the caller's own services, and PlayerService is one
     * of those.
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

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_main)
        LinearLayout ll_main;
        @BindView(R.id.iv_type)
        ImageView iv_type;
        @BindView(R.id.tvNameFile)
        TextView tvNameFile;
        @BindView(R.id.tvTimeFile)
        TextView tvTimeFile;

        public ItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
