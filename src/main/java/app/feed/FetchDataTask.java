package app.feed;

import android.content.Context;
import android.os.AsyncTask;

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

/** @noinspection ALL*/
public final class FetchDataTask extends AsyncTask {

    /**
     * Fetches one page for the fragment chosen by mode, appends it to that fragment's static list
     * and drives its refresh indicator. FIRST_MODE equals the photo mode.
     */
    public static final int FIRST_MODE = 0;
    public final androidx.fragment.app.Fragment fragment;
    // 0: photos, 1: quotes, anything else: videos
    public final int mode;
    public final Context context;

    /**
     * fragment must be the class matching mode (PhotoListFragment, StatusFragment or
     * VideosFragment). handleError casts it and throws ClassCastException otherwise.
     */
    public FetchDataTask(androidx.fragment.app.Fragment fragment, Context context, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
        this.context = context;
    }

    /**
     * This only queues the request on AppController. The reply arrives later through the callback
     * chosen for the mode.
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
     * Case labels, not their position, pick the branch: 1 is quotes, 0 is photos and every other
     * mode is videos. Items are appended one at a time, so a JSONException partway keeps those
     * already added.
     */
    public void handleResponse(String response) {
        int photoId;
        String photoPath;
        JSONObject dataItem;

        Context context = this.context;
        switch (this.mode) {
            case 1:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("TextData");
                    for(int i = 0; i < jsonArray.length(); i++){
                        dataItem = jsonArray.getJSONObject(i);
                        Quote data = new Quote();
                        data.text = (String) dataItem.getString("quoteText");
                        data.id = dataItem.getInt("quoteId");
                        // category is always the literal "category", not a value taken from the
                        // reply.
                        data.category = "category";
                        StatusFragment.statuses.add(data);
                    }
                    // On the first reply the flag is cleared and a ContentFetchTask takes over.
                    // The break leaves the switch, skipping the adapter notify and re-enable
                    // below.
                    if (StatusFragment.isRefreshing) {
                        StatusFragment.isRefreshing = false;
                        (new ContentFetchTask(context, 1)).execute(new Void[0]);
                        break;
                    }


                    // Notifies the adapter, allows the next scroll-triggered load and runs the
                    // DelayedTask after 500 ms.
                    StatusFragment.adapter.notifyDataSetChanged();
                    StatusFragment.canLoadMore = Boolean.TRUE;
                    ActivityMain.mainHandler.postDelayed(new DelayedTask(3), 500);


                } catch (JSONException e) {
                    // A parse failure stops further scroll loads and hides the refresh indicator.
                    e.printStackTrace();
                    StatusFragment.canLoadMore = Boolean.FALSE;
                    StatusFragment.binding.swipeRefresh.setRefreshing(false);
                }
                break;
            default:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("VideosData");
                    for(int i2 = 0; i2 < jsonArray.length(); i2++){
                        dataItem = jsonArray.getJSONObject(i2);
                        photoPath = dataItem.getString("videoPath");
                        photoId = dataItem.getInt("videoId");
                        String PhotoThumbNail = dataItem.getString("videoThumbnail");
                        VideoItem data = new VideoItem(photoId, photoPath, "videoTag", PhotoThumbNail);
                        VideosFragment.videoList.add(data);
                    }

                    if (VideosFragment.wasLoaded) {
                        VideosFragment.wasLoaded = Boolean.FALSE;
                        new ContentFetchTask(context, 2).execute(new Void[0]);
                        break;
                    }

                    VideosFragment.adapter.notifyDataSetChanged();
                    VideosFragment.videoList.size();
                    VideosFragment.isLoaded = Boolean.TRUE;
                    ActivityMain.mainHandler.postDelayed(new DelayedTask( 4), 500);

                } catch (JSONException ie) {
                    ie.printStackTrace();
                    VideosFragment.videoList.size();
                    VideosFragment.isLoaded = Boolean.FALSE;
                    VideosFragment.binding.swipeRefresh.setRefreshing(false);
                }
                break;
            case 0:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("PhotosData");
                    for(int i2 = 0; i2 < jsonArray.length(); i2++){
                        dataItem = jsonArray.getJSONObject(i2);
                        photoPath = dataItem.getString("photoPath");
                        photoId = dataItem.getInt("photoId");
                        Photo data = new Photo(photoPath, photoId, "photoTag");
                        PhotoListFragment.photoList.add(data);
                    }

                    if (PhotoListFragment.isFirstLoad) {
                        PhotoListFragment.isFirstLoad = Boolean.FALSE;
                        (new ContentFetchTask(context, 0)).execute(new Void[0]);
                        break;
                    }


                    PhotoListFragment.adapter.notifyDataSetChanged();
                    PhotoListFragment.isLoaded = Boolean.TRUE;
                    ActivityMain.mainHandler.postDelayed(new DelayedTask(2), 500);


                } catch (JSONException e) {
                    e.printStackTrace();
                    PhotoListFragment.isLoaded = Boolean.FALSE;
                    PhotoListFragment.binding.swipeRefresh.setRefreshing(false);
                }
        }
    }

    /**
     * Turns off scroll loading for the mode until a later success. The offline message appears
     * only when AppUtils.isOnline is false.
     */
    public void handleError() {
        switch (this.mode) {
            case 1:
                StatusFragment.canLoadMore = Boolean.FALSE;
                StatusFragment.binding.swipeRefresh.setRefreshing(false);
                if (!AppUtils.isNetworkAvailable(((StatusFragment) this.fragment).requireContext())) {
                    AppUtils.showToast(((StatusFragment) this.fragment).getContext(), "No Internet Connection !");
                }
                break;
            default:
                VideosFragment.isLoaded = Boolean.FALSE;
                VideosFragment.binding.swipeRefresh.setRefreshing(false);
                if (!AppUtils.isNetworkAvailable(((VideosFragment) this.fragment).requireContext())) {
                    AppUtils.showToast(((VideosFragment) this.fragment).getContext(), "No Internet Connection !");
                }
                break;
            case 0:
                PhotoListFragment.isLoaded = Boolean.FALSE;
                PhotoListFragment.binding.swipeRefresh.setRefreshing(false);
                if (!AppUtils.isNetworkAvailable(((PhotoListFragment) this.fragment).requireContext())) {
                    AppUtils.showToast(((PhotoListFragment) this.fragment).getContext(), "No Internet Connection !");
                }
        }
    }

    /**
     * AsyncTask runs this on the main thread before doInBackground, so the indicator shows before
     * the request is queued.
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

    @Override
    public final Object doInBackground(Object[] voids) {
        this.fetchData();
        return null;
    }
}
