/*
 * Fills ActivityVideos' list from a Volley reply and switches its views from loading to content,
 * whether parsing succeeds, fails part way or the request fails. Each entry of "VideosData"
 * becomes a VideoItem. Success sets isLoaded, and every failure clears it.
 */
package activity.listeners;

import android.content.Context;
import android.view.View;

import com.teldatra.motivation.Activity.ActivityVideos;

import model.VideoItem;
import common.AppUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VideosResponseListener implements Response.Listener, Response.ErrorListener {
    public final ActivityVideos activity;

    public VideosResponseListener(ActivityVideos activityVideos) {
        this.activity = activityVideos;
    }

    @Override
    public final void onResponse(Object response) {
        String json = (String) response;
        // Entries are appended to the same list ContentRequest mode 4 counts, so each reply
        // extends the list after what is already held.
        ArrayList videos = activity.videoList;
        try {
            JSONArray videosArray = new JSONObject(json).getJSONArray("VideosData");
            for (int i = 0; i < videosArray.length(); i++) {
                JSONObject videoJson = videosArray.getJSONObject(i);
                String videoPath = videoJson.getString("videoPath");
                int videoId = videoJson.getInt("videoId");
                // The tag slot always gets the literal "videoTag"; a missing videoPath, videoId or
                // videoThumbnail throws and ends the loop.
                videos.add(new VideoItem(videoId, videoPath, "videoTag", videoJson.getString("videoThumbnail")));
            }
            // The views switch only after every entry is added: the progress bar and the empty
            // view go GONE and the content goes VISIBLE.
            activity.adapter.notifyDataSetChanged();
            activity.isLoaded = Boolean.TRUE;
            activity.binding.progressBar.setVisibility(View.GONE);
            activity.binding.loadingContainer.setVisibility(View.GONE);
            activity.binding.recyclerView.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            // As on a failed request, the content view is shown, with the videos parsed before
            // the failure.
            e.printStackTrace();
            activity.isLoaded = Boolean.FALSE;
            activity.adapter.notifyDataSetChanged();
            activity.binding.progressBar.setVisibility(View.GONE);
            activity.binding.loadingContainer.setVisibility(View.GONE);
            activity.binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        // The views switch as on success, so the screen leaves the loading state.
        this.activity.isLoaded = Boolean.FALSE;
        this.activity.binding.progressBar.setVisibility(View.GONE);
        this.activity.binding.loadingContainer.setVisibility(View.GONE);
        this.activity.binding.recyclerView.setVisibility(View.VISIBLE);
        Context applicationContext;
        String message;
        // The toast tells a missing network apart from any other failure, and both messages use
        // the application context.
        if (!AppUtils.isNetworkAvailable(this.activity)) {
            applicationContext = this.activity.getApplicationContext();
            message = "No Internet Connection !";
        } else {
            applicationContext = this.activity.getApplicationContext();
            message = "Opp's something went wrong !";
        }
        AppUtils.showToast(applicationContext, message);
    }
}
