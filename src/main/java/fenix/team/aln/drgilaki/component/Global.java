/*
 * Holds the app context, captured in onCreate, for static helpers that take no context argument,
 * next to shared paths, a reload flag and small screen, file-name and size helpers.
 * NetworkConnection reads the stored context, so it works only after onCreate has run.
 */
package fenix.team.aln.drgilaki.component;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.DisplayMetrics;

import java.io.File;
import java.security.MessageDigest;

/**
 * The app's Application: keeps the app context for the static helpers the screens and services
 * call without one, and the shared paths and addresses.
 */
public class Global extends Application {

    /** Images of the server, under the one server address of ApiClient. */
    public static final String URL_IMAGE = ApiClient.BASE_URL + "panel/public/";

    /** Hidden folder (its name starts with a dot) on the shared storage for the downloaded files. */
    public static String GET_DIRECTORY_FILE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.drgilaki";

    /** What "delete all data" removes: the whole download folder. */
    public static String GET_DIRECTORY_FILE_DELETE = GET_DIRECTORY_FILE;

    /** Set when a friend was introduced, so the list of introduced users reloads. */
    public static boolean add_user = false;

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getAppContext() {
        return context;
    }

    public static boolean NetworkConnection() {
        // With no ConnectivityManager or no active network, the answer is false.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Prepares the hidden download folder and tells whether files can be kept in it. */
    public static boolean checkEnvoirmentHide() {
        File dir = new File(GET_DIRECTORY_FILE);
        // An existing folder skips mkdirs; a path that cannot be created, or a plain file of that
        // name, gives false, as does a folder without write access.
        return (dir.isDirectory() || dir.mkdirs()) && dir.canWrite();
    }

    public static int getSizeScreen(Context ctx) {
        DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
        // Pixels of the display metrics of ctx's resources, not the size of any one view.
        return metrics.widthPixels;
    }

    public static int getSizeScreenHeight(Context ctx) {
        DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /** The local file name of a download: the same for the same token, and safe on any file system. */
    public static String namefileEncrtput(String token) {
        try {
            StringBuilder name = new StringBuilder();
            // MD5 always yields 16 bytes, written as 32 lower-case hex digits, so equal tokens
            // give equal names.
            for (byte b : MessageDigest.getInstance("MD5").digest(token.getBytes("UTF-8"))) {
                name.append(String.format("%02x", b));
            }
            return name.toString();
        } catch (Exception e) {
            // Reached only if MD5 or UTF-8 is unavailable: every character other than letters,
            // digits, dot, underscore and dash becomes "_", so "a/b c" gives "a_b_c".
            return token.replaceAll("[^A-Za-z0-9._-]", "_");
        }
    }

    public static String humanReadableByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        // exp is the whole power of unit below bytes: 1536 bytes with si false gives exp 1, prefix
        // "Ki" and "1.5 KiB"; with si true it gives "1.5 kB".
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }
}
