/*
 * Holds constants for the player code, a foreground notification id and the intent action strings,
 * plus a helper that loads the default album art bitmap.
 */
package fenix.team.aln.drgilaki.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import fenix.team.aln.drgilaki.R;

public class UtilesPlayer {

    /**
     * Fields in an interface are implicitly static and final, so these act as plain constants.
     */
    public interface NOTIFICATION_ID {
        public static int FOREGROUND_SERVICE = 101;
    }

    public interface ACTION {
        /**
         * All actions share one package prefix, and senders and receivers must use these exact
         * strings for the intents to match; note DOPLAY_ACTION's value ends in init.
         */
        public static String DOPLAY_ACTION = "fenix.team.aln.drgilaki.component.action.init";
        public static String PLAY_ACTION = "fenix.team.aln.drgilaki.component.action.play";
        public static String PAUSE_ACTION = "fenix.team.aln.drgilaki.component.action.pause";
        public static String NEXT_ACTION = "fenix.team.aln.drgilaki.component.action.next";
        public static String PREV_ACTION = "fenix.team.aln.drgilaki.component.action.prev";
        public static String SEEK_ACTION = "fenix.team.aln.drgilaki.component.action.seek";
        public static String STARTPLAYER_ACTION = "fenix.team.aln.drgilaki.component.action.startservicep";
        public static String STOPPLAYER_ACTION = "fenix.team.aln.drgilaki.component.action.stopservicep";
        public static String STATUS_ID_PLAY = "fenix.team.aln.drgilaki.component.action.statusid";
        public static String CHECKPLAY_ACTION = "fenix.team.aln.drgilaki.component.action.checkplay";
    }

    /**
     * Returns null when the drawable cannot be decoded; any Exception or Error raised while
     * decoding, OutOfMemoryError included, is swallowed and also yields null, so callers must
     * handle null.
     */
    public static Bitmap getDefaultAlbumArt(Context context) {
        Bitmap bm = null;
        // Default options, so the resource is decoded with the platform's usual density scaling.
        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            bm = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.ic_music_noti, options);
        } catch (Error | Exception e) {
        }
        return bm;
    }

}
