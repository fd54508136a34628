/*
 * Links ActivityMain to three outside sources: the in-app update check, a Volley request for
 * remote settings and the navigation drawer. Update info either starts a flexible update flow or
 * completes a finished download. The settings reply fills the AppConfig ad counters, stores two
 * strings in the "HSP" preferences and then raises AppConfig.settingsLoaded; a failed settings
 * request only registers the activity's connectivity receiver. Drawer choices move ActivityMain's
 * ViewPager, start other activities or open web pages, and the drawer is closed first each time.
 */
package activity.listeners;

import android.content.Context;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.view.Gravity;

import com.teldatra.motivation.Activity.ActivityMain;

import android.content.Intent;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.teldatra.motivation.Activity.ActivityDownloads;
import com.teldatra.motivation.Activity.ActivityFavourites;
import com.teldatra.motivation.Activity.ActivitySettings;
import com.teldatra.motivation.Activity.ActivityWAPSaver;
import com.teldatra.motivation.R;

import common.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One object handles four things: the update-info callback in onSuccess, the settings response in
 * onResponse, the settings error in onErrorResponse and the drawer's items in
 * onNavigationItemSelected.
 */
public final class SettingsResponseListener implements OnSuccessListener, NavigationView.OnNavigationItemSelectedListener, Response.Listener, Response.ErrorListener {
    /**
     * The activity every callback acts on; onSuccess and onNavigationItemSelected use its
     * appUpdateManager and mainBinding.
     */
    public final ActivityMain activity;

    public SettingsResponseListener(ActivityMain activity) {
        this.activity = activity;
    }

    /**
     * When an update is available and a flexible update is allowed, the update flow is started
     * with request code 123. Otherwise, when the update is downloaded, completeUpdate() is called
     * and any exception is swallowed. All other states do nothing.
     */
    @Override
    public final void onSuccess(Object result) {
        // The cast expects this listener to be fed AppUpdateInfo; any other result throws
        // ClassCastException.
        AppUpdateInfo updateInfo = (AppUpdateInfo) result;
        ActivityMain activityMain = this.activity;
        // An update that is available but allows only the immediate type fails this test and falls
        // to the install-status check, so no flow starts for it.
        if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                AppUpdateOptions options = AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE);
                // The library starts the flow at most once for one delivered object.
                activityMain.appUpdateManager.startUpdateFlowForResult(updateInfo, activityMain, options, 123);
            } catch (IntentSender.SendIntentException e) {
                // A failed launch is only logged, and nothing retries it.
                e.printStackTrace();
            }
        } else if (updateInfo.installStatus() != InstallStatus.DOWNLOADED) {
        } else {
            // Reached only when the first test failed and the install status is DOWNLOADED;
            // completeUpdate then installs the downloaded update.
            try {
                activityMain.appUpdateManager.completeUpdate();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onResponse(Object response) {
        // The reply must arrive as a JSONObject, as from a JsonObjectRequest; a String reply
        // throws ClassCastException here.
        JSONObject settings = (JSONObject) response;
        Context context = this.activity;
        try {
            // Every key is required. getInt throws on a missing or non-numeric value, and fields
            // are written one at a time. A failure part way therefore leaves the earlier AppConfig
            // values updated and the later ones unchanged, writes no preferences and leaves
            // settingsLoaded unset. For example, if show_downloads_ad_after_clicks is missing, the
            // ten values read before it are already replaced.
            JSONObject adSettings = settings.getJSONObject("adSettings");
            AppConfig.vpNativeAfter = adSettings.getInt("vp_native_after");
            AppConfig.photoNativeAfter = adSettings.getInt("photo_native_after");
            AppConfig.videoNativeAfter = adSettings.getInt("video_native_after");
            AppConfig.textNativeAfter = adSettings.getInt("text_native_after");
            AppConfig.elderexAdAfterClicks = adSettings.getInt("show_elderex_ad_after_clicks");
            AppConfig.statusAdAfterClicks = adSettings.getInt("show_status_ad_after_clicks");
            AppConfig.photosAdAfterClicks = adSettings.getInt("show_photos_ad_after_clicks");
            AppConfig.videosAdAfterClicks = adSettings.getInt("show_videos_ad_after_clicks");
            AppConfig.potraitVideosAdAfterClicks = adSettings.getInt("show_potrait_videos_ad_after_clicks");
            AppConfig.pvNativeAfter = adSettings.getInt("pv_native_after");
            AppConfig.downloadsAdAfterClicks = adSettings.getInt("show_downloads_ad_after_clicks");
            AppConfig.favouriteAdAfterClicks = adSettings.getInt("show_favourite_ad_after_clicks");
            AppConfig.wsaverAdAfterClicks = adSettings.getInt("show_wsaver_ad_after_clicks");
            AppConfig.countActivitiesAfter = adSettings.getInt("show_count_activities_after");
            // Stored in the private "HSP" file, and apply() writes in the background. A missing
            // browser_url or watermark throws before apply, so neither string is saved.
            SharedPreferences.Editor edit = context.getSharedPreferences("HSP", Context.MODE_PRIVATE).edit();
            edit.putString("BROWSER_URL", settings.getString("browser_url"));
            edit.putString("watermark", settings.getString("watermark"));
            edit.apply();
            // Set only after every value has been read and the preferences queued.
            AppConfig.settingsLoaded = Boolean.TRUE;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        // A failed settings request only registers the connectivity receiver; no AppConfig value
        // or flag changes here.
        this.activity.registerConnectivityReceiver();
    }

    /**
     * The drawer's items. Every path returns false; tab items mark themselves checked.
     */
    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        ActivityMain activityMain = this.activity;
        // Closing first means the drawer is shut when the user returns from a started activity.
        DrawerLayout drawerLayout = (DrawerLayout) activityMain.mainBinding.drawer;
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            ((DrawerLayout) activityMain.mainBinding.drawer).closeDrawer(Gravity.LEFT);
        }
        // Page indices are elderex 0, photos 1, status 2 and videos 3. nav_home also goes to
        // page 0 and checks nav_elderex.
        if (item.getItemId() != R.id.nav_home) {
            // Items that open a screen start it and return false, leaving the checked item on the
            // current tab.
            if (item.getItemId() == R.id.nav_favourite) {
                Intent favouritesIntent = new Intent(activityMain, ActivityFavourites.class);
                activityMain.startActivity(favouritesIntent);
                return false;
            } else if (item.getItemId() == R.id.nav_settings) {
                Intent settingsIntent = new Intent(activityMain, ActivitySettings.class);
                activityMain.startActivity(settingsIntent);
                return false;
            } else if (item.getItemId() == R.id.nav_status) {
                ((ViewPager) activityMain.mainBinding.viewPager).setCurrentItem(2);
                ((NavigationView) activityMain.mainBinding.navigation).setCheckedItem(R.id.nav_status);
                // Returning false keeps NavigationView from marking the tapped item itself, which
                // is why each tab branch calls setCheckedItem.
                return false;
            } else if (item.getItemId() == R.id.nav_photos) {
                ((ViewPager) activityMain.mainBinding.viewPager).setCurrentItem(1);
                ((NavigationView) activityMain.mainBinding.navigation).setCheckedItem(R.id.nav_photos);
                return false;
            } else if (item.getItemId() == R.id.nav_videos) {
                ((ViewPager) activityMain.mainBinding.viewPager).setCurrentItem(3);
                ((NavigationView) activityMain.mainBinding.navigation).setCheckedItem(R.id.nav_videos);
                return false;
            } else if (item.getItemId() == R.id.nav_elderex) {

                ((ViewPager) activityMain.mainBinding.viewPager).setCurrentItem(0);
                ((NavigationView) activityMain.mainBinding.navigation).setCheckedItem(R.id.nav_elderex);
                return false;
            } else if (item.getItemId() == R.id.nav_downloads) {
                Intent downloadsIntent = new Intent(activityMain, ActivityDownloads.class);
                activityMain.startActivity(downloadsIntent);
                return false;
            } else if (item.getItemId() == R.id.nav_wa_saver) {
                Intent saverIntent = new Intent(activityMain, ActivityWAPSaver.class);
                activityMain.startActivity(saverIntent);
                return false;
            } else if (item.getItemId() == R.id.nav_follow_instagram) {
                activityMain.openUrl("https://www.instagram.com/example_account/");
                return false;
            } else if (item.getItemId() == R.id.nav_policy) {
                activityMain.openUrl("https://app.example/app-privacy-policy.html");
                return false;
            } else if (item.getItemId() == R.id.nav_rate_us) {

                // The store listing address ends with getPackageName(), so it follows the build's
                // application id; for example, a package a.b gives an address ending in id=a.b.
                activityMain.openUrl("https://play.google.com/store/apps/details?id=" + activityMain.getPackageName());
                return false;
            } else {
                // Any other id only closes the drawer.
                return false;
            }
        } else {
            ((ViewPager) activityMain.mainBinding.viewPager).setCurrentItem(0);
            ((NavigationView) activityMain.mainBinding.navigation).setCheckedItem(R.id.nav_elderex);
        }
        // Reached only from the nav_home branch.
        return false;
    }
}
