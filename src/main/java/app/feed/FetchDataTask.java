/*
 * Loads one page of photos, quotes or videos, selected by mode, into the matching fragment's
 * static list. onPreExecute turns on that fragment's spinner on the main thread. doInBackground
 * only enqueues a request, so the task finishes before data arrives. The result comes back later
 * through callback objects that call handleResponse or handleError. Those methods write static
 * flags that the fragments and scroll listeners read to decide whether another page may be
 * requested.
 */
package app.feed;

import android.content.Context;
import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import activity.listeners.ContentRequest;

import com.teldatra.motivation.Activity.ActivityMain;
import com.teldatra.motivation.Application.AppController;

import model.Photo;
import model.Quote;
import model.VideoItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tasks.DelayedTask;

import common.AppUtils;

/**
 * Fetches one page for the fragment chosen by mode, appends it to that fragment's static list
 * and drives its refresh indicator.
 * @noinspection ALL
 */
public final class FetchDataTask extends AsyncTask<Void, Void, Object> {

    /**
     * Used only in handleError, to get a context for the network check and the toast.
     */
    public final Fragment fragment;
    // 0: photos, 1: quotes, anything else: videos
    public final int mode;
    /**
     * Handed to ContentFetchTask when handleResponse takes a first-load branch.
     */
    public final Context context;

    /**
     * fragment must be the class matching mode (PhotoListFragment, StatusFragment or
     * VideosFragment).
     */
    public FetchDataTask(Fragment fragment, Context context, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
        this.context = context;
    }

    /**
     * Each mode gets its own callback class: FetchCallback for photos, StatusLoadCallback for
     * quotes and ListLoadCallback for videos. The same class is passed twice, as two separate
     * instances, for the success and error slots.
     */
    public void fetchData(){
        ContentRequest stringRequest;
        switch(this.mode){
            case 0:
                stringRequest = new ContentRequest(this, "https://content.example/backend/api/photos.php",
                        new FetchCallback(this), new FetchCallback(this), 5);

                AppController.getInstance().addToRequestQueue(stringRequest);
                break;
            case 1:
                stringRequest = new ContentRequest(this, "https://content.example/backend/api/quotes.php",
                        new StatusLoadCallback(this),new StatusLoadCallback(this), 7);

                AppController.getInstance().addToRequestQueue(stringRequest);
                break;
            default:
                stringRequest = new ContentRequest(this, "https://content.example/backend/api/videos.php",
                        new ListLoadCallback(this), new ListLoadCallback(this), 10);

                AppController.getInstance().addToRequestQueue(stringRequest);
                break;
        }

    }

    /**
     * Each branch parses the JSON array, appends every item to the static list and then takes one
     * of two paths. The first-load path clears its flag and starts ContentFetchTask. Otherwise it
     * refreshes the adapter, re-enables scroll loading and posts a DelayedTask after 500 ms. Items
     * are added one by one inside the loop, so a JSONException partway through leaves the earlier
     * items of that page in the list.
     */
    public void handleResponse(String response) {
        int itemId;
        String itemPath;
        JSONObject dataItem;

        switch (this.mode) {
            case 1:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("TextData");
                    for(int i = 0; i < jsonArray.length(); i++){
                        dataItem = jsonArray.getJSONObject(i);
                        Quote data = new Quote();
                        data.text = dataItem.getString("quoteText");
                        data.id = dataItem.getInt("quoteId");
                        // Every quote from the server gets this fixed category string; nothing is
                        // read from the JSON for it.
                        data.category = "category";
                        StatusFragment.statuses.add(data);
                    }
                    if (StatusFragment.isRefreshing) {
                        StatusFragment.isRefreshing = false;
                        (new ContentFetchTask(this.context, 1)).execute();
                        // This break leaves the whole switch, so on this path the adapter is not
                        // notified and canLoadMore is not set.
                        break;
                    }


                    StatusFragment.adapter.notifyDataSetChanged();
                    StatusFragment.canLoadMore = Boolean.TRUE;
                    ActivityMain.mainHandler.postDelayed(new DelayedTask(3), 500);


                } catch (JSONException e) {
                    e.printStackTrace();
                    StatusFragment.canLoadMore = Boolean.FALSE;
                    StatusFragment.binding.swipeRefresh.setRefreshing(false);
                }
                break;
            // The label order does not affect matching: mode 0 still goes to case 0, and every
            // mode other than 0 or 1 ends here.
            default:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("VideosData");
                    for(int i = 0; i < jsonArray.length(); i++){
                        dataItem = jsonArray.getJSONObject(i);
                        itemPath = dataItem.getString("videoPath");
                        itemId = dataItem.getInt("videoId");
                        String thumbnailPath = dataItem.getString("videoThumbnail");
                        VideoItem data = new VideoItem(itemId, itemPath, "videoTag", thumbnailPath);
                        VideosFragment.videoList.add(data);
                    }

                    // Same first-load pattern as the quote branch. Clearing the flag makes later
                    // pages take the normal path below.
                    if (VideosFragment.wasLoaded) {
                        VideosFragment.wasLoaded = Boolean.FALSE;
                        new ContentFetchTask(this.context, 2).execute();
                        break;
                    }

                    VideosFragment.adapter.notifyDataSetChanged();
                    // Setting the flag back to TRUE lets the videos' scroll trigger request
                    // another page.
                    VideosFragment.isLoaded = Boolean.TRUE;
                    ActivityMain.mainHandler.postDelayed(new DelayedTask( 4), 500);

                } catch (JSONException e) {
                    e.printStackTrace();
                    VideosFragment.isLoaded = Boolean.FALSE;
                    VideosFragment.binding.swipeRefresh.setRefreshing(false);
                }
                break;
            case 0:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("PhotosData");
                    for(int i = 0; i < jsonArray.length(); i++){
                        dataItem = jsonArray.getJSONObject(i);
                        itemPath = dataItem.getString("photoPath");
                        itemId = dataItem.getInt("photoId");
                        Photo data = new Photo(itemPath, itemId, "photoTag");
                        PhotoListFragment.photoList.add(data);
                    }

                    if (PhotoListFragment.isFirstLoad) {
                        PhotoListFragment.isFirstLoad = Boolean.FALSE;
                        (new ContentFetchTask(this.context, 0)).execute();
                        break;
                    }


                    PhotoListFragment.adapter.notifyDataSetChanged();
                    // ElderexScrollListener sets isLoaded to false before it starts a fetch.
                    // Setting it back here lets the next near-end scroll start another page.
                    PhotoListFragment.isLoaded = Boolean.TRUE;
                    ActivityMain.mainHandler.postDelayed(new DelayedTask(2), 500);


                } catch (JSONException e) {
                    // A parse failure stops scroll loading for photos until a later success, and
                    // it turns off the spinner that onPreExecute started.
                    e.printStackTrace();
                    PhotoListFragment.isLoaded = Boolean.FALSE;
                    PhotoListFragment.binding.swipeRefresh.setRefreshing(false);
                }
        }
    }

    /**
     * Turns off scroll loading for the mode until a later success. The offline message appears
     * only when AppUtils.isNetworkAvailable is false.
     */
    public void handleError() {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the error arrives.
        switch (this.mode) {
            case 1:
                StatusFragment.canLoadMore = Boolean.FALSE;
                StatusFragment.binding.swipeRefresh.setRefreshing(false);
                if (!AppUtils.isNetworkAvailable(this.fragment.requireContext())) {
                    AppUtils.showToast(this.fragment.getContext(), "No Internet Connection !");
                }
                break;
            default:
                VideosFragment.isLoaded = Boolean.FALSE;
                VideosFragment.binding.swipeRefresh.setRefreshing(false);
                if (!AppUtils.isNetworkAvailable(this.fragment.requireContext())) {
                    AppUtils.showToast(this.fragment.getContext(), "No Internet Connection !");
                }
                break;
            case 0:
                PhotoListFragment.isLoaded = Boolean.FALSE;
                PhotoListFragment.binding.swipeRefresh.setRefreshing(false);
                if (!AppUtils.isNetworkAvailable(this.fragment.requireContext())) {
                    AppUtils.showToast(this.fragment.getContext(), "No Internet Connection !");
                }
        }
    }

    /**
     * Runs on the main thread before doInBackground. Only the error paths of this class turn the
     * spinner off again.
     */
    @Override
    public final void onPreExecute() {
        switch (this.mode) {
            case 1:
                StatusFragment.binding.swipeRefresh.setRefreshing(true);
                break;
            default:
                VideosFragment.binding.swipeRefresh.setRefreshing(true);
                break;
            case 0:
                PhotoListFragment.binding.swipeRefresh.setRefreshing(true);
        }
    }

    /**
     * Returns as soon as the request is queued, so the null result carries no data.
     */
    @Override
    public final Object doInBackground(Void[] voids) {
        this.fetchData();
        return null;
    }
}
