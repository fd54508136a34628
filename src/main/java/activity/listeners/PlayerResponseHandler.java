/*
 * Handles the replies to the video requests that ActivityFullScreenPlayer sends for its pager,
 * acting as both the success and error listener of a VideoRequest. PagerScrollListener passes two
 * instances per request, an even mode for the reply and the next odd mode for the error: 0/1 for
 * the foryou feed, 2/3 for all videos and 4/5 for videos by tag. On success each JSON item becomes
 * a VideoItem in the shared AppConfig.videos list and a VideoPlayerFragment in player.fragments,
 * then the pager adapter is notified and shouldRefresh reopens. Every outcome stops the
 * swipe-refresh spinner.
 */
package activity.listeners;

import android.os.Bundle;

import com.teldatra.motivation.Activity.ActivityFullScreenPlayer;

import common.AppConfig;
import common.AppUtils;

import app.feed.VideoPlayerFragment;

import model.VideoItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlayerResponseHandler implements com.android.volley.Response.Listener, com.android.volley.Response.ErrorListener {
    public final ActivityFullScreenPlayer player;
    /**
     * Selects the branch: even values are passed for replies and odd values for errors, as
     * PagerScrollListener pairs them.
     */
    public final int mode;

    public PlayerResponseHandler(ActivityFullScreenPlayer player, int mode) {
        this.mode = mode;
        this.player = player;
    }

    /**
     * The error branches do the same work for every mode: they clear shouldRefresh, so
     * onPageSelected starts no further load while it stays FALSE, and they show a toast only when
     * there is no network; other errors pass silently.
     */
    @Override
    public final void onErrorResponse(com.android.volley.VolleyError requestError) {
        player.binding.swipeRefresh.setRefreshing(false);
        switch (mode) {
            case 1:
                player.shouldRefresh = Boolean.FALSE;
                if (!AppUtils.isNetworkAvailable(player)) {
                    AppUtils.showToast(player, "No Internet Connection !");
                    return;
                }
                return;
            case 3:
                player.shouldRefresh = Boolean.FALSE;
                if (!AppUtils.isNetworkAvailable(player)) {
                    AppUtils.showToast(player, "No Internet Connection !");
                    return;
                }
                return;
            default:
                player.shouldRefresh = Boolean.FALSE;
                if (!AppUtils.isNetworkAvailable(player)) {
                    AppUtils.showToast(player, "No Internet Connection !");
                    return;
                }
                return;
        }
    }

    @Override
    public final void onResponse(Object response) {
        // The spinner is stopped before parsing, so it ends even when the JSON fails.
        player.binding.swipeRefresh.setRefreshing(false);
        // Mode 0 and every mode other than 2, such as 4 for the by-tag reply, tag items videoTag;
        // mode 2, the all-videos reply, tags them imageTag. The branches are otherwise identical.
        switch (mode) {
            case 0: {
                // VideoRequest is a StringRequest, so the reply arrives as a String.
                String json = (String) response;
                try {
                    // Expects a top-level object with a VideosData array; a missing key or a reply
                    // that is not an object throws JSONException and goes to the catch.
                    JSONArray videosArray = new JSONObject(json).getJSONArray("VideosData");
                    for (int index = 0; index < videosArray.length(); index++) {
                        JSONObject videoJson = videosArray.getJSONObject(index);
                        // Both fields are read before anything is added, so an item with a missing
                        // field adds nothing to either list.
                        String videoPath = videoJson.getString("videoPath");
                        int videoId = videoJson.getInt("videoId");
                        VideoItem videoItem = new VideoItem(videoId, videoPath, "videoTag", "thumbnail");
                        // AppConfig.videos sets both VideoPagerAdapter's page count and the offset
                        // that VideoRequest sends, so each item added here moves the next request
                        // forward by one.
                        AppConfig.videos.add(videoItem);
                        Bundle bundle = new Bundle();
                        // The index is local to this response and restarts at 0 each page. With
                        // pvNativeAfter 5, items 5, 10 and 15 are flagged, and index 0 is never
                        // flagged. pvNativeAfter must be non-zero while ads are enabled, or the
                        // modulo throws ArithmeticException.
                        if (AppConfig.adsEnabled && index % AppConfig.pvNativeAfter == 0 && index > 1) {
                            bundle.putBoolean("isAd", true);
                        }
                        bundle.putInt("id", videoId);
                        bundle.putString("title", player.title);
                        bundle.putString("url", videoPath);
                        androidx.fragment.app.Fragment fragment = new VideoPlayerFragment();
                        fragment.setArguments(bundle);
                        // Fragments are added in the same order as AppConfig.videos, since the
                        // adapter counts one list and fetches its pages from the other.
                        player.fragments.add(fragment);
                        player.binding.swipeRefresh.setRefreshing(false);
                    }
                    // One notify after the loop covers the whole batch; an empty VideosData array
                    // still notifies and reopens loading.
                    player.pagerAdapter.notifyDataSetChanged();
                    // Reopens the gate that onPageSelected closed before sending this request,
                    // allowing the next page to load.
                    player.shouldRefresh = Boolean.TRUE;
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    player.shouldRefresh = Boolean.FALSE;
                    return;
                }
            }
            case 2: {
                String json = (String) response;
                try {
                    JSONArray videosArray = new JSONObject(json).getJSONArray("VideosData");
                    for (int index = 0; index < videosArray.length(); index++) {
                        JSONObject videoJson = videosArray.getJSONObject(index);
                        String videoPath = videoJson.getString("videoPath");
                        int videoId = videoJson.getInt("videoId");
                        VideoItem videoItem = new VideoItem(videoId, videoPath, "imageTag", "thumbnail");
                        AppConfig.videos.add(videoItem);
                        Bundle bundle = new Bundle();
                        if (AppConfig.adsEnabled && index % AppConfig.pvNativeAfter == 0 && index > 1) {
                            bundle.putBoolean("isAd", true);
                        }
                        bundle.putInt("id", videoId);
                        bundle.putString("title", player.title);
                        bundle.putString("url", videoPath);
                        androidx.fragment.app.Fragment fragment = new VideoPlayerFragment();
                        fragment.setArguments(bundle);
                        player.fragments.add(fragment);
                        player.binding.swipeRefresh.setRefreshing(false);
                    }
                    player.pagerAdapter.notifyDataSetChanged();
                    player.shouldRefresh = Boolean.TRUE;
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    player.shouldRefresh = Boolean.FALSE;
                    return;
                }
            }
            default: {
                String json = (String) response;
                try {
                    JSONArray videosArray = new JSONObject(json).getJSONArray("VideosData");
                    for (int index = 0; index < videosArray.length(); index++) {
                        JSONObject videoJson = videosArray.getJSONObject(index);
                        String videoPath = videoJson.getString("videoPath");
                        int videoId = videoJson.getInt("videoId");
                        VideoItem videoItem = new VideoItem(videoId, videoPath, "videoTag", "thumbnail");
                        AppConfig.videos.add(videoItem);
                        Bundle bundle = new Bundle();
                        if (AppConfig.adsEnabled && index % AppConfig.pvNativeAfter == 0 && index > 1) {
                            bundle.putBoolean("isAd", true);
                        }
                        bundle.putInt("id", videoId);
                        bundle.putString("title", player.title);
                        bundle.putString("url", videoPath);
                        androidx.fragment.app.Fragment fragment = new VideoPlayerFragment();
                        fragment.setArguments(bundle);
                        player.fragments.add(fragment);
                        player.binding.swipeRefresh.setRefreshing(false);
                    }
                    player.pagerAdapter.notifyDataSetChanged();
                    player.shouldRefresh = Boolean.TRUE;
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    player.shouldRefresh = Boolean.FALSE;
                    return;
                }
            }
        }
    }
}
