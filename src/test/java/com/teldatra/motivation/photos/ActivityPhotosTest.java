/*
 * Opens the tag photo screen with an Intent extra and checks both outcomes of its request. With a
 * "category", the grid replaces the loading view with that tag's photos, and the menu opens
 * favourites or closes the screen. With no category, an error view and a toast appear, and
 * rerunning the request offline shows a connectivity toast instead.
 */
package com.teldatra.motivation.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatra.motivation.Activity.ActivityFavourites;
import com.teldatra.motivation.Activity.ActivityMain;
import com.teldatra.motivation.Activity.ActivityPhotos;
import com.teldatra.motivation.R;
import com.teldatra.motivation.quotes.Waits;

import contentserver.ContentServer;
import model.Photo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** A tag's photos, as the tag row of the Photos tab opens them (extra "category"), on the byPhotoTag reply. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityPhotosTest {

    @BeforeClass
    public static void startServer() {
        ContentServer.start();
    }

    @Test
    public void showsTheTagsPhotosInPlaceOfTheLoadingViewAndUpCloses() throws Exception {
        Robolectric.buildActivity(ActivityMain.class).setup();
        ActivityPhotos screen = Robolectric.buildActivity(ActivityPhotos.class,
                new Intent().putExtra("category", "Motivation")).setup().get();
        // The title is the category followed by " Photos".
        assertEquals("Motivation Photos", screen.getTitle().toString());

        RecyclerView grid = screen.findViewById(R.id.activity_photos_rv);
        Waits.waitFor(() -> grid.getChildCount() > 0);
        assertEquals(View.GONE, screen.findViewById(R.id.container_loading).getVisibility());
        // The server's byPhotoTag reply for Motivation holds two photos, ids 3 then 4, in that
        // order.
        assertEquals(2, ActivityPhotos.photos.size());
        assertEquals(3, ((Photo) ActivityPhotos.photos.get(0)).id);
        assertEquals(4, ((Photo) ActivityPhotos.photos.get(1)).id);

        // clickMenuItem runs the activity's menu handling, as a tap on the toolbar item would.
        shadowOf(screen).clickMenuItem(R.id.action_favourite);
        assertEquals(ActivityFavourites.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // android.R.id.home is the toolbar's up button, which must finish the screen.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aFailedRequestShowsTheErrorViewAndSaysWhy() throws Exception {
        Robolectric.buildActivity(ActivityMain.class).setup();
        // No category: the request can't be sent.
        ActivityPhotos screen = Robolectric.buildActivity(ActivityPhotos.class, new Intent().putExtra("other", ""))
                .setup().get();
        // The animation view turning visible marks the failed request; by then the loading view
        // and grid must both be hidden.
        Waits.waitFor(() -> screen.findViewById(R.id.animationView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.container_loading).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.activity_photos_rv).getVisibility());
        // The toast text is compared exactly, spaces and punctuation included.
        assertEquals("Opp's something went wrong !", ShadowToast.getTextOfLatestToast());

        // Offline, the same failure says so.
        ConnectivityManager manager = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity check read as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        // Reruns the request directly on the same screen under the offline state.
        screen.loadPhotos();
        Waits.waitFor(() -> "No Internet Connection !".equals(ShadowToast.getTextOfLatestToast()));
    }
}
