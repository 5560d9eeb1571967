/*
 * Plays downloaded course audio files in a foreground service that is controlled by action strings
 * in start intents. onStartCommand chooses the file from the database through DbAdapter: by id, by
 * course, or as the next or previous item relative to item_player_current. initPlayFile then
 * builds a MediaPlayer for the file on disk, and startPlayStopFile toggles it. While playing, the
 * updateSeekBarTime runnable sends a progress Par_Music as a local broadcast every 100 ms, and
 * other broadcasts report pause, status and deleted files. Audio focus changes pause, resume or
 * duck the player, and showNotification rebuilds the foreground notification whose buttons send
 * the same actions back here.
 */
package fenix.team.aln.drgilaki.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.annotation.RequiresApi;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import fenix.team.aln.drgilaki.Act_PlayFile;
import fenix.team.aln.drgilaki.R;
import fenix.team.aln.drgilaki.component.ClsSharedPreference;
import fenix.team.aln.drgilaki.component.Global;
import fenix.team.aln.drgilaki.component.UtilesPlayer;
import fenix.team.aln.drgilaki.data.DbAdapter;
import fenix.team.aln.drgilaki.data.Par_Music;
import fenix.team.aln.drgilaki.ser.Obj_File;

import java.io.File;

/**
 * Implements the focus listener itself, so onCreate and startPlayStopFile register this instance
 * and onDestroy abandons it.
 */
public class PlayerService extends Service
        implements AudioManager.OnAudioFocusChangeListener{
    /**
     * The database row of the file loaded or chosen; it is set by the get...File helpers and read
     * by initPlayFile, startPlayStopFile and the next and previous steps, so one of the helpers
     * must run first.
     */
    private Obj_File item_player_current;
    /**
     * Null before the first file is loaded, after prev, next or init release it, after completion,
     * and in onDestroy; it also stays null when the chosen file is missing on disk.
     */
    public MediaPlayer mPlayer;
    private Notification notification;
    /**
     * Course id from the last intent that carried one; 0 means none, and the next action and the
     * completion listener then fall back to sharedPreference.getIdClassCurrent().
     */
    private int class_id_intent;
    private DbAdapter dbInst;
    private ClsSharedPreference sharedPreference;

    private AudioManager mAudioManager;

    /**
     * Positions in milliseconds as MediaPlayer reports them; finalTime is set once per file in
     * initPlayFile, and timeElapsed is refreshed on every progress tick or status request.
     */
    private double timeElapsed = 0, finalTime = 0;
    /**
     * Stream volume saved just before ducking, with 0 meaning nothing to restore; for example, a
     * volume of 10 is lowered to 5, and 10 is put back on focus gain.
     */
    private int  media_current_volume;
    /**
     * Created with the service, so it posts to the thread's looper and the progress runnable runs
     * on the main thread.
     */
    private Handler durationHandler = new Handler();
    /**
     * Gates the progress loop and tells the focus handler whether a focus loss caused the pause;
     * it starts as true.
     */
    boolean wasPlaying = true;
    @Override
    public IBinder onBind(Intent arg0) {

        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        sharedPreference = new ClsSharedPreference(this);
        class_id_intent = 0;

        //audio focus service
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Focus is requested at creation, before any file is loaded; onAudioFocusChange ignores
        // callbacks until a player exists.
        mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

    }

/**
 * -----مدیریت رخداد های مربوط سرویس
 * **/
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A fresh adapter for each command; every query helper opens it and closes it around its
        // own call.
        dbInst = new DbAdapter(this);

        //start new play file
        if (intent.getAction().equals("fenix.team.aln.drgilaki.component.action.startservicep")) {
            // An idfile of 0 means no file was chosen, so the file to play for the course is
            // looked up instead.
            int id_file = intent.getIntExtra("idfile", 0);
            class_id_intent = intent.getIntExtra("course_id", 0);

            if (id_file != 0) {//open file selected
                getDoPlayeFile(id_file);

            } else {// open current file stop
                getPlayeFile();
            }

            initPlayFile();
        }

        // Just generate previous file and then play.
        else if (intent.getAction().equals("fenix.team.aln.drgilaki.component.action.prev")) {
            // From the notification, course_id is 0 here. getPreviousFile does not depend on it,
            // because its fallback uses the course of the current item.
            class_id_intent = intent.getIntExtra("course_id", 0);

            getPreviousFile();
            // The old player, playing or paused, is released so initPlayFile builds a new one for
            // the newly selected file.
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
            initPlayFile();

        }

        //start and pause file
        else if (intent.getAction().equals("fenix.team.aln.drgilaki.component.action.play")) {
            // Play and pause both call the toggle, so the current player state, not the action
            // name, decides the outcome.
            startPlayStopFile();
        } else if (intent.getAction().equals("fenix.team.aln.drgilaki.component.action.pause")) {

            startPlayStopFile();
        }

        //generate Next current file and then play
        else if (intent.getAction().equals("fenix.team.aln.drgilaki.component.action.next")) {
            class_id_intent = intent.getIntExtra("course_id", 0);

            // The notification's next button sends no course_id, so the id saved in preferences
            // gives the course.
            if(class_id_intent==0){
                class_id_intent = sharedPreference.getIdClassCurrent();
            }
            getNextFile();
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }

            initPlayFile();
        }

        //generate file and initial file
        else if (intent.getAction().equals("fenix.team.aln.drgilaki.component.action.init")) {
            int id_file = intent.getIntExtra("idfile", 0);
            class_id_intent = intent.getIntExtra("course_id", 0);

            // An init intent without a file id does nothing.
            if(id_file!=0){
                getDoPlayeFile(id_file);
                if (mPlayer != null) {
                    mPlayer.release();
                    mPlayer = null;
                }
                initPlayFile();
            }
        }

        //check file if current? close file
        else if (intent.getAction().equals("fenix.team.aln.drgilaki.component.action.checkplay")) {
            int id_file = intent.getIntExtra("idfile", 0);
            class_id_intent = intent.getIntExtra("course_id", 0);

            if (id_file != 0) {

                // Stops the service only when the id matches the loaded file; other ids leave
                // playback running.
                if (id_file == item_player_current.getId()) {
                    durationHandler.removeCallbacks(updateSeekBarTime);
                    stopForeground(true);
                    stopSelf();
                }
            }
        }else if(intent.getAction().equals("fenix.team.aln.drgilaki.component.action.seek")){
            int change_seekbar = 0;
            if(mPlayer!=null){
                // The seekchane extra is a target position in milliseconds; it is applied only
                // when a player exists, and play or pause state does not change.
                change_seekbar= intent.getIntExtra("seekchane", 0);
                mPlayer.seekTo(change_seekbar);
            }
        }else if(intent.getAction().equals("fenix.team.aln.drgilaki.component.action.statusid")){
            // No player when the chosen file was missing: there is no state to tell.
            if (mPlayer != null) {
                sendStatusIntent(getDetailforSerMusic());
            }
        }

        //stop and any state is delete service
        else if (intent.getAction().equals("fenix.team.aln.drgilaki.component.action.stopservicep")){
            // The loop is removed before the pause broadcast, so no progress update follows it;
            // stopSelf then leads to onDestroy, which releases the player.
            durationHandler.removeCallbacks(updateSeekBarTime);
            sendPauseIntent();

            stopForeground(true);
            stopSelf();
        }
            // If the process is killed after a start, the system restarts the service and delivers
            // the last intent again.
            return START_REDELIVER_INTENT;
        }

    /**
     * First Init this file setting and then Get File from Storage
     * **/
    private void initPlayFile() {
        // The file on disk is named from the item's token through Global.namefileEncrtput, inside
        // Global.GET_DIRECTORY_FILE.
        final File file = new File(Global.GET_DIRECTORY_FILE, Global.namefileEncrtput(item_player_current.getToken()));
        if (file.exists()) {

            // MediaPlayer.create returns an already prepared player, so getDuration below can be
            // read at once.
            mPlayer = MediaPlayer.create( this, Uri.parse(Global.GET_DIRECTORY_FILE + "/" + Global.namefileEncrtput(item_player_current.getToken())));
            // A partial wake lock keeps the CPU running during playback with the screen off.
            mPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
            // Completion chains into the next file: release, pick the next item, and build a new
            // player. At the end of a course, getNextFile falls back to the class's file to play,
            // so playback goes on from there.
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // A finished player is no longer playing; it is released all the same.
                    if (mPlayer != null) {
                        mPlayer.release();
                        mPlayer = null;
                    }

                    if(class_id_intent==0){
                        class_id_intent=sharedPreference.getIdClassCurrent();
                    }
                    getNextFile();
                    initPlayFile();

                }
            });
            // Duration is read once per file and sent unchanged in every progress update.
            finalTime = mPlayer.getDuration();
            timeElapsed = mPlayer.getCurrentPosition();
            // The notification is shown first with the play icon; startPlayStopFile then starts
            // the player and redraws it with the pause icon.
            showNotification();
            startPlayStopFile();
        }else{
            // A file missing on disk loses its download row, and listeners of delete_string are
            // told to refresh.
            dbInst.open();
            dbInst.DELETE_BYID_DOWNLOAD(item_player_current.getId());
            dbInst.close();
            Intent intent = new Intent("delete_string");
            LocalBroadcastManager.getInstance(PlayerService.this).sendBroadcast(intent);
        }
    }



    /**
     * Toggle play/pause of the current file; a missing file is removed from the download list
     * */
    private void startPlayStopFile() {
        // Repeats the disk check, so a file deleted after loading leads to the same download
        // cleanup as in initPlayFile.
        final File file = new File(Global.GET_DIRECTORY_FILE, Global.namefileEncrtput(item_player_current.getToken()));
        if (file.exists()) {
            //pause music
            if (mPlayer != null && mPlayer.isPlaying()) {

                // Pausing stops the progress loop, broadcasts the pause and redraws the
                // notification with the play icon.
                mPlayer.pause();
                durationHandler.removeCallbacks(updateSeekBarTime);
                sendPauseIntent();
                showNotification();
            }
            else {
                // Playing again: the progress loop may run, and focus lost for good is asked back.
                wasPlaying = true;
                mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

                //** *play after stop*//
                if (mPlayer == null) {
                    Intent playIntent = new Intent(this, PlayerService.class);
                    playIntent.setAction("fenix.team.aln.drgilaki.component.action.startservicep");
                    PendingIntent.getService(this, 0,
                            playIntent, 0);
                }
                else {
                    mPlayer.start();
                    sendIntent(getDetailforSerMusic());
                    durationHandler.postDelayed(updateSeekBarTime, 0);
                    showNotification();
                }


                // With no player, initPlayFile builds one for the current item and calls back into
                // this method to start it.
                if (mPlayer != null) {
                    mPlayer.start();
                    sendIntent(getDetailforSerMusic());
                    durationHandler.postDelayed(updateSeekBarTime, 100);
                    showNotification();
                } else {
                    initPlayFile();
                }

            }
        }else{
            dbInst.open();
            dbInst.DELETE_BYID_DOWNLOAD(item_player_current.getId());
            dbInst.close();
            Intent intent = new Intent("delete_string");
            LocalBroadcastManager.getInstance(PlayerService.this).sendBroadcast(intent);
        }
    }

    /**
     * send Detail state music for activity
     *
     */
    private Par_Music getDetailforSerMusic() {

        // This requires a non-null player; the statusid action checks for one first.
        timeElapsed = mPlayer.getCurrentPosition();
        // Takes a snapshot for listeners; progress is the integer part of timeElapsed, so 65432.0
        // ms becomes 65432. The same id fills both file id fields.
        Par_Music sermusic = new Par_Music();
        sermusic.setProgress((int) timeElapsed);
        sermusic.setTotalTime(finalTime);
        sermusic.setCurrentTime(timeElapsed);
        sermusic.setFile_id(item_player_current.getId());
        sermusic.setId_current_file(item_player_current.getId());
        sermusic.setFile_name(item_player_current.getName());
        sermusic.setFile_course(item_player_current.getName_course());
        return sermusic;
    }

/**
 * -----Get file from db the database
 * **/
    //Get the file to play for the current class
    private void getPlayeFile() {
        dbInst.open();
        // Select_Item_Play_File picks a file by course id, here class_id_intent.
        item_player_current = dbInst.Select_Item_Play_File(class_id_intent);
        dbInst.close();
    }

    //Get file do the user select from class
    private void getDoPlayeFile(int idfile) {
        dbInst.open();
        // Loads a single downloaded item by its id.
        item_player_current = dbInst.SELECT_ITEM_DOWNLOAD(idfile);
        dbInst.close();
    }


    //Next select the db the next file from Current File
    private void getNextFile() {
        dbInst.open();

        // Player_NextFile gets the id, sort order and course of the current item and returns 0
        // when it finds no next file.
        int id_nextfile = dbInst.Player_NextFile(item_player_current.getId(), item_player_current.getSort()
                ,item_player_current.getId_course());

        if(id_nextfile!=0) {
            item_player_current = dbInst.SELECT_ITEM_DOWNLOAD(id_nextfile);

        }else{
            // This fallback reads class_id_intent, not the item's course, so callers set
            // class_id_intent first, as the next action and the completion listener do.
            item_player_current = dbInst.Select_Item_Play_File(class_id_intent);

        }
        dbInst.close();
    }


    private void getPreviousFile() {
        dbInst.open();
        // Player_BeforeFile mirrors Player_NextFile: it returns 0 when no earlier file is found.
        int id_previousfile = dbInst.Player_BeforeFile(item_player_current.getId(), item_player_current.getSort()
                ,item_player_current.getId_course());

        if(id_previousfile !=0){
            item_player_current = dbInst.SELECT_ITEM_DOWNLOAD(id_previousfile);

        }else{
             // Select_Item_Play_File_ASC is queried with the course of the current item.
             item_player_current = dbInst.Select_Item_Play_File_ASC(item_player_current.getId_course());

        }

        dbInst.close();
    }

    /**
     * Re-reads the row of the loaded file by its own id, replacing item_player_current with fresh
     * values.
     */
    private void getCurrentFile() {
        dbInst.open();
        int idfile = item_player_current.getId();
        item_player_current = dbInst.SELECT_ITEM_DOWNLOAD(idfile);
        dbInst.close();
    }
//** *general end*//

    /**
     * -----send the data for broad cast recivers the activity receivers
     * */

    private void sendIntent(Par_Music music) {
        // player_string carries a Par_Music under the musicpl key; it is sent when playback starts
        // and on every progress tick.
        Intent intent = new Intent("player_string");
        intent.putExtra("musicpl", music);
        LocalBroadcastManager.getInstance(PlayerService.this).sendBroadcast(intent);
    }

    /**
     * state_string carries the same payload, sent only in answer to the statusid action.
     */
    private void sendStatusIntent(Par_Music music) {
        Intent intent = new Intent("state_string");
        intent.putExtra("musicpl", music);
        LocalBroadcastManager.getInstance(PlayerService.this).sendBroadcast(intent);
    }
    /**
     * pause_string has no extras; it is sent on pause and on stop.
     */
    private void sendPauseIntent() {
        Intent intent = new Intent("pause_string");
        LocalBroadcastManager.getInstance(PlayerService.this).sendBroadcast(intent);
    }

/**
 * -----controll on change player time
 * */
    private Runnable updateSeekBarTime = new Runnable() {
        public void run() {


            // The loop runs only while wasPlaying is true. A focus loss clears it, so the next
            // tick stops reposting until playback is restarted by the user or by regained focus.
            if (mPlayer != null && wasPlaying) {
                //get current position
                timeElapsed = mPlayer.getCurrentPosition();
                //send intent to seekBar time positiom
                Par_Music sermusic = new Par_Music();
                sermusic.setProgress((int) timeElapsed);
                sermusic.setTotalTime(finalTime);
                sermusic.setCurrentTime(timeElapsed);
                sermusic.setFile_id(item_player_current.getId());

                sermusic.setId_current_file(item_player_current.getId());
                sermusic.setFile_name(item_player_current.getName());
                sermusic.setFile_course(item_player_current.getName_course());
                sendIntent(sermusic);

                // Reposts itself every 100 ms, which is about ten broadcasts per second while
                // playing.
                durationHandler.postDelayed(this, 100);
            }
        }
    };

    /**
     * -----called by the system when the service is destroyed
     * */

    public void onDestroy() {
        // The player, the progress loop and the audio focus all end with the service.
        durationHandler.removeCallbacks(updateSeekBarTime);
        if (mPlayer != null) {
            // Released here so that stopSelf from stop or checkplay frees the decoder.
            mPlayer.release();
            mPlayer = null;
        }
        mAudioManager.abandonAudioFocus(this);
        super.onDestroy();

    }

    public boolean isPlaying() {

        // Needs a non-null player; callers must check mPlayer before asking.
        return mPlayer.isPlaying();
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // With no player (its file was missing) there is nothing to pause, resume or duck.
        if (mPlayer == null) {
            return;
        }
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // Resumes only a pause caused by focus loss: a user pause leaves wasPlaying true,
                // so regaining focus does not start that playback.
                if (!mPlayer.isPlaying() && !wasPlaying) {
                    mPlayer.start();
                    wasPlaying = true;
                    durationHandler.postDelayed(updateSeekBarTime, 0);
                }
                // Undoes the half volume that ducking set on the player.
                mPlayer.setVolume(1.0f, 1.0f);
                // The volume saved when ducking is given back once; without ducking it stays.
                if (media_current_volume > 0) {
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, media_current_volume, 0);
                    media_current_volume = 0;
                }
                break;

            case AudioManager.AUDIOFOCUS_LOSS:
                // Focus is requested in onCreate and again each time playback starts, so pressing
                // play after a permanent loss takes it back.
                mAudioManager.abandonAudioFocus(this);
                // Stop playback
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                    wasPlaying = false;
                    showNotification();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Pause playback
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                    wasPlaying = false;
                }else{
                    // Already paused when a transient loss comes, so wasPlaying is set to true,
                    // and the later gain does not start playback.
                    wasPlaying = true;
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Lower the volume
                media_current_volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // Integer halving of the stream volume, so 7 becomes 3, while 7 is saved for
                // restoring.
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, media_current_volume / 2, 0);
                // The player volume is halved as well, which lowers the sound on top of the stream
                // reduction.
                mPlayer.setVolume(0.5f, 0.5f);
                break;
        }
    }




    private void showNotification() {

        // Android 8.0 and later need a channel; calling createNotificationChannel again with id 4
        // does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            createNotificationChannel("4", "my_chanel");
            postNotification("4");

        }else {
            // Builds the same custom layout and button intents as postNotification, for versions
            // without channels.
            @SuppressLint("RemoteViewLayout") RemoteViews views = new RemoteViews(getPackageName(), R.layout.status_bar);

            views.setImageViewBitmap(R.id.status_bar_album_art, UtilesPlayer.getDefaultAlbumArt(this));
            Intent notificationIntent = new Intent(this, Act_PlayFile.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The service PendingIntents all use request code 0 but differ in action, so the
            // system keeps them as separate intents.
            PendingIntent pendingIntent = PendingIntent
                    .getActivity(this, 0, notificationIntent, 0);

            //play previous file
            Intent previousIntent = new Intent(PlayerService.this, PlayerService.class);
            previousIntent.setAction("fenix.team.aln.drgilaki.component.action.prev");
            PendingIntent ppreviousIntent = PendingIntent.getService(PlayerService.this, 0,
                    previousIntent, 0);

            //play select(playStop)
            Intent playIntent = new Intent(PlayerService.this, PlayerService.class);
            playIntent.setAction("fenix.team.aln.drgilaki.component.action.play");
            PendingIntent pplayIntent = PendingIntent.getService(PlayerService.this, 0,
                    playIntent, 0);

            //play next file
            Intent nextIntent = new Intent(PlayerService.this, PlayerService.class);
            nextIntent.setAction("fenix.team.aln.drgilaki.component.action.next");
            PendingIntent pnextIntent = PendingIntent.getService(PlayerService.this, 0,
                    nextIntent, 0);

            //close NotificationPlayer
            Intent closeIntent = new Intent(PlayerService.this, PlayerService.class);
            closeIntent.setAction("fenix.team.aln.drgilaki.component.action.stopservicep");
            PendingIntent  pcloseIntent= PendingIntent.getService(PlayerService.this, 0,
            closeIntent, 0);

            views.setOnClickPendingIntent(R.id.status_bar_play, pplayIntent);
            views.setOnClickPendingIntent(R.id.status_bar_next, pnextIntent);
            views.setOnClickPendingIntent(R.id.status_bar_prev, ppreviousIntent);
            views.setOnClickPendingIntent(R.id.status_bar_collapse, pcloseIntent);

            // Needs a player; every caller reaches this point only after one exists.
            if (mPlayer.isPlaying()) {
                views.setImageViewResource(R.id.status_bar_play, R.drawable.ic_pause_bar);
            } else {
                views.setImageViewResource(R.id.status_bar_play, R.drawable.ic_play_bar_noti);
            }
            // set song name
            views.setTextViewText(R.id.status_bar_artist_name, item_player_current.getName());

            notification = new NotificationCompat.Builder(this).build();
            notification.contentView = views;
            // An ongoing notification cannot be swiped away; its collapse button sends
            // stopservicep to close it.
            notification.flags = Notification.FLAG_ONGOING_EVENT;
            notification.icon = R.drawable.ic_music_noti;

            notification.contentIntent = pendingIntent;
            // The fixed id makes every call replace the same foreground notification instead
            // of stacking new ones.
            startForeground(UtilesPlayer.NOTIFICATION_ID.FOREGROUND_SERVICE, notification);
        }

    }

    @RequiresApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(String mChannelId, String channelName) {
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel mChannel =
                new NotificationChannel(mChannelId, channelName, NotificationManager.IMPORTANCE_LOW);
        mChannel.enableLights(true);
        mChannel.setLightColor(Color.GREEN);
        mNotificationManager.createNotificationChannel(mChannel);
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private void postNotification(String channelId) {

        @SuppressLint("RemoteViewLayout") RemoteViews views = new RemoteViews(getPackageName(), R.layout.status_bar);

        views.setImageViewBitmap(R.id.status_bar_album_art, UtilesPlayer.getDefaultAlbumArt(this));
        Intent notificationIntent = new Intent(this, Act_PlayFile.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent pendingIntent = PendingIntent
                .getActivity(this, 0, notificationIntent, 0);

        //play previous file
        Intent previousIntent = new Intent(PlayerService.this, PlayerService.class);
        previousIntent.setAction("fenix.team.aln.drgilaki.component.action.prev");
        PendingIntent ppreviousIntent = PendingIntent.getService(PlayerService.this, 0,
                previousIntent, 0);

        //play select(playStop)
        Intent playIntent = new Intent(PlayerService.this, PlayerService.class);
        playIntent.setAction("fenix.team.aln.drgilaki.component.action.play");
        PendingIntent pplayIntent = PendingIntent.getService(PlayerService.this, 0,
                playIntent, 0);

        //play next file
        Intent nextIntent = new Intent(PlayerService.this, PlayerService.class);
        nextIntent.setAction("fenix.team.aln.drgilaki.component.action.next");
        PendingIntent pnextIntent = PendingIntent.getService(PlayerService.this, 0,
                nextIntent, 0);

        //close NotificationPlayer
        Intent closeIntent = new Intent(PlayerService.this, PlayerService.class);
        closeIntent.setAction("fenix.team.aln.drgilaki.component.action.stopservicep");
        PendingIntent  pcloseIntent= PendingIntent.getService(PlayerService.this, 0,
                closeIntent, 0);

        views.setOnClickPendingIntent(R.id.status_bar_play, pplayIntent);
        views.setOnClickPendingIntent(R.id.status_bar_next, pnextIntent);
        views.setOnClickPendingIntent(R.id.status_bar_prev, ppreviousIntent);
        views.setOnClickPendingIntent(R.id.status_bar_collapse, pcloseIntent);

        if (mPlayer.isPlaying()) {
            views.setImageViewResource(R.id.status_bar_play, R.drawable.ic_pause_bar);
        } else {
            views.setImageViewResource(R.id.status_bar_play, R.drawable.ic_play_bar_noti);
        }
        // set song name
        views.setTextViewText(R.id.status_bar_artist_name, item_player_current.getName());
        // The builder is tied to the channel created just before, by the same id.
        notification= new Notification.Builder(Global.getAppContext(), channelId).build();
        notification.contentView = views;
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notification.icon = R.drawable.ic_music_noti;
        notification.contentIntent = pendingIntent;
        startForeground(UtilesPlayer.NOTIFICATION_ID.FOREGROUND_SERVICE, notification);
    }
}
