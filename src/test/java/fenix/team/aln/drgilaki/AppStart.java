/*
 * Runs the app by hand under Robolectric. It starts the HTTP server on port 8765 that the app
 * talks to, launches the main screen through Host, then reads commands from standard input. Each
 * command drives Host, then the host is settled and show prints what followed: intents to other
 * apps, the newest toast, all notifications and the texts of the top screen, which is also
 * rendered to a PNG. The server is stopped in a finally block, so the port is freed even when an
 * exception leaves the loop.
 */
package fenix.team.aln.drgilaki;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start here (build/start.sh): the server stand-in, then Act_Main launched under
 * Robolectric as the host would. It prints what the screen shows, saves it to target/screen.png
 * and then follows commands typed on standard input, one a line.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "fa-rIR")
public class AppStart {

    /**
     * The toast count already printed, so a toast is reported once even though ShadowToast keeps
     * returning the latest one.
     */
    private static int toastsShown;

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start(8765);
        try {
            Host host = new Host();
            host.launch();
            show(host);
            System.out.println("commands: click <id> [n] | type <id> <text> | swipe <id> <page> | pick <picture file>"
                    + " | back | push <json> | notification | show | quit");
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
            String line;
            // The loop also ends at end of input, so a file of commands can be piped in.
            while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
                // The split stops at three words, so the text of a type command keeps its spaces;
                // push instead cuts its JSON from the trimmed line, after the five characters of
                // "push ".
                String[] word = line.trim().split(" ", 3);
                try {
                    if (word[0].equals("click")) {
                        // The optional third word picks among several shown views with the same
                        // id; without it the first is used.
                        host.click(word[1], word.length > 2 ? Integer.parseInt(word[2]) : 0);
                    } else if (word[0].equals("type")) {
                        host.type(word[1], word.length > 2 ? word[2] : "");
                    } else if (word[0].equals("swipe")) {
                        host.swipe(word[1], Integer.parseInt(word[2]));
                    } else if (word[0].equals("push")) {
                        host.push(line.trim().substring(5));
                    } else if (word[0].equals("notification")) {
                        host.tapNotification();
                    } else if (word[0].equals("pick")) {
                        host.pick(new File(word[1]));
                    } else if (word[0].equals("back")) {
                        host.back();
                    } else if (!word[0].equals("show")) {
                        System.out.println("unknown command: " + line);
                        // An unknown command skips settling and printing, so the screen is not
                        // shown again.
                        continue;
                    }
                    host.settle();
                    show(host);
                } catch (Exception | AssertionError e) {
                    System.out.println("could not do that: " + e);
                }
            }
        } finally {
            server.stop();
        }
    }

    private static void show(Host host) throws Exception {
        // Pictures load on Glide's own threads, which settle() does not wait for.
        Thread.sleep(300);
        host.settle();
        for (Intent intent : host.outside) {
            System.out.println("(to another app: " + intent + ")");
        }
        // outside keeps growing across commands, so it is emptied once printed.
        host.outside.clear();
        if (ShadowToast.shownToastCount() > toastsShown) {
            System.out.println("(toast: " + ShadowToast.getTextOfLatestToast() + ")");
            toastsShown = ShadowToast.shownToastCount();
        }
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Every notification posted so far is printed on each show, not only the new ones.
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            System.out.println("(notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " - " + notification.extras.getCharSequence(Notification.EXTRA_TEXT) + ")");
        }
        // top() is null once the stack is empty, for example after the last activity has finished.
        if (host.top() == null) {
            System.out.println("== the app is closed");
            return;
        }
        System.out.print(host.screen());
        View root = host.top().getWindow().getDecorView();
        // Uses the decor view's laid-out size. Each show overwrites the same PNG, and the target
        // folder must already exist for FileOutputStream to open it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("(saved target/screen.png)");
    }
}
