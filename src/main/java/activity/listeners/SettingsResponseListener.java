package activity.listeners;

import android.content.Context;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Handler;

import com.teldatra.motivation.Activity.ActivityMain;

import ea.a_2;
import ea.m_2;
import h3.n_2;
import h3.o_2;
import h3.q_2;
import app.util.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One object handles three things: the update-info callback in j(), the settings response in a(),
 * and the settings error in e().
 */
public final class SettingsResponseListener implements a9.e_2, r9.c_2, o_2, n_2 {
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
    public final void j(Object obj) {
        a_2 updateInfo = (a_2) obj;
        Handler handler = ActivityMain.mainHandler;
        ActivityMain activityMain = this.activity;
        activityMain.getClass();
        if (updateInfo.a == 2 && updateInfo.a(m_2.a()) != null) {
            try {
                activityMain.serviceManager.getClass();
                m_2 options = m_2.a();
                if (updateInfo.a(options) != null && !updateInfo.i) {
                    // The flag is set before launching, so a repeated delivery of the same object
                    // starts the flow at most once.
                    updateInfo.i = true;
                    activityMain.startIntentSenderForResult(updateInfo.a(options).getIntentSender(), 123, null, 0, 0, 0, null);
                }
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else if (updateInfo.b != 11) {
        } else {
            try {
                activityMain.serviceManager.a();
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
    public final void e(q_2 requestError) {
        Handler handler = ActivityMain.mainHandler;
        this.activity.registerConnectivityReceiver();
    }
}
