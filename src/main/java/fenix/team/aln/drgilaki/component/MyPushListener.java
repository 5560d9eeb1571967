/*
 * Turns a push message from the Pushe service into a system notification. onMessageReceived copies
 * the message's JSON fields into instance fields and then calls notif, which reads those fields to
 * build the notification, pick what a tap opens from action_type, and post it. Because the data
 * passes through fields, notif only makes sense after they have been filled. On Android 8 and
 * later the notification channel is created before posting.
 */
package fenix.team.aln.drgilaki.component;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import co.ronash.pushe.PusheListenerService;

import fenix.team.aln.drgilaki.Act_Course_Single;
import fenix.team.aln.drgilaki.Act_Main;
import fenix.team.aln.drgilaki.Act_Train_Single;
import fenix.team.aln.drgilaki.R;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPushListener extends PusheListenerService {
    String title;
    String desc;
    String action_type;
    String link;
    /**
     * Used as the PendingIntent request code for every tap action.
     */
    int id_push;
    String type_train;

    Context context;
    ClsSharedPreference sharedPreference;
    int sound;

    public MyPushListener() {
        this.link = "";
    }

    @Override
    public void onMessageReceived(JSONObject message, JSONObject content) {
        // The service itself serves as the Context for intents and preferences.
        context = this;
        sharedPreference = new ClsSharedPreference(context);
        // An empty message is skipped without any notification.
        if (message.length() != 0) {
            // All seven keys are required; any missing key or wrong type throws JSONException, and
            // the whole message is dropped without a trace.
            try {

                title = message.getString("title");
                desc = message.getString("message");
                action_type = message.getString("action_type");
                link = message.getString("link");
                id_push = message.getInt("id_push");
                sound = message.getInt("sound");
                type_train = message.getString("type_training");

                notif();

            } catch (JSONException e) {
            }

        }
    }


    public void notif() {
        // The same string is the builder's channel and the id of the channel created below.
        String CHANNEL_ID = "اعلان آگاهی برتر";
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentTitle(title)
                        .setContentText(desc)
                        .setChannelId(CHANNEL_ID)
                        .setAutoCancel(true);

        // Only sound equal to 1 adds the default sound, vibration and lights; both branches set
        // green lights with zero on and off times.
        if (sound == 1) {
            mBuilder.setDefaults(Notification.DEFAULT_ALL);
            mBuilder.setLights(Color.GREEN, 0, 0);
        } else {
            mBuilder.setLights(Color.GREEN, 0, 0);
        }

        // An action_type matching no case leaves the notification without a content intent, so a
        // tap only clears it through auto-cancel.
        switch (action_type) {
            case "openapp":
                Intent intent = new Intent(context, Act_Main.class);
                // With flags 0, a PendingIntent that already exists for the same request code and
                // an equal intent is returned as it is, its extras not replaced.
                PendingIntent pi = PendingIntent.getActivity(this, id_push, intent, 0);
                mBuilder.setContentIntent(pi);
                break;

            case "linksite":
                String url = link;
                if (!url.contains("http://") && !url.contains("https://")) {
                    url = "http://" + url;
                }
                URL reqUrl = null;
                try {
                    reqUrl = new URL(url);
                } catch (MalformedURLException e) {
                    Log.v("myApp", "bad url entered");
                }
                // A link that URL can't parse (a scheme it does not know) is handed on as it is.
                Intent intentw = new Intent(Intent.ACTION_VIEW, Uri.parse(reqUrl != null ? reqUrl.toString() : url));
                PendingIntent piw = PendingIntent.getActivity(this, id_push, intentw, 0);
                mBuilder.setContentIntent(piw);
                break;

            case "telegram":
                String telUrl = link;
                if (!telUrl.contains("https://")) {
                    telUrl = "http://telegram.me/" + telUrl;
                }
                Intent intentel = new Intent(Intent.ACTION_VIEW, Uri.parse(telUrl));
                PendingIntent pie = PendingIntent.getActivity(this, id_push, intentel, 0);
                mBuilder.setContentIntent(pie);
                break;

            case "instagram":
                // link is taken as an Instagram user name and appended to the path.
                Uri uri = Uri.parse("http://instagram.com/_u/" + link);
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                // Restricting the intent to the Instagram app package means only that app can
                // handle the tap.
                likeIng.setPackage("com.instagram.android");

                try {
                    PendingIntent pii = PendingIntent.getActivity(this, id_push, likeIng, 0);
                    mBuilder.setContentIntent(pii);
                } catch (ActivityNotFoundException anfe) {
                    PendingIntent pii = PendingIntent.getActivity(this, id_push, new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + link)), 0);
                    mBuilder.setContentIntent(pii);
                }

                break;

            case "training":
                Intent intentt = new Intent(context, Act_Train_Single.class);
                // A non-numeric link throws NumberFormatException, which the JSONException handler
                // in onMessageReceived does not catch.
                intentt.putExtra("id_training", Integer.parseInt(link));
                intentt.putExtra("type_train", type_train);
                PendingIntent pit = PendingIntent.getActivity(this, id_push, intentt, 0);
                mBuilder.setContentIntent(pit);
                break;

            case "course":
                Intent intentc = new Intent(context, Act_Course_Single.class);
                intentc.putExtra("id_course", Integer.parseInt(link));
                PendingIntent pic = PendingIntent.getActivity(this, id_push, intentc, 0);
                mBuilder.setContentIntent(pic);
                break;

            case "close":
                Intent intentc1 = new Intent(Intent.ACTION_VIEW, Uri.parse(""));
                PendingIntent pic1 = PendingIntent.getActivity(this, id_push, intentc1, 0);
                mBuilder.setContentIntent(pic1);
                break;
        }

        // Gets an instance of the NotificationManager service
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created on every push with the current title as its name.
            CharSequence name = title;
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            // Configure the notification channel.
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.GREEN);
            mNotificationManager.createNotificationChannel(mChannel);
        }
        // mId allows you to update the notification later on.
        int mId = 0;
        // With the id fixed at 0, each push replaces the notification shown before it.
        mNotificationManager.notify(mId, mBuilder.build());
    }


}
