/*
 * Tests playback of a course's downloaded files. setUp logs in, buys course 102 and downloads its
 * three files through the app itself, then waits until DownloadTest.status reports 2 for each.
 * Every test therefore starts on that course page with the files on disk. The tests read the
 * current MediaPlayer out of PlayerService through the Host's service map, and move time forward
 * by idling Robolectric's main Looper so that file endings and seek bar progress can happen. Each
 * player that is replaced or closed is checked to have reached State.END.
 */
package fenix.team.aln.drgilaki;

import android.app.Notification;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import fenix.team.aln.drgilaki.service.PlayerService;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

import static fenix.team.aln.drgilaki.DownloadTest.await;
import static fenix.team.aln.drgilaki.DownloadTest.local;
import static fenix.team.aln.drgilaki.DownloadTest.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: play downloaded voice files (controls, notification, the next file at the end) and videos. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class PlayerTest {

    /** The second course of the first training: voice, video, voice; bought by the test. */
    static final String VOICE1 = "f-cb5c7427-3f98-4277-8cbd-87ad5c90a958";
    /**
     * These ids are what DownloadTest.status and local look up; the video sits between the two
     * voice files, so next and previous on a voice file step over it.
     */
    static final String VIDEO = "f-930d6eaf-14f4-433f-be7d-1bfbc7a2ea20";
    static final String VOICE3 = "f-babced20-57ee-45cd-a009-02c77ebff206";

    private StandInServer server;
    private Host host;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(8765);
        server.setFileRate(0);
        host = new Host();
        DownloadTest.clearDownloads();
        DownloadTest.logIn(server);
        // The purchase is recorded before the page opens, so the course's files are unlocked and
        // can be downloaded.
        server.recordPurchase("98*9121112233", "course", 102);
        // On the course page, download its three files.
        host.launch();
        // Open the first training, then its second course (index 1).
        host.click("cvTrain", 0);
        host.click("rl_cv", 1);
        // Each row tap is followed by back, so the next tap lands on the course page again.
        for (int i = 0; i < 3; i++) {
            host.click("cvClick", i);
            host.back();
        }
        // Waits until all three downloads report status 2; after that the tests tap the same rows
        // to play instead of download.
        await(host, () -> status(VOICE1) == 2 && status(VIDEO) == 2 && status(VOICE3) == 2);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MediaPlayer player() {
        // host.services maps the service class to an entry whose get() yields the running service;
        // mPlayer is read fresh on each call, so it is always the player in use right now.
        return ((PlayerService) host.services.get(PlayerService.class).get()).mPlayer;
    }

    private String playing() {
        return ((TextView) host.view("tvPlayeFile_nameFile")).getText().toString();
    }

    /** Lets the host's clock run on, as time passes for a listener. */
    private void listen(int ms) {
        // idleFor advances the main Looper's clock and runs what falls due in that span, then
        // host.settle() is called so the Host catches up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        host.settle();
    }

    @Test
    public void aVoiceFilePlaysWithPauseSeekNextPreviousAndClose() {
        host.click("cvClick", 0);
        // The exact class is compared, not instanceof.
        assertEquals(Act_PlayFile.class, host.top().getClass());
        assertEquals("جلسه 1", playing());
        assertTrue(player().isPlaying());

        host.click("img_playstop");
        assertFalse(player().isPlaying());
        host.click("img_playstop");
        assertTrue(player().isPlaying());

        // The user drags the seek bar to 5 s.
        SeekBar bar = (SeekBar) host.view("sbPlayeFile_media");
        // The listener is called directly with fromUser true, as a drag would do; the progress is
        // in milliseconds, as the position check below shows.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 5000, true);
        host.settle();
        assertTrue(player().getCurrentPosition() >= 5000);

        // The old player is kept, because next swaps in a new MediaPlayer and the old one has to
        // reach State.END.
        MediaPlayer left = player();
        host.click("ivPlayeFile_next");
        assertEquals("جلسه 3", playing());
        assertEquals(State.END, shadowOf(left).getState());
        host.click("ivPlayeFile_next");
        assertEquals("جلسه 1", playing());             // wraps to the first voice file
        host.click("ivPlayeFile_preview");
        assertEquals("جلسه 3", playing());

        host.click("tvPlayeFile_close");
        // Closing stops the service, so it is gone from host.services, and the course page is on
        // top again.
        assertNull(host.services.get(PlayerService.class));
        assertEquals(Act_Course_Single.class, host.top().getClass());
    }

    @Test
    public void theNotificationControlsPlaybackAndTheNextFileFollowsAtTheEnd() throws Exception {
        host.click("cvClick", 0);
        Notification shown = shadowOf(host.services.get(PlayerService.class).get()).getLastForegroundNotification();
        // The foreground notification's content view is inflated into a real view so its buttons
        // can be clicked the way the user would click them in the status bar.
        View bar = shown.contentView.apply(RuntimeEnvironment.getApplication(), null);
        assertEquals("جلسه 1", ((TextView) bar.findViewById(R.id.status_bar_artist_name)).getText().toString());

        bar.findViewById(R.id.status_bar_play).performClick();
        // settle after each notification click lets the service act on it before the checks run.
        host.settle();
        assertFalse(player().isPlaying());
        MediaPlayer paused = player();
        bar.findViewById(R.id.status_bar_next).performClick();
        host.settle();
        assertEquals("جلسه 3", playing());
        assertEquals(State.END, shadowOf(paused).getState());

        // The file plays to its end; the next one (wrapping to the first) starts by itself.
        MediaPlayer finished = player();
        // Host.duration reads the downloaded file's length; idling 500 ms past it lets playback
        // reach the end and start the next file.
        listen(Host.duration(local(VOICE3).getPath()) + 500);
        assertEquals("جلسه 1", playing());
        assertTrue(player().isPlaying());
        assertEquals(State.END, shadowOf(finished).getState());

        MediaPlayer last = player();
        bar.findViewById(R.id.status_bar_collapse).performClick();
        host.settle();
        assertNull(host.services.get(PlayerService.class));
        assertEquals(State.END, shadowOf(last).getState());
    }

    @Test
    public void focusLossesPauseOrDuckAndPlayingAgainTakesFocusBackAndMovesTheBar() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Volume 10 is set first so ducking shows as a halving to 5.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
        host.click("cvClick", 0);
        PlayerService service = (PlayerService) host.services.get(PlayerService.class).get();
        SeekBar bar = (SeekBar) host.view("sbPlayeFile_media");

        // A call takes the focus for a while and gives it back: playback and the bar go on, the
        // volume stays.
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        // The pause must still hold after time passes, not only at the moment of the loss.
        listen(500);
        assertFalse(player().isPlaying());
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(player().isPlaying());
        assertEquals(10, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The bar must move over 1500 ms after focus returns, which shows its updates resumed
        // together with playback.
        int at = bar.getProgress();
        listen(1500);
        assertTrue(bar.getProgress() > at);

        // Another app ducks: the volume goes to half, then back.
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(10, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Focus lost for good; the user presses play, which asks for it again and moves the bar.
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        listen(500);
        // The last focus request is kept; a different one after play shows play asked for focus
        // again after the permanent loss.
        ShadowAudioManager.AudioFocusRequest before = shadowOf(audio).getLastAudioFocusRequest();
        host.click("img_playstop");
        assertTrue(player().isPlaying());
        assertNotSame(before, shadowOf(audio).getLastAudioFocusRequest());
        at = bar.getProgress();
        listen(1500);
        assertTrue(bar.getProgress() > at);
    }

    @Test
    public void aVideoOpensTheDownloadedFileAndTheSliderVideoItsAddress() {
        host.click("cvClick", 1);
        VideoView video = (VideoView) host.view("videoView");
        // A downloaded video plays from its local file path, not from the network.
        assertEquals(local(VIDEO).getAbsolutePath(), shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());

        // Three backs leave the player, the course page and the training page, ending on the main
        // page with the slider.
        host.back();
        host.back();
        host.back();
        ViewPager slider = (ViewPager) host.view("view_pager_slider");
        slider.setCurrentItem(3);                        // the video slide
        host.settle();
        // A ViewPager also keeps neighbouring pages as children, so the visible slide is the child
        // whose left edge equals the pager's scroll offset.
        for (int i = 0; i < slider.getChildCount(); i++) {
            if (slider.getChildAt(i).getLeft() == slider.getScrollX()) {
                slider.getChildAt(i).findViewById(R.id.rlClick).performClick();
            }
        }
        host.settle();
        assertEquals(Act_VideoPlayer.class, host.top().getClass());
        // The slide's video is streamed from the server's public folder on the same port the tests
        // start it on.
        assertEquals("http://127.0.0.1:8765/panel/public/slide-intro.mp4",
                shadowOf((VideoView) host.view("videoView")).getVideoURIString());
    }

    @Test
    public void nextOntoAFileDeletedOutsideTheAppLeavesTheCoursePageWorking() {
        host.click("cvClick", 0);
        // The next file is deleted while the first one plays, so next lands on a missing file; the
        // test only checks that back still reaches a working course page.
        local(VOICE3).delete();
        host.click("ivPlayeFile_next");
        assertTrue(host.back() instanceof Act_Course_Single);
    }

    @Test
    public void aFileDeletedOutsideTheAppLosesItsRowAndTheUserIsTold() {
        // The file is deleted before the offline list is opened; tapping its row there makes the
        // app mark it -1 and tell the user.
        local(VOICE1).delete();
        host.back();
        host.back();
        host.click("ivNav");
        host.click("tvMyDL");
        host.click("rl_cv", 0);
        host.click("rl_cv", 0);
        host.click("cvClick", 0);                       // the voice file of the offline list
        assertEquals(-1, status(VOICE1));
        assertEquals("فایل خراب است ، مجددا دریافت کنید", ShadowToast.getTextOfLatestToast());
    }
}
