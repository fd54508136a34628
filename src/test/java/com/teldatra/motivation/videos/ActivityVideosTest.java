/*
 * Opens the tag-videos activity for the tag "Motivation" against the in-process content server and
 * the installed database. Loading is asynchronous, so the test waits on the activity's list size,
 * the bound rows and its isLoaded flag before each check. It then checks the title, the first
 * video's id and the hidden loading row, and shows that a next-page request with nothing new
 * leaves the list unchanged. Last, it checks that tapping a thumbnail starts the full-screen
 * player with the tag and open-mode extras.
 */
package com.teldatra.motivation.videos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatra.motivation.Activity.ActivityFullScreenPlayer;
import com.teldatra.motivation.Activity.ActivityVideos;
import com.teldatra.motivation.R;
import com.teldatra.motivation.quotes.Waits;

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

/** A tag's videos, as a tag of the Videos tab's tag row opens them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ActivityVideosTest {

    @BeforeClass
    public static void startServer() {
        // Started once before the class's tests; the activity's page requests go to this server.
        ContentServer.start();
    }

    @Test
    public void listsTheTagsVideosPageByPageAndOpensThePlayer() throws Exception {
        // The main screen installs the database at start.
        new ElderexDatabaseHelper(RuntimeEnvironment.getApplication());
        // The helper is constructed before the static copy is called, in the order the main screen
        // uses.
        ElderexDatabaseHelper.copyDatabaseFromAssets();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityVideos.class).putExtra("tag", "Motivation");
        ActivityVideos activity = Robolectric.buildActivity(ActivityVideos.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.videos_list_rv);
        // All three must hold: two videos loaded into the data, two rows bound and the load
        // finished.
        Waits.waitFor(() -> activity.videoList.size() == 2 && list.getChildCount() == 2 && activity.isLoaded);
        assertEquals("Motivation Videos", activity.getTitle().toString());
        assertEquals(1, ((VideoItem) activity.videoList.get(0)).id);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.container_loading).getVisibility());

        // The list's end asks for the next page from the list's size on: the server has no more, so nothing repeats.
        list.scrollBy(0, 50);
        // The scroll starts a request for the next page; waiting for isLoaded again lets the empty
        // answer arrive before the size check.
        Waits.waitFor(() -> activity.isLoaded);
        // The size stays 2, so the empty page added no rows and repeated none.
        assertEquals(2, activity.videoList.size());

        // The click listener is attached only after binding, so the test waits for it before
        // tapping.
        Waits.waitFor(() -> list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.thumbnail).hasOnClickListeners());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.thumbnail).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityFullScreenPlayer.class.getName(), player.getComponent().getClassName());
        // The same openFor value that FullScreenPlayerTest passes when it opens the player.
        assertEquals(654, player.getIntExtra("openFor", -1));
        assertEquals("Motivation", player.getStringExtra("title"));
    }
}
