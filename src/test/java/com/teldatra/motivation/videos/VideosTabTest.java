package com.teldatra.motivation.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static com.teldatra.motivation.quotes.Waits.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.feed.VideosFragment;
import app.ui.StatusAdapter2;

import com.teldatra.motivation.Activity.ActivityMain;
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
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The Videos tab of the main screen, on the content server's foryouVideos reply. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class VideosTabTest {

    @BeforeClass
    public static void startServer() {
        ContentServer.start();
    }

    /** Adapter position of the first video row (a tag row may come first). */
    static int firstVideo() {
        int i = 0;
        while (((VideoItem) VideosFragment.videoList.get(i)).type.equals("TAGS")) {
            i++;
        }
        return i;
    }

    @Test
    public void videosTabListsVideosThatCanBeLikedSavedAndShared() throws Exception {
        // As on a device, the public Download folder lies in external storage (the FileProvider's external-path).
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ((ViewPager) main.findViewById(R.id.main_viewPager)).setCurrentItem(3);
        RecyclerView list = main.findViewById(R.id.video_list_rv);
        waitFor(() -> VideosFragment.videoList.size() > 3 && list.getChildCount() > 1);

        // For you: the newest English video first.
        int position = firstVideo();
        VideoItem video = (VideoItem) VideosFragment.videoList.get(position);
        assertEquals(4, video.id);
        assertEquals("videos/success-goal.mp4", video.videoPath);
        View row = list.findViewHolderForAdapterPosition(position).itemView;

        row.findViewById(R.id.btn_fav).performClick();
        assertTrue(new ElderexDatabaseHelper(main).isFavourite(22, 4));
        assertEquals("Liked", ((TextView) row.findViewById(R.id.fav_text)).getText().toString());

        // Save downloads the video into the app folder, with the progress row shown meanwhile.
        waitFor(() -> row.findViewById(R.id.btn_save).hasOnClickListeners());
        row.findViewById(R.id.btn_save).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.container_downloading_progress).getVisibility());
        File file = new File(AppConfig.downloadPath, "Video_4.mp4");
        waitFor(() -> "Video downloaded !".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(file.length() > 0);
        assertEquals("Saved", ((TextView) row.findViewById(R.id.save_text)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.container_downloading_progress).getVisibility());

        // Share and WhatsApp send the saved file as a content Uri of the app's FileProvider.
        row.findViewById(R.id.btn_share).performClick();
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.teldatra.motivation.provider", uri.getAuthority());
        row.findViewById(R.id.btn_whatsapp).performClick();
        share = shadowOf(main).getNextStartedActivity();
        assertEquals("com.whatsapp", share.getPackage());

        // Saved again, with its row bound anew meanwhile (scrolled away and back), the video is saved, not shared.
        assertTrue(file.delete());
        row.findViewById(R.id.btn_save).performClick();
        list.getAdapter().notifyItemChanged(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        waitFor(() -> file.exists() && !((StatusAdapter2) list.getAdapter()).downloading);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
