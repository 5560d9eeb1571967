/*
 * Drives the app as Android would under Robolectric, keeping its own stack of ActivityControllers
 * next to a parallel list of the requests that started them. Every public action ends in settle,
 * which repeats a round: move the main looper 50 ms on, draw a dirty frame, then follow what the
 * app asked for. That covers activities, other apps, permissions, services, WebView loads and
 * finished activities, until ten rounds in a row see no change, no running ApiClient call and an
 * idle looper. Views are found by id name only among shown views of the top window, where a dialog
 * of the top activity comes first, and only on a pager's visible page.
 */
package fenix.team.aln.drgilaki;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import fenix.team.aln.drgilaki.component.ApiClient;
import fenix.team.aln.drgilaki.component.MyPushListener;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowService;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the Android host for the app under Robolectric: it starts the activities and services the
 * app asks for, keeps the back stack, hands results back and lets the main thread run until the
 * app's server calls have come back.
 */
public class Host {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Index-aligned with requests: stack.get(i) was started by requests.get(i), and drop removes
     * both at once, so neither list may change without the other.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * The launcher's entry has request code -1, so its finishing delivers no result.
     */
    private final List<ShadowActivity.IntentForResult> requests = new ArrayList<>();
    /**
     * A 1 by 1 bitmap to draw frames into: the drawing is what counts, not the pixels.
     */
    private final Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
    public final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    /** What the app asked other apps to do (dial, browse, share). */
    public final List<Intent> outside = new ArrayList<>();
    /**
     * The last address followed for each WebView, so browse fetches each load only once; weak keys
     * let destroyed WebViews be collected.
     */
    private final Map<WebView, String> pages = new WeakHashMap<>();
    /** The last request for a result that went to another app (the gallery), until answered. */
    private ShadowActivity.IntentForResult gallery;
    /**
     * The gallery provider is registered once per Host, and later picks only add files.
     */
    private boolean galleryUp;
    /**
     * The last start id handed out for each service class, compared with the id stopSelf was
     * given.
     */
    private final Map<Class<?>, Integer> startIds = new HashMap<>();
    /** Services the app stopped: off the running list already, their onDestroy still to come. */
    private final List<ServiceController<? extends Service>> stopping = new ArrayList<>();

    public Host() {
        // Frames come with the passing of the app's time, as on a display, and never move the clock
        // themselves: a screen updated on every frame would otherwise run its clock on for ever.
        ShadowChoreographer.setPaused(true);
        // The host's media decoder: it reads a file's length from its (WAV) header.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(
                duration(ReflectionHelpers.getField(source, "dataSource")), 0));
        // As the system does, stopService() takes the service off the running list before it returns.
        ReflectionHelpers.setField(Shadow.extract(ShadowInstrumentation.getInstrumentation()), "stoppedServices", new ArrayList<Object>() {
            @Override
            public boolean add(Object stopped) {
                ServiceController<? extends Service> running = services.remove(classOf(((Intent.FilterComparison) stopped).getIntent().getComponent()));
                if (running != null) {
                    // Destroyed by the next follow(), after the app's stopService call has
                    // returned.
                    stopping.add(running);
                    running();
                }
                // Still recorded, so getNextStoppedService in follow() sees the stop and counts it
                // as a change.
                return super.add(stopped);
            }
        });
    }

    /** Length in ms of a local WAV file; other media (video, streams) last 10 s. */
    static int duration(String path) {
        File file = new File(path);
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            // Offset 28 holds the little-endian byte rate, hence reverseBytes on readInt's
            // big-endian value; the audio is taken as every byte after a 44-byte header. A
            // 32044-byte file at 16000 bytes a second gives (32044 - 44) * 1000 / 16000 = 2000 ms.
            in.seek(28);
            int byteRate = Integer.reverseBytes(in.readInt());
            return (int) ((file.length() - 44) * 1000 / byteRate);
        } catch (Exception e) {
            // Any failure falls back to 10 s: a missing file, a source that is not a path, or a
            // zero byte rate dividing by zero.
            return 10000;
        }
    }

    /** Starts the app's launcher activity as the launcher would. */
    public Activity launch() {
        return start(new Intent(Intent.ACTION_MAIN).setClassName(app, Act_Main.class.getName()));
    }

    public Activity start(Intent intent) {
        if (!stack.isEmpty()) {
            // The old top is paused and stopped but kept, as an activity covered by another.
            stack.get(stack.size() - 1).pause().stop();
        }
        // -1 marks a plain start that wants no result.
        requests.add(new ShadowActivity.IntentForResult(intent, -1, null));
        // setup() creates, starts, post-creates and resumes the activity and makes its window
        // visible.
        stack.add(Robolectric.buildActivity(activityClass(intent.getComponent()), intent).setup());
        settle();
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Presses back on the dialog the top activity shows, else on the activity, and follows what happens. */
    public Activity back() {
        // A dialog showing over the top activity takes back first, as the focused window would.
        if (dialog() != null) {
            dialog().onBackPressed();
        } else {
            top().onBackPressed();
        }
        settle();
        return top();
    }

    /** Runs the main thread and the app's server calls until nothing more happens. */
    public void settle() {
        int quiet = 0;
        // Gives up after 1500 rounds, 75 s of app time, so a timer that keeps firing cannot hang a
        // test.
        for (int round = 0; round < 1500 && quiet < 10; round++) {
            // Each round lets 50 ms of the app's time pass, so animations and delayed work run too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The display draws every frame that changed; scrolling and sliding views move on it.
            if (top() != null && top().getWindow().getDecorView().isDirty()) {
                View decor = top().getWindow().getDecorView();
                // A frame is drawn at the app's time, so view animations (Animation) reach their end.
                ReflectionHelpers.setField(ReflectionHelpers.getField(decor, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
                decor.draw(frame);
            }
            boolean changed = follow();
            // ApiClient's Retrofit calls go through this OkHttpClient; its dispatcher counts calls
            // still in flight on background threads, which an idle looper would not reveal.
            OkHttpClient client = (OkHttpClient) ApiClient.getClient().callFactory();
            // A round is quiet only when follow changed nothing, no HTTP call is running and the
            // looper has nothing due.
            if (!changed && client.dispatcher().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
                quiet++;
            } else {
                quiet = 0;
            }
            try {
                // A short real pause lets network threads make progress between rounds.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private boolean follow() {
        boolean changed = false;
        ShadowActivity.IntentForResult next;
        // Takes each start the top activity recorded; top() is read again every time, because a
        // start changes it.
        while (top() != null && (next = shadowOf(top()).getNextStartedActivityForResult()) != null) {
            changed = true;
            // Clears the application's own record of the same starts, so it does not build up next
            // to the activity's.
            shadowOf(app).clearNextStartedActivities();
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())) {
                allow(top(), next.intent, next.requestCode);
                continue;
            }
            if (next.intent.getComponent() == null) {
                outside.add(next.intent); // A browser, dialler, chooser or gallery: not part of this app.
                // Only a request for a result is kept for pick(); a plain outside start such as a
                // dial clears it.
                gallery = next.requestCode >= 0 ? next : null; // see pick()
                continue;
            }
            if ((next.intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                // A new task: every activity of the old one goes.
                while (!stack.isEmpty()) {
                    drop(stack.size() - 1);
                }
            } else {
                stack.get(stack.size() - 1).pause().stop();
            }
            // Added in step with the stack entry, which keeps the indexes aligned.
            requests.add(next);
            stack.add(Robolectric.buildActivity(activityClass(next.intent.getComponent()), next.intent).setup());
        }
        // The stops are drained only to count as a change; the services were already moved to
        // stopping when the app stopped them.
        while (shadowOf(app).getNextStoppedService() != null) {
            changed = true;
        }
        while (!stopping.isEmpty()) {
            // onDestroy runs here, now that the app's own stopService call has returned.
            stopping.remove(0).destroy();
        }
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            changed = true;
            startService(service);
        }
        for (Class<?> cls : new ArrayList<>(services.keySet())) {
            ShadowService shadow = shadowOf(services.get(cls).get());
            // stopSelf() ends a service; stopSelf(startId) only when no later start came (IntentService).
            if (shadow.isStoppedBySelf() && (shadow.getStopSelfId() == 0 || shadow.getStopSelfId() == startIds.get(cls))) {
                changed = true;
                stopService(cls);
            }
        }
        if (top() != null) {
            // Only WebViews of the top window are followed.
            changed |= browse(top().getWindow().getDecorView());
        }
        // Walks from the top down, so removing entry i leaves the indexes below it valid.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (activity.isFinishing()) {
                changed = true;
                boolean wasTop = i == stack.size() - 1;
                ShadowActivity.IntentForResult request = drop(i);
                if (wasTop && !stack.isEmpty()) {
                    // Only a request code of 0 or more gets a result, as with
                    // startActivityForResult; the launcher's -1 gets none.
                    if (request.requestCode >= 0) {
                        shadowOf(top()).receiveResult(request.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                    }
                    // The new top comes back through restart and resume, as after the activity
                    // above it finishes; dropping a lower entry resumes nothing.
                    stack.get(stack.size() - 1).restart().resume();
                }
            }
        }
        return changed;
    }

    /** Destroys the i-th activity of the stack; only the top one is still running. */
    private ShadowActivity.IntentForResult drop(int i) {
        ActivityController<? extends Activity> controller = stack.remove(i);
        // After the removal, i equals the size only if it was the top, the one activity still
        // resumed; the others were stopped when they were covered.
        if (i == stack.size()) {
            controller.pause().stop();
        }
        controller.destroy();
        // The request is returned so follow can hand its result to the new top.
        return requests.remove(i);
    }

    /** Plays the system's permission dialog for a user who allows what the app asks for. */
    private void allow(Activity activity, Intent request, int requestCode) {
        String[] asked = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // Grants everything asked, so the app's later permission checks answer granted.
        shadowOf(app).grantPermissions(asked);
        int[] granted = new int[asked.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, granted);
        // Sent through Activity's hidden dispatch method, so the app's onRequestPermissionsResult
        // runs as it would after the real dialog.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
                ReflectionHelpers.ClassParameter.from(int.class, requestCode),
                ReflectionHelpers.ClassParameter.from(Intent.class, answer));
    }

    /**
     * Plays the WebViews of the shown screen: a newly loaded address is fetched, and each redirect
     * is offered to the app's WebViewClient as a real WebView would, until the client takes it
     * over or a page arrives.
     */
    private boolean browse(View view) {
        if (view instanceof WebView) {
            WebView web = (WebView) view;
            String url = shadowOf(web).getLastLoadedUrl();
            // Unchanged since the last round, so repeated settle rounds do not fetch it again.
            if (url == null || url.equals(pages.get(web))) {
                return false;
            }
            pages.put(web, url);
            // Without a client of the app's, a plain WebViewClient answers false to every
            // redirect, so all of them are followed.
            WebViewClient client = shadowOf(web).getWebViewClient() != null ? shadowOf(web).getWebViewClient() : new WebViewClient();
            try {
                // At most ten hops, so a redirect loop ends; after the tenth hop the loop stops
                // without onPageFinished.
                for (int hop = 0; hop < 10; hop++) {
                    client.onPageStarted(web, url, null);
                    HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
                    page.setInstanceFollowRedirects(false);
                    int status = page.getResponseCode();
                    String next = status / 100 == 3 ? new URL(new URL(url), page.getHeaderField("Location")).toString() : null;
                    page.disconnect();
                    if (next == null) {
                        client.onPageFinished(web, url);
                        break;
                    }
                    // True means the app took the address over, so loading stops and no page is
                    // finished.
                    if (client.shouldOverrideUrlLoading(web, next)) {
                        break;
                    }
                    url = next;
                }
            } catch (IOException e) {
                // A connection failure reaches the client as ERROR_CONNECT, with the exception's
                // text as the description.
                client.onReceivedError(web, WebViewClient.ERROR_CONNECT, String.valueOf(e), url);
            }
            // Any new address counts as a change, even one that failed.
            return true;
        }
        boolean changed = false;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                changed |= browse(((ViewGroup) view).getChildAt(i));
            }
        }
        return changed;
    }

    /** Plays the gallery the top screen asked for a picture: it answers with this file as a MediaStore picture. */
    public Activity pick(File picture) {
        if (!galleryUp) {
            galleryUp = true;
            // Registers Gallery under the MediaStore authority, so the app's queries on picture
            // addresses reach it.
            Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        }
        Gallery.files.add(picture.getAbsolutePath());
        // The row id is the file's index in the list, so the first picture is id 0.
        return pick(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Gallery.files.size() - 1));
    }

    /** Answers the gallery with a picture another app holds, by its address. */
    public Activity pick(Uri uri) {
        // Needs a pending gallery request left by follow(); receiveResult matches it by intent, so
        // the top activity's onActivityResult gets the original request code.
        shadowOf(top()).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(uri));
        gallery = null;
        settle();
        return top();
    }

    /** The gallery's pictures as MediaStore rows: the file path of each in the DATA column. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so it outlives a Host, and pictures picked earlier in the same run keep their
         * ids.
         */
        static final List<String> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            // Projection, selection and order are ignored: the answer is one row with the DATA
            // path of the file whose index is the address's id.
            rows.addRow(new Object[]{files.get((int) ContentUris.parseId(uri))});
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return "image/*";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private void startService(Intent intent) {
        Class<?> cls = classOf(intent.getComponent());
        ServiceController<? extends Service> running = services.get(cls);
        // The first start of a class creates the service and lists it as running; later starts
        // reuse that single instance.
        if (running == null) {
            running = Robolectric.buildService(cls.asSubclass(Service.class), intent).create();
            services.put(cls, running);
            startIds.put(cls, 0);
            running();
        }
        // Start ids count 1, 2, 3 for each class, so stopSelf(2) after a third start leaves the
        // service running.
        startIds.put(cls, startIds.get(cls) + 1);
        // withIntent sets the intent the controller hands to onStartCommand.
        running.withIntent(intent).startCommand(0, startIds.get(cls));
    }

    private void stopService(Class<?> cls) {
        ServiceController<? extends Service> running = services.remove(cls);
        if (running != null) {
            // The running list is updated before onDestroy, the same order the constructor's hook
            // keeps.
            running();
            running.destroy();
        }
    }

    /** Tells ActivityManager.getRunningServices which services run, as the system would. */
    private void running() {
        List<ActivityManager.RunningServiceInfo> list = new ArrayList<>();
        for (Class<?> cls : services.keySet()) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(app, cls);
            list.add(info);
        }
        // Only the component is filled in; the other RunningServiceInfo fields keep their
        // defaults.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(list);
    }

    private static Class<? extends Activity> activityClass(ComponentName name) {
        return classOf(name).asSubclass(Activity.class);
    }

    private static Class<?> classOf(ComponentName name) {
        try {
            return Class.forName(name.getClassName());
        } catch (ClassNotFoundException e) {
            // A component that names no known class is a setup error, so it fails at once.
            throw new IllegalStateException(e);
        }
    }

    /** The views of the top activity (or of the dialog it shows) with this id name, in screen order. */
    public List<View> views(String idName) {
        List<View> found = new ArrayList<>();
        // An unknown name gives 0, which no shown view carries, so the list comes back empty.
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        collect(window(), id, found);
        return found;
    }

    /** The window on top: a dialog the top activity shows, else the activity's own. */
    private View window() {
        return dialog() != null ? dialog().getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /** The dialog the top activity shows, if any. */
    private Dialog dialog() {
        // Only the latest dialog is considered; an older dialog still showing under it is not
        // found.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            Context owner = dialog.getContext();
            // Unwraps context wrappers until the activity that owns the dialog is reached.
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            // A dialog belonging to an activity lower in the stack is ignored.
            if (owner == top()) {
                return dialog;
            }
        }
        return null;
    }

    private static void collect(View view, int id, List<View> found) {
        // isShown fails for every view under a hidden one, so the whole subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        for (View child : children(view)) {
            collect(child, id, found);
        }
    }

    /** The children a user can see: of a ViewPager only the page it shows. */
    private static List<View> children(View view) {
        List<View> children = new ArrayList<>();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                // A pager's child counts only if the pager's scroll position falls between its
                // left and right edges: with 1080 px pages and scrollX 1080, only the second page,
                // spanning 1080 to 2160, is kept.
                if (!(view instanceof ViewPager) || (child.getLeft() <= view.getScrollX() && view.getScrollX() < child.getRight())) {
                    children.add(child);
                }
            }
        }
        return children;
    }

    /** The shown view with this id that is drawn on top, as a user would see it. */
    public View view(String idName) {
        List<View> found = views(idName);
        if (found.isEmpty()) {
            throw new AssertionError("no view " + idName + " shown on " + top().getClass().getSimpleName());
        }
        // Depth-first order puts views drawn later further down the list, so the last one is taken
        // as the one on top.
        return found.get(found.size() - 1);
    }

    /** Taps the n-th shown view with this id name. */
    public Activity click(String idName, int n) {
        // Throws IndexOutOfBoundsException when fewer than n + 1 such views are shown.
        views(idName).get(n).performClick();
        settle();
        return top();
    }

    public Activity click(String idName) {
        view(idName).performClick();
        settle();
        return top();
    }

    /** Swipes the pager with this id to page n. */
    public void swipe(String idName, int n) {
        ((ViewPager) view(idName)).setCurrentItem(n);
        settle();
    }

    /** Hands a push message to the app's listener, as the push service does. */
    public void push(String message) throws JSONException {
        // Each message gets a new listener service, created but never started or destroyed, and an
        // empty second JSONObject.
        Robolectric.buildService(MyPushListener.class).create().get().onMessageReceived(new JSONObject(message), new JSONObject());
        settle();
    }

    /** Taps the newest notification. */
    public Activity tapNotification() throws PendingIntent.CanceledException {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Sends the content intent of the manager's first notification, which this Host takes as
        // the newest; settle then starts what it asks for.
        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        settle();
        return top();
    }

    /** Taps the edit field (so it holds the focus, as a user's tap gives it) and puts the text in. */
    public void type(String idName, String text) {
        EditText field = (EditText) view(idName);
        field.requestFocus();
        shadowOf(top()).setCurrentFocus(field); // Robolectric's Activity.getCurrentFocus() answers only this
        // The focus is set before the text, so text watchers that read getCurrentFocus see this
        // field.
        field.setText(text);
        settle();
    }

    /** Every text the top activity shows, one "id: text" line each. */
    public String screen() {
        StringBuilder out = new StringBuilder("== " + top().getClass().getSimpleName() + "\n");
        texts(window(), out);
        return out.toString();
    }

    private void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String name = "-";
            // getResourceEntryName throws for a view with no id of its own, which then prints as
            // "-".
            try {
                name = app.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                // A view without an id of its own.
            }
            out.append(name).append(": ").append(((TextView) view).getText()).append('\n');
        }
        for (View child : children(view)) {
            texts(child, out);
        }
    }
}
