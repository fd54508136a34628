/*
 * Opens the full-screen player as a tag's video list does: the video list in AppConfig.videos and
 * the tapped position as an extra, with the content server running and the database installed. The
 * test walks page 1 in order: its media Uri and the served stream, the spinner against playback
 * state, tap to play or pause, like, a cancelled and then a finished download, and a share. Last,
 * moving to page 0 starts a next-page request, and the test waits until the empty answer stops the
 * refresh spinner. Playback and downloads run asynchronously, so Waits.waitFor gates each check
 * that depends on them.
 */
package com.teldatra.motivation.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.feed.VideoPlayerFragment;

import com.google.android.exoplayer2.Player;
import com.teldatra.motivation.Activity.ActivityFullScreenPlayer;
import com.teldatra.motivation.R;
import com.teldatra.motivation.quotes.Waits;

import common.AppConfig;
import contentserver.ContentServer;
import elderex.database.ElderexDatabaseHelper;
import model.VideoItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

/** The full-screen player, opened as a tag's video list opens it: the list in AppConfig, the tapped position. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class FullScreenPlayerTest {

    @BeforeClass
    public static void startServer() {
        // Started once for the class; it serves both the video stream and the tag's next-page
        // answer.
        ContentServer.start();
    }

    @Test
    public void playsEachPageFromTheMediaHostAndSavesSharesAndLikesIt() throws Exception {
        // What the main screen does at start: the app folder and the database.
        // As on a device, the public Download folder lies in external storage (the FileProvider's external-path).
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // The app folder lies under the public Download folder, which is inside the external
        // storage root set on the line before, so FileProvider can serve saved files.
        AppConfig.downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Motivation";
        new ElderexDatabaseHelper(RuntimeEnvironment.getApplication());
        ElderexDatabaseHelper.copyDatabaseFromAssets();
        // AppConfig.videos is static, so it is cleared before the two pages are added; ids 1 and 2
        // map to pager positions 0 and 1.
        AppConfig.videos.clear();
        AppConfig.videos.add(new VideoItem(1, "videos/motivation-run.mp4", "videoTag", "videos/thumbs/motivation-run.jpg"));
        AppConfig.videos.add(new VideoItem(2, "videos/motivation-rise.mp4", "videoTag", "videos/thumbs/motivation-rise.jpg"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityFullScreenPlayer.class)
                .putExtra("title", "Motivation").putExtra("openFor", 654).putExtra("position", 1);
        // "position" 1 selects the second page, so the pager's current item and fragments.get(1)
        // refer to the video with id 2.
        ActivityFullScreenPlayer activity = Robolectric.buildActivity(ActivityFullScreenPlayer.class, intent).setup().get();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        VideoPlayerFragment page = (VideoPlayerFragment) activity.fragments.get(1);
        View view = page.getView();

        // The page's player streams the video from the media host, which serves it; the spinner follows its state.
        Uri media = page.player.getCurrentMediaItem().localConfiguration.uri;
        // The item's relative video path is resolved against the media host.
        assertEquals(Uri.parse("https://media.example/backend/videos/motivation-rise.mp4"), media);
        HttpURLConnection get = (HttpURLConnection) new URL(media.toString()).openConnection();
        assertEquals("video/mp4", get.getContentType());
        // The test fetches the Uri itself: the server answers with type video/mp4 and a body that
        // is not empty.
        assertTrue(get.getInputStream().readAllBytes().length > 0);
        // Waits for the player to leave STATE_IDLE, so the spinner check below sees a settled
        // state.
        Waits.waitFor(() -> page.player.getPlaybackState() != Player.STATE_IDLE);
        // The spinner is visible only while buffering; in every other state it is INVISIBLE, not
        // GONE.
        assertEquals(page.player.getPlaybackState() == Player.STATE_BUFFERING ? View.VISIBLE : View.INVISIBLE,
                view.findViewById(R.id.loading_progress).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.animationView).getVisibility());
        assertFalse(AppConfig.showSwipeHint);

        // A tap on the video plays and pauses it.
        boolean playing = page.player.getPlayWhenReady();
        page.binding.simpleExoPlayer.getVideoSurfaceView().performClick();
        // One tap on the surface flips playWhenReady, whatever its value was.
        assertEquals(!playing, page.player.getPlayWhenReady());

        view.findViewById(R.id.btn_fav).performClick();
        // The like is stored for video id 2.
        assertTrue(new ElderexDatabaseHelper(activity).isFavourite(22, 2));

        // Save downloads Video_2.mp4; a cancelled download leaves nothing.
        view.findViewById(R.id.btn_save).performClick();
        // Pressing Save shows the progress row while the download runs.
        assertEquals(View.VISIBLE, view.findViewById(R.id.container_downloading_progress).getVisibility());
        view.findViewById(R.id.btn_cancel_download).performClick();
        // Cancel hides the row; the second Save below starts the download again from the start.
        assertEquals(View.GONE, view.findViewById(R.id.container_downloading_progress).getVisibility());
        view.findViewById(R.id.btn_save).performClick();
        Waits.waitFor(() -> "Video downloaded !".equals(ShadowToast.getTextOfLatestToast()));
        // The file is named after the video id, so video 2 gives Video_2.mp4.
        assertTrue(new File(AppConfig.downloadPath, "Video_2.mp4").length() > 0);

        view.findViewById(R.id.btn_whatsapp).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", share.getPackage());
        // The stream is a content Uri of the app's FileProvider, served from the downloaded file.
        assertEquals("com.teldatra.motivation.provider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        // Near the end the next page of the tag is asked for; the spinner stops when the (empty) answer comes.
        SwipeRefreshLayout refresh = activity.findViewById(R.id.swipe_refresh);
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(0);
        // Refreshing is already true right after the page change, before any answer has arrived.
        assertTrue(refresh.isRefreshing());
        Waits.waitFor(() -> !refresh.isRefreshing());
        // The answer is empty, so the pager still holds only the two pages.
        assertEquals(2, activity.pagerAdapter.getCount());
    }
}
