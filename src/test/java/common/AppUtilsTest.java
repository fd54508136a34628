/*
 * Robolectric tests of two app paths: rendering a laid-out view into an image served through a
 * content provider, and the application reading the saved language from shared preferences into
 * AppConfig when it is created.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.TextView;

import com.teldatra.motivation.Application.AppController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void sharedViewImageComesFromTheFileProvider() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView card = new TextView(activity);
        card.setText("Keep going");
        // The view is never attached to a window, so this layout call alone gives it the 120 by 60
        // bounds that the decoded bitmap's width is checked against.
        card.layout(0, 0, 120, 60);

        Uri uri = AppUtils.getViewImageUri(activity, card);

        assertEquals("content", uri.getScheme());
        assertEquals("com.teldatra.motivation.provider", uri.getAuthority());
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertEquals(120, BitmapFactory.decodeStream(in).getWidth());
        }
    }

    @Test
    public void savedLanguageIsReadAtStart() {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        // commit() writes at once rather than in the background, so the onCreate call below sees
        // the saved value.
        app.getSharedPreferences(AppConfig.prefsName, 0).edit().putString("APP_LANG", "عربى").commit();
        app.onCreate();
        assertEquals("عربى", AppConfig.language);
        assertTrue(AppController.getInstance() == app);
    }
}
