/*
 * Holds three scenarios on ActivityFavourites. Each copies the bundled database, writes favourite
 * rows into it and then builds the screen. Rows are keyed by type (32 for texts, 2 for statuses,
 * 12 for photos) and by id, and the screen lists them newest first. The first scenario covers a
 * text row's actions, the photo row, removal, a reload after the controller's pause, stop and
 * restart, and the empty view. The second waits on status backgrounds and opens the pager from
 * different rows. The third checks that rows are read 100 at a time. layout forces a 720x2400 pass
 * so view holders exist before they are looked up.
 */
package com.teldatra.motivation.saver;

import static com.teldatra.motivation.quotes.Waits.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatra.motivation.Activity.ActivityFavourites;
import com.teldatra.motivation.Activity.ActivityPhotosVP;
import com.teldatra.motivation.Activity.ActivityTextVP;
import com.teldatra.motivation.R;

import common.AppConfig;
import contentserver.ContentServer;
import elderex.database.ElderexDatabaseHelper;
import model.Photo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The favourites screen on favourites rows the test writes: text, status and photo rows with their actions. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityFavouritesTest {

    /**
     * Exact specs make the list lay out its rows at 720x2400. Call it again after scrolling or
     * changing data, since holders are found only for positions that are laid out.
     */
    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2400);
    }

    @Test
    public void favouritesAreListedCopiedOpenedRemovedAndReloaded() throws Exception {
        java.io.File folder = new java.io.File(Environment.getExternalStorageDirectory(), "Download/Motivation");
        folder.mkdirs();
        AppConfig.downloadPath = folder.getPath();
        ElderexDatabaseHelper db = new ElderexDatabaseHelper(RuntimeEnvironment.getApplication());
        // The bundled database is copied in first, so the favourites written next go into it.
        ElderexDatabaseHelper.copyDatabaseFromAssets();
        // The arguments are type, content and id, matching isFavourite and removeFavourite below.
        // A photo's content is its image path.
        db.addFavourite(12, "photos/5.jpg", 5);
        db.addFavourite(2, "Keep going.", 9);
        db.addFavourite(32, "Dream big.", 4);

        ActivityController<ActivityFavourites> controller = Robolectric.buildActivity(ActivityFavourites.class).setup();
        ActivityFavourites screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.fav_list_rv);
        assertEquals(3, list.getAdapter().getItemCount());
        layout(list);

        // Newest first: the text (32), the status (2), the photo (12).
        View text = list.findViewHolderForAdapterPosition(0).itemView;
        text.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Dream big.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Elderex Copied !", ShadowToast.getTextOfLatestToast());
        text.findViewById(R.id.btn_save).performClick();
        // Saving a text favourite writes elderex_<id>.png, here elderex_4.png.
        assertTrue(new java.io.File(folder, "elderex_4.png").length() > 0);
        assertEquals("Saved", ((TextView) text.findViewById(R.id.save_text)).getText().toString());
        text.findViewById(R.id.btn_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.btn_text).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals("Dream big.", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // The share dialog's dismiss button closes it without starting anything.
        share.findViewById(R.id.dismiss).performClick();
        assertFalse(share.isShowing());
        text.findViewById(R.id.btn_open).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityTextVP.class.getName(), opened.getComponent().getClassName());
        assertEquals(32, opened.getIntExtra("type", 0));
        // Opening a text row fills AppConfig.quotes for the pager, and index 0 holds the row that
        // was tapped.
        assertEquals("Dream big.", AppConfig.quotes.get(0).text);

        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.photo_image).performClick();
        opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityPhotosVP.class.getName(), opened.getComponent().getClassName());
        // The photo row opens the photo pager, with AppConfig.photos starting at the only photo
        // favourite, id 5.
        assertEquals(5, ((Photo) AppConfig.photos.get(0)).id);

        // Removing a favourite drops its row and its table row; none left shows the empty view.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_fav).performClick();
        assertFalse(db.isFavourite(2, 9));
        assertEquals(2, list.getAdapter().getItemCount());

        // Back from another screen (where a favourite was added), the list reloads.
        db.addFavourite(2, "Again.", 11);
        // Taking the controller back to resumed makes the screen read the table again, so the row
        // added meanwhile brings the count back to 3.
        controller.pause().stop().restart().start().resume();
        assertEquals(3, screen.favourites.size());

        db.removeFavourite(32, 4);
        db.removeFavourite(12, 5);
        // With 32/4 and 12/5 removed, only the status "Again." remains, at position 0.
        // Un-favouriting it leaves no rows, so the not-found view shows.
        controller.pause().stop().restart().start().resume();
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_fav).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fav_not_found).getVisibility());
    }

    @Test
    public void statusRowsChangeTheirBackgroundAndEachRowOpensItsOwnQuote() throws Exception {
        // The status rows' backgrounds load from the server.
        ContentServer.start();
        ElderexDatabaseHelper db = new ElderexDatabaseHelper(RuntimeEnvironment.getApplication());
        ElderexDatabaseHelper.copyDatabaseFromAssets();
        db.addFavourite(2, "Status A.", 1);
        db.addFavourite(2, "Status B.", 2);
        db.addFavourite(32, "Text A.", 3);
        db.addFavourite(32, "Text B.", 4);
        ActivityFavourites screen = Robolectric.buildActivity(ActivityFavourites.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.fav_list_rv);
        // Scrolling to position 3 before layout makes the last row, Status A, exist as a view
        // holder.
        list.scrollToPosition(3);
        layout(list);

        // Newest first: Text B, Text A, Status B, Status A. A status row's background loads; a tap loads another.
        View status = list.findViewHolderForAdapterPosition(3).itemView;
        ImageView background = status.findViewById(R.id.status_bg);
        // The wait needs both a drawable and an alpha above zero, so a background that is set but
        // still hidden does not count.
        waitFor(() -> background.getDrawable() != null && background.getAlpha() > 0);
        Drawable first = background.getDrawable();
        status.performClick();
        // A tap on the row loads another background, so the wait compares against the first
        // drawable instance.
        waitFor(() -> background.getDrawable() != null && background.getDrawable() != first && background.getAlpha() > 0);

        // Opened several times in a row, the pager speaks the quote of the row tapped.
        for (int row : new int[] {1, 3, 1}) {
            list.scrollToPosition(row);
            layout(list);
            list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.btn_open).performClick();
            ActivityTextVP pager = Robolectric.buildActivity(ActivityTextVP.class, shadowOf(screen).getNextStartedActivity()).setup().get();
            pager.findViewById(R.id.btn_speech).performClick();
            assertEquals(row == 1 ? "Text A." : "Status A.", shadowOf(pager.textToSpeech).getLastSpokenText());
        }
    }

    @Test
    public void scrollingToTheEndReadsTheNextHundredRows() throws Exception {
        ElderexDatabaseHelper db = new ElderexDatabaseHelper(RuntimeEnvironment.getApplication());
        ElderexDatabaseHelper.copyDatabaseFromAssets();
        // 101 rows make one full page of 100 plus a page of one.
        for (int id = 1; id <= 101; id++) {
            db.addFavourite(32, "Quote " + id, id);
        }
        ActivityFavourites screen = Robolectric.buildActivity(ActivityFavourites.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.fav_list_rv);
        // Only the first 100 rows are read when the screen opens.
        assertEquals(100, screen.favourites.size());

        layout(list);
        // Bringing position 99, the last loaded row, into view reads the next page.
        list.scrollToPosition(99);
        layout(list);
        // The last page holds one row: it is shown too.
        assertEquals(101, screen.favourites.size());
        list.scrollToPosition(100);
        layout(list);
        // Newest first, the row at position 100 is the oldest one, Quote 1.
        assertEquals("Quote 1", ((TextView) list.findViewHolderForAdapterPosition(100).itemView.findViewById(R.id.text)).getText().toString());
    }
}
