/*
 * Checks the full-screen pagers that the Photos, Status and Video tabs open. For each tab, a click
 * on the first item after the tags row fires an intent, and the test replays that intent into the
 * pager activity. It checks what page 0 shows, then jumps to the last loaded page and expects the
 * shared AppConfig list to grow past the 1,000 items and tags row of the tab's first page. Feeds,
 * tab opening and expected counts all come from TabPagingTest, so both tests rest on the same
 * served data.
 */
package com.teldatra.motivation.main;

import static com.teldatra.motivation.quotes.Waits.waitFor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.feed.PhotoListFragment;
import app.feed.StatusFragment;
import app.feed.VideoPlayerFragment;
import app.feed.VideosFragment;

import com.teldatra.motivation.Activity.ActivityFullScreenPlayer;
import com.teldatra.motivation.Activity.ActivityMain;
import com.teldatra.motivation.Activity.ActivityPhotosVP;
import com.teldatra.motivation.Activity.ActivityTextVP;
import com.teldatra.motivation.R;

import common.AppConfig;
import model.Photo;
import model.Quote;
import model.VideoItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.util.List;
import java.util.function.ToIntFunction;

/** The pagers opened from the feed tabs: page 0 shows a real item, and paging on brings the feed's next items. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PagerPagingTest {

    /**
     * Serves the same long feeds as TabPagingTest and starts the content server on them, so a
     * tab's first page is full and later pages exist.
     */
    @BeforeClass
    public static void serveLongFeeds() throws IOException {
        TabPagingTest.serveLongFeeds();
    }

    /** The items after the tab's first page (1,000 items and the tags row) go on with the feed, newest first. */
    static void continuesTheFeed(List<?> items, int total, ToIntFunction<Object> id) throws InterruptedException {
        // Index 0 holds the tags row and indexes 1 to 1000 hold the first page, so a size above
        // 1001 means a later page has arrived.
        waitFor(() -> items.size() > 1001);
        for (int i = 1001; i < items.size(); i++) {
            // Ids run from total down to 1, so entry i holds id total + 1 - i; for photos (1030),
            // entry 1001 must be id 30 and entry 1030 id 1.
            assertEquals(total + 1 - i, id.applyAsInt(items.get(i)));
        }
    }

    @Test
    public void pagersOpenedFromTheTabsShowPageZeroAndContinueTheFeed() throws Exception {
        // setup() takes the activity through create, start and resume, so the view pager and its
        // tab fragments are built.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();

        // Tab 1 is Photos; openTab returns once the list holds more than 1,000 entries and shows
        // more than one row, so position 1 is bound.
        RecyclerView photos = TabPagingTest.openTab(main, 1, R.id.photo_list_rv, PhotoListFragment.photoList);
        photos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.photo_image).performClick();
        // The started intent is only recorded by Robolectric, so the pager activity is built from
        // it here.
        ActivityPhotosVP photoPager = Robolectric.buildActivity(ActivityPhotosVP.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ViewPager photoPages = photoPager.findViewById(R.id.activity_image_vp);
        // The pages around the opened one are built, page 0 among them; each one's photo loads and its loading view goes.
        waitFor(() -> {
            for (int i = 0; i < photoPages.getChildCount(); i++) {
                if (photoPages.getChildAt(i).findViewById(R.id.image_loading_progress).getVisibility() != View.GONE) {
                    return false;
                }
            }
            // More than two children shows that pages beside the current one were built; with an
            // empty pager the loop alone would pass.
            return photoPages.getChildCount() > 2;
        });
        // Jumping without animation to the last loaded photo is the step that is expected to fetch
        // the feed's next page.
        photoPages.setCurrentItem(AppConfig.photos.size() - 1, false);
        continuesTheFeed(AppConfig.photos, TabPagingTest.PHOTOS, item -> ((Photo) item).id);

        RecyclerView statuses = TabPagingTest.openTab(main, 2, R.id.status_list_rv, StatusFragment.statuses);
        statuses.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_open).performClick();
        ActivityTextVP textPager = Robolectric.buildActivity(ActivityTextVP.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ViewPager textPages = textPager.findViewById(R.id.activity_elderex_vp);
        // Page 0's spoken text must match item 1 of the tab's statuses, the first status after the
        // tags row.
        textPages.setCurrentItem(0, false);
        textPager.findViewById(R.id.btn_speech).performClick();
        // Robolectric's TextToSpeech shadow records the last text passed to speak.
        assertEquals(((Quote) StatusFragment.statuses.get(1)).text, shadowOf(textPager.textToSpeech).getLastSpokenText());
        textPages.setCurrentItem(AppConfig.quotes.size() - 1, false);
        continuesTheFeed(AppConfig.quotes, TabPagingTest.STATUSES, item -> ((Quote) item).id);

        RecyclerView videos = TabPagingTest.openTab(main, 3, R.id.video_list_rv, VideosFragment.videoList);
        View thumbnail = videos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.thumbnail);
        // A click before a listener is set would do nothing, so the test waits for the thumbnail
        // to get one.
        waitFor(thumbnail::hasOnClickListeners);
        thumbnail.performClick();
        ActivityFullScreenPlayer player = Robolectric.buildActivity(ActivityFullScreenPlayer.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ViewPager playerPages = player.findViewById(R.id.view_pager);
        playerPages.setCurrentItem(0, false);
        // The URI comes from page 0's player media item, so it shows which video that page loaded.
        Uri media = ((VideoPlayerFragment) player.fragments.get(0)).player.getCurrentMediaItem().localConfiguration.uri;
        assertEquals(Uri.parse("https://media.example/backend/" + ((VideoItem) VideosFragment.videoList.get(1)).videoPath), media);
        // player.fragments holds the pages, so its last index is the last loaded video.
        playerPages.setCurrentItem(player.fragments.size() - 1, false);
        continuesTheFeed(AppConfig.videos, TabPagingTest.VIDEOS, item -> ((VideoItem) item).id);
    }
}
