/*
 * Robolectric tests of the database helper, run on a database copied from assets before each test
 * with the language set to English. One test checks that favourites are keyed by type and item id
 * together. The other checks that the time-based quotes follow the current hour and the language
 * setting.
 */
package elderex.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import common.AppConfig;
import model.FavouriteItem;
import model.Quote;

@RunWith(RobolectricTestRunner.class)
public class ElderexDatabaseHelperTest {

    private ElderexDatabaseHelper helper;

    @Before
    public void installDatabase() throws Exception {
        helper = new ElderexDatabaseHelper(RuntimeEnvironment.getApplication());
        ElderexDatabaseHelper.copyDatabaseFromAssets();
        // Reset before every test because the test below changes the static AppConfig.language.
        AppConfig.language = "English";
    }

    @Test
    public void favouritesAreKeptApartByType() {
        assertTrue(helper.addFavourite(12, "photos/7.jpg", 7));
        assertTrue(helper.addFavourite(22, "videos/7.mp4", 7));
        assertTrue(helper.isFavourite(12, 7));
        // Item 7 was never added under type 32, so a lookup must match both type and id.
        assertFalse(helper.isFavourite(32, 7));

        assertTrue(helper.removeFavourite(12, 7));
        assertFalse(helper.isFavourite(12, 7));
        // After type 12 is removed, only the type 22 entry for item 7 should remain.
        ArrayList<?> left = helper.getFavourites("LIMIT 0, 100");
        assertEquals(1, left.size());
        FavouriteItem item = (FavouriteItem) left.get(0);
        assertEquals(22, item.type);
        assertEquals(7, item.itemId);
        assertEquals("videos/7.mp4", item.source);
    }

    @Test
    public void timeBasedTextsFollowTheHourAndLanguage() {
        // "hhaa" gives the 12-hour hour with AM or PM; for example, 7 in the evening formats as
        // "07PM", which is in the night list, so every category must match one of the night words.
        String hour = new SimpleDateFormat("hhaa").format(new Date());
        ArrayList<?> texts = helper.getTimeBasedTexts("LIMIT 1000");
        List<String> morning = Arrays.asList("05AM", "06AM", "07AM", "08AM", "09AM");
        List<String> night = Arrays.asList("07PM", "08PM", "09PM", "10PM", "11PM");
        String pattern = morning.contains(hour) ? "(?i).*(morning|happy|hardwork|time|motivational|leadership).*"
                : night.contains(hour) ? "(?i).*(night|alone|love|life|breakup|broken|sad).*" : ".*";
        assertFalse(texts.isEmpty());
        for (Object text : texts) {
            assertTrue(((Quote) text).category.matches(pattern));
        }
        // Outside both windows the pattern matches anything, so the time-based list must hold as
        // many quotes as the random list.
        if (pattern.equals(".*")) {
            assertEquals(helper.getRandomTexts("LIMIT 1000").size(), texts.size());
        }
        // With the Hindi setting, each quote must contain at least one Devanagari character
        // (U+0900 to U+097F).
        AppConfig.language = "हिंदी";
        for (Object text : helper.getTimeBasedTexts("LIMIT 1000")) {
            assertTrue(((Quote) text).text.matches(".*[\\u0900-\\u097F].*"));
        }
        // With "All", the time-based and random lists must hold the same number of quotes at any
        // hour.
        AppConfig.language = "All";
        assertEquals(helper.getRandomTexts("LIMIT 1000").size(), helper.getTimeBasedTexts("LIMIT 1000").size());
    }
}
