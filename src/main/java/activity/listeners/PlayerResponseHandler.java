package activity.listeners;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldatra.motivation.Activity.ActivityFullScreenPlayer;

import common.AppConfig;
import common.AppUtils;

import app.feed.VideoPlayerFragment;

import model.VideoItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One object serves as both the success and the error listener, and mode picks the branch.
 */
public final class PlayerResponseHandler implements com.android.volley.Response.Listener, com.android.volley.Response.ErrorListener {
    public final ActivityFullScreenPlayer player;
    public final int mode;

    public PlayerResponseHandler(ActivityFullScreenPlayer player, int mode) {
        this.mode = mode;
        this.player = player;
    }

    /**
     * Every mode behaves the same on error. Paging stops because shouldRefresh is cleared, and a
     * message appears only when offline. Online failures stay silent.
     */
    @Override
    public final void onErrorResponse(com.android.volley.VolleyError requestError) {
        int i = this.mode;
        ActivityFullScreenPlayer activityFullScreenPlayer = this.player;
        ((SwipeRefreshLayout) activityFullScreenPlayer.binding.swipeRefresh).setRefreshing(false);
        switch (i) {
            case 1:
                activityFullScreenPlayer.shouldRefresh = Boolean.FALSE;
                if (!AppUtils.isNetworkAvailable(activityFullScreenPlayer)) {
                    AppUtils.showToast(activityFullScreenPlayer, "No Internet Connection !");
                    return;
                }
                return;
            case 3:
                activityFullScreenPlayer.shouldRefresh = Boolean.FALSE;
                if (!AppUtils.isNetworkAvailable(activityFullScreenPlayer)) {
                    AppUtils.showToast(activityFullScreenPlayer, "No Internet Connection !");
                    return;
                }
                return;
            default:
                activityFullScreenPlayer.shouldRefresh = Boolean.FALSE;
                if (!AppUtils.isNetworkAvailable(activityFullScreenPlayer)) {
                    AppUtils.showToast(activityFullScreenPlayer, "No Internet Connection !");
                    return;
                }
                return;
        }
    }

    /**
     * Parses a "VideosData" page. Mode 2 tags items "imageTag", while mode 0 and every other mode
     * tag them "videoTag".
     */
    @Override
    public final void onResponse(Object obj) {
        a(obj);
    }

    public final void a(Object obj) {
        int i = this.mode;
        ActivityFullScreenPlayer activityFullScreenPlayer = this.player;
        ((SwipeRefreshLayout) activityFullScreenPlayer.binding.swipeRefresh).setRefreshing(false);
        switch (i) {
            case 0: {
                String str = (String) obj;
                int openForDefault = ActivityFullScreenPlayer.openForDefault;
                activityFullScreenPlayer.getClass();
                try {
                    // A missing key or bad entry throws JSONException. Entries appended before the
                    // failure stay in both lists.
                    JSONArray jSONArray = new JSONObject(str).getJSONArray("VideosData");
                    for (int index = 0; index < jSONArray.length(); index++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(index);
                        String string = jSONObject.getString("videoPath");
                        int videoId = jSONObject.getInt("videoId");
                        VideoItem videoItem = new VideoItem(videoId, string, "videoTag", "thumbnail");
                        // The shared AppConfig.videos size is sent back by VideoRequest as the
                        // count, so this list must only grow by appended results.
                        AppConfig.videos.add(videoItem);
                        Bundle bundle = new Bundle();
                        // The index is local to this response and restarts at 0 each page. With
                        // adInterval 5, items 5, 10 and 15 are flagged, and index 0 is never
                        // flagged. adInterval must be non-zero while ads are enabled, or the
                        // modulo throws ArithmeticException.
                        if (AppConfig.adsEnabled && index % AppConfig.pvNativeAfter == 0 && index > 1) {
                            bundle.putBoolean("isAd", true);
                        }
                        bundle.putInt("id", videoId);
                        bundle.putString("title", activityFullScreenPlayer.title);
                        bundle.putString("url", string);
                        androidx.fragment.app.Fragment fragment = new VideoPlayerFragment();
                        fragment.setArguments(bundle);
                        // Fragments are appended in the same order as videos, so pager position i
                        // maps to the same entry in both lists.
                        activityFullScreenPlayer.pagerAdapter.player.fragments.add(fragment);
                        ((SwipeRefreshLayout) activityFullScreenPlayer.binding.swipeRefresh).setRefreshing(false);
                    }
                    // The adapter is notified once, after the whole page is added.
                    activityFullScreenPlayer.pagerAdapter.g();
                    // Setting shouldRefresh to TRUE re-arms PagerScrollListener for the next page.
                    // After a JSONException it stays FALSE and paging stops.
                    activityFullScreenPlayer.shouldRefresh = Boolean.TRUE;
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    activityFullScreenPlayer.shouldRefresh = Boolean.FALSE;
                    return;
                }
            }
            // Same as case 0 except for the "imageTag" tag.
            case 2: {
                String str = (String) obj;
                int openForDefault = ActivityFullScreenPlayer.openForDefault;
                activityFullScreenPlayer.getClass();
                try {
                    JSONArray jSONArray = new JSONObject(str).getJSONArray("VideosData");
                    for (int index = 0; index < jSONArray.length(); index++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(index);
                        String string = jSONObject.getString("videoPath");
                        int videoId = jSONObject.getInt("videoId");
                        VideoItem videoItem = new VideoItem(videoId, string, "imageTag", "thumbnail");
                        AppConfig.videos.add(videoItem);
                        Bundle bundle = new Bundle();
                        if (AppConfig.adsEnabled && index % AppConfig.pvNativeAfter == 0 && index > 1) {
                            bundle.putBoolean("isAd", true);
                        }
                        bundle.putInt("id", videoId);
                        bundle.putString("title", activityFullScreenPlayer.title);
                        bundle.putString("url", string);
                        androidx.fragment.app.Fragment fragment = new VideoPlayerFragment();
                        fragment.setArguments(bundle);
                        activityFullScreenPlayer.pagerAdapter.player.fragments.add(fragment);
                        ((SwipeRefreshLayout) activityFullScreenPlayer.binding.swipeRefresh).setRefreshing(false);
                    }
                    activityFullScreenPlayer.pagerAdapter.g();
                    activityFullScreenPlayer.shouldRefresh = Boolean.TRUE;
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    activityFullScreenPlayer.shouldRefresh = Boolean.FALSE;
                    return;
                }
            }
            // Same as case 0, and it also handles the modes PagerScrollListener passes as 4.
            default: {
                String str = (String) obj;
                int openForDefault = ActivityFullScreenPlayer.openForDefault;
                activityFullScreenPlayer.getClass();
                try {
                    JSONArray jSONArray = new JSONObject(str).getJSONArray("VideosData");
                    for (int index = 0; index < jSONArray.length(); index++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(index);
                        String string = jSONObject.getString("videoPath");
                        int videoId = jSONObject.getInt("videoId");
                        VideoItem videoItem = new VideoItem(videoId, string, "videoTag", "thumbnail");
                        AppConfig.videos.add(videoItem);
                        Bundle bundle = new Bundle();
                        if (AppConfig.adsEnabled && index % AppConfig.pvNativeAfter == 0 && index > 1) {
                            bundle.putBoolean("isAd", true);
                        }
                        bundle.putInt("id", videoId);
                        bundle.putString("title", activityFullScreenPlayer.title);
                        bundle.putString("url", string);
                        androidx.fragment.app.Fragment fragment = new VideoPlayerFragment();
                        fragment.setArguments(bundle);
                        activityFullScreenPlayer.pagerAdapter.player.fragments.add(fragment);
                        ((SwipeRefreshLayout) activityFullScreenPlayer.binding.swipeRefresh).setRefreshing(false);
                    }
                    activityFullScreenPlayer.pagerAdapter.g();
                    activityFullScreenPlayer.shouldRefresh = Boolean.TRUE;
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    activityFullScreenPlayer.shouldRefresh = Boolean.FALSE;
                    return;
                }
            }
        }
    }
}
