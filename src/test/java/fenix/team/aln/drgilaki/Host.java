package fenix.team.aln.drgilaki;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import fenix.team.aln.drgilaki.component.ApiClient;
import fenix.team.aln.drgilaki.component.MyPushListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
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
    /** What the app asked other apps to do (dial, browse, share). */
    public final List<Intent> outside = new ArrayList<>();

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
                View decor = top().getWindow().getDecorView();
                // A frame is drawn at the app's time, so view animations (Animation) reach their end.
                ReflectionHelpers.setField(ReflectionHelpers.getField(decor, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
                decor.draw(frame);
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
                outside.add(next.intent); // A browser, dialler or chooser: not part of this app.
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
            ServiceController<? extends Service> running = services.remove(classOf(service.getComponent()));
            if (running != null) {
                running.destroy();
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (activity.isFinishing()) {
                changed = true;
                boolean wasTop = i == stack.size() - 1;
                ShadowActivity.IntentForResult request = drop(i);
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

    /** Destroys the i-th activity of the stack; only the top one is still running. */
    private ShadowActivity.IntentForResult drop(int i) {
        ActivityController<? extends Activity> controller = stack.remove(i);
        if (i == stack.size()) {
            controller.pause().stop();
        }
        controller.destroy();
        return requests.remove(i);
    }

    private void startService(Intent intent) {
        Class<?> cls = classOf(intent.getComponent());
        ServiceController<? extends Service> running = services.get(cls);
        if (running == null) {
            running = Robolectric.buildService(cls.asSubclass(Service.class), intent).create();
            services.put(cls, running);
        }
        running.withIntent(intent).startCommand(0, services.size());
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

    /** Swipes the pager with this id to page n. */
    public void swipe(String idName, int n) {
        ((ViewPager) view(idName)).setCurrentItem(n);
        settle();
    }

    /** Hands a push message to the app's listener, as the push service does. */
    public void push(String message) throws JSONException {
        Robolectric.buildService(MyPushListener.class).create().get().onMessageReceived(new JSONObject(message), new JSONObject());
        settle();
    }

    /** Taps the newest notification. */
    public Activity tapNotification() throws PendingIntent.CanceledException {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        settle();
        return top();
    }

    /** Taps the edit field (so it holds the focus, as a user's tap gives it) and puts the text in. */
    public void type(String idName, String text) {
        EditText field = (EditText) view(idName);
        field.requestFocus();
        shadowOf(top()).setCurrentFocus(field); // Robolectric's Activity.getCurrentFocus() answers only this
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
