/*
 * Runs every action of the first quote card of the Home list in one pass on one activity. It
 * covers copying to the clipboard, favouriting on and off, saving a PNG with a media-scan
 * broadcast, sharing as text and as image, tinting the card, opening the quote pager and tapping
 * the watermark. All steps share the same card view and quote, and the favourite step is a toggle,
 * so its two clicks must stay paired.
 */
package com.teldatra.motivation.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.teldatra.motivation.Activity.ActivityMain;
import com.teldatra.motivation.Activity.ActivityQuotesVP;
import com.teldatra.motivation.Activity.ActivitySettings;
import com.teldatra.motivation.R;

import common.AppConfig;
import elderex.database.ElderexDatabaseHelper;
import model.Quote;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.ui.ShareListAdapter;

/** A quote card of the Home list: copy, favourite, save, share, tint, open the pager, watermark. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuoteCardTest {

    @Test
    public void homeCardActions() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        RecyclerView list = main.findViewById(R.id.offline_elderex_rv);
        // Measuring and laying out the list binds its rows, so findViewHolderForAdapterPosition(1)
        // returns a holder.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // Position 0 is the tag row; the first quote card follows.
        View card = list.findViewHolderForAdapterPosition(1).itemView;
        // The card's quote is read from the adapter's items at the same index 1.
        Quote quote = (Quote) ((ShareListAdapter) list.getAdapter()).items.get(1);

        card.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(quote.text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ElderexDatabaseHelper db = new ElderexDatabaseHelper(app);
        card.findViewById(R.id.btn_fav).performClick();
        // Quotes are favourited under type 32. The second click removes the entry, so the toggle
        // must end at not favourite.
        assertTrue(db.isFavourite(32, quote.id));
        card.findViewById(R.id.btn_fav).performClick();
        assertTrue(!db.isFavourite(32, quote.id));

        card.findViewById(R.id.btn_save).performClick();
        // The file is named elderex_ plus the quote id plus .png; a length above 0 means an image
        // was written, not just an empty file created.
        assertTrue(new File(AppConfig.downloadPath, "elderex_" + quote.id + ".png").length() > 0);
        assertEquals("Saved Success !", ShadowToast.getTextOfLatestToast());
        // The latest broadcast must be the media-scan request for the saved file.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1).getAction());

        card.findViewById(R.id.btn_share).performClick();
        // The share dialog offers text and image buttons, and each starts a chooser whose
        // EXTRA_INTENT is checked.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_text).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(quote.text, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // The dialog is fetched again after the text share, so the image button is taken from the
        // current dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_image).performClick();
        chooser = shadowOf(main).getNextStartedActivity();
        assertEquals("image/jpeg", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        View tinted = card.findViewById(R.id.card);
        // The card background is a ColorDrawable, and a click on it must change the colour.
        int before = ((ColorDrawable) tinted.getBackground()).getColor();
        tinted.performClick();
        assertNotEquals(before, ((ColorDrawable) tinted.getBackground()).getColor());

        card.findViewById(R.id.btn_open).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityQuotesVP.class.getName(), open.getComponent().getClassName());
        // The position extra is the card's index in the list, tag row included;
        // AppConfig.quoteList must hold the same quote at that index for the pager.
        assertEquals(1, open.getIntExtra("position", -1));
        assertEquals(quote.text, AppConfig.quoteList.get(1).text);

        card.findViewById(R.id.watermark).performClick();
        // A tap on the watermark opens the settings screen.
        assertEquals(ActivitySettings.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Idling the main looper runs work the clicks posted before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
