/*
 * Generates feeds longer than one 1,000-item page and serves them from the content server. Each
 * feed tab of the main screen is then scrolled to its end until it holds every item exactly once.
 * Each tab's list keeps a tags row at index 0, so a feed of total items fills total + 1 entries.
 * PagerPagingTest reuses serveLongFeeds, openTab and the counts, so changes here alter what both
 * tests expect.
 */
package com.teldatra.motivation.main;

import static com.teldatra.motivation.quotes.Waits.waitFor;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.feed.PhotoListFragment;
import app.feed.StatusFragment;
import app.feed.VideosFragment;

import com.teldatra.motivation.Activity.ActivityMain;
import com.teldatra.motivation.R;

import contentserver.ContentServer;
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
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.function.ToIntFunction;

/** The feed tabs on feeds longer than the 1,000 items of a page: each next page follows on, none skipped. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TabPagingTest {
    /**
     * Each count is above 1,000, so every feed needs a second page, and all three differ. STATUSES
     * is the largest, as it bounds the single loop that writes all three feeds.
     */
    static final int PHOTOS = 1030, VIDEOS = 1013, STATUSES = 1200;

    /** Serves a copy of the content server's data, in target/, whose feeds hold more than one page. */
    @BeforeClass
    public static void serveLongFeeds() throws IOException {
        // Writes under target/ so the stub data in stubs/ stays unchanged; each run replaces the
        // copied files.
        Path data = Files.createDirectories(Paths.get("target/paging-data"));
        // Themes and settings are copied unchanged; only the three feeds are generated.
        for (String file : new String[] {"themes.txt", "settings.txt"}) {
            Files.copy(Paths.get("stubs/server/data", file), data.resolve(file), StandardCopyOption.REPLACE_EXISTING);
        }
        StringBuilder photos = new StringBuilder(), videos = new StringBuilder(), quotes = new StringBuilder();
        for (int id = 1; id <= STATUSES; id++) {
            // Pipe-separated fields: id, tag, language, then text or paths; id 7 gives
            // "7|Motivation|English|Status 7".
            quotes.append(id).append("|Motivation|English|Status ").append(id).append('\n');
            // Photos stop at id 1030 and videos at 1013, while quotes run on to 1200.
            if (id <= PHOTOS) {
                photos.append(id).append("|Love|English|photos/").append(id).append(".jpg\n");
            }
            if (id <= VIDEOS) {
                videos.append(id).append("|Love|English|videos/").append(id).append(".mp4|videos/thumbs/").append(id).append(".jpg\n");
            }
        }
        Files.writeString(data.resolve("photos.txt"), photos);
        Files.writeString(data.resolve("videos.txt"), videos);
        Files.writeString(data.resolve("quotes.txt"), quotes);
        // Points the content server at the generated directory and is set before start().
        System.setProperty("contentserver.data", data.toString());
        ContentServer.start();
    }

    /** Opens the tab, waits for its first page, then has the list scrolled to its end. */
    static RecyclerView openTab(ActivityMain main, int tab, int listId, List<?> items) throws InterruptedException {
        ((ViewPager) main.findViewById(R.id.main_viewPager)).setCurrentItem(tab);
        // The list may not exist until the tab's fragment is built, so it is null-checked first.
        // More than 1,000 entries means the first page plus the tags row has arrived.
        waitFor(() -> main.findViewById(listId) != null && items.size() > 1000
                && ((RecyclerView) main.findViewById(listId)).getChildCount() > 1);
        return main.findViewById(listId);
    }

    static void pagesThrough(ActivityMain main, int tab, int listId, List<?> items, int total, ToIntFunction<Object> id)
            throws InterruptedException {
        RecyclerView list = openTab(main, tab, listId, items);
        // Scrolling to the last entry and laying the list out at 720 by 2400 binds the end rows,
        // which is what is expected to request the next page.
        list.scrollToPosition(items.size() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2400);
        // Waits for exactly total + 1 entries: every feed item plus the tags row.
        waitFor(() -> items.size() == total + 1);
        // After the tags row, every item of the feed once, the newest first.
        for (int i = 1; i <= total; i++) {
            // For statuses (1200), entry 1 must be id 1200 and entry 1200 id 1.
            assertEquals(total + 1 - i, id.applyAsInt(items.get(i)));
        }
    }

    @Test
    public void eachTabListsEveryItemOfALongFeed() throws Exception {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // The three tabs run in turn on one activity, each checked against its own static list and
        // count.
        pagesThrough(main, 1, R.id.photo_list_rv, PhotoListFragment.photoList, PHOTOS, item -> ((Photo) item).id);
        pagesThrough(main, 2, R.id.status_list_rv, StatusFragment.statuses, STATUSES, item -> ((Quote) item).id);
        pagesThrough(main, 3, R.id.video_list_rv, VideosFragment.videoList, VIDEOS, item -> ((VideoItem) item).id);
    }
}
