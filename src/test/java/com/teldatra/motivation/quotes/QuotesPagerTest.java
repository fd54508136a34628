/*
 * Runs one scenario on the quote pager in Robolectric, in this order: open it from Home's third
 * card, click each toolbar action, pick a theme, then close the screen. The Home list is laid out
 * by hand so the card exists. Clicking that card's open button queues an intent, and a new quote
 * pager activity is built from that intent. Each button is then clicked in turn, and its effect is
 * read through the clipboard, the toast shadow, the favourites table, the speech shadow, the queue
 * of started activities and the download folder. The theme sheet answers asynchronously on the
 * main looper, so those steps use Waits.waitFor. The controller is kept so the screen can be taken
 * through pause, stop and destroy, and the speech engine's shutdown checked at the end.
 */
package com.teldatra.motivation.quotes;

import static com.teldatra.motivation.quotes.Waits.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.teldatra.motivation.Activity.ActivityMain;
import com.teldatra.motivation.Activity.ActivityQuotesVP;
import com.teldatra.motivation.R;

import common.AppConfig;
import contentserver.ContentServer;
import elderex.database.ElderexDatabaseHelper;
import model.Quote;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The quote pager opened from a Home card: its actions, and a theme chosen from the theme sheet. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuotesPagerTest {

    @BeforeClass
    public static void startServer() {
        // Runs once before the test in this class, so the theme list and theme downloads asked for
        // later have a server to answer them.
        ContentServer.start();
    }

    @Test
    public void quotePagerActionsAndTheme() throws Exception {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        RecyclerView list = main.findViewById(R.id.offline_elderex_rv);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list is measured and laid out at 1080x1920 before position 2 is looked up.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btn_open).performClick();
        // The click only queues an intent on the shadow. Building the pager from that same intent
        // gives it the extras a real start would carry.
        Intent open = shadowOf(main).getNextStartedActivity();
        ActivityController<ActivityQuotesVP> controller = Robolectric.buildActivity(ActivityQuotesVP.class, open).setup();
        ActivityQuotesVP quotes = controller.get();

        // The pager starts on the quote that was tapped.
        ViewPager pager = quotes.findViewById(R.id.quotes_view_pager);
        // Position 2 of AppConfig.quoteList is the card that was tapped, so the pager's current
        // item and its quote text must both match it.
        Quote quote = AppConfig.quoteList.get(2);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(quote.text, quotes.quotes.get(pager.getCurrentItem()).text);

        quotes.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) quotes.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(quote.text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied Success !", ShadowToast.getTextOfLatestToast());

        quotes.findViewById(R.id.btn_fav).performClick();
        // Home's texts are stored in the favourites table under type 32. The tag chip scenario
        // sees the same value in its intent.
        assertTrue(new ElderexDatabaseHelper(quotes).isFavourite(32, quote.id));

        quotes.findViewById(R.id.btn_speak).performClick();
        ShadowTextToSpeech tts = shadowOf(quotes.textToSpeech);
        assertEquals(quote.text, tts.getLastSpokenText());
        // A second click on the speak button stops speech, so the speaking flag must read false
        // afterwards.
        quotes.findViewById(R.id.btn_speak).performClick();
        assertFalse(quotes.speaking);

        quotes.findViewById(R.id.btn_share).performClick();
        // Share opens a dialog first. Its text button starts the chooser, whose wrapped
        // EXTRA_INTENT carries the quote as EXTRA_TEXT.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_text).performClick();
        Intent chooser = shadowOf(quotes).getNextStartedActivity();
        assertEquals(quote.text, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        quotes.findViewById(R.id.btn_save).performClick();
        // Saving renders the quote to an image and keeps its Uri on the activity.
        assertNotNull(quotes.imageUri);
        assertEquals("Saved Success !", ShadowToast.getTextOfLatestToast());

        // Touch-to-next starts on; the button turns it off.
        quotes.findViewById(R.id.btn_touch).performClick();
        assertFalse(quotes.touchNextEnabled);

        // The theme sheet lists the server's themes; selecting one downloads its image and font and saves it.
        quotes.findViewById(R.id.btn_theme).performClick();
        // The theme list arrives on the main looper. waitFor keeps idling it and fails with "timed
        // out" after its 30 s limit.
        waitFor(() -> quotes.themes.size() > 0);
        // The main screen already applied the default theme (1); the second theme is picked.
        ((ViewPager) quotes.themeSheet.findViewById(R.id.themes_vp)).setCurrentItem(1);
        // pageIndex follows the sheet's pager, so after moving to page 1 it names the second
        // theme.
        assertEquals("forest-green.jpg", quotes.themes.get(quotes.pageIndex).imageName);
        quotes.themeSheet.findViewById(R.id.btn_select).performClick();
        // Selection ends only after both the image and the font have downloaded, so the wait is on
        // the saved theme_id becoming 2 rather than on the click returning.
        waitFor(() -> quotes.preferences.getInt("theme_id", -1) == 2);
        assertEquals("Selected", ((TextView) quotes.themeSheet.findViewById(R.id.btn_select)).getText().toString());
        assertTrue(new File(AppConfig.downloadPath, "theme/image/forest-green.jpg").length() > 0);
        assertTrue(new File(AppConfig.downloadPath, "theme/font/sans.ttf").exists());
        assertEquals("#FFFFFF", quotes.preferences.getString("theme_font_color", ""));
        // Applying a theme leaves the quote pager on the quote it was already showing.
        assertEquals(2, pager.getCurrentItem());

        // Closing the screen shuts the speech engine down.
        controller.pause().stop().destroy();
        // tts was taken from the engine before the lifecycle calls, so after destroy it reports
        // whether that same engine was shut down.
        assertTrue(tts.isShutdown());
    }
}
