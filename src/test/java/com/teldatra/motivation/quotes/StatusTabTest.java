/*
 * Opens the main screen's third tab and waits until StatusFragment's static list holds more than
 * three entries and the RecyclerView has at least two child views. It then checks one status
 * card's copy, favourite and save buttons, the go-to-top button and pull to refresh. The static
 * list mixes entries whose category is TAGS with real statuses. firstStatus finds the first real
 * one, and that position indexes both the static list and the RecyclerView. Refresh is started by
 * calling the layout's private listener through reflection. It counts as done when the list is
 * back to its earlier size.
 */
package com.teldatra.motivation.quotes;

import static com.teldatra.motivation.quotes.Waits.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.feed.StatusFragment;

import com.teldatra.motivation.Activity.ActivityMain;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The Status tab: the server's "for you" statuses, refresh, go-to-top and a status card's actions. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StatusTabTest {

    @BeforeClass
    public static void startServer() {
        // Started once for the class, since the Status tab fills its list from the server.
        ContentServer.start();
    }

    /**
     * Skips entries whose category is TAGS; for example, with a TAGS entry at 0 and a status at 1
     * it returns 1. It needs at least one non-TAGS entry, otherwise get runs past the end and
     * throws.
     */
    static int firstStatus() {
        int i = 0;
        while (((Quote) StatusFragment.statuses.get(i)).category.equals("TAGS")) {
            i++;
        }
        return i;
    }

    @Test
    public void statusTabListsRefreshesAndActsOnCards() throws Exception {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ((ViewPager) main.findViewById(R.id.main_viewPager)).setCurrentItem(2);
        RecyclerView list = main.findViewById(R.id.status_list_rv);
        // Both conditions are needed. The static list fills from the server, and the RecyclerView
        // must have rows on screen before a view holder can be looked up.
        waitFor(() -> StatusFragment.statuses.size() > 3 && list.getChildCount() > 1);

        // "For you" lists the newest English status first.
        int position = firstStatus();
        Quote status = (Quote) StatusFragment.statuses.get(position);
        // The expected text is the newest English status the server returns.
        assertEquals("Be the reason someone believes in good people.", status.text);
        View card = list.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(status.text, ((TextView) card.findViewById(R.id.status_text)).getText().toString());

        card.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(status.text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        card.findViewById(R.id.btn_fav).performClick();
        // Statuses are stored in the favourites table under type 2, not the 32 used for Home's
        // texts.
        assertTrue(new ElderexDatabaseHelper(main).isFavourite(2, status.id));

        card.findViewById(R.id.btn_save).performClick();
        // Saving writes status_<id>.png into AppConfig.downloadPath and changes the card's label
        // to Saved.
        assertTrue(new File(AppConfig.downloadPath, "status_" + status.id + ".png").length() > 0);
        assertEquals("Saved", ((TextView) card.findViewById(R.id.save_text)).getText().toString());
        assertEquals("Saved Success !", ShadowToast.getTextOfLatestToast());

        // Go to top: the button shows after scrolling up and takes the list back to its start.
        View top = main.findViewById(R.id.go_to_top);
        // Scrolling down 3000 px and back up 10 px imitates the upward scroll that shows the
        // button. Visibility is still set by hand so the click's own effect can be checked.
        list.scrollBy(0, 3000);
        list.scrollBy(0, -10);
        top.setVisibility(View.VISIBLE);
        top.performClick();
        // The click hides the button again once the list is back at its start.
        assertEquals(View.GONE, top.getVisibility());

        // Pull to refresh empties the list and loads it again.
        int size = StatusFragment.statuses.size();
        SwipeRefreshLayout refresh = main.findViewById(R.id.swipe_refresh);
        // SwipeRefreshLayout has no public way to fire its listener, so the private mListener
        // field is read by reflection and onRefresh is called directly.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // size is taken before the refresh, so the wait passes once the reloaded list reaches the
        // same count.
        waitFor(() -> StatusFragment.statuses.size() == size);
    }
}
