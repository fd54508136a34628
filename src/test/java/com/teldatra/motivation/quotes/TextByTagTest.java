/*
 * Checks that a tag chip in either list starts the text list screen with the right type and
 * content. chip lays out the outer list and treats its first row as a nested horizontal list of
 * chips. It lays that row out too and returns the chip whose label matches, or throws
 * AssertionError if none does. The Home chip's intent carries type 32, and its screen must show as
 * many items as the database holds for that category. The Status tab's chip carries type 2 and
 * loads from the server, so the test waits for two quotes before checking the title, the first
 * text and which views are visible.
 */
package com.teldatra.motivation.quotes;

import static com.teldatra.motivation.quotes.Waits.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.feed.StatusFragment;
import app.ui.ShareListAdapter;

import com.teldatra.motivation.Activity.ActivityMain;
import com.teldatra.motivation.Activity.ActivityText;
import com.teldatra.motivation.R;

import contentserver.ContentServer;
import elderex.database.ElderexDatabaseHelper;
import model.Quote;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** A tag chip opens the texts of its tag: Home's from the database, the Status tab's from the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextByTagTest {

    @BeforeClass
    public static void startServer() {
        // Started once for the class, since the Status tab's chips and their statuses come from
        // the server.
        ContentServer.start();
    }

    /**
     * Both the outer list and the chip row are measured and laid out at 1080x1920 so their
     * children exist. Only chips laid out within that width are searched.
     */
    static TextView chip(RecyclerView list, String tag) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // Position 0 of both lists is the chip row, which is itself a RecyclerView.
        RecyclerView chips = (RecyclerView) list.findViewHolderForAdapterPosition(0).itemView;
        chips.measure(1080, 1920);
        chips.layout(0, 0, 1080, 1920);
        for (int i = 0; i < chips.getChildCount(); i++) {
            TextView chip = chips.getChildAt(i).findViewById(R.id.tag_tv);
            if (chip.getText().toString().equals(tag)) {
                return chip;
            }
        }
        throw new AssertionError("no chip " + tag);
    }

    @Test
    public void tagChipsOpenTheTextsOfTheirTag() throws Exception {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();

        // Home's chips: the database's texts of that category.
        chip(main.findViewById(R.id.offline_elderex_rv), "Good Morning").performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // 32 marks Home's database texts, and 2 further down marks server statuses. The checks
        // that follow expect the database for 32 and the server for 2.
        assertEquals(32, intent.getIntExtra("type", 0));
        ActivityText local = Robolectric.buildActivity(ActivityText.class, intent).setup().get();
        RecyclerView localList = local.findViewById(R.id.activity_list_elderex);
        assertEquals("Good Morning", local.getTitle().toString());
        // The adapter's item count must equal the database's row count for the category, so a
        // change to either query shows up here.
        assertEquals(new ElderexDatabaseHelper(local).getTextsByCategory("Good Morning").size(),
                ((ShareListAdapter) localList.getAdapter()).items.size());
        assertEquals(View.VISIBLE, localList.getVisibility());

        // The Status tab's chips: the server's statuses of that tag.
        ((ViewPager) main.findViewById(R.id.main_viewPager)).setCurrentItem(2);
        RecyclerView statusList = main.findViewById(R.id.status_list_rv);
        // Tags arrive from the server along with the statuses, so the chip row can only be
        // searched once tags is non-empty.
        waitFor(() -> StatusFragment.statuses.size() > 3 && !StatusFragment.tags.isEmpty());
        chip(statusList, "Success").performClick();
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(2, intent.getIntExtra("type", 0));
        ActivityText server = Robolectric.buildActivity(ActivityText.class, intent).setup().get();
        // The server answers two statuses for the Success tag, and the screen's title appends "
        // Status" to the tag name.
        waitFor(() -> server.quotes.size() == 2);
        assertEquals("Success Status", server.getTitle().toString());
        assertEquals("Success is built one honest day at a time.", ((Quote) server.quotes.get(0)).text);
        // Once loading has finished, the loading container is gone and the list is shown.
        assertEquals(View.GONE, server.findViewById(R.id.container_loading).getVisibility());
        assertEquals(View.VISIBLE, server.findViewById(R.id.activity_list_elderex).getVisibility());
    }
}
