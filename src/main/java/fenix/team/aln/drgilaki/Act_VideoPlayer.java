/*
 * Plays a video full screen in a VideoView with the platform MediaController. onCreate reads the
 * intent extras to choose the source: either a URI parsed from the extra, or a file resolved
 * inside the app's storage directory. It closes the screen when that file is missing, and
 * otherwise starts playback at once.
 */
package fenix.team.aln.drgilaki;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fenix.team.aln.drgilaki.component.Global;

import java.io.File;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Full-screen video player. "file_name" is the token of a downloaded file, which names it under
 * Global.GET_DIRECTORY_FILE, or, with "type" 1 (the slider), the address of a video to stream.
 */
public class Act_VideoPlayer extends AppCompatActivity {

    @BindView(R.id.videoView)
    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView, so the layout is laid out without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);

        String file_name = getIntent().getStringExtra("file_name");
        // Any type other than 1 takes the file branch, including a missing extra, which defaults
        // to 0.
        if (getIntent().getIntExtra("type", 0) == 1) {
            videoView.setVideoURI(Uri.parse(file_name));
        } else {
            // The name on disk is the extra passed through Global.namefileEncrtput, so the extra
            // itself is not the file name.
            File file = new File(Global.GET_DIRECTORY_FILE, Global.namefileEncrtput(file_name));
            // The file may have been deleted outside the app after it was listed as downloaded.
            if (!file.exists()) {
                Toast.makeText(this, "فایل مورد نظر یافت نشد", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            videoView.setVideoPath(file.getAbsolutePath());
        }

        // The controller is anchored to the video view so its play, pause and seek controls appear
        // over the video.
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.start();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy wraps the context so its font injection applies to this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
