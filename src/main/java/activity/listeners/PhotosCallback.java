package activity.listeners;

import com.teldatra.motivation.Activity.ActivityPhotosVP;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.Photo;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import common.AppConfig;
import common.AppUtils;

/**
 * Handles both the success and the error reply of a photo page request. The canLoadMore flag it
 * sets decides whether PhotosScrollLoader may ask for another page.
 */
public final class PhotosCallback
implements
        Response.Listener,
        Response.ErrorListener {

    public final int kind;
    public final ActivityPhotosVP activity;

    public PhotosCallback(
            ActivityPhotosVP activity,
            int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object object) {
        String response = (String) object;
        try {
            // Items are appended to the shared AppConfig.photos, so the list only grows. A missing
            // key or a wrong type throws mid-loop, and items added before it stay in the list.
            JSONArray array = new JSONObject(response)
                    .getJSONArray(
                            "PhotosData");
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(
                        i);
                Photo photo = new Photo(
                        item.getString(
                                "photoPath"),
                        item.getInt(
                                "photoId"),
                        "photoTag");
                AppConfig.photos.add(
                        photo);
            }
            activity.adapter.notifyDataSetChanged();
            // Loading is re-enabled only after a full parse. A parse failure leaves canLoadMore false,
            // so scrolling sends no further request.
            activity.canLoadMore = true;
        } catch (JSONException e) {
            e.printStackTrace();
            activity.canLoadMore = false;
        }
    }

    @Override
    public final void onErrorResponse(VolleyError response) {
        // Loading stays off after a failed request. The toast shows only when the device reports
        // no network.
        activity.canLoadMore = false;
        if (!AppUtils.isNetworkAvailable(activity)){
            AppUtils.showToast(activity, "No Internet Connection !");
        }
    }

}
