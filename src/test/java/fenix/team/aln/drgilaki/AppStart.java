package fenix.team.aln.drgilaki;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * The app's start here (build/start.sh): the server stand-in, then Act_Main launched under
 * Robolectric as the host would. It prints what the screen shows, saves it to target/screen.png
 * and then follows commands typed on standard input, one a line.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start(8765);
        try {
            Host host = new Host();
            host.launch();
            show(host);
            System.out.println("commands: click <id> [n] | type <id> <text> | pick <picture file> | back | show | quit");
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
            String line;
            while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
                String[] word = line.trim().split(" ", 3);
                try {
                    if (word[0].equals("click")) {
                        host.click(word[1], word.length > 2 ? Integer.parseInt(word[2]) : 0);
                    } else if (word[0].equals("type")) {
                        host.type(word[1], word.length > 2 ? word[2] : "");
                    } else if (word[0].equals("pick")) {
                        host.pick(new File(word[1]));
                    } else if (word[0].equals("back")) {
                        host.back();
                    } else if (!word[0].equals("show")) {
                        System.out.println("unknown command: " + line);
                        continue;
                    }
                    host.settle();
                    show(host);
                } catch (RuntimeException | AssertionError e) {
                    System.out.println("could not do that: " + e);
                }
            }
        } finally {
            server.stop();
        }
    }

    private static Toast lastToast;

    private static void show(Host host) throws Exception {
        if (host.top() == null) {
            System.out.println("== the app is closed");
            return;
        }
        System.out.print(host.screen());
        // A toast shown since the last screen, as the user would have seen it pass.
        if (ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        View root = host.top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("(saved target/screen.png)");
    }
}
