package activity.listeners;

import android.content.Context;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Handler;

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
import com.teldatra.motivation.Activity.ActivityDownloads;
import com.teldatra.motivation.Activity.ActivityFavourites;
import com.teldatra.motivation.Activity.ActivitySettings;
import com.teldatra.motivation.Activity.ActivityWAPSaver;
import com.teldatra.motivation.R;

import common.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One object handles three things: the update-info callback in j(), the settings response in a(),
 * and the settings error in e().
 */
public final class SettingsResponseListener implements OnSuccessListener, NavigationView.OnNavigationItemSelectedListener, Response.Listener, Response.ErrorListener {
    public final ActivityMain activity;

    public SettingsResponseListener(ActivityMain activityMain) {
        this.activity = activityMain;
    }

    /**
     * When updateInfo.a is 2 and an intent exists for the options, the intent sender is started
     * with request code 123. Otherwise, when b is 11, serviceManager.a() is called and any
     * exception is swallowed. All other states do nothing.
     */
    @Override
    public final void onSuccess(Object obj) {
        j(obj);
    }

    public final void j(Object obj) {
        AppUpdateInfo updateInfo = (AppUpdateInfo) obj;
        Handler handler = ActivityMain.mainHandler;
        ActivityMain activityMain = this.activity;
        activityMain.getClass();
        if (updateInfo.updateAvailability() == 2 && updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                activityMain.serviceManager.getClass();
                AppUpdateOptions options = AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE);
                // The library starts the flow at most once for one delivered object.
                activityMain.serviceManager.startUpdateFlowForResult(updateInfo, activityMain, options, 123);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else if (updateInfo.installStatus() != 11) {
        } else {
            try {
                activityMain.serviceManager.completeUpdate();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The fourteen counters are assigned in order. A missing or non-integer key throws partway
     * through. The counters assigned before it keep their new values, the preferences stay
     * unwritten and settingsLoaded is left unchanged.
     */
    @Override
    public final void onResponse(Object obj) {
        a(obj);
    }

    public final void a(Object obj) {
        JSONObject settings = (JSONObject) obj;
        Handler handler = ActivityMain.mainHandler;
        Context context = this.activity;
        context.getClass();
        try {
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
            // The "HSP" preferences are written with apply(), so the change lands asynchronously.
            SharedPreferences.Editor edit = context.getSharedPreferences("HSP", 0).edit();
            edit.putString("BROWSER_URL", settings.getString("browser_url"));
            edit.putString("watermark", settings.getString("watermark"));
            edit.apply();
            // This is set only after every counter and both strings have been read.
            AppConfig.settingsLoaded = Boolean.TRUE;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed settings request only registers the connectivity receiver.
     */
    @Override
    public final void onErrorResponse(VolleyError requestError) {
        e(requestError);
    }

    public final void e(VolleyError requestError) {
        Handler handler = ActivityMain.mainHandler;
        this.activity.registerConnectivityReceiver();
    }

    /**
     * The drawer's items. Every path returns false; tab items mark themselves checked.
     */
    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem menu) {
        ActivityMain activityMain = this.activity;
        DrawerLayout drawerLayout = (DrawerLayout) activityMain.mainBinding.drawer;
        // If the drawer is open, it is closed before any navigation happens.
        if (drawerLayout.isDrawerOpen(3)) {
            ((DrawerLayout) activityMain.mainBinding.drawer).closeDrawer(3);
        }
        // Page indices are elderex 0, photos 1, status 2 and videos 3. nav_home also goes to
        // page 0 and checks nav_elderex.
        if (menu.getItemId() != R.id.nav_home) {
            if (menu.getItemId() == R.id.nav_favourite) {
                Intent intent = new Intent(activityMain, ActivityFavourites.class);
                activityMain.startActivity(intent);
                return false;
            } else if (menu.getItemId() == R.id.nav_settings) {
                Intent intent2 = new Intent(activityMain, ActivitySettings.class);
                activityMain.startActivity(intent2);
                return false;
            } else if (menu.getItemId() == R.id.nav_status) {
                ((ViewPager) activityMain.mainBinding.viewPager).setCurrentItem(2);
                ((NavigationView) activityMain.mainBinding.navigation).setCheckedItem(R.id.nav_status);
                return false;
            } else if (menu.getItemId() == R.id.nav_photos) {
                ((ViewPager) activityMain.mainBinding.viewPager).setCurrentItem(1);
                ((NavigationView) activityMain.mainBinding.navigation).setCheckedItem(R.id.nav_photos);
                return false;
            } else if (menu.getItemId() == R.id.nav_videos) {
                ((ViewPager) activityMain.mainBinding.viewPager).setCurrentItem(3);
                ((NavigationView) activityMain.mainBinding.navigation).setCheckedItem(R.id.nav_videos);
                return false;
            } else if (menu.getItemId() == R.id.nav_elderex) {

                ((ViewPager) activityMain.mainBinding.viewPager).setCurrentItem(0);
                ((NavigationView) activityMain.mainBinding.navigation).setCheckedItem(R.id.nav_elderex);
                return false;
            } else if (menu.getItemId() == R.id.nav_downloads) {
                Intent downloadsIntent = new Intent(activityMain, ActivityDownloads.class);
                activityMain.startActivity(downloadsIntent);
                return false;
            } else if (menu.getItemId() == R.id.nav_wa_saver) {
                Intent saverIntent = new Intent(activityMain, ActivityWAPSaver.class);
                activityMain.startActivity(saverIntent);
                return false;
            } else if (menu.getItemId() == R.id.nav_follow_instagram) {
                activityMain.openUrl("https://www.instagram.com/example_account/");
                return false;
            } else if (menu.getItemId() == R.id.nav_policy) {
                activityMain.openUrl("https://app.example/app-privacy-policy.html");
                return false;
            } else if (menu.getItemId() == R.id.nav_rate_us) {

                // The store link is built from the running package name.
                activityMain.openUrl("https://play.google.com/store/apps/details?id=" + activityMain.getPackageName());
                return false;
            } else {
                return false;
            }
        } else {
            ((ViewPager) activityMain.mainBinding.viewPager).setCurrentItem(0);
            ((NavigationView) activityMain.mainBinding.navigation).setCheckedItem(R.id.nav_elderex);
        }
        return false;
    }
}
