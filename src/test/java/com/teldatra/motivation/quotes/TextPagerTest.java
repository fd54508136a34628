/*
 * Opens the status pager from the Status tab's second card and works on the page that shows that
 * status. It checks favourite, copy, save, share, the direct-share button, a tap on the text and
 * speech. It then makes a swipe by hand and asks for more statuses near the end. The pager's items
 * follow the shared AppConfig.quotes list, so a position in that list names the expected text for
 * the same pager item. The swipe dispatches down, move and up events while idling the main looper
 * in 16 ms steps, then calls computeScroll frame by frame so the pager's scroll settles. The
 * controller is kept so the activity can be destroyed and the speech engine's shutdown checked.
 */
package com.teldatra.motivation.quotes;

import static com.teldatra.motivation.quotes.Waits.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.feed.StatusFragment;

import com.teldatra.motivation.Activity.ActivityMain;
import com.teldatra.motivation.Activity.ActivityTextVP;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The status pager opened from a Status card: favourite, copy, save, share, fonts, speech and paging. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextPagerTest {

    @BeforeClass
    public static void startServer() {
        // Started once for the class, since the Status tab and the pager's next page load from the
        // server.
        ContentServer.start();
    }

    @Test
    public void statusPagerActions() throws Exception {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ((ViewPager) main.findViewById(R.id.main_viewPager)).setCurrentItem(2);
        RecyclerView list = main.findViewById(R.id.status_list_rv);
        waitFor(() -> StatusFragment.statuses.size() > 3 && list.getChildCount() > 1);
        // Position 1 is opened, so the pager must start on item 1 and show
        // AppConfig.quotes.get(1).
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_open).performClick();
        ActivityController<ActivityTextVP> controller = Robolectric.buildActivity(ActivityTextVP.class, shadowOf(main).getNextStartedActivity()).setup();
        ActivityTextVP pagerScreen = controller.get();
        ViewPager pager = pagerScreen.findViewById(R.id.activity_elderex_vp);
        assertEquals(1, pager.getCurrentItem());
        Quote quote = AppConfig.quotes.get(1);
        // ViewPager keeps neighbouring pages as children in no fixed position order, so the page
        // is found by its text. Child 0 is only the starting value.
        View page = pager.getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (((TextView) pager.getChildAt(i).findViewById(R.id.text_view)).getText().toString().equals(quote.text)) {
                page = pager.getChildAt(i);
            }
        }
        assertEquals(quote.text, ((TextView) page.findViewById(R.id.text_view)).getText().toString());

        page.findViewById(R.id.fav_text_pager).performClick();
        // Status favourites are stored under type 2 with the status id.
        assertTrue(new ElderexDatabaseHelper(pagerScreen).isFavourite(2, quote.id));

        page.findViewById(R.id.copy_text_pager).performClick();
        assertEquals(quote.text, ((ClipboardManager) pagerScreen.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());

        page.findViewById(R.id.save_text_pager).performClick();
        // The image file is named after the status id.
        assertTrue(new File(AppConfig.downloadPath, "status_" + quote.id + ".png").length() > 0);
        assertEquals("Saved Success !", ShadowToast.getTextOfLatestToast());

        page.findViewById(R.id.share_text_pager).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_text).performClick();
        Intent chooser = shadowOf(pagerScreen).getNextStartedActivity();
        assertEquals(quote.text, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        page.findViewById(R.id.btn_whatsapp).performClick();
        // The direct-share button sends straight to one app by package name instead of going
        // through the chooser.
        assertEquals("com.whatsapp", shadowOf(pagerScreen).getNextStartedActivity().getPackage());

        // Tapping the text moves on to the next font.
        TextView text = page.findViewById(R.id.text_view);
        text.performClick();
        // After one tap, the text size divided by scaledDensity (that is, in sp) must be 16. The
        // 0.01 tolerance absorbs float rounding.
        assertEquals(16f, text.getTextSize() / text.getResources().getDisplayMetrics().scaledDensity, 0.01f);

        pagerScreen.findViewById(R.id.btn_speech).performClick();
        assertEquals(quote.text, shadowOf(pagerScreen.textToSpeech).getLastSpokenText());
        // A swipe up to the next page speaks its quote once, when the pager comes to rest.
        int spoken = shadowOf(pagerScreen.textToSpeech).getSpokenTextList().size();
        long down = SystemClock.uptimeMillis();
        // A down at y=400 and 15 moves from y=380 to y=100 in 20 px steps drag the pager up 300
        // px. Idling 16 ms before each move gives the gesture real timing.
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 160, 400, 0));
        for (int y = 380; y >= 100; y -= 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 160, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 160, 100, 0));
        // 40 frames of 16 ms, 640 ms in all, let the settling scroll finish. computeScroll
        // advances the scroller once per frame, as drawing would.
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
        // The pager rests on item 2 and has spoken that item's quote exactly once.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(spoken + 1, shadowOf(pagerScreen.textToSpeech).getSpokenTextList().size());
        assertEquals(AppConfig.quotes.get(2).text, shadowOf(pagerScreen.textToSpeech).getLastSpokenText());

        // Near the end of the list the next page of "all" statuses is asked for, and paging stays open.
        pager.setCurrentItem(AppConfig.quotes.size() - 1);
        waitFor(() -> pagerScreen.loaded);

        // Closing the screen shuts the speech engine down.
        controller.pause().stop().destroy();
        // The engine's shadow is read after destroy, and it must report that the engine was shut
        // down.
        assertTrue(shadowOf(pagerScreen.textToSpeech).isShutdown());
    }
}
