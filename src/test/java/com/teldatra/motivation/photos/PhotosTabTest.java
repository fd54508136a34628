/*
 * Drives the Photos tab of the main screen against the content server. After switching to tab 1
 * and waiting for the list to fill, it checks the tags row and the first photo. It then likes,
 * saves and shares that photo, and finally opens a tag from the tags row. Like, save and share all
 * act on the row view at position 1, so they all concern photo id 6. FileProvider's cached roots
 * are cleared before each test.
 */
package com.teldatra.motivation.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.feed.PhotoListFragment;

import com.teldatra.motivation.Activity.ActivityMain;
import com.teldatra.motivation.Activity.ActivityPhotos;
import com.teldatra.motivation.R;
import com.teldatra.motivation.quotes.Waits;

import common.AppConfig;
import contentserver.ContentServer;
import elderex.database.ElderexDatabaseHelper;
import model.Photo;
import model.Quote;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The Photos tab of the main screen, on the content server's foryouPhotos and allTags replies. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotosTabTest {

    @BeforeClass
    public static void startServer() {
        ContentServer.start();
    }

    @Before
    public void freshShareRoots() throws ReflectiveOperationException {
        Wait.freshShareRoots();
    }

    @Test
    public void photosTabShowsTagsAndPhotosThatCanBeLikedSavedAndShared() throws Exception {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // Waits for the list view to be present before the tab switch.
        Waits.waitFor(() -> main.findViewById(R.id.photo_list_rv) != null);
        ((ViewPager) main.findViewById(R.id.main_viewPager)).setCurrentItem(1);
        RecyclerView list = main.findViewById(R.id.photo_list_rv);
        // Needs both: the static list must hold photos beyond the tags row, and the view must show
        // more than one row, so position 1 is bound.
        Waits.waitFor(() -> PhotoListFragment.photoList.size() > 1 && list.getChildCount() > 1);

        // The tag row comes first, filled from the allTags reply; the server's photos follow, newest first.
        assertEquals("TAGS", ((Photo) PhotoListFragment.photoList.get(0)).type);
        // Tags are kept as Quote objects in their own list; the allTags reply puts Love first.
        assertEquals("Love", ((Quote) PhotoListFragment.tags.get(0)).tag);
        Photo photo = (Photo) PhotoListFragment.photoList.get(1);
        // Newest first: id 6 leads the list, with path photos/nature-lake.jpg.
        assertEquals(6, photo.id);
        assertEquals("photos/nature-lake.jpg", photo.path);

        // Like: the favourites row (type 12) and the heart follow.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        row.findViewById(R.id.like_button).performClick();
        // The favourites row is stored under type 12 with the photo's id.
        assertTrue(new ElderexDatabaseHelper(main).isFavourite(12, 6));
        assertEquals("Liked", ((TextView) row.findViewById(R.id.like_text)).getText().toString());

        // Save and share are wired once the photo has loaded.
        Waits.waitFor(() -> row.findViewById(R.id.save_button).hasOnClickListeners());
        row.findViewById(R.id.save_button).performClick();
        // The file is named image_ plus the photo id plus .png, so image_6.png here.
        assertTrue(new File(AppConfig.downloadPath, "image_6.png").exists());
        assertEquals("Saved Success !", ShadowToast.getTextOfLatestToast());
        // The save label turns to "Saved" along with the toast.
        assertEquals("Saved", ((TextView) row.findViewById(R.id.save_text)).getText().toString());

        row.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // Share goes through a chooser, so the real share intent is its EXTRA_INTENT, carrying the
        // image as a Uri stream.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", share.getType());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM) instanceof Uri);

        // A tag of the tag row opens that tag's photos.
        RecyclerView tags = (RecyclerView) list.findViewHolderForAdapterPosition(0).itemView;
        tags.getChildAt(0).findViewById(R.id.tag_tv).performClick();
        Intent tag = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityPhotos.class.getName(), tag.getComponent().getClassName());
        // The tag reaches ActivityPhotos under the "category" extra, the same key
        // ActivityPhotosTest sets.
        assertEquals("Love", tag.getStringExtra("category"));
    }
}
