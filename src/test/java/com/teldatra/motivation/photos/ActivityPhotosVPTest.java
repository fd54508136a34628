/*
 * Opens the photo pager the way the Photos tab does, by replaying the intent a photo click fires.
 * It checks the first page: its back label, loading view, favourite entry, saved file with toast,
 * and WhatsApp share intent. FileProvider's root cache is emptied before each test so that the
 * shared stream Uri resolves against this test's directories.
 */
package com.teldatra.motivation.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.feed.PhotoListFragment;

import com.teldatra.motivation.Activity.ActivityMain;
import com.teldatra.motivation.Activity.ActivityPhotosVP;
import com.teldatra.motivation.R;
import com.teldatra.motivation.quotes.Waits;

import common.AppConfig;
import contentserver.ContentServer;
import elderex.database.ElderexDatabaseHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The photo pager that a photo of the Photos tab opens, over the list handed to it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityPhotosVPTest {

    @BeforeClass
    public static void startServer() {
        ContentServer.start();
    }

    @Before
    public void freshShareRoots() throws ReflectiveOperationException {
        // Runs before each test, so no test sees the FileProvider roots an earlier test resolved.
        Wait.freshShareRoots();
    }

    @Test
    public void pageShowsThePhotoThatCanBeLikedSavedAndShared() throws Exception {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // Waits for the Photos list view to be present before switching to tab 1.
        Waits.waitFor(() -> main.findViewById(R.id.photo_list_rv) != null);
        ((ViewPager) main.findViewById(R.id.main_viewPager)).setCurrentItem(1);
        RecyclerView list = main.findViewById(R.id.photo_list_rv);
        Waits.waitFor(() -> list.getChildCount() > 1);
        // Position 1 is the first photo after the tags row.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.photo_image).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();

        ActivityPhotosVP pager = Robolectric.buildActivity(ActivityPhotosVP.class, open).setup().get();
        ViewPager pages = pager.findViewById(R.id.activity_image_vp);
        // The pager opens at index 1, the clicked photo's position in the tab list, tags row
        // included.
        assertEquals(1, pages.getCurrentItem());
        View page = pages.getChildAt(0);
        // Opened from the tab, the page's back label reads "All".
        assertEquals("All", ((TextView) page.findViewById(R.id.tv_go_back)).getText().toString());
        // Share, WhatsApp and save are wired once the photo has loaded; the loading view then goes.
        Waits.waitFor(() -> page.findViewById(R.id.btn_share).hasOnClickListeners());
        assertEquals(View.GONE, page.findViewById(R.id.image_loading_progress).getVisibility());

        page.findViewById(R.id.btn_fav).performClick();
        // Type 12 is the favourites type for photos; 6 is the id of the first photo in the tab.
        assertTrue(new ElderexDatabaseHelper(pager).isFavourite(12, 6));

        page.findViewById(R.id.btn_save).performClick();
        // Both the saved file, named after photo id 6, having content and the success toast are
        // waited on together.
        Waits.waitFor(() -> new File(AppConfig.downloadPath, "image_6.png").length() > 0
                && "Saved Success !".equals(ShadowToast.getTextOfLatestToast()));

        page.findViewById(R.id.btn_whatsapp).performClick();
        Intent share = shadowOf(pager).getNextStartedActivity();
        // The WhatsApp button targets that package directly, with no chooser, and sends the image
        // as a stream extra.
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals("image/jpeg", share.getType());
        assertTrue(share.hasExtra(Intent.EXTRA_STREAM));
    }
}
