/*
 * Each test opens ActivityMain through a launcher intent under Robolectric and checks one job of
 * the main screen: the start-up files and views, the home list, the drawer and options menus, back
 * handling, the storage permission flow below API 30, the default theme download and the settings
 * load. The content server starts once for the class.
 */
package com.teldatra.motivation.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.teldatra.motivation.Activity.ActivityFavourites;
import com.teldatra.motivation.Activity.ActivityMain;
import com.teldatra.motivation.Activity.ActivitySettings;
import com.teldatra.motivation.Activity.ActivityWAPSaver;
import com.teldatra.motivation.Application.AppController;
import com.teldatra.motivation.R;
import com.teldatra.motivation.quotes.Waits;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

import app.feed.HomeFragment;
import common.AppConfig;
import contentserver.ContentServer;
import dialogs.ExitDialog;
import elderex.database.ElderexDatabaseHelper;

/** The jobs of the main screen, each started from ActivityMain as the launcher opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityMainTest {

    @BeforeClass
    public static void startServer() {
        ContentServer.start();
    }

    /**
     * AppConfig.language and settingsLoaded are static and outlive the activity. The language test
     * and the settings test change them, so they are put back after every test to keep later tests
     * from seeing those values.
     */
    @After
    public void resetLanguage() {
        AppConfig.language = "English";
        AppConfig.settingsLoaded = false;
    }

    /**
     * setup() runs the activity through to resumed and visible, so onCreate's start-up work has
     * already run when each test looks at the screen.
     */
    private static ActivityMain start() {
        return Robolectric.buildActivity(ActivityMain.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    @Test
    public void startInstallsDatabaseFoldersToolbarDrawerAndTabs() {
        ActivityMain main = start();
        assertNotNull(AppController.getInstance());
        // Start-up must create the database file, and the folder named by invisible_path inside
        // the Motivation folder under Downloads. downloadPath must point at the Motivation folder
        // itself, not at that inner folder.
        assertTrue(main.getDatabasePath("xolo.db").exists());
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Motivation");
        assertTrue(new File(folder, main.getString(R.string.invisible_path)).isDirectory());
        assertEquals(folder.getPath(), AppConfig.downloadPath);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The test sets the title on the support action bar and reads it back from the toolbar
        // view, which shows that this toolbar is the one installed as the action bar.
        main.getSupportActionBar().setTitle("Quotes");
        assertEquals("Quotes", toolbar.getTitle().toString());
        assertNotNull(toolbar.getNavigationIcon());
        ViewPager pager = main.findViewById(R.id.main_viewPager);
        // The pager holds four pages with Videos last, at index 3. The drawer checks below rely on
        // the same order, with photos at 1 and status at 2.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("Videos", pager.getAdapter().getPageTitle(3));
    }

    @Test
    public void homeListsLocalQuotesUnderTagsRowRefreshesAndGoesToTop() throws Exception {
        ActivityMain main = start();
        RecyclerView list = main.findViewById(R.id.offline_elderex_rv);
        // The expected count comes from the same local query with a 1000-row limit, plus one extra
        // leading row whose view type must be 987.
        int quotes = new ElderexDatabaseHelper(main).getTimeBasedTexts(" LIMIT 1000").size();
        assertEquals(quotes + 1, list.getAdapter().getItemCount());
        assertEquals(987, list.getAdapter().getItemViewType(0));

        SwipeRefreshLayout refresh = main.findViewById(R.id.swipe_refresh);
        // Refreshing is forced on so the check after onRefresh shows that the fragment turns the
        // spinner off at once. The count checks show that a refresh neither doubles nor drops
        // rows.
        refresh.setRefreshing(true);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        home.onRefresh();
        assertFalse(refresh.isRefreshing());
        assertEquals(quotes + 1, list.getAdapter().getItemCount());
        assertEquals(987, list.getAdapter().getItemViewType(0));

        // The list is scrolled to its last quote and the button is shown directly; one click must
        // both bring the list back to position 0 and hide the button again.
        list.scrollToPosition(quotes);
        View top = main.findViewById(R.id.go_to_top);
        top.setVisibility(View.VISIBLE);
        top.performClick();
        // The return to the top is waited for rather than checked once, because the click's scroll
        // need not have finished when performClick returns.
        Waits.waitFor(() -> ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() == 0);
        assertEquals(View.GONE, top.getVisibility());

        // The page's view made again, as a pager does for a page it let go, lists each quote once.
        main.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        // The list is looked up again because re-attaching inflates a new RecyclerView, and the
        // old reference would not show the new page.
        assertEquals(quotes + 1, ((RecyclerView) main.findViewById(R.id.offline_elderex_rv)).getAdapter().getItemCount());
    }

    @Test
    public void drawerItemsSwitchTabsOpenScreensAndLinks() {
        ActivityMain main = start();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        NavigationView nav = main.findViewById(R.id.nav_view);
        ViewPager pager = main.findViewById(R.id.main_viewPager);
        drawer.openDrawer(Gravity.START);
        // performIdentifierAction runs the navigation listener as a tap would. The looper is idled
        // so any posted drawer close or tab switch has happened before the checks.
        nav.getMenu().performIdentifierAction(R.id.nav_status, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertTrue(nav.getMenu().findItem(R.id.nav_status).isChecked());

        // Moving the pager to the photos page must check the photos drawer item, so drawer and
        // tabs stay in step in both directions.
        pager.setCurrentItem(1);
        assertTrue(nav.getMenu().findItem(R.id.nav_photos).isChecked());

        Application app = RuntimeEnvironment.getApplication();
        nav.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        // getNextStartedActivity takes the oldest started intent not yet read, so each check sees
        // the intent of the action just before it.
        assertEquals(ActivitySettings.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        nav.getMenu().performIdentifierAction(R.id.nav_wa_saver, 0);
        assertEquals(ActivityWAPSaver.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The rate item starts a view intent for the app's store listing link rather than a screen
        // of the app.
        nav.getMenu().performIdentifierAction(R.id.nav_rate_us, 0);
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.teldatra.motivation", link.getDataString());
    }

    @Test
    public void optionsMenuOpensScreensAndLanguageChoiceRestarts() {
        ActivityMain main = start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(main).clickMenuItem(R.id.action_favourite);
        assertEquals(ActivityFavourites.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main).clickMenuItem(R.id.action_WSaver);
        assertEquals(ActivityWAPSaver.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        shadowOf(main).clickMenuItem(R.id.action_language);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView languages = dialog.findViewById(R.id.language_rv);
        // The dialog's list is idled so its rows are bound before the row at index 1 is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View hindi = languages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.radio_button);
        assertEquals("हिंदी", ((TextView) hindi).getText().toString());
        // Picking a language must save it under APP_LANG, set the static AppConfig.language, start
        // ActivityMain again and finish the current activity. resetLanguage puts the static value
        // back afterwards.
        hindi.performClick();
        assertEquals("हिंदी", main.getSharedPreferences(AppConfig.prefsName, 0).getString("APP_LANG", null));
        assertEquals("हिंदी", AppConfig.language);
        assertEquals(ActivityMain.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void backClosesDrawerThenReturnsHomeThenAsksBeforeExit() {
        ActivityMain main = start();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        ViewPager pager = main.findViewById(R.id.main_viewPager);
        // Starting on tab 2 with the drawer open sets up three back steps in order: close the
        // drawer, return to tab 0, then ask before leaving.
        pager.setCurrentItem(2);
        drawer.openDrawer(Gravity.START, false);
        main.onBackPressed();
        // The drawer opens without animation but closes with one. Advancing the looper in 50 ms
        // steps and calling computeScroll drives that closing animation to its end.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertEquals(2, pager.getCurrentItem());
        main.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ExitDialog);

        // Only on the first tab does back show the exit dialog. Stay must dismiss it without
        // finishing the activity. The next back press must show the same dialog object again,
        // because its exit button is clicked through the same reference.
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof ExitDialog && exit.isShowing());
        exit.findViewById(R.id.btn_stay).performClick();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        exit.findViewById(R.id.btn_exit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void deniedStorageAsksAgainOrLeavesBelowApi30() {
        // SDK_INT is set to 29 so the flow below API 30 runs. The real value is put back in
        // finally so later tests in the same run see it.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            ActivityMain main = start();
            String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // The activity must ask with request code 1 on start, and deny answers with that same
            // code.
            assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
            deny(main, storage);
            // The first request is kept so assertNotSame can show that GRANT IT sends a fresh
            // permission request.
            Object firstRequest = shadowOf(main).getLastRequestedPermission();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("GRANT IT", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotSame(firstRequest, shadowOf(main).getLastRequestedPermission());

            deny(main, storage);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Sorry, You can't use App without Grant Storage Permission !", ShadowToast.getTextOfLatestToast());
            assertTrue(main.isFinishing());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /** The system answers the pending request: denied. */
    private static void deny(ActivityMain main, String[] storage) {
        // Activity turns away a new permission request while this field is true, and normally only
        // the system's reply clears it. Clearing it here lets the follow-up request from GRANT IT
        // go through.
        ReflectionHelpers.setField(main, "mHasCurrentPermissionsRequest", false);
        main.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_DENIED});
    }

    @Test
    public void defaultThemeIsDownloadedAndItsStyleSaved() throws Exception {
        ActivityMain main = start();
        SharedPreferences prefs = main.getSharedPreferences(AppConfig.prefsName, 0);
        // The default theme is fetched on start, and the test waits until theme_id is saved. It
        // then checks id 1, a white font colour, size 22 and a non-empty image file under
        // downloadPath, and themeDownloading must be false once the download is done.
        Waits.waitFor(() -> prefs.getInt("theme_id", -1) != -1);
        assertEquals(1, prefs.getInt("theme_id", -1));
        assertEquals("#FFFFFF", prefs.getString("theme_font_color", null));
        assertEquals(22, prefs.getInt("theme_font_size", 0));
        assertTrue(new File(AppConfig.downloadPath, "theme/image/sky-blue.jpg").length() > 0);
        assertFalse(main.themeDownloading);
    }

    @Test
    public void noUpdateOfferedAndSettingsLoadAgainWhenBackOnline() throws Exception {
        ActivityMain main = start();
        // appUpdateManager must exist after start. No activity is started for a result, so no
        // update flow is launched.
        assertNotNull(main.appUpdateManager);
        Waits.waitFor(() -> AppConfig.settingsLoaded);
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        // The flag is cleared and a connectivity-change broadcast is sent. The activity must load
        // its settings again, and the watermark must then be saved in the HSP preferences.
        AppConfig.settingsLoaded = false;
        main.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        Waits.waitFor(() -> AppConfig.settingsLoaded);
        assertEquals("Motivation", main.getSharedPreferences("HSP", 0).getString("watermark", null));
    }
}
