/*
 * Builds the main drawer screen. It binds the layout by hand, prepares the bundled database and
 * download folders, fills a tabbed pager with fragments, and starts the settings, theme and
 * update-check requests. Lifecycle callbacks pair up work that must be undone: onResume registers
 * the connectivity receiver and onPause or onDestroy removes it, while onStop removes the update
 * listener and onRestart adds it back. appUpdateManager also serves as the lock for those listener
 * changes. Network and update answers go to listener objects that are constructed with this
 * activity.
 */
package com.teldatra.motivation.Activity;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Task;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import activity.listeners.ContentRequest;
import activity.listeners.PagerListener;
import activity.listeners.SettingsResponseListener;
import activity.listeners.TabPagerAdapter;
import listeners.ThemeDownloadListener;
import activity.listeners.ThemeResponseListener;
import activity.listeners.UpdateStateListener;
import activity.listeners.PermissionDialogListener;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.android.volley.toolbox.JsonObjectRequest;
import com.teldatra.motivation.R;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.android.volley.DefaultRetryPolicy;
import com.teldatra.motivation.Application.AppController;

import dialogs.ExitDialog;
import dialogs.LanguageDialog;

import androidx.appcompat.app.ActionBarDrawerToggle;

import base.BaseActivity;

import app.feed.HomeFragment;
import app.feed.PhotoListFragment;
import app.feed.StatusFragment;
import app.feed.VideosFragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import model.Theme;

import elderex.database.ElderexDatabaseHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import common.AppConfig;
import common.AppUtils;
import views.ViewFinder;

import databinding.ActivityMainOrPlayerBinding;

/**
 * Main screen of the application.
 * It handles the UI, sets up the TabLayout, manages the NavigationView,
 * and handles permissions, theme downloads and in-app updates.
 */
public class ActivityMain extends BaseActivity {


    /**
     * Set once in onCreate from views found by id; other methods reach the drawer, pager, tabs,
     * navigation view and toolbar through it.
     */
    public ActivityMainOrPlayerBinding mainBinding;
    /**
     * Created on the first back press made on the first page, then reused for later presses.
     */
    public ExitDialog exitDialog;
    /**
     * downloadTheme reads this list by position, so a position passed there must be below its
     * current size.
     */
    public final ArrayList<Theme> themeItems = new ArrayList<>();
    /**
     * Null whenever no receiver is registered; registerConnectivityReceiver checks this to avoid a
     * second registration, and onPause and onDestroy reset it after unregistering.
     */
    public BroadcastReceiver connectivityReceiver;

    /**
     * Static, so every instance shares one handler bound to the main looper; anything posted to it
     * runs on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The same instance is passed to every register and unregister call on appUpdateManager.
     */
    public UpdateStateListener updateStateListener;
    public AppUpdateManager appUpdateManager;
    /**
     * Private preferences named by AppConfig.prefsName; null until onCreate runs.
     */
    public SharedPreferences preferences = null;

    public int selectedIndex = 0;
    /**
     * Set true when downloadTheme starts; nothing in this class sets it back to false.
     */
    public boolean themeDownloading = false;

    /**
     * The transparent window background leaves only the dialog's own layout visible. Any failure,
     * including a dialog without a window, which makes requireNonNull throw, is printed and the
     * screen carries on.
     */
    public final void showLanguageDialog() {
        try {
            Dialog dialog = new LanguageDialog(this);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers at most one receiver, and none when AppConfig.skipConnectivityReceiver is set.
     * Because onPause unregisters it and nulls the field, each onResume registers a fresh one.
     */
    public final void registerConnectivityReceiver() {
        if (connectivityReceiver == null) {
            if (!AppConfig.skipConnectivityReceiver) {
                connectivityReceiver = new BroadcastReceiver() {
                    // Back online before the app settings arrived: they are requested again.
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        if (AppUtils.isNetworkAvailable(context) && !AppConfig.settingsLoaded) {
                            loadSettings();
                        }
                    }
                };
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                registerReceiver(connectivityReceiver, intentFilter);
            }
        }
    }

    /**
     * The update info answer is delivered on the main thread to a SettingsResponseListener. Only a
     * success listener is added, so a failed lookup delivers nothing, and exceptions, such as
     * appUpdateManager still being null when creation failed, are ignored.
     */
    public final void checkForUpdate() {
        try {
            Task updateInfoTask = appUpdateManager.getAppUpdateInfo();
            SettingsResponseListener settingsResponseListener = new SettingsResponseListener(ActivityMain.this);
            updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, settingsResponseListener);
        } catch (Exception ignored) { }
    }

    /**
     * Makes the app folder under the public Downloads directory and the subfolder named by
     * R.string.invisible_path inside it. mkdirs also creates missing parents, so the second call
     * alone would build both levels.
     */
    public final void createDirectories() {
        File appFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), getResources().getString(R.string.app_name));
        if (!appFolder.exists()) appFolder.mkdirs();

        File invisibleFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), getResources().getString(R.string.app_name) + File.separator + getResources().getString(R.string.invisible_path));
        if (!invisibleFolder.exists()) invisibleFolder.mkdirs();
    }

    /**
     * Deletes depth-first and stops at the first child that cannot be deleted. A path that does
     * not exist returns false. A directory that cannot be listed makes requireNonNull throw
     * NullPointerException. Example: for theme/image holding a.png, a.png goes first, then the now
     * empty folder, and the result is true.
     */
    public final boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            for (String child : Objects.requireNonNull(file.list())) {
                if (!deleteRecursively(new File(file, child))) {
                    return false;
                }
            }
            return file.delete();
        } else if (file.isFile()) {
            return file.delete();
        } else {
            return false;
        }
    }

    /**
     * Starts a background task and queues the theme content request from AppConfig.themesUrl. A
     * ThemeResponseListener is passed for both callback arguments.
     */
    public final void loadSettingsAndThemes() {
        // Settings are requested on a background thread while the theme request is queued right
        // away, so the two answers can arrive in either order.
        AsyncTask.execute(this::loadSettings);
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        Request request = new ContentRequest(this, AppConfig.themesUrl, new ThemeResponseListener(this), new ThemeResponseListener(this), 0);
        // The first timeout is 2000 ms and there are up to 5 retries. With the default multiplier
        // of 1, Volley adds the current timeout to itself on each retry: 2000, 4000, 8000, 16000,
        // 32000, 64000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(2000, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    /**
     * Requests the app settings (ad counters, browser URL, watermark); SettingsResponseListener reads
     * the answer, and on an error registers the connectivity receiver, which asks again once online.
     */
    public final void loadSettings() {
        SettingsResponseListener listener = new SettingsResponseListener(this);
        // POST with a null body; the same listener object receives both the response and the
        // error.
        AppController.getInstance().addToRequestQueue(new JsonObjectRequest(Request.Method.POST, AppConfig.settingsUrl, null, listener, listener));
    }

    /**
     * Uses the same appUpdateManager lock as the registration in onCreate, so adding and removing
     * the listener cannot interleave. Exceptions are ignored.
     */
    public final void unregisterUpdateStateListener() {
        try {
            if (appUpdateManager != null) {
                synchronized (appUpdateManager) {
                    appUpdateManager.unregisterListener(updateStateListener);
                }
            }
        } catch (Exception ignored) { }
    }

    /**
     * Missing folders on the first download only make deleteRecursively return false, and those
     * results are ignored. The image lands in downloadPath/theme/image/ under its own name, and
     * ThemeDownloadListener receives the position. downloadPath is set in onCreate, which must
     * have run first.
     */
    public final void downloadTheme(int position) {
        themeDownloading = true;
        deleteRecursively(new File(AppConfig.downloadPath, "theme/image"));
        deleteRecursively(new File(AppConfig.downloadPath, "theme/font"));
        ViewFinder.download(AppConfig.imageBaseUrl + themeItems.get(position).imageName, AppConfig.downloadPath + "/theme/image/", themeItems.get(position).imageName).build().start(new ThemeDownloadListener(this, position, 0));
    }

    @Override
    public final void onBackPressed() {
        // Back first closes an open drawer, then returns to page 0, and shows the exit dialog only
        // on page 0.
        DrawerLayout drawer = (DrawerLayout) mainBinding.drawer;
        if (drawer.isDrawerOpen(Gravity.LEFT)) {
            drawer.closeDrawer(Gravity.LEFT);
            return;
        }

        if (((ViewPager) mainBinding.viewPager).getCurrentItem() != 0) {
            ((ViewPager) mainBinding.viewPager).setCurrentItem(0);
        } else {
            try {
                if (exitDialog == null) {
                    exitDialog = new ExitDialog(this);
                }
                Objects.requireNonNull(exitDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                exitDialog.setCancelable(true);
                exitDialog.show();
            } catch (Exception e) {
                // If the exit dialog cannot be shown, the activity finishes so that Back still
                // leaves.
                finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        DrawerLayout drawerLayout = (DrawerLayout) root;
        // Each required view is looked up in turn, and missingId is advanced before each lookup,
        // so a missing view leaves its own id there. Example: if tabs and pager are found but
        // nav_view is not, missingId stays R.id.nav_view and the exception names it.
        int missingId = R.id.main_tabs;
        TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(root, R.id.main_tabs);
        if (tabLayout != null) {
            missingId = R.id.main_viewPager;
            ViewPager pager = (ViewPager) ViewFinder.findChildViewById(root, R.id.main_viewPager);
            if (pager != null) {
                missingId = R.id.nav_view;
                NavigationView navigationView = (NavigationView) ViewFinder.findChildViewById(root, R.id.nav_view);
                if (navigationView != null) {
                    missingId = R.id.toolbar;
                    Toolbar toolbarView = (Toolbar) ViewFinder.findChildViewById(root, R.id.toolbar);
                    if (toolbarView != null) {
                        // The root DrawerLayout fills both the root slot and the drawer slot;
                        // onBackPressed and the drawer toggle read the drawer slot.
                        mainBinding = new ActivityMainOrPlayerBinding(drawerLayout, drawerLayout, tabLayout, pager, navigationView, toolbarView, 4);
                    }
                }
            }
        }
        if (mainBinding == null) {
            // A missing view fails here with its resource name rather than as a later cast or null
            // error.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        setContentView(drawerLayout);

        // Install the toolbar as the support action bar
        Toolbar toolbar = (Toolbar) mainBinding.toolbar;
        setSupportActionBar(toolbar);
        preferences = getSharedPreferences(AppConfig.prefsName, MODE_PRIVATE);

        // The next line reads the static ElderexDatabaseHelper.context, so the helper is
        // constructed first.
        new ElderexDatabaseHelper(this); //Do not remove this line
        // The bundled database is copied from assets only when xolo.db does not exist yet, so this
        // path never overwrites an existing copy. A failed copy stops start-up with a
        // RuntimeException.
        if (!ElderexDatabaseHelper.context.getDatabasePath("xolo.db").exists()) {
            try {
                ElderexDatabaseHelper.copyDatabaseFromAssets();
                System.out.println("Copying success from Assets folder");
            } catch (IOException e) {
                throw new RuntimeException("Error creating source database", e);
            }
        }

        createDirectories();
        // Also called in onRestart, so both a fresh start and a return from another screen go
        // through it.
        AppUtils.countScreenForInterstitial(this);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, (DrawerLayout) mainBinding.drawer, (Toolbar) mainBinding.toolbar, R.string.drawer_open, R.string.drawer_close);
        // Sync the drawer indicator with the current drawer state
        // The drawer indicator is set to 1.0 when the start drawer is open and 0.0 when it is
        // closed. The content description is chosen the same way.
        toggle.syncState();

        // Same folder that createDirectories builds; downloadTheme builds its theme paths from
        // this value.
        AppConfig.downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + getResources().getString(R.string.app_name);
        Menu menuNav = ((NavigationView) mainBinding.navigation).getMenu();

        // Up to API 23, the Videos drawer item is hidden.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            menuNav.findItem(R.id.nav_videos).setVisible(false);
        }

        //------------------------------------------------------------
        ViewPager viewPager = (ViewPager) mainBinding.viewPager;
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // Pages are added in a fixed order: Home, Photos, Status, and Videos from API 26 on.
        // Positions run 0–2 or 0–3, and position 0, Home, is the page that onBackPressed returns
        // to.
        pagerAdapter.addFragment(new HomeFragment(), "Home");
        pagerAdapter.addFragment(new PhotoListFragment(), "Photos");
        pagerAdapter.addFragment(new StatusFragment(), "Status");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pagerAdapter.addFragment(new VideosFragment(), "Videos");
        }
        // A limit of 5 is larger than the 3 or 4 pages, so every fragment stays alive once it has
        // been created.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(pagerAdapter);
        ((TabLayout) mainBinding.tabs).setupWithViewPager((ViewPager) mainBinding.viewPager);
        //------------------------------------------------------------
        ((NavigationView) mainBinding.navigation).setCheckedItem(R.id.nav_elderex);
        ((NavigationView) mainBinding.navigation).setNavigationItemSelectedListener(new SettingsResponseListener(ActivityMain.this));
        //------------------------------------------------------------
        TabLayout tabs = (TabLayout) mainBinding.tabs;
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // A selected tab shows its page.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((ViewPager) mainBinding.viewPager).setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        ((ViewPager) mainBinding.viewPager).addOnPageChangeListener(new PagerListener(ActivityMain.this, 2));
        // Before API 30, storage writes need WRITE_EXTERNAL_STORAGE granted at runtime; the answer
        // arrives in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }
        //--------------------------------------------------------------
        ArrayList emojiList = AppConfig.emojiList;
        // The list is a static field in AppConfig that outlives this activity. Clearing it first
        // stops each recreation of the screen from appending the same codes again.
        emojiList.clear();
        emojiList.add(Integer.valueOf(0x1F60D));
        emojiList.add(Integer.valueOf(0x1F60));
        emojiList.add(Integer.valueOf(0x1F970));
        emojiList.add(Integer.valueOf(0x1F641));
        emojiList.add(Integer.valueOf(0x1F4A3));
        emojiList.add(Integer.valueOf(0x1F1F3));
        emojiList.add(Integer.valueOf(0x1F384));
        emojiList.add(Integer.valueOf(0x1F308));
        emojiList.add(Integer.valueOf(0x1F60E));
        emojiList.add(Integer.valueOf(0x1F920));
        emojiList.add(Integer.valueOf(0x1F64F));
        emojiList.add(Integer.valueOf(0x1F48C));
        emojiList.add(Integer.valueOf(0x1F648));
        emojiList.add(Integer.valueOf(0x1F46B));
        emojiList.add(Integer.valueOf(0x23F3));
        emojiList.add(Integer.valueOf(0x26a1));
        emojiList.add(Integer.valueOf(0x1F370));
        emojiList.add(Integer.valueOf(0x1F36C));
        emojiList.add(Integer.valueOf(0x1F4A5));
        emojiList.add(Integer.valueOf(0x1F63B));
        emojiList.add(Integer.valueOf(0x1F463));
        emojiList.add(Integer.valueOf(0x1F498));
        emojiList.add(Integer.valueOf(0x1F48B));
        emojiList.add(Integer.valueOf(0x1F919));
        emojiList.add(Integer.valueOf(0x1F923));
        emojiList.add(Integer.valueOf(0x1F54A));
        emojiList.add(Integer.valueOf(0x1F494));
        emojiList.add(Integer.valueOf(0x1F49B));
        emojiList.add(Integer.valueOf(0x1F319));
        emojiList.add(Integer.valueOf(0x1F61D));
        emojiList.add(Integer.valueOf(0x1F911));
        emojiList.add(Integer.valueOf(0x1F973));
        emojiList.add(Integer.valueOf(0x1F633));
        emojiList.add(Integer.valueOf(0x1F62F));
        emojiList.add(Integer.valueOf(0x1F47F));
        emojiList.add(Integer.valueOf(0x1F4A9));
        emojiList.add(Integer.valueOf(0x1F921));
        emojiList.add(Integer.valueOf(0x1F47B));
        emojiList.add(Integer.valueOf(0x1F48B));
        emojiList.add(Integer.valueOf(0x1F496));
        emojiList.add(Integer.valueOf(0x1F49A));
        emojiList.add(Integer.valueOf(0x1F499));
        emojiList.add(Integer.valueOf(0x1F5A4));
        emojiList.add(Integer.valueOf(0x1F4AF));
        emojiList.add(Integer.valueOf(0x1F4A6));
        emojiList.add(Integer.valueOf(0x1F42F));
        emojiList.add(Integer.valueOf(0x1F407));
        emojiList.add(Integer.valueOf(0x1F424));
        emojiList.add(Integer.valueOf(0x1F99A));
        emojiList.add(Integer.valueOf(0x1F99C));
        emojiList.add(Integer.valueOf(0x1F98B));
        //--------------------------------------------------------------
        loadSettingsAndThemes();
        //--------------------------------------------------------------
        //InAppUpdate
        //--------------------------------------------------------------
        try {
            // The update listener is registered under the appUpdateManager lock, the same lock used
            // by unregisterUpdateStateListener. Any failure during setup is ignored so the screen
            // still opens.
            appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
            // Kept in a field so that onStop can unregister this exact instance and onRestart can
            // register it again.
            updateStateListener = new UpdateStateListener(this);
            //Register listener
            synchronized (appUpdateManager) {
                appUpdateManager.registerListener(updateStateListener);
            }
            // Reached only when the manager was created; if create throws, the catch skips the
            // check as well.
            checkForUpdate();

        }  catch (Exception ignored){ }
        //--------------------------------------------------------------
        //Firebase Analytics
        FirebaseAnalytics.getInstance(this);
        //--------------------------------------------------------------
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The request code is not checked, so every permission result below API 30 takes this
        // path.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // An interrupted request delivers empty arrays and counts as denied.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // A denial opens a dialog that cannot be cancelled, so the user must pick a
                // button; the buttons reach PermissionDialogListener with 0 for grant and 1 for
                // deny.
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityMain.this).setTitle("Permission Required !");
                builder.setMessage("We need storage permission to save Elderex, Status, Videos, Photos in your device ! ");
                builder.setPositiveButton("GRANT IT", new PermissionDialogListener(ActivityMain.this, 0));
                builder.setNegativeButton("DENY", new PermissionDialogListener(ActivityMain.this, 1));
                builder.setCancelable(false);
                builder.create().show();
            } else if (AppConfig.showLanguageDialog) {
                showLanguageDialog();
            }
        }
        // The folders are built again after every result, because the attempt in onCreate may have
        // run before permission was granted.
        createDirectories();
    }

    /**
     * Any app that handles ACTION_VIEW for the URI opens it; with no such app, startActivity
     * throws ActivityNotFoundException, which is not caught here.
     */
    public final void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 123 is handled. OK and canceled are only logged, while any other
        // result logs a failure and asks for update info again.
        if (requestCode == 123) {
            if (resultCode == RESULT_OK) {
                Log.i("AppUpdateManager", "Update success! Result Code: " + resultCode);
            } else if (resultCode == RESULT_CANCELED) {
                Log.i("AppUpdateManager", "Update canceled by user! Result Code: " + resultCode);
            } else {
                Log.i("AppUpdateManager", "Update Failed! Result Code: " + resultCode);
                checkForUpdate();
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // Up to API 23, the language action is hidden, like the Videos drawer item.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M)
            menu.findItem(R.id.action_language).setVisible(false);
        return true;
    }

    @Override
    public final void onDestroy() {

        // Unregistered here as well as in onPause. The null check and reset stop a second
        // unregister, which would throw IllegalArgumentException.
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }

        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        Intent intent;
        int id = item.getItemId();
        if (id == R.id.action_WSaver) {
            intent = new Intent(this, ActivityWAPSaver.class);
            startActivity(intent);
        } else if (id == R.id.action_favourite) {
            intent = new Intent(this, ActivityFavourites.class);
            startActivity(intent);
        } else if (id == R.id.action_language) {
            showLanguageDialog();
        }
        // Even after an activity is started, the item still goes to super, and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {

        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }

        super.onPause();
    }

    @Override
    public final void onRestart() {
        // Runs before super.onRestart each time the screen comes back after being stopped.
        AppUtils.countScreenForInterstitial(ActivityMain.this);
        super.onRestart();
        // onStop removed the update listener; it is added again under the same lock.
        if (appUpdateManager != null) {
            synchronized (appUpdateManager) {
                appUpdateManager.registerListener(updateStateListener);
            }
        }
    }

    @Override
    public final void onResume() {

        super.onResume();
        // Registered on every resume, matching the unregister in onPause.
        registerConnectivityReceiver();
    }

    @Override
    public final void onStop() {

        // Removes the update listener when the screen stops. onRestart adds it again.
        unregisterUpdateStateListener();
        super.onStop();
    }
}
