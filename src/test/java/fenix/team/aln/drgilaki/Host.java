package fenix.team.aln.drgilaki;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import fenix.team.aln.drgilaki.component.ApiClient;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowService;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the Android host for the app under Robolectric: it starts the activities and services the
 * app asks for, keeps the back stack, hands results back and lets the main thread run until the
 * app's server calls have come back.
 */
public class Host {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<ShadowActivity.IntentForResult> requests = new ArrayList<>();
    private final Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
    public final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    private final Map<Class<?>, Integer> startIds = new HashMap<>();

    public Host() {
        // Frames come with the passing of the app's time, as on a display, and never move the clock
        // themselves: a screen updated on every frame would otherwise run its clock on for ever.
        ShadowChoreographer.setPaused(true);
        // The host's media decoder: it reads a file's length from its (WAV) header.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(
                duration(ReflectionHelpers.getField(source, "dataSource")), 0));
    }

    /** Length in ms of a local WAV file; other media (video, streams) last 10 s. */
    static int duration(String path) {
        File file = new File(path);
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.seek(28);
            int byteRate = Integer.reverseBytes(in.readInt());
            return (int) ((file.length() - 44) * 1000 / byteRate);
        } catch (Exception e) {
            return 10000;
        }
    }

    /** Starts the app's launcher activity as the launcher would. */
    public Activity launch() {
        return start(new Intent(Intent.ACTION_MAIN).setClassName(app, Act_Main.class.getName()));
    }

    public Activity start(Intent intent) {
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        requests.add(new ShadowActivity.IntentForResult(intent, -1, null));
        stack.add(Robolectric.buildActivity(activityClass(intent.getComponent()), intent).setup());
        settle();
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Presses back on the top activity and follows what happens. */
    public Activity back() {
        top().onBackPressed();
        settle();
        return top();
    }

    /** Runs the main thread and the app's server calls until nothing more happens. */
    public void settle() {
        int quiet = 0;
        for (int round = 0; round < 1500 && quiet < 10; round++) {
            // Each round lets 50 ms of the app's time pass, so animations and delayed work run too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The display draws every frame that changed; scrolling and sliding views move on it.
            if (top() != null && top().getWindow().getDecorView().isDirty()) {
                top().getWindow().getDecorView().draw(frame);
            }
            boolean changed = follow();
            OkHttpClient client = (OkHttpClient) ApiClient.getClient().callFactory();
            if (!changed && client.dispatcher().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
                quiet++;
            } else {
                quiet = 0;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private boolean follow() {
        boolean changed = false;
        ShadowActivity.IntentForResult next;
        while (top() != null && (next = shadowOf(top()).getNextStartedActivityForResult()) != null) {
            changed = true;
            shadowOf(app).clearNextStartedActivities();
            if (next.intent.getComponent() == null) {
                continue; // A browser, dialler or chooser: not part of this app.
            }
            stack.get(stack.size() - 1).pause().stop();
            requests.add(next);
            stack.add(Robolectric.buildActivity(activityClass(next.intent.getComponent()), next.intent).setup());
        }
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            changed = true;
            startService(service);
        }
        while ((service = shadowOf(app).getNextStoppedService()) != null) {
            changed = true;
            stopService(classOf(service.getComponent()));
        }
        for (Class<?> cls : new ArrayList<>(services.keySet())) {
            ShadowService shadow = shadowOf(services.get(cls).get());
            // stopSelf() ends a service; stopSelf(startId) only when no later start came (IntentService).
            if (shadow.isStoppedBySelf() && (shadow.getStopSelfId() == 0 || shadow.getStopSelfId() == startIds.get(cls))) {
                changed = true;
                stopService(cls);
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (activity.isFinishing()) {
                changed = true;
                boolean wasTop = i == stack.size() - 1;
                ShadowActivity.IntentForResult request = requests.remove(i);
                stack.remove(i).pause().stop().destroy();
                if (wasTop && !stack.isEmpty()) {
                    if (request.requestCode >= 0) {
                        shadowOf(top()).receiveResult(request.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                    }
                    stack.get(stack.size() - 1).restart().resume();
                }
            }
        }
        return changed;
    }

    private void startService(Intent intent) {
        Class<?> cls = classOf(intent.getComponent());
        ServiceController<? extends Service> running = services.get(cls);
        if (running == null) {
            running = Robolectric.buildService(cls.asSubclass(Service.class), intent).create();
            services.put(cls, running);
            startIds.put(cls, 0);
            running();
        }
        startIds.put(cls, startIds.get(cls) + 1);
        running.withIntent(intent).startCommand(0, startIds.get(cls));
    }

    private void stopService(Class<?> cls) {
        ServiceController<? extends Service> running = services.remove(cls);
        if (running != null) {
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
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(list);
    }

    private static Class<? extends Activity> activityClass(ComponentName name) {
        return classOf(name).asSubclass(Activity.class);
    }

    private static Class<?> classOf(ComponentName name) {
        try {
            return Class.forName(name.getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The views of the top activity (or of the dialog it shows) with this id name, in screen order. */
    public List<View> views(String idName) {
        List<View> found = new ArrayList<>();
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        collect(window(), id, found);
        return found;
    }

    /** The window on top: a dialog the top activity shows, else the activity's own. */
    private View window() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            Context owner = dialog.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (owner == top()) {
                return dialog.getWindow().getDecorView();
            }
        }
        return top().getWindow().getDecorView();
    }

    private static void collect(View view, int id, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** The shown view with this id that is drawn on top, as a user would see it. */
    public View view(String idName) {
        List<View> found = views(idName);
        if (found.isEmpty()) {
            throw new AssertionError("no view " + idName + " shown on " + top().getClass().getSimpleName());
        }
        return found.get(found.size() - 1);
    }

    /** Taps the n-th shown view with this id name. */
    public Activity click(String idName, int n) {
        views(idName).get(n).performClick();
        settle();
        return top();
    }

    public Activity click(String idName) {
        view(idName).performClick();
        settle();
        return top();
    }

    public void type(String idName, String text) {
        ((EditText) view(idName)).setText(text);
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
            try {
                name = app.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                // A view without an id of its own.
            }
            out.append(name).append(": ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
